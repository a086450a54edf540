package jp.evrinex.gtc;

import java.io.File;
import java.nio.file.Files;

import standin.Game;
import standin.Loader;

/** Starts the mod in the host stand-in, once per test JVM, and opens a new world. */
public final class GameFixture {
	public static File gameDir;

	public static Game start() throws Exception {
		// The mod loads once per JVM; later calls only open a new world, so gameDir set after the
		// first start has no effect.
		if (Loader.mod == null) {
			// No update server runs for these tests: the check goes to a closed port on this machine.
			System.setProperty("gtc.updateURL", "http://127.0.0.1:9/minecraft_new.txt");
			// A test may set gameDir first to start with files already in it.
			if (gameDir == null) gameDir = Files.createTempDirectory("gtc").toFile();
			Loader.load(GTC.class, gameDir);
		}
		return new Game();
	}
}
