// Stand-in for Minecraft 1.12.2's TextureManager: not the real game. It keeps the registered
// dynamic textures and which texture is bound.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public final Map<ResourceLocation, DynamicTexture> dynamicTextures = new LinkedHashMap<ResourceLocation, DynamicTexture>();
	private final Map<String, Integer> mapTextureCounters = new HashMap<String, Integer>();
	public ResourceLocation bound;

	/** bindTexture */
	public void func_110577_a(ResourceLocation resource) {
		bound = resource;
	}

	/** getDynamicTextureLocation: registers the texture under a new location dynamic/<name>_<n> */
	public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
		Integer count = mapTextureCounters.get(name);
		count = count == null ? 1 : count + 1;
		mapTextureCounters.put(name, count);
		ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, count));
		dynamicTextures.put(location, texture);
		return location;
	}
}
