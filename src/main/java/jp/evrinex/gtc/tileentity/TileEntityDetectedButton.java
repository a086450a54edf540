/*
 * Models a pedestrian push button that links to a nearby control block and forwards presses to it.
 * onLoad finds the control through search(), stores its coordinates and sets attached; until that
 * happens the per-tick update does nothing. push and leave set or clear the detected flag, and
 * each tick weighs detected, cycle and continued against the control's crossable and cycling state
 * to decide whether to call the control's setDetected(true) again. detected, cycle and the control
 * coordinates are saved to NBT and sent to clients as the update tag.
 */
package jp.evrinex.gtc.tileentity;

import jp.evrinex.api.helper.GNBTHelper;
import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.block.BlockControl;
import jp.evrinex.gtc.data.IDetectable;
import jp.evrinex.gtc.network.PacketDetectedButton;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class TileEntityDetectedButton extends TileEntityCommon implements IDetectable, ITickable {
	// ボタンが押されたかどうか
	private boolean detected = false;
	// サイクルするかどうか
	private boolean cycle = false;
	// 紐づける制御機のLocation
	private int conX;
	private int conY;
	private int conZ;
	private int conNum;
	private int conPolice;
	// 制御機と紐づいているかどうか
	private boolean attached = false;
	// 連続検知をしたかどうか（重複を止める）
	private boolean continued = false;


	@Override
	public void onLoad(){
		super.onLoad();

		BlockPos attachPos = search();

		if(attachPos == null){
			// 設置周辺を調べ、制御機が見つからない場合は操作不可のメッセージを表示
			for(EntityPlayer player : field_145850_b.field_73010_i){
				if(field_145850_b.field_72995_K){
					player.func_145747_a(new TextComponentString(I18n.func_135052_a("error.nocontrol", field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p())));
				}
			}
		}else{
			// Kept as three ints so they can be written to NBT and rebuilt by getConPos.
			conX = attachPos.func_177958_n();
			conY = attachPos.func_177956_o();
			conZ = attachPos.func_177952_p();
			// attached is never written to NBT. The link is re-established only here on load, and
			// until then the tick does nothing.
			attached = attachPos != null;
		}

	}

	public boolean isAttached() {
		return attached;
	}



	@Deprecated
	public void searchControl(){
		// 周囲32ブロック内のすべてのブロックを対象にして制御機を探す
		for(int r=1; r<=32; r++){
			for(int x=-r; x<=r; x++) {
				for (int z = -r; z <= r; z++) {
					for(int y=-5; y<=5; y++) {
						if (this.field_145850_b.func_180495_p(this.func_174877_v().func_177982_a(x, y, z)).func_177230_c() instanceof BlockControl) {
							// Relies on every BlockControl block holding a TileEntityControl.
							TileEntityControl t = (TileEntityControl) this.field_145850_b.func_175625_s(this.func_174877_v().func_177982_a(x, y, z));
							if (t.isNightFlash() && this.field_145850_b.func_72935_r()) continue; // 夜間点滅で日中ならcontinue
							if (t.isDayFlash() && !this.field_145850_b.func_72935_r()) continue; // 日中点滅で夜間ならcontinue
							t.setDetected(); // 一回だけ呼べばOK
							System.out.println("制御機発見、検知信号送信");
							setConPos(t.func_174877_v());
							detected = false; // 一応init
							cycle = true;
							// 発見した時点でreturn
							return;
						}
					}
				}
			}
		}
		// 見つからなかったら何もしない
		System.out.println("制御機は見つからない");
		detected = false; // 一応init
	}


	// ボタンが押されてたらtrue
	@Override
	public boolean getDetected() {
		return detected;
	}

	@Override
	public void setDetected() {
		// Routes through leave, so calling it clears detected to false.
		leave();
	}

	public void setCycle(boolean cycle){
		this.cycle = cycle;
	}

	public boolean isCycled(){
		return cycle;
	}

	/**
	 * Sets the flag directly, without going through push or leave.
	 */
	public void setForceDetected(boolean detected){
		this.detected = detected;
	}




	// 押されたらやる内容
	public void push(){
		detected = true;
	}

	// 離された場合の内容
	public void leave(){
		detected = false;
	}

	public void setConX(int x){
		conX = x;
	}

	public void setConY(int y){
		conY = y;
	}

	public void setConZ(int z){
		conZ = z;
	}

	public void setConPos(BlockPos pos){
		conX = pos.func_177958_n();
		conY = pos.func_177956_o();
		conZ = pos.func_177952_p();
	}

	public int getConX(){
		return conX;
	}

	public int getConY(){
		return conY;
	}

	public int getConZ(){
		return conZ;
	}

	/**
	 * Builds a new BlockPos on each call; the tick calls it twice to fetch the control.
	 */
	public BlockPos getConPos(){
		return new BlockPos(conX, conY, conZ);
	}


	// サイクルの動き
	// 1. ボタンが押されたら制御機に検知信号を送り、サイクルを真にする
	// 2. 横断可能になったらボタンを戻す
	// 3. サイクル中に再度押された場合は連続検知として一回だけ受け付ける
	@Override
	public void func_73660_a() {

		// attached is set only by onLoad, so a button whose load found no control stays inert.
		if(!attached) return;

		// 制御機と紐づいて無いならリターン
		// The linked control block may have been removed or replaced since the link was made.
		if(!(this.field_145850_b.func_175625_s(this.getConPos()) instanceof TileEntityControl)) return;
		TileEntityControl t = (TileEntityControl)this.field_145850_b.func_175625_s(this.getConPos());


		// Branches are tried in order, so each later one only sees states the earlier ones turned
		// down.
		if(cycle && !continued){
			// ボタンも押されてない状態（横断の終了）を検知したとき、次のボタンが
			// 押されるまでサイクルを中断する
			if(!detected && !t.isCrossable()){
				cycle = false;
			}else{
				t.setDetected(true);
				cycle = true;

				// 横断可能になったらボタン検知信号を落とす
				if(t.isCrossable()) detected = false;

			}

		}else if(detected && !continued){
			// A fresh press outside any cycle sends the detection and starts the cycle that the
			// first branch then follows.
			if(t instanceof TileEntityControl){
				t.setDetected(true);
				cycle = true;
			}

		}else if(!detected && continued){
			// 連続検知終了判定ができる唯一の場所
			t.setDetected(true);
			// Re-arms a full press, so the following ticks run the first branch again.
			cycle = true;
			detected = true;
			continued = false;

		}else if(detected && t.isCycling()){
			// 連続検知の判断（1ループするまで受け付けない）
			continued = true;

		}else if(t.isCycling() && t.isCrossable()){
			// With no press pending, a cycle the control is already running while crossable is
			// adopted, so the first branch tracks it from the next tick.
			cycle = true;
		}
	}


	@Override
	public void func_145839_a(NBTTagCompound compound){
		super.func_145839_a(compound);
		// Only these five fields are stored. attached and continued start false after a load.
		detected = GNBTHelper.getBooleanWithValue(compound, "gtc_button_detected", false);
		cycle = GNBTHelper.getBooleanWithValue(compound, "gtc_button_cycle", false);
		conX = GNBTHelper.getIntegerWithValue(compound, "gtc_button_conX", 0);
		conY = GNBTHelper.getIntegerWithValue(compound, "gtc_button_conY", 0);
		conZ = GNBTHelper.getIntegerWithValue(compound, "gtc_button_conZ", 0);
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound){
		super.func_189515_b(compound);
		compound.func_74757_a("gtc_button_detected", detected);
		compound.func_74757_a("gtc_button_cycle", cycle);
		compound.func_74768_a("gtc_button_conX", conX);
		compound.func_74768_a("gtc_button_conY", conY);
		compound.func_74768_a("gtc_button_conZ", conZ);
		return compound;
	}

	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
		// Applies the tag from an update packet through the same read path as saved NBT.
		func_145839_a(pkt.func_148857_g());
	}

	/* パケット送信 */

	public void sendPacket(){
		// Sends only from the server side or when no world is set, to all clients.
		if(field_145850_b == null || !field_145850_b.field_72995_K){
			GTC.MOD_NETWORK.sendToAll(new PacketDetectedButton(this));
		}
	}

	// クライアントとの同期用
	@Override
	public NBTTagCompound func_189517_E_() {
		System.out.println("アプデタグゲット_ボタン");
		// The update tag is the full saved NBT, so clients receive detected, cycle and the control
		// coordinates.
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		return new SPacketUpdateTileEntity(this.field_174879_c, -1, func_189517_E_());
	}

}
