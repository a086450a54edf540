// Stand-in for Minecraft 1.12.2's SoundHandler: not the real game. Nothing is heard: it keeps
// which sounds play, and every sound it was asked to start.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
	public final List<ISound> playing = new ArrayList<ISound>();
	public final List<ISound> played = new ArrayList<ISound>();

	/** playSound */
	public void func_147682_a(ISound sound) {
		played.add(sound);
		if (!playing.contains(sound)) playing.add(sound);
	}

	/** stopSound */
	public void func_147683_b(ISound sound) {
		playing.remove(sound);
	}

	/** isSoundPlaying */
	public boolean func_147692_c(ISound sound) {
		return playing.contains(sound);
	}

	/** stopSounds */
	public void func_147690_c() {
		playing.clear();
	}
}
