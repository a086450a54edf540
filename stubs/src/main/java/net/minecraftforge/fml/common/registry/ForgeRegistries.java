// Stand-in for Forge 1.12.2's ForgeRegistries: not the real game.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class ForgeRegistries {
	/**
	 * No default entry here, while Forge's block registry defaults to air.
	 */
	public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>(new java.util.function.Function<Block, ResourceLocation>() {
		@Override
		public ResourceLocation apply(Block b) {
			return b.getRegistryName();
		}
	});
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>(new java.util.function.Function<Item, ResourceLocation>() {
		@Override
		public ResourceLocation apply(Item i) {
			return i.getRegistryName();
		}
	});
}
