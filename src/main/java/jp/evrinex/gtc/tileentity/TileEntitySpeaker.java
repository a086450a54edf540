package jp.evrinex.gtc.tileentity;

import jp.evrinex.gtc.sound.GTCSound;
import jp.evrinex.gtc.sound.SpeakerSoundBase;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;

/**
 * Plays the sounds chosen on the nearest sound control while its phases are green or flashing.
 */
public class TileEntitySpeaker extends TileEntityCommon implements ITickable {
	// 単一当たり判定参照
	private BlockPos attachPos;

	private SpeakerSoundBase ssbMain;
	private SpeakerSoundBase ssbSub;
	private SpeakerSoundBase ssbFlash;
	// The sound control's settings change count these sounds were built with.
	private int changeCount;

	@Override
	public void onLoad() { // 設置時にも呼ばれる
		super.onLoad();
		// Sounds are client-only, so only the client's speaker links and builds them.
		if (field_145850_b.field_72995_K) init();
	}

	private void init(){

		// Links to a sound control found by searchAll within 32.0. With none found, the speaker
		// stays silent.
		attachPos = searchAll(32.0, TileEntitySoundControl.class);

		if (attachPos != null) {
			TileEntitySoundControl te = (TileEntitySoundControl) field_145850_b.func_175625_s(attachPos);
			changeCount = te.getChangeCount();
			ssbMain = new SpeakerSoundBase(GTCSound.sounds.get(te.getMainType() - 1), SoundCategory.BLOCKS, field_174879_c);
			ssbSub = new SpeakerSoundBase(GTCSound.sounds.get(te.getSubType() - 1), SoundCategory.BLOCKS, field_174879_c);
			// Flash type 0 still builds a sound from index 1 so that ssbFlash is set. Playback is
			// gated on a non-zero flash type.
			ssbFlash = new SpeakerSoundBase(GTCSound.flashSounds.get(te.getFlashType() == 0 ? 1 : te.getFlashType() - 1), SoundCategory.BLOCKS, field_174879_c);
		}
	}


 	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
	}

	@Override
	public void func_73660_a() {
		if (attachPos == null || !field_145850_b.field_72995_K) {
			return;
		}

		// With the sound control removed the speaker falls silent.
		if (!(field_145850_b.func_175625_s(attachPos) instanceof TileEntitySoundControl)) {
			for (SpeakerSoundBase ssb : new SpeakerSoundBase[]{ssbMain, ssbSub, ssbFlash}) Minecraft.func_71410_x().func_147118_V().func_147683_b(ssb);
			return;
		}
		TileEntitySoundControl te = (TileEntitySoundControl) field_145850_b.func_175625_s(attachPos);

		// After a settings change the old sounds are stopped and rebuilt. Each speaker keeps the
		// change count it built with, so every speaker of the sound control rebuilds.
		if (te.getChangeCount() != changeCount){
			for (SpeakerSoundBase ssb : new SpeakerSoundBase[]{ssbMain, ssbSub, ssbFlash}) Minecraft.func_71410_x().func_147118_V().func_147683_b(ssb);
			init();
		}

		// Starts only if not already playing, so the sound is not restarted every tick.
		if(te.isMainGreen() && !(Minecraft.func_71410_x().func_147118_V().func_147692_c(ssbMain))) {
			Minecraft.func_71410_x().func_147118_V().func_147682_a(ssbMain);
		}

		if((te.isMainFlash() || te.isSubFlash()) && !(Minecraft.func_71410_x().func_147118_V().func_147692_c(ssbFlash)) && te.getFlashType() != 0) {
			Minecraft.func_71410_x().func_147118_V().func_147682_a(ssbFlash);
		}

		if(te.isSubGreen() && !(Minecraft.func_71410_x().func_147118_V().func_147692_c(ssbSub))) {
			Minecraft.func_71410_x().func_147118_V().func_147682_a(ssbSub);
		}

		// Stops run after the starts, so a sound whose phase has ended is cut in the same tick.
		if(!te.isMainGreen()){
			Minecraft.func_71410_x().func_147118_V().func_147683_b(ssbMain);
		}

		if(!te.isSubGreen()){
			Minecraft.func_71410_x().func_147118_V().func_147683_b(ssbSub);
		}

		if(!te.isSubFlash() && !te.isMainFlash()){
			Minecraft.func_71410_x().func_147118_V().func_147683_b(ssbFlash);
		}

	}

	@Override
	public void func_145843_s() {
		super.func_145843_s();
		//鳴っている音をすべて止める
		if (field_145850_b.field_72995_K) Minecraft.func_71410_x().func_147118_V().func_147690_c();
	}
}
