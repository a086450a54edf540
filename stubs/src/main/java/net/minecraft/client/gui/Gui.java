// Stand-in for Minecraft 1.12.2's Gui: not the real game.
package net.minecraft.client.gui;

public class Gui {
	public void func_73731_b(FontRenderer fontRendererIn, String text, int x, int y, int color) {
		fontRendererIn.func_175063_a(text, (float) x, (float) y, color);
	}
}
