// Stand-in for Minecraft 1.12.2's Entity: not the real game.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
	public World field_70170_p;
	/** rotationYaw in degrees: 0 looks south, 90 west, 180 north, 270 east. */
	public float field_70177_z;
	/** posX, posY, posZ */
	public double field_70165_t, field_70163_u, field_70161_v;

	public Entity(World world) {
		this.field_70170_p = world;
	}

	/** getDistanceSq from the block position's corner */
	public double func_174818_b(BlockPos pos) {
		double x = pos.func_177958_n() - field_70165_t, y = pos.func_177956_o() - field_70163_u, z = pos.func_177952_p() - field_70161_v;
		return x * x + y * y + z * z;
	}

	public EnumFacing func_174811_aO() {
		return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
	}
}
