// Stand-in for Forge 1.12.2's IConfigElement: not the real game.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {
	String getName();

	Object get();

	void set(Object value);
}
