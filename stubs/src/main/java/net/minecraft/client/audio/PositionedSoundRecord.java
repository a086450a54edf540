// Stand-in for Minecraft 1.12.2's PositionedSoundRecord: not the real game.
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord extends PositionedSound {
	public PositionedSoundRecord(SoundEvent soundIn, SoundCategory categoryIn, float volume, float pitch, float x, float y, float z) {
		super(soundIn, categoryIn);
		this.field_147662_b = volume;
		this.field_147663_c = pitch;
		this.field_147660_d = x;
		this.field_147661_e = y;
		this.field_147658_f = z;
	}
}
