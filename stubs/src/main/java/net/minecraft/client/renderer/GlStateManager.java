// Stand-in for Minecraft 1.12.2's GlStateManager: not the real game. It passes on to GL11.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
	public static void func_179094_E() {
		GL11.glPushMatrix();
	}

	public static void func_179121_F() {
		GL11.glPopMatrix();
	}

	public static void func_179123_a() {
		GL11.glPushAttrib(8256);
	}

	public static void func_179099_b() {
		GL11.glPopAttrib();
	}

	public static void func_179140_f() {
		GL11.lighting = false;
	}

	public static void func_179145_e() {
		GL11.lighting = true;
	}
}
