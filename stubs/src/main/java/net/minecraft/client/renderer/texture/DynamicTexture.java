// Stand-in for Minecraft 1.12.2's DynamicTexture: not the real game. It keeps the image's pixels.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
	private final int[] dynamicTextureData;
	public final int width;
	public final int height;

	public DynamicTexture(BufferedImage image) {
		width = image.getWidth();
		height = image.getHeight();
		dynamicTextureData = image.getRGB(0, 0, width, height, null, 0, width);
	}

	/** getTextureData */
	public int[] func_110565_c() {
		return dynamicTextureData;
	}
}
