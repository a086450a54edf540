// Stand-in for Forge 1.12.2's registry of blocks or items: not the real game.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();
	private final java.util.function.Function<V, ResourceLocation> nameOf;

	public ForgeRegistry(java.util.function.Function<V, ResourceLocation> nameOf) {
		this.nameOf = nameOf;
	}

	@SafeVarargs
	public final void registerAll(V... values) {
		for (V value : values) {
			ResourceLocation name = nameOf.apply(value);
			if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
			if (entries.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice");
			entries.put(name, value);
		}
	}

	/**
	 * Null for any unknown name here; Forge's getValue returns the registry's default, such as air
	 * for blocks, when one is set.
	 */
	public V getValue(ResourceLocation name) {
		return entries.get(name);
	}

	public boolean containsKey(ResourceLocation name) {
		return entries.containsKey(name);
	}

	public Collection<V> getValuesCollection() {
		return entries.values();
	}
}
