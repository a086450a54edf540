// Stand-in for Forge 1.12.2's ConfigChangedEvent: not the real game.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ConfigChangedEvent extends Event {
	private final String modID;
	private final String configID;

	/**
	 * Unlike Forge's, no getters expose modID or configID.
	 */
	public ConfigChangedEvent(String modID, String configID) {
		this.modID = modID;
		this.configID = configID;
	}

	public static class OnConfigChangedEvent extends ConfigChangedEvent {
		public OnConfigChangedEvent(String modID, String configID) {
			super(modID, configID);
		}
	}
}
