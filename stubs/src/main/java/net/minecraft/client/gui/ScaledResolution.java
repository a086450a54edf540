// Stand-in for Minecraft 1.12.2's ScaledResolution: not the real game. The largest GUI scale at
// which the display still holds 320x240 scaled pixels.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
	private final int scaledWidth;
	private final int scaledHeight;
	private int scaleFactor = 1;

	public ScaledResolution(Minecraft mc) {
		while (mc.field_71443_c / (scaleFactor + 1) >= 320 && mc.field_71440_d / (scaleFactor + 1) >= 240) scaleFactor++;
		scaledWidth = (int) Math.ceil((double) mc.field_71443_c / scaleFactor);
		scaledHeight = (int) Math.ceil((double) mc.field_71440_d / scaleFactor);
	}

	public int func_78326_a() {
		return scaledWidth;
	}

	public int func_78328_b() {
		return scaledHeight;
	}

	public int func_78325_e() {
		return scaleFactor;
	}
}
