/*
 * Checks that a config file already in the game directory when the mod starts sets the levels:
 * GREEN_LEVEL=2 is read, and a new controller's main wiring carries 2 after one tick.
 */
package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import jp.ngt.rtm.electric.TileEntityElectricalWiring;

import org.junit.jupiter.api.Test;

import standin.Game;

class ConfigEditedTest {
	@Test
	void aConfigFileEditedBeforeTheStartIsTaken() throws Exception {
		// start loads the mod only once per JVM, so this file is read only if no earlier test
		// started it.
		GameFixture.gameDir = Files.createTempDirectory("gtc").toFile();
		File cfg = new File(GameFixture.gameDir, "config/gtc_data.cfg");
		cfg.getParentFile().mkdirs();
		Files.write(cfg.toPath(), Arrays.asList("general {", "    I:GREEN_LEVEL=2", "}"));
		Game game = GameFixture.start();
		assertEquals(2, GTC.Config.GREEN_LEVEL);

		TileEntityElectricalWiring main = ConfigTest.controller(game);
		game.tick(1);
		assertEquals(2, main.getLevel());
	}
}
