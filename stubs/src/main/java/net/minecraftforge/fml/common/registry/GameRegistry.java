// Stand-in for Forge 1.12.2's GameRegistry: not the real game.
package net.minecraftforge.fml.common.registry;

import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String key) {
		if (TileEntity.getRegistry().containsKey(key)) throw new IllegalArgumentException("Duplicate tile entity id " + key);
		TileEntity.register(key, tileEntityClass);
	}
}
