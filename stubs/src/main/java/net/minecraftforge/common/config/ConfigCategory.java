// Stand-in for Forge 1.12.2's ConfigCategory: not the real game.
package net.minecraftforge.common.config;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory {
	private final String name;
	/**
	 * Properties keep insertion order here, while Forge's category holds them in a TreeMap sorted
	 * by name.
	 */
	final Map<String, Property> properties = new LinkedHashMap<String, Property>();

	public ConfigCategory(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Property get(String key) {
		return properties.get(key);
	}

	public boolean containsKey(String key) {
		return properties.containsKey(key);
	}

	public void put(String key, Property property) {
		properties.put(key, property);
	}

	public Collection<Property> getOrderedValues() {
		return properties.values();
	}
}
