// Stand-in for Minecraft 1.12.2's ItemStack: not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
	private final Item item;

	public ItemStack(Block block) {
		this.item = Item.func_150898_a(block);
	}
}
