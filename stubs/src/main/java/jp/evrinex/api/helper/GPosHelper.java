// Stand-in for GingaCore's GPosHelper: not the real library.
package jp.evrinex.api.helper;

import net.minecraft.util.math.BlockPos;

public class GPosHelper {
	public static double getDistance(BlockPos pos, int x, int y, int z) {
		double dx = pos.func_177958_n() - x, dy = pos.func_177956_o() - y, dz = pos.func_177952_p() - z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public static double getDistance(BlockPos a, BlockPos b) {
		return getDistance(a, b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
	}
}
