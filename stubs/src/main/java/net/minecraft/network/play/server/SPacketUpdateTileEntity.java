// Stand-in for Minecraft 1.12.2's SPacketUpdateTileEntity: not the real game.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * Drops the tile entity type argument, which the game's packet keeps.
 */
public class SPacketUpdateTileEntity {
	private final BlockPos blockPos;
	private final NBTTagCompound nbt;

	public SPacketUpdateTileEntity(BlockPos blockPos, int tileEntityType, NBTTagCompound nbt) {
		this.blockPos = blockPos;
		this.nbt = nbt;
	}

	public NBTTagCompound func_148857_g() {
		return nbt;
	}
}
