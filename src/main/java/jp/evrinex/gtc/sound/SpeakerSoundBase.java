/*
 * A positioned sound placed using a block's coordinates, with further inherited PositionedSound
 * fields set to fixed values (true, 1.0F, 0.75F) in the constructor.
 */
package jp.evrinex.gtc.sound;

import net.minecraft.client.audio.PositionedSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class SpeakerSoundBase extends PositionedSound {

	public SpeakerSoundBase(SoundEvent soundIn, SoundCategory categoryIn, BlockPos pos) {
		super(soundIn, categoryIn);
		field_147659_g = true;
		field_147663_c = 1.0F;
		field_147660_d = pos.func_177958_n();
		field_147661_e = pos.func_177956_o();
		field_147658_f = pos.func_177952_p();
		field_147662_b = 0.75F;
	}
}
