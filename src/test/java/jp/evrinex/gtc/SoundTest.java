/*
 * Runs a controller, a sound control and speaker blocks together, and checks after each tick which
 * sounds the client's sound handler is playing. sounding builds the usual setup, and cycle records
 * each change of the playing list against the controller's tick. Choices are changed through the
 * sound control's GUI: button 0 steps the main sound, button 2 steps the flash sound and button 3
 * confirms. leave runs after every test so that sounds from one test do not reach the next. One
 * test instead starts a second JVM to check that sound files are found in a class folder whose
 * path has a space.
 */
package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import jp.evrinex.gtc.block.GTCBlock;
import jp.evrinex.gtc.data.EnumType;
import jp.evrinex.gtc.gui.GUISoundControl;
import jp.evrinex.gtc.sound.GTCSound;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.evrinex.gtc.tileentity.TileEntitySoundControl;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Game;

class SoundTest {
	static final BlockPos SOUND_CONTROL = new BlockPos(3, 64, 0), SPEAKER = new BlockPos(5, 64, 0);

	static String playing(Game game) {
		List<String> names = new ArrayList<String>();
		// Each entry is the name part of a playing sound's location, in the handler's list order,
		// so an idle handler gives "[]" and two speakers on one sound give that name twice.
		for (ISound s : game.mc.func_147118_V().playing) names.add(s.func_147650_b().func_110623_a());
		return names.toString();
	}

	/** Ticks one cycle; gives each controller tick at which the playing sounds changed, and them. */
	static String cycle(Game game) {
		// last starts as null, so the first tick is always recorded. An entry such as "80[] "
		// means that the list was empty once the controller stood at tick 80.
		String seen = "", last = null;
		// 260 ticks reach past the cycle's end, which is why the second trace in the first test
		// also shows the wrap back to tick 1.
		for (int i = 0; i < 260; i++) {
			game.tick(1);
			String now = playing(game);
			if (!now.equals(last)) seen += game.<TileEntityControl>serverTile(ControlGuiTest.POS).getTick() + now + " ";
			last = now;
		}
		return seen;
	}

	static String name(List<SoundEvent> list, int type) {
		// type counts from 1, so type 1 is the list's first entry. A type of 0, or one above the
		// list's size, throws IndexOutOfBoundsException.
		return list.get(type - 1).getSoundName().func_110623_a();
	}

	static GuiScreen openSoundGui(Game game, BlockPos pos) {
		game.rightClick(pos);
		// The test fails here when the right-click opens another screen or none, before any button
		// press can reach the wrong GUI.
		assertTrue(game.mc.field_71462_r instanceof GUISoundControl);
		return game.mc.field_71462_r;
	}

	@Test
	void theSpeakerPlaysTheChosenSoundsInTheirPhasesAndSwitchesAfterOk() throws Exception {
		Game game = sounding(SPEAKER);
		// Before any change both phases use sound type 1, so main and sub hold the same name; sub
		// keeps it for the whole test, since only main is stepped.
		String main = name(GTCSound.sounds, 1), sub = name(GTCSound.sounds, 1);
		assertEquals("1[" + main + "] 80[] 160[" + sub + "] 200[] ", cycle(game));

		game.tick(10);
		assertEquals("[" + main + "]", playing(game));
		GuiScreen s = openSoundGui(game, SOUND_CONTROL);
		// From type 1, button 0 moves main to type 2 and button 2 moves flash to type 1.
		ControlGuiTest.press(s, 0);
		ControlGuiTest.press(s, 2);
		ControlGuiTest.press(s, 3);
		assertSame(null, game.mc.field_71462_r);
		main = name(GTCSound.sounds, 2);
		String flash = name(GTCSound.flashSounds, 1);
		// The new main sound takes effect at once, at tick 11, instead of waiting for the next
		// main phase. The flash sound fills 80 to 100 and 200 to 220.
		assertEquals("11[" + main + "] 80[" + flash + "] 100[] 160[" + sub + "] 200[" + flash + "] 220[] 1[" + main + "] ", cycle(game));

		List<ISound> sounds = game.mc.func_147118_V().playing;
		// The sound is placed at the speaker's own block, 5,64,0, and it repeats at volume 0.75.
		assertTrue(sounds.size() == 1 && sounds.get(0).toString().endsWith(main + " at 5.0,64.0,0.0 repeat volume 0.75 pitch 1.0"), sounds.toString());
		game.breakBlock(SPEAKER);
		assertEquals("[]", playing(game));
	}

	@Test
	void aSoundControlWithNoControllerInReachStoresItsChoiceOnOk() throws Exception {
		Game game = GameFixture.start();
		// At x 100 the block has no controller in reach, so OK has nothing to attach to.
		BlockPos far = new BlockPos(100, 64, 0);
		game.place(GTCBlock.SOUND_CONTROL, far, EnumFacing.NORTH);
		GuiScreen s = openSoundGui(game, far);
		for (int i = 0; i < 3; i++) ControlGuiTest.press(s, 0);
		for (int i = 0; i < 4; i++) ControlGuiTest.press(s, 2);
		// Three presses of button 0 from type 1 end on 2, and four presses of button 2 end on
		// flash type 1.
		assertEquals("Sound: 2", s.getButtons().get(0).field_146126_j);
		assertEquals("Sound: 1", s.getButtons().get(2).field_146126_j);
		ControlGuiTest.press(s, 3);
		assertSame(null, game.mc.field_71462_r);
		TileEntitySoundControl te = game.serverTile(far);
		assertEquals(2, te.getMainType());
		assertEquals(1, te.getFlashType());
		assertSame(null, te.getAttachPos());
		// The test passes only if these ticks throw nothing while the attach position is null.
		game.tick(5);
	}

