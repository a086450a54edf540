// Stand-in for Forge 1.12.2's Property (an integer property): not the real game.
package net.minecraftforge.common.config;

public class Property {
	private final String name;
	private String value;
	public String comment = "";
	public int minValue = Integer.MIN_VALUE;
	public int maxValue = Integer.MAX_VALUE;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getString() {
		return value;
	}

	public int getInt(int defaultValue) {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public void set(String value) {
		// Unlike Forge's Property, setting a value marks nothing as changed.
		this.value = value;
	}

	public void set(int value) {
		this.value = Integer.toString(value);
	}
}
