// Stand-in for Forge 1.12.2's Side: not the real game.
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
