/*
 * Builds the mod's sound events: one fixed button event plus two lists filled by scanning the
 * bundled sounds folder. init creates the fixed event and checks that the folder exists. It then
 * chooses a scan by whether the folder's decoded URL lies inside a jar, either reading the jar's
 * entries or listing the directory. The lists are static and only appended to, so each call to
 * init adds another set of entries.
 */
package jp.evrinex.gtc.sound;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.JOptionPane;

import jp.evrinex.api.helper.GFileHelper;
import jp.evrinex.gtc.GTC;

import net.minecraft.client.Minecraft;
import net.minecraft.crash.CrashReport;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class GTCSound {

	public static SoundEvent BUTTON_DETECT;

	/**
	 * Each entry uses the file name without .ogg as its path, e.g. sound_a.ogg becomes
	 * gtc:sound_a.
	 */
	public static ArrayList<SoundEvent> sounds = new ArrayList<SoundEvent>();
	public static ArrayList<SoundEvent> flashSounds = new ArrayList<SoundEvent>();

	public static void init() {
		BUTTON_DETECT = new SoundEvent(new ResourceLocation("gtc", "push_detect"));

		// A missing folder produces a crash report built from a NullPointerException.
		if (GTC.class.getClassLoader().getResource("assets/gtc/sounds/") == null){
			Minecraft.func_71410_x().func_71404_a(CrashReport.func_85055_a(new NullPointerException(), "GTCSound -> sound file path is illegal!!"));
		}

		try {
			// パスをデコードしてjar内かどうかを判定する

			String checkPath = URLDecoder.decode(GTC.class.getClassLoader().getResource("assets/gtc/sounds").getPath(), "UTF-8");

			// A path inside a jar contains the jar name followed by "!", which separates the jar
			// case from a plain directory on disk.
			if (checkPath.contains(".jar!")) searchSoundJar();
			else searchSoundFile();

		 } catch (IOException | URISyntaxException e) {
			Minecraft.func_71410_x().func_71377_b(CrashReport.func_85055_a(e, "Crash while loading GTCSounds."));
		}

	}

	private static void searchSoundFile() throws URISyntaxException {
		// The URL is turned into a file through its URI, so escaped characters such as %20 are decoded.
		File soundPath = new File(GTC.class.getClassLoader().getResource("assets/gtc/sounds").toURI());

		// When the path is not a directory, only a dialog showing the path is raised; the listing
		// below still runs.
		if (! soundPath.isDirectory()) {
			JOptionPane.showMessageDialog(null, soundPath.getPath());
		}

		// 探す！
		for (File file : soundPath.listFiles()){
			// Both checks run for every file, but "soundf_" does not start with "sound_", so a
			// file lands in at most one list.
			if (file.getName().startsWith("sound_")) sounds.add(new SoundEvent(new ResourceLocation("gtc", file.getName().replace(".ogg", ""))));
			if (file.getName().startsWith("soundf_")) flashSounds.add(new SoundEvent(new ResourceLocation("gtc", file.getName().replace(".ogg", ""))));
		}
	}

	private static void searchSoundJar() throws UnsupportedEncodingException, IOException {
		JarFile jar = new JarFile(GFileHelper.getAbsoluteClassPath(GTC.class));

		Enumeration<JarEntry> entries = jar.entries();

		while(entries.hasMoreElements()){
			JarEntry entry = entries.nextElement();
			String name = entry.getName();

			// Entry names are full jar paths, so both the folder prefix and .ogg are stripped,
			// e.g. assets/gtc/sounds/sound_a.ogg becomes sound_a. The folder entry itself matches
			// neither prefix.
			if (name.startsWith("assets/gtc/sounds/sound_")){
				GTCSound.sounds.add(new SoundEvent(new ResourceLocation("gtc", name.replace(".ogg", "").replace("assets/gtc/sounds/", ""))));
			} else if (name.startsWith("assets/gtc/sounds/soundf_")){
				GTCSound.flashSounds.add(new SoundEvent(new ResourceLocation("gtc", name.replace(".ogg", "").replace("assets/gtc/sounds/", ""))));
			}


		}
		jar.close();
	}
}
