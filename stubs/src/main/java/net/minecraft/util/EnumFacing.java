// Stand-in for Minecraft 1.12.2's EnumFacing: not the real game.
package net.minecraft.util;

/**
 * Six directions with their unit offsets and horizontal indexes.
 */
public enum EnumFacing {
	DOWN(-1, 0, -1, 0), UP(-1, 0, 1, 0), NORTH(2, 0, 0, -1), SOUTH(0, 0, 0, 1), WEST(1, -1, 0, 0), EAST(3, 1, 0, 0);

	private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

	private final int horizontalIndex;
	public final int offsetX, offsetY, offsetZ;

	EnumFacing(int horizontalIndex, int x, int y, int z) {
		this.horizontalIndex = horizontalIndex;
		this.offsetX = x;
		this.offsetY = y;
		this.offsetZ = z;
	}

	public static EnumFacing func_176731_b(int index) {
		return HORIZONTALS[Math.abs(index % 4)];
	}

	public int func_176736_b() {
		return horizontalIndex;
	}

	public enum Plane {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

		public final EnumFacing[] facings;

		Plane(EnumFacing... facings) {
			this.facings = facings;
		}
	}
}
