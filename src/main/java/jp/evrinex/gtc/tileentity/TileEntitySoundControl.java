/*
 * Drives the sound state for speakers: each tick it reads the linked control block's tick counter
 * and timing values and turns them into four flags, main green, main flash, sub green and sub
 * flash, which TileEntitySpeaker polls to start and stop its sounds. It also holds the chosen
 * main, sub and flash sound types and a change counter that speakers compare against to know when
 * to rebuild their sounds. attachPos comes from search() on load or from syncPacket, is saved to
 * NBT with a sentinel when absent, and the whole state is sent to clients as the update tag.
 */
package jp.evrinex.gtc.tileentity;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.log.GTCLog;
import jp.evrinex.gtc.network.PacketSoundControl;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public class TileEntitySoundControl extends TileEntityCommon implements ITickable {
	// 単一当たり判定参照
	private BlockPos attachPos;

	private int mainType;
	private int subType;
	private int flashType;

	private int posX;
	private int posY;
	private int posZ;

	// 設定変更を通知させるように
	// Counts the settings changes; each speaker compares it with the count it built its sounds with.
	private int changeCount;

	private boolean mainGreen;
	private boolean mainFlash;
	private boolean subGreen;
	private boolean subFlash;




	/**
	 * Types are 1-based because the speaker uses type - 1 as a list index, so 0 would be out of
	 * range. flashType 0 means no flash sound.
	 */
	public TileEntitySoundControl() {
		mainType = 1;
		subType = 1;
	}


	@Override
	public void onLoad() {
		// posX, posY and posZ hold this block's own coordinates, taken at load and also saved to
		// NBT.
		attachPos = search();
		posX = this.field_174879_c.func_177958_n();
		posY = this.field_174879_c.func_177956_o();
		posZ = this.field_174879_c.func_177952_p();
	}


	public void countChange(){
		// Every increment makes each speaker whose stored count differs stop and rebuild its
		// sounds on its next client tick.
		changeCount++;
	}

	public int getChangeCount(){
		return changeCount;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		GTCLog.error("SoundControl Read: " + compound.toString());

		// Y座標が256を超える値は未接続を表す
		int[] pos = compound.func_74759_k("attachPos");
		// Pairs with the write below, which stores Y 1048576 when unlinked; any saved Y up to 256
		// restores a real position.
		if (pos[1] > 256){
			attachPos = null;
		}else{
			attachPos = new BlockPos(pos[0], pos[1], pos[2]);
		}


		mainType = compound.func_74762_e("mainType");
		subType = compound.func_74762_e("subType");
		// The flash type is stored under the key flushType, so read and write must keep the same
		// spelling.
		flashType = compound.func_74762_e("flushType");
		posX = compound.func_74762_e("posX");
		posY = compound.func_74762_e("posY");
		posZ = compound.func_74762_e("posZ");


	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);

		compound.func_74768_a("mainType", mainType);
		compound.func_74768_a("subType", subType);
		compound.func_74768_a("flushType", flashType);

		if (attachPos == null) {
			compound.func_74783_a("attachPos", new int[]{0, 1048576, 0});
		} else {
			int[] pos = {attachPos.func_177958_n(), attachPos.func_177956_o(), attachPos.func_177952_p()};
			compound.func_74783_a("attachPos", pos);
		}

		compound.func_74768_a("posX", posX);
		compound.func_74768_a("posY", posY);
		compound.func_74768_a("posZ", posZ);

		func_70296_d();
		GTCLog.error("SoundControl Write: " + compound.toString());

		return compound;
	}


	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
		func_145839_a(pkt.func_148857_g());
	}

	/* パケット送信 */

	public void sendPacket(){
		if(field_145850_b == null || !field_145850_b.field_72995_K){
			GTC.MOD_NETWORK.sendToAll(new PacketSoundControl(this));
		}
	}

	// クライアントとの同期用
	@Override
	public NBTTagCompound func_189517_E_() {
		System.out.println("アプデタグゲット_ボタン");
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		return new SPacketUpdateTileEntity(this.field_174879_c, -1, func_189517_E_());
	}

	public BlockPos getAttachPos() {
		// Null when no control is linked.
		return attachPos;
	}

	public int getMainType() {
		return mainType;
	}

	public int getSubType() {
		return subType;
	}

	public int getFlashType() {
		return flashType;
	}

	public int getX() {
		return posX;
	}

	public int getY() {
		return posY;
	}

	public int getZ() {
		return posZ;
	}

	// GUIから呼び出される
	public void syncPacket(BlockPos posIn, int mainIn, int flashIn, int subIn) {
		// Sets the link and types but not changeCount, so speakers rebuild only once countChange
		// is also called.
		this.attachPos = posIn;
		this.mainType = mainIn;
		this.flashType = flashIn;
		this.subType = subIn;
		this.func_70296_d();
	}

	@Override
	public void func_73660_a() {
		if (attachPos == null) {
			return;
		}

		// With the control block removed, no phase is green or flashing.
		if (!(field_145850_b.func_175625_s(attachPos) instanceof TileEntityControl)) {
			mainGreen = mainFlash = subGreen = subFlash = false;
			return;
		}
		TileEntityControl tec = (TileEntityControl) field_145850_b.func_175625_s(attachPos);

		// getTick counts game ticks; CONSTANT_P divides by 20 to compare whole seconds, while
		// DETECT_BUTTON multiplies its limits by 20 instead.
		int tick = tec.getTick();

		// Control types other than these two have no sound phases, so all four are off.
		switch (tec.getType()) {
			case CONSTANT_P:
				// Worked example with G 30, F 5, Y 3, A 2, R 20 and inclusive limits: main green
				// for seconds 0 to 25, main flash 26 to 30, all off 31 to 37, sub green 38 to 47,
				// sub flash 48 to 52, then all off; tick 519 gives second 25, still green.
				if (tick / 20 <= tec.getG() - tec.getF()) {
					// Each branch sets all four flags, so at most one is true and none is left
					// over from the previous tick.
					mainGreen = true;
					subFlash = false;
					subGreen = false;
					mainFlash = false;
				} else if (tick / 20 <= tec.getG()) {
					mainFlash = true;
					subFlash = false;
					subGreen = false;
					mainGreen = false;
				} else if (tick / 20 <= tec.getG() + tec.getY() + tec.getA() * 2) {
					subFlash = false;
					subGreen = false;
					mainGreen = false;
					mainFlash = false;
				} else if (tick / 20 <= tec.getG() + tec.getY() + tec.getA() * 2 + (tec.getR() - tec.getY() - tec.getA() - tec.getF())) {
					subGreen = true;
					mainFlash = false;
					mainGreen = false;
					subFlash = false;
				} else if (tick / 20 <= tec.getG() + tec.getY() + tec.getA() * 2 + (tec.getR() - tec.getY() - tec.getA())) {
					subFlash = true;
					mainFlash = false;
					mainGreen = false;
					subGreen = false;
				} else {
					subFlash = false;
					subGreen = false;
					mainGreen = false;
					mainFlash = false;
				}
				break;
			case DETECT_BUTTON:
				// Compared in ticks. With Y 3, A 2, R 20, F 5, sub is green for ticks 101 to 360
				// and flashing for 361 to 460. Outside both windows all are off.
				if (tick > tec.getY() * 20 + tec.getA() * 20 && tick <= tec.getY() * 20 + tec.getA() * 20 + (tec.getR() - tec.getA() - tec.getF()) * 20) {
					subGreen = true;
					mainGreen = false;
					mainFlash = false;
					subFlash = false;
				} else if (tick > tec.getY() * 20 + tec.getA() * 20 + (tec.getR() - tec.getA() - tec.getF()) * 20 && tick <= tec.getY() * 20 + tec.getA() * 20 + (tec.getR() - tec.getA()) * 20) {
					subFlash = true;
					mainGreen = false;
					mainFlash = false;
					subGreen = false;
				} else {
					subFlash = false;
					subGreen = false;
					mainGreen = false;
					mainFlash = false;
				}
				break;
			default:
				subFlash = false;
				subGreen = false;
				mainGreen = false;
				mainFlash = false;
				break;
		}

	}


	/**
	 * Speakers read these four flags; they change only in the tick method above.
	 */
	public boolean isMainGreen() {
		return mainGreen;
	}

	public boolean isMainFlash() {
		return mainFlash;
	}

	public boolean isSubGreen() {
		return subGreen;
	}

	public boolean isSubFlash() {
		return subFlash;
	}
}
