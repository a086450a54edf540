// Stand-in for Minecraft 1.12.2's PositionedSound: not the real game.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class PositionedSound implements ISound {
	protected final ResourceLocation field_147664_a;
	protected final SoundCategory field_184368_e;
	protected float field_147662_b = 1.0F;
	protected float field_147663_c = 1.0F;
	protected float field_147660_d;
	protected float field_147661_e;
	protected float field_147658_f;
	protected boolean field_147659_g;

	protected PositionedSound(SoundEvent soundIn, SoundCategory categoryIn) {
		this.field_147664_a = soundIn.getSoundName();
		this.field_184368_e = categoryIn;
	}

	@Override
	public ResourceLocation func_147650_b() {
		return field_147664_a;
	}

	@Override
	public String toString() {
		return field_147664_a + " at " + field_147660_d + "," + field_147661_e + "," + field_147658_f + (field_147659_g ? " repeat" : "") + " volume " + field_147662_b + " pitch " + field_147663_c;
	}
}
