/*
 * Checks the config file the mod writes on start. It also checks that the in-game config screen
 * changes GTC.Config and, through it, the levels that a controller already running sends;
 * controller is shared with ConfigEditedTest.
 */
package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

import jp.evrinex.gtc.block.GTCBlock;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.ngt.rtm.electric.TileEntityElectricalWiring;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.client.config.GuiConfig;

import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Loader;

class ConfigTest {
	/** A CONSTANT controller facing north: G1 Y1 A1 R3; returns the wiring of its main (south) signal. */
	static TileEntityElectricalWiring controller(Game game) {
		BlockPos pos = new BlockPos(0, 64, 0);
		game.place(GTCBlock.CONTROL, pos, EnumFacing.NORTH);
		TileEntityControl te = game.serverTile(pos);
		te.setG(1);
		te.setY(1);
		te.setA(1);
		te.setR(3);
		return game.wire(pos.func_177968_d(), new BlockPos(0, 64, 5));
	}

	@Test
	void configScreenDoneSetsTheLevelsThatARunningControllerSends() throws Exception {
		Game game = GameFixture.start();
		String file = new String(Files.readAllBytes(new File(GameFixture.gameDir, "config/gtc_data.cfg").toPath()), "UTF-8");
		// (?s) lets .* span lines; the general block must list the four levels in this order, with
		// 1, 3, 5 and 0.
		assertTrue(file.matches("(?s).*general \\{\\s+I:GREEN_LEVEL=1\\s+I:YELLOW_LEVEL=3\\s+I:RED_LEVEL=5\\s+I:OFF_LEVEL=0\\s+\\}.*"), file);

		TileEntityElectricalWiring main = controller(game);
		game.tick(41);
		// At tick 41 of this G1 Y1 A1 R3 cycle the main wiring shows the red level, still the
		// default 5.
		assertEquals(5, main.getLevel());

		GuiConfig screen = (GuiConfig) Loader.guiFactory.createConfigGui(new GuiScreen());
		game.mc.func_147108_a(screen);
		assertEquals("[GREEN_LEVEL, YELLOW_LEVEL, RED_LEVEL, OFF_LEVEL]", screen.configElements.stream().map(e -> e.getName()).collect(Collectors.toList()).toString());
		screen.edit("RED_LEVEL", "7");
		for (GuiButton b : screen.getButtons()) {
			// Clicks one pixel inside the button whose id is 2000; the assertions below show that
			// this stores the edited value in GTC.Config while OFF_LEVEL keeps 0.
			if (b.field_146127_k == 2000) screen.click(b.field_146128_h + 1, b.field_146129_i + 1);
		}
		assertEquals(7, GTC.Config.RED_LEVEL);
		assertEquals(0, GTC.Config.OFF_LEVEL);

		game.tick(80);
		// Only red was changed: at tick 121 the main wiring is green (1), and at tick 161 it is
		// red again, now with the new 7.
		assertEquals(1, main.getLevel());
		game.tick(40);
		assertEquals(7, main.getLevel());
	}
}
