package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jp.evrinex.gtc.block.GTCBlock;
import jp.evrinex.gtc.data.EnumType;
import jp.evrinex.gtc.data.GTCWorldSavedData;
import jp.evrinex.gtc.network.PacketControlList;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.ngt.rtm.electric.TileEntityElectricalWiring;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import org.junit.jupiter.api.Test;
import standin.Game;

/** The controller: fixed cycles, flashing, and the world's list of controllers. */
class ControllerTest {
	static final BlockPos C = new BlockPos(0, 64, 0);
	Game game;

	/** A controller placed facing facing, a connector on each side wired to a wiring beyond it; G3 Y1 A1 R4 F1. */
	TileEntityControl controller(BlockPos pos, EnumFacing facing, EnumType type) {
		game.place(GTCBlock.CONTROL, pos, facing);
		// Each side gets a wiring from its neighbouring connector to the block one further out,
		// which level() reads.
		for (EnumFacing side : EnumFacing.Plane.HORIZONTAL.facings) game.wire(pos.offset(side), pos.offset(side).offset(side));
		TileEntityControl te = game.serverTile(pos);
		te.setType(type);
		te.setG(3);
		te.setY(1);
		te.setA(1);
		te.setR(4);
		te.setF(1);
		return te;
	}

	int level(BlockPos pos, EnumFacing side) {
		return game.<TileEntityElectricalWiring>serverTile(pos.offset(side).offset(side)).getLevel();
	}

	/** Levels at the south, east, north and west wirings. */
	String levels(BlockPos pos) {
		return level(pos, EnumFacing.SOUTH) + "," + level(pos, EnumFacing.EAST) + "," + level(pos, EnumFacing.NORTH) + "," + level(pos, EnumFacing.WEST);
	}

	String list() {
		String s = "";
		for (int[] p : GTC.worldData.getControlList()) s += "[" + p[0] + "," + p[1] + "," + p[2] + "]";
		return s;
	}

