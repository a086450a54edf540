// Stand-in for Minecraft 1.12.2's PropertyDirection: not the real game.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.EnumFacing;

/**
 * Equality is identity here; the game's properties compare by name and values.
 */
public class PropertyDirection implements IProperty<EnumFacing> {
	private final String name;
	private final Collection<EnumFacing> allowed;

	protected PropertyDirection(String name, Collection<EnumFacing> allowed) {
		this.name = name;
		this.allowed = allowed;
	}

	public static PropertyDirection func_177712_a(String name, EnumFacing.Plane plane) {
		return new PropertyDirection(name, Arrays.asList(plane.facings));
	}

	@Override
	public String func_177701_a() {
		return name;
	}

	@Override
	public Collection<EnumFacing> func_177700_c() {
		return allowed;
	}
}
