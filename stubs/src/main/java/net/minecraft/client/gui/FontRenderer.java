// Stand-in for Minecraft 1.12.2's FontRenderer: not the real game. Every character is 6 px wide;
// it keeps the text drawn in the current frame so that a run can read the screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public int field_78288_b = 9;
	/** What was drawn in this frame: the text, then x and y. */
	public final List<Object[]> drawn = new ArrayList<Object[]>();

	public int func_78256_a(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	public int func_78276_b(String text, int x, int y, int color) {
		drawn.add(new Object[]{text, x, y});
		return x + func_78256_a(text);
	}

	/** drawStringWithShadow */
	public int func_175063_a(String text, float x, float y, int color) {
		return func_78276_b(text, (int) x, (int) y, color);
	}

	public void newFrame() {
		drawn.clear();
	}
}
