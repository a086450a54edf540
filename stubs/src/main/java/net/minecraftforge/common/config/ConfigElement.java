// Stand-in for Forge 1.12.2's ConfigElement: not the real game. A category lists its properties;
// a property's element reads and writes the property's value.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {
	private final ConfigCategory category;
	private final Property prop;

	public ConfigElement(ConfigCategory category) {
		this.category = category;
		this.prop = null;
	}

	public ConfigElement(Property prop) {
		this.category = null;
		this.prop = prop;
	}

	public List<IConfigElement> getChildElements() {
		List<IConfigElement> elements = new ArrayList<IConfigElement>();
		for (Property p : category.getOrderedValues()) elements.add(new ConfigElement(p));
		return elements;
	}

	@Override
	public String getName() {
		return prop != null ? prop.getName() : category.getName();
	}

	@Override
	public Object get() {
		return prop.getString();
	}

	@Override
	public void set(Object value) {
		prop.set(String.valueOf(value));
	}
}
