// Stand-in for Forge 1.12.2's NetworkRegistry: not the real game.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	public final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();
	public final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<Object, IGuiHandler>();
	/** The integrated server's connection to the client player, once the player has joined. */
	public NetHandlerPlayServer serverConnection;

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		if (channels.containsKey(name)) throw new RuntimeException("That channel is already registered: " + name);
		SimpleNetworkWrapper wrapper = new SimpleNetworkWrapper(name);
		channels.put(name, wrapper);
		return wrapper;
	}

	/**
	 * Keyed by the object itself here; Forge looks up the object's mod container and throws if
	 * there is none.
	 */
	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
	}

	public IGuiHandler getGuiHandler(Object mod) {
		IGuiHandler handler = guiHandlers.get(mod);
		if (handler == null) throw new IllegalArgumentException("There is no GUI handler registered for " + mod);
		return handler;
	}
}
