// Stand-in for Minecraft 1.12.2's EntityLivingBase: not the real game.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	public EntityLivingBase(World world) {
		super(world);
	}
}
