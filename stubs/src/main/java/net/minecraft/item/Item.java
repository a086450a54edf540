// Stand-in for Minecraft 1.12.2's Item: not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Item {
	private ResourceLocation registryName;

	public final Item setRegistryName(ResourceLocation name) {
		if (registryName != null) throw new IllegalStateException("Attempted to set registry name " + name + " on " + registryName);
		registryName = name;
		return this;
	}

	public final ResourceLocation getRegistryName() {
		return registryName;
	}

	/** getItemFromBlock: the registered ItemBlock of that block, or null */
	public static Item func_150898_a(Block block) {
		// A linear search that gives null when nothing matches, where the game gives air.
		for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
			if (item instanceof ItemBlock && ((ItemBlock) item).func_179223_d() == block) return item;
		}
		return null;
	}
}
