// Stand-in for Minecraft 1.12.2's Entity: not the real game.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class Entity {
	public World field_70170_p;
	/** rotationYaw in degrees: 0 looks south, 90 west, 180 north, 270 east. */
	public float field_70177_z;

	public Entity(World world) {
		this.field_70170_p = world;
	}

	public EnumFacing func_174811_aO() {
		return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
	}
}
