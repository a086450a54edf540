// Stand-in for Forge 1.12.2's Configuration: not the real game. The file holds categories of
// integer properties, written as Forge writes them:
//   general {
//       I:NAME=value
//   }
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();

	public Configuration(File file) {
		this.file = file;
		load();
	}

	public void load() {
		categories.clear();
		// A missing file is not created here, though Forge's load creates an empty one.
		if (!file.exists()) return;
		try {
			ConfigCategory current = null;
			for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				String line = raw.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				if (line.endsWith("{")) {
					current = getCategory(line.substring(0, line.length() - 1).trim());
				} else if (line.equals("}")) {
					current = null;
				} else if (current != null && line.contains("=")) {
					String name = line.substring(0, line.indexOf('='));
					// The type letter before ':' is dropped, so every value is kept as text, and
					// save writes it back as I: whatever Forge type it had.
					name = name.substring(name.indexOf(':') + 1);
					current.put(name, new Property(name, line.substring(line.indexOf('=') + 1)));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Error while loading config " + file, e);
		}
	}

	public void save() {
		try {
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
				out.println("# Configuration file");
				for (ConfigCategory category : categories.values()) {
					out.println();
					out.println(category.getName() + " {");
					for (Property p : category.getOrderedValues()) {
						if (!p.comment.isEmpty()) out.println("    # " + p.comment);
						out.println("    I:" + p.getName() + "=" + p.getString());
					}
					out.println("}");
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Error while saving config " + file, e);
		}
	}

	public ConfigCategory getCategory(String category) {
		ConfigCategory c = categories.get(category);
		if (c == null) {
			c = new ConfigCategory(category);
			categories.put(category, c);
		}
		return c;
	}

	public Property get(String category, String key, int defaultValue) {
		ConfigCategory c = getCategory(category);
		if (!c.containsKey(key)) c.put(key, new Property(key, Integer.toString(defaultValue)));
		return c.get(key);
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		Property prop = get(category, name, defaultValue);
		prop.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
		prop.minValue = minValue;
		prop.maxValue = maxValue;
		int value = prop.getInt(defaultValue);
		return value < minValue ? minValue : (value > maxValue ? maxValue : value);
	}
}
