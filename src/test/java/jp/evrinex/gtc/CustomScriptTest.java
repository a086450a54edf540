/*
 * Runs a JavaScript cycle file as a CUSTOM controller's program and reads the four wirings beside
 * it every tick. The script's calls on control set the four levels and the controller's tick. Its
 * free variables expose the controller's times, options and crossable flag. The tests also cover
 * the path surviving save and reload, and error logging for a missing or unparsable file while the
 * controller keeps its last levels.
 */
package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jp.evrinex.gtc.block.GTCBlock;
import jp.evrinex.gtc.data.EnumType;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.ngt.rtm.electric.TileEntityElectricalWiring;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

import standin.Game;

class CustomScriptTest {
	static final BlockPos AT = new BlockPos(0, 64, 0);
	// Facing north: main (signal) south, cross (subSignal) east, PVSignal north, subPVSignal west.
	static final BlockPos[] SIDES = {AT.func_177968_d(), AT.func_177974_f(), AT.func_177978_c(), AT.func_177976_e()};
	// Main green 40 ticks then red 40, the cross side the other way round; PV shows optionValues[0],
	// subPV the other variables the script sees (-1 when tick is not the controller's tick).
	static final String SCRIPT = "var t = control.getTick();\n"
			+ "control.setSignal(t < 40 ? 1 : 5);\ncontrol.setSubSignal(t < 40 ? 5 : 1);\n"
			+ "if (t == 79) control.setTick(-1);\ncontrol.setPVSignal(optionValues[0]);\n"
			+ "control.setSubPVSignal(tick != t ? -1 : (crossable ? 10000 : 0) + greenTime * 1000 + yellowTime * 100 + redTime * 10 + allRedTime);\n";

	Game game;
	File dir;

	TileEntityControl customController() throws Exception {
		game = GameFixture.start();
		dir = Files.createTempDirectory("script").toFile();
		File file = new File(dir, "cycle.js");
		Files.write(file.toPath(), SCRIPT.getBytes("UTF-8"));
		game.place(GTCBlock.CONTROL, AT, EnumFacing.NORTH);
		for (BlockPos side : SIDES) game.wire(side, side.func_177982_a(0, 5, 0));
		TileEntityControl te = game.serverTile(AT);
		// With these values the script's subPV sum is 10000 (crossable) + 3*1000 + 1*100 + 4*10 +
		// 2 = 13142, and optionValues[0] is 7.
		te.setG(3); te.setY(1); te.setR(4); te.setA(2); te.setO(new int[]{7}); te.setCrossable(true);
		te.setType(EnumType.CUSTOM);
		te.setPath(file.getPath());
		return te;
	}

	int[] levels() {
		int[] l = new int[4];
		for (int i = 0; i < 4; i++) l[i] = game.<TileEntityElectricalWiring>serverTile(SIDES[i].func_177982_a(0, 5, 0)).getLevel();
		return l;
	}

	/**
	 * Expects main 1 for the first 40 ticks of each 80 and 5 for the rest, the cross side 6 minus
	 * main, PV 7 and subPV 13142; for example, n = 45 gives {5, 1, 7, 13142}. The 80-tick period
	 * relies on the script resetting the tick at 79.
	 */
	void assertCycles(int from, int ticks) {
		for (int n = from; n < from + ticks; n++) {
			game.tick(1);
			int main = n % 80 < 40 ? 1 : 5;
			assertArrayEquals(new int[]{main, 6 - main, 7, 13142}, levels(), "tick " + n);
		}
	}

	@Test
	void scriptDrivesTheWiringsAndItsPathSurvivesSaveAndReload() throws Exception {
		TileEntityControl te = customController();
		assertCycles(0, 200);
		String path = te.getPath();
		game.saveAndReload();
		te = game.serverTile(AT);
		assertEquals(path, te.getPath());
		te.setCrossable(true); // not saved
		assertCycles(200, 200);
	}

	@Test
	void aMissingOrBrokenScriptIsLoggedAndTheControllerRunsOn() throws Exception {
		TileEntityControl te = customController();
		List<String> errors = new ArrayList<>();
		// A log4j-core appender that keeps only the text of ERROR events; it is started, then
		// added to the core logger named gtc, which the cast exposes.
		AbstractAppender log = new AbstractAppender("errors", null, null, true, Property.EMPTY_ARRAY) {
			public void append(LogEvent e) {
				if (e.getLevel() == Level.ERROR) errors.add(e.getMessage().getFormattedMessage());
			}
		};
		log.start();
		((Logger) LogManager.getLogger("gtc")).addAppender(log);
		assertLoggedAndRunsOn(te, new File(dir, "missing.js"), "missing.js is not found.", errors, 3);
		File broken = new File(dir, "broken.js");
		Files.write(broken.toPath(), "control.setSignal(;".getBytes("UTF-8"));
		assertLoggedAndRunsOn(te, broken, "Expected an operand but found ;", errors, 5);
	}

	// The error lines the code logs; without a script the controller still sends its levels.
	void assertLoggedAndRunsOn(TileEntityControl te, File file, String error, List<String> errors, int level) {
		errors.clear();
		te.setPath(file.getPath());
		// The level set before the tick is still on the main wiring after the failed run, showing
		// that the controller goes on without its script.
		te.setSignal(level);
		game.tick(1);
		// Each failure yields three error lines in this order: a notice, the exception text
		// prefixed with 例外: , and a line saying the script was called without having compiled.
		assertEquals("Oops... スクリプトエラーが発生したようです…", errors.get(0));
		assertTrue(errors.get(1).startsWith("例外: ") && errors.get(1).contains(error), errors.get(1));
		assertEquals("スクリプトがコンパイルできていないのに呼び出されました。", errors.get(2));
		assertEquals(level, levels()[0]);
	}
}
