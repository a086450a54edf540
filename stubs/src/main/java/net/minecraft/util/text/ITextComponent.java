// Stand-in for Minecraft 1.12.2's ITextComponent: not the real game.
package net.minecraft.util.text;

public interface ITextComponent {
	/** getUnformattedText */
	String func_150260_c();
}