	/** Leaving a world stops its sounds, as the game does. */
	@AfterEach
	void leave() {
		Minecraft.func_71410_x().func_147118_V().func_147690_c();
	}

	/** A controller in the pedestrian cycle (G4 Y1 A1 R5 F1) with a sound control and speakers. */
	static Game sounding(BlockPos... speakers) throws Exception {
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
		for (BlockPos p : speakers) game.place(GTCBlock.SOUND_SPEAKER, p, EnumFacing.NORTH);
		return game;
	}

	@Test
	void onlyClientSpeakersPlayAndEachSwitchesAfterOk() throws Exception {
		BlockPos other = new BlockPos(5, 64, 2);
		Game game = sounding(SPEAKER, other);
		// Only the server is ticked here, so the empty list shows that server ticks start no
		// sound.
		for (int i = 0; i < 10; i++) game.server.tick();
		assertEquals("[]", playing(game));
		game.tick(10);
		String main = "[" + name(GTCSound.sounds, 1) + ", " + name(GTCSound.sounds, 1) + "]";
		assertEquals(main, playing(game));
		GuiScreen s = openSoundGui(game, SOUND_CONTROL);
		ControlGuiTest.press(s, 0);
		ControlGuiTest.press(s, 3);
		// One tick after OK is enough for both speakers to switch.
		game.tick(1);
		main = main.replace(name(GTCSound.sounds, 1), name(GTCSound.sounds, 2));
		assertEquals(main, playing(game));
		// the server breaks the block; the client then removes it on its side
		GTCBlock.SOUND_SPEAKER.func_180663_b(game.server, other, game.server.func_180495_p(other));
		game.server.func_175656_a(other, World.AIR);
		// Removing the block on the server alone leaves the client's sound playing.
		assertEquals(main, playing(game));
		game.client.func_175656_a(other, World.AIR);
		game.tick(1);
		assertEquals("[" + name(GTCSound.sounds, 2) + "]", playing(game));
	}

	@Test
	void speakerFallsSilentWhenItsControllerOrSoundControlGoesOrTheCycleHasNoSounds() throws Exception {
		// Breaking the controller, breaking the sound control, or making the client's controller
		// CONSTANT must each silence the speaker within five ticks.
		List<Consumer<Game>> ends = Arrays.asList(g -> g.breakBlock(ControlGuiTest.POS), g -> g.breakBlock(SOUND_CONTROL),
				g -> g.<TileEntityControl>clientTile(ControlGuiTest.POS).setType(EnumType.CONSTANT));
		for (Consumer<Game> end : ends) {
			Game game = sounding(SPEAKER);
			game.tick(10);
			assertEquals("[" + name(GTCSound.sounds, 1) + "]", playing(game));
			end.accept(game);
			game.tick(5);
			assertEquals("[]", playing(game));
		}
	}

	@Test
	void theFlashSoundOfAPushButtonCycleEndsWithItsWindow() throws Exception {
		PushButtonTest t = new PushButtonTest();
		t.controller();
		Game game = t.game;
		game.place(GTCBlock.SOUND_CONTROL, SOUND_CONTROL, EnumFacing.NORTH);
		game.place(GTCBlock.SOUND_SPEAKER, SPEAKER, EnumFacing.NORTH);
		GuiScreen s = openSoundGui(game, SOUND_CONTROL);
		ControlGuiTest.press(s, 2);
		ControlGuiTest.press(s, 3);
		for (World w : new World[]{game.client, game.server}) ((TileEntityControl) w.func_175625_s(PushButtonTest.C)).setDetected(true);
		String flash = "[" + name(GTCSound.flashSounds, 1) + "]";
		// Nothing plays until tick 41. Main then plays until 81, the flash sound plays from 81 to
		// 101, and after that the speaker is silent for the rest of the trace.
		assertEquals("1[] 41[" + name(GTCSound.sounds, 1) + "] 81" + flash + " 101[] ", cycle(game));
	}

	/** The mod started from a class folder whose path holds a space finds its sounds there. */
	@Test
	void soundsAreFoundInAClassFolderWhosePathHasASpace() throws Exception {
		// The jar holds a single empty entry named after GTC's class file and no sounds, so the
		// sounds can only come from the class folder "a b".
		File dir = Files.createTempDirectory("gtc").toFile(), jar = new File(dir, "gtc.jar");
		Path from = Paths.get("target/classes"), classes = dir.toPath().resolve("a b");
		// Files.walk gives each folder before its contents, so a folder is copied (which creates
		// it empty) before its files. The first path is target/classes itself; it relativizes to
		// an empty path and so creates "a b".
		for (Path f : (Iterable<Path>) Files.walk(from)::iterator) Files.copy(f, classes.resolve(from.relativize(f).toString()));
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar.toPath()))) {
			out.putNextEntry(new JarEntry(GTC.class.getName().replace('.', '/') + ".class"));
		}
		// The class folder comes ahead of the test class path, and the update check is pointed at
		// port 9 on this machine.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true", "-Dgtc.updateURL=http://127.0.0.1:9/",
				"-cp", classes + File.pathSeparator + System.getProperty("java.class.path"), "standin.Start", jar.getPath(), dir.getPath())
				.redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		String out = new String(Files.readAllBytes(new File(dir, "out.txt").toPath()), "UTF-8");
		assertTrue(out.contains("\nsounds: [gtc:sound_1, gtc:sound_2]\nflashing sounds: [gtc:soundf_1, gtc:soundf_2]\n"), out);
	}
}
