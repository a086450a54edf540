// Stand-in for Forge 1.12.2's FMLPreInitializationEvent: not the real game.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
	private final File configurationDir;
	private final Logger modLog;

	public FMLPreInitializationEvent(File configurationDir, Logger modLog) {
		this.configurationDir = configurationDir;
		this.modLog = modLog;
	}

	public File getModConfigurationDirectory() {
		return configurationDir;
	}

	public Logger getModLog() {
		return modLog;
	}
}
