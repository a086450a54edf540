package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.evrinex.gtc.block.GTCBlock;
import jp.evrinex.gtc.data.EnumType;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.evrinex.gtc.tileentity.TileEntityDetectedButton;
import jp.ngt.rtm.electric.TileEntityElectricalWiring;

import net.minecraft.client.audio.ISound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;
import standin.Game;

/** The push button and the controller's push-button cycle (G2 Y1 A1 R4 F1, facing north). */
class PushButtonTest {
	static final BlockPos C = new BlockPos(0, 64, 0);
	static final BlockPos B = new BlockPos(3, 64, 0);
	Game game;
	int now;
	List<ISound> played;

	/** A new world with the controller, its connectors and wirings; its values set on both sides as the GUI does. */
	void controller() throws Exception {
		game = GameFixture.start();
		played = game.mc.func_147118_V().played;
		game.place(GTCBlock.CONTROL, C, EnumFacing.NORTH);
		for (EnumFacing side : EnumFacing.Plane.HORIZONTAL.facings) game.wire(C.offset(side), C.offset(side).offset(side));
		for (World w : new World[]{game.client, game.server}) {
			TileEntityControl te = (TileEntityControl) w.func_175625_s(C);
			te.setType(EnumType.DETECT_BUTTON);
			te.setG(2);
			te.setY(1);
			te.setA(1);
			te.setR(4);
			te.setF(1);
		}
	}

	/** Main (south) and crossing pedestrian (west) levels after tick t counted from the press. */
	void expect(int t, String levels) {
		// now holds the ticks already run, so each call runs only the difference.
		game.tick(t - now);
		now = t;
		String got = "";
		for (EnumFacing side : new EnumFacing[]{EnumFacing.SOUTH, EnumFacing.WEST}) got += game.<TileEntityElectricalWiring>serverTile(C.offset(side).offset(side)).getLevel() + ",";
		assertEquals(levels, got, "tick " + t);
	}

	@Test
	void onepressRunsOneCycleAndReleasesTheButtonWhenCrossingIsAllowed() throws Exception {
		controller();
		game.place(GTCBlock.DETECTED_BUTTON, B, EnumFacing.NORTH);
		// Without a press both lights stay at 0; now is reset so later times count from the press.
		expect(200, "0,0,");
		now = 0;
		int sounds = played.size();
		game.rightClick(B);
		assertEquals(sounds + 1, played.size());
		// The sound plays at the centre of the button's block.
		assertEquals("gtc:push_detect at 3.5,64.5,0.5", played.get(sounds).toString().split(" volume")[0]);
		TileEntityDetectedButton button = game.serverTile(B);
		// After the press: main yellow at 3, red at 22, pedestrians green at 42, 3 at 82, red at
		// 102, then main green from 122 on.
		String[] at = {"2:0,0,", "3:3,0,", "21:3,0,", "22:5,0,", "41:5,0,", "42:5,1,", "81:5,1,", "82:5,3,", "101:5,3,", "102:5,5,", "121:5,5,", "122:1,5,", "400:1,5,"};
		for (String s : at) {
			expect(Integer.parseInt(s.split(":")[0]), s.split(":")[1]);
			// Once crossing is allowed the press is cleared and the button shows cycling; by 82
			// both have cleared.
			if (now == 42) assertEquals("false,true", button.getDetected() + "," + button.isCycled());
			if (now == 82) assertEquals("false,false", button.getDetected() + "," + button.isCycled());
		}
	}

	/** A press while crossing is allowed is ignored; one after crossing ended is kept for one more cycle after G seconds of green. */
	@Test
	void pressWhileCrossingIsIgnoredAndPressAfterCrossingIsKept() throws Exception {
		controller();
		game.place(GTCBlock.DETECTED_BUTTON, B, EnumFacing.NORTH);
		int sounds = played.size();
		game.rightClick(B);
		// At 50 crossing is allowed, so this press plays no sound and is dropped.
		expect(50, "5,1,");
		game.rightClick(B);
		assertEquals(sounds + 1, played.size());
		expect(90, "5,3,");
		// At 90 the pedestrian light is ending, so this press counts: after G2, 40 ticks, of green
		// main turns yellow at 163 and the cycle runs again.
		game.rightClick(B);
		assertEquals(sounds + 2, played.size());
		String[] at = {"122:1,5,", "162:1,5,", "163:3,5,", "204:5,1,", "281:5,5,", "282:1,5,", "600:1,5,"};
		for (String s : at) expect(Integer.parseInt(s.split(":")[0]), s.split(":")[1]);
	}

	/** The controller is broken and a sound control placed in its spot: the pressed button waits, the game runs on. */
	@Test
	void aButtonWhoseControllerWasReplacedWaits() throws Exception {
		controller();
		game.place(GTCBlock.DETECTED_BUTTON, B, EnumFacing.NORTH);
		game.rightClick(B);
		// Another block kind at the controller's spot must not end the press or fail the tick.
		game.breakBlock(C);
		game.place(GTCBlock.SOUND_CONTROL, C, EnumFacing.NORTH);
		game.tick(5);
		assertTrue(game.<TileEntityDetectedButton>serverTile(B).getDetected());
	}

	@Test
	void aButtonWithNoControllerWithin32BlocksSaysSoAndDoesNothing() throws Exception {
		controller();
		BlockPos far = new BlockPos(40, 64, 0);
		game.place(GTCBlock.DETECTED_BUTTON, far, EnumFacing.NORTH);
		// The placer is told in chat; the controller at the origin is 40 blocks away.
		assertEquals("[No traffic signal controller within 32 blocks of the push button at 40, 64, 0.]", game.player.chat.toString());
		game.rightClick(far);
		expect(300, "0,0,");
		assertFalse(game.<TileEntityControl>serverTile(C).isDetected());
	}
}
