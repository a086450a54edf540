package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jp.evrinex.gtc.block.GTCBlock;
import jp.evrinex.gtc.gui.GUISoundControl;
import jp.evrinex.gtc.sound.GTCSound;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.evrinex.gtc.tileentity.TileEntitySoundControl;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import standin.Game;

class SoundTest {
	static final BlockPos SOUND_CONTROL = new BlockPos(3, 64, 0), SPEAKER = new BlockPos(5, 64, 0);

	static String playing(Game game) {
		List<String> names = new ArrayList<String>();
		for (ISound s : game.mc.func_147118_V().playing) names.add(s.func_147650_b().func_110623_a());
		return names.toString();
	}

	/** Ticks one cycle; gives each controller tick at which the playing sounds changed, and them. */
	static String cycle(Game game) {
		String seen = "", last = null;
		for (int i = 0; i < 260; i++) {
			game.tick(1);
			String now = playing(game);
			if (!now.equals(last)) seen += game.<TileEntityControl>serverTile(ControlGuiTest.POS).getTick() + now + " ";
			last = now;
		}
		return seen;
	}

	static String name(List<SoundEvent> list, int type) {
		return list.get(type - 1).getSoundName().func_110623_a();
	}

	static GuiScreen openSoundGui(Game game, BlockPos pos) {
		game.rightClick(pos);
		assertTrue(game.mc.field_71462_r instanceof GUISoundControl);
		return game.mc.field_71462_r;
	}

	@Test
	void theSpeakerPlaysTheChosenSoundsInTheirPhasesAndSwitchesAfterOk() throws Exception {
		Game game = GameFixture.start();
		GuiScreen s = ControlGuiTest.open(game);
		ControlGuiTest.edit(s, "g", "4");
		ControlGuiTest.edit(s, "y", "1");
		ControlGuiTest.edit(s, "a", "1");
		ControlGuiTest.edit(s, "r", "5");
		ControlGuiTest.edit(s, "f", "1");
		ControlGuiTest.press(s, 1);
		ControlGuiTest.press(s, 0);
		game.place(GTCBlock.SOUND_CONTROL, SOUND_CONTROL, EnumFacing.NORTH);
		game.place(GTCBlock.SOUND_SPEAKER, SPEAKER, EnumFacing.NORTH);
		String main = name(GTCSound.sounds, 1), sub = name(GTCSound.sounds, 1);
		assertEquals("1[" + main + "] 80[] 160[" + sub + "] 200[] ", cycle(game));

		game.tick(10);
		assertEquals("[" + main + "]", playing(game));
		s = openSoundGui(game, SOUND_CONTROL);
		ControlGuiTest.press(s, 0);
		ControlGuiTest.press(s, 2);
		ControlGuiTest.press(s, 3);
		assertSame(null, game.mc.field_71462_r);
		main = name(GTCSound.sounds, 2);
		String flash = name(GTCSound.flushSounds, 1);
		assertEquals("11[" + main + "] 80[" + flash + "] 100[] 160[" + sub + "] 200[" + flash + "] 220[] 1[" + main + "] ", cycle(game));

		List<ISound> sounds = game.mc.func_147118_V().playing;
		assertTrue(sounds.size() == 1 && sounds.get(0).toString().endsWith(main + " at 5.0,64.0,0.0 repeat volume 0.75 pitch 1.0"), sounds.toString());
		game.breakBlock(SPEAKER);
		assertEquals("[]", playing(game));
	}

	@Test
	void aSoundControlWithNoControllerInReachStoresItsChoiceOnOk() throws Exception {
		Game game = GameFixture.start();
		BlockPos far = new BlockPos(100, 64, 0);
		game.place(GTCBlock.SOUND_CONTROL, far, EnumFacing.NORTH);
		GuiScreen s = openSoundGui(game, far);
		for (int i = 0; i < 3; i++) ControlGuiTest.press(s, 0);
		for (int i = 0; i < 4; i++) ControlGuiTest.press(s, 2);
		assertEquals("Sound: 2", s.getButtons().get(0).field_146126_j);
		assertEquals("Sound: 1", s.getButtons().get(2).field_146126_j);
		ControlGuiTest.press(s, 3);
		assertSame(null, game.mc.field_71462_r);
		TileEntitySoundControl te = game.serverTile(far);
		assertEquals(2, te.getMainType());
		assertEquals(1, te.getFlushType());
		assertSame(null, te.getAttachPos());
		game.tick(5);
	}
}
