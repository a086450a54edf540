// Stand-in for Forge 1.12.2's FMLConstructionEvent: not the real game.
package net.minecraftforge.fml.common.event;

public class FMLConstructionEvent {
}
