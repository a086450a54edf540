// Stand-in for Minecraft 1.12.2's BlockPos: not the real game.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * Block position whose add(0,0,0) makes a new object, where the game returns the same one.
 */
public class BlockPos extends Vec3i {
	public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos func_177982_a(int x, int y, int z) {
		return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	public BlockPos offset(EnumFacing facing) {
		return func_177982_a(facing.offsetX, facing.offsetY, facing.offsetZ);
	}

	public BlockPos func_177978_c() {
		return offset(EnumFacing.NORTH);
	}

	public BlockPos func_177968_d() {
		return offset(EnumFacing.SOUTH);
	}

	public BlockPos func_177976_e() {
		return offset(EnumFacing.WEST);
	}

	public BlockPos func_177974_f() {
		return offset(EnumFacing.EAST);
	}
}