	@Test
	void constantFacingNorthSendsMainSouthCrossEastAndRepeatsEvery180Ticks() throws Exception {
		game = GameFixture.start();
		controller(C, EnumFacing.NORTH, EnumType.CONSTANT);
		// G3+Y1+R4+A1 = 9 s, 180 ticks: main green to 60, yellow to 80, then red; cross green 100
		// to 140, yellow to 160, all red to 180. Each change is checked a tick before and after.
		int[] at = {59, 61, 79, 81, 99, 101, 139, 141, 159, 161, 179, 181};
		// Order is south, east, north, west; CONSTANT leaves north and west at 0.
		String[] expected = {"1,5,0,0", "3,5,0,0", "3,5,0,0", "5,5,0,0", "5,5,0,0", "5,1,0,0", "5,1,0,0", "5,3,0,0", "5,3,0,0", "5,5,0,0", "5,5,0,0", "1,5,0,0"};
		int now = 0;
		// The second round checks the cycle repeats.
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < at.length; i++) {
				game.tick(at[i] + 180 * round - now);
				now = at[i] + 180 * round;
				assertEquals(expected[i], levels(C), "tick " + now);
			}
		}
	}

	/** CONSTANT_P, F=1, one controller per facing: main goes to the side behind the facing, pedestrian to the facing side, cross clockwise. */
	@Test
	void constantPedestrianCycleFollowsEachFacing() throws Exception {
		game = GameFixture.start();
		EnumFacing[] facings = EnumFacing.Plane.HORIZONTAL.facings;
		for (int i = 0; i < 4; i++) controller(C.func_177982_a(10 * i, 0, 0), facings[i], EnumType.CONSTANT_P);
		// The state at 261 repeats that at 41, so this cycle is 220 ticks.
		int[] at = {40, 41, 61, 81, 101, 121, 141, 161, 181, 201, 221, 260, 261};
		// main, main pedestrian, cross, cross pedestrian
		String[] expected = {"1,1,5,5", "1,3,5,5", "1,5,5,5", "3,5,5,5", "5,5,5,5", "5,5,1,1", "5,5,1,3", "5,5,1,5", "5,5,3,5", "5,5,5,5", "1,1,5,5", "1,1,5,5", "1,3,5,5"};
		int now = 0;
		for (int t = 0; t < at.length; t++) {
			game.tick(at[t] - now);
			now = at[t];
			for (int i = 0; i < 4; i++) {
				BlockPos pos = C.func_177982_a(10 * i, 0, 0);
				int f = facings[i].func_176736_b();
				// Sides go by horizontal index from each facing: +2 is the side behind, +1 and +3
				// the two cross sides.
				String got = level(pos, EnumFacing.func_176731_b(f + 2)) + "," + level(pos, facings[i]) + "," + level(pos, EnumFacing.func_176731_b(f + 1)) + "," + level(pos, EnumFacing.func_176731_b(f + 3));
				assertEquals(expected[t], got, facings[i] + " tick " + now);
			}
		}
	}

	/** Flashing with the flag of the time of day, set mid-cycle: main yellow/off, cross off/red every 10 ticks, pedestrians off; the other flag cycles. */
	@Test
	void flashingByDayAndByNight() throws Exception {
		// Time 0 counts as day and 13000 as night; each round starts a new world, and the two
		// controllers get opposite flags.
		for (long time : new long[]{0, 13000}) {
			game = GameFixture.start();
			game.setTime(time);
			boolean day = time == 0;
			TileEntityControl flashing = controller(C, EnumFacing.NORTH, EnumType.CONSTANT_P);
			TileEntityControl cycling = controller(C.func_177982_a(10, 0, 0), EnumFacing.NORTH, EnumType.CONSTANT_P);
			// Counting starts again here; the times in at are relative to this point.
			game.tick(41);
			flashing.setDayFlash(day);
			flashing.setNightFlash(!day);
			cycling.setDayFlash(!day);
			cycling.setNightFlash(day);
			int[] at = {11, 20, 21, 30, 31, 41};
			String[] expected = {"3,0,0,0", "3,0,0,0", "0,5,0,0", "0,5,0,0", "3,0,0,0", "0,5,0,0"};
			int now = 0;
			for (int i = 0; i < at.length; i++) {
				game.tick(at[i] - now);
				now = at[i];
				assertEquals(expected[i], levels(C), "time " + time + " tick " + now);
			}
			// 41 + 41 = 82 ticks in, matching the step at 81 of the pedestrian cycle: main yellow.
			assertEquals("3,5,5,5", levels(C.func_177982_a(10, 0, 0)));
		}
	}

	@Test
	void worldListFollowsPlaceBreakSaveReloadAndChunkLoads() throws Exception {
		game = GameFixture.start();
		BlockPos d = new BlockPos(20, 64, 0);
		controller(C, EnumFacing.NORTH, EnumType.CONSTANT);
		game.place(GTCBlock.CONTROL, d, EnumFacing.NORTH);
		assertEquals("[0,64,0][20,64,0]", list());
		game.breakBlock(d);
		assertEquals("[0,64,0]", list());
		// 70 ticks are saved and restored; 11 more make 81, where main is red.
		game.tick(70);
		game.saveAndReload();
		assertEquals("[0,64,0]", list());
		TileEntityControl te = game.serverTile(C);
		assertEquals("3,1,1,4,1,CONSTANT,70", te.getG() + "," + te.getY() + "," + te.getA() + "," + te.getR() + "," + te.getF() + "," + te.getType() + "," + te.getTick());
		game.tick(11);
		assertEquals(5, level(C, EnumFacing.SOUTH));
		// A controller removed without breaking it leaves a stale entry; one missing from the list is found again.
		game.place(GTCBlock.CONTROL, d, EnumFacing.NORTH);
		game.server.func_175656_a(d, World.AIR);
		// The list now lacks the live controller and holds the air at 20,64,0; reload brings back
		// the first and drops the second.
		GTC.worldData.getControlList().remove(0);
		assertEquals("[20,64,0]", list());
		game.saveAndReload();
		assertEquals("[0,64,0]", list());
		// The client drops the far chunk as the player walks away; a chunk loading on the client leaves the list as it is.
		game.place(GTCBlock.CONTROL, d, EnumFacing.NORTH);
		game.client.func_175656_a(d, World.AIR);
		new Chunk(game.client, 0, 0).onLoad();
		assertEquals("[0,64,0][20,64,0]", list());
		// A list that comes in a packet becomes the world's list.
		GTCWorldSavedData sent = new GTCWorldSavedData();
		// Entries are x, y, z triples.
		sent.fromArrays(new int[]{20, 64, 0});
		GTC.MOD_NETWORK.sendToServer(new PacketControlList(sent));
		assertEquals("[20,64,0]", list());
	}
}
