/*
 * Base for this mod's container screens, bound to one tile entity and the player who opened it. It
 * reads the scaled resolution to find the screen size, scale and a quarter-point. Its helpers
 * build text fields and checkboxes offset from the GUI's left and top. Subclasses must implement
 * save and syncServer.
 */
package jp.evrinex.gtc.gui;

import java.awt.Rectangle;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.client.config.GuiCheckBox;

public abstract class GTCGUI<T extends TileEntity> extends GuiContainer {

	public int margin = 5;

	protected T te;

	protected EntityPlayer player;

	public GTCGUI(Container inventorySlotsIn) {
		super(inventorySlotsIn);
	}

	public GTCGUI(Container container, T te, EntityPlayer player){
		super(container);

		this.te = te;
		this.player = player;
	}

	public int getDisplayHeight(){
		ScaledResolution sr = new ScaledResolution(field_146297_k);
		return sr.func_78328_b();
	}

	public int getDisplayWidth(){
		ScaledResolution sr = new ScaledResolution(field_146297_k);
		return sr.func_78326_a();
	}

	public int getCenterX(){
		// Returns a quarter of the scaled width. For example, a scaled width of 480 gives 120.
		return  getDisplayWidth() / 4 ;
	}

	public int getCenterY(){
		return getDisplayHeight() / 4;
	}


	public int getScale(){

		return new ScaledResolution(field_146297_k).func_78325_e();

	}

	/**
	 * 画面中央に中央座標が来るようにした矩形情報を作成します。
	 */
	public Rectangle calcCenteringPos(int w, int h){

		// For example, with centre (120, 80), w=100 and h=60, the rectangle starts at (70, 50).
		return new Rectangle(getCenterX() - w/2, getCenterY() - h/2, w, h);
	}

	public GuiTextField createText(int x, int y, int width, int height){
		// The field id is always 0, and x and y are relative to the GUI's left and top edges.
		return new GuiTextField(0, field_146289_q, field_147003_i+x, field_147009_r+y, width, height);
	}

	public GuiCheckBox createBox(int x, int y, String name, boolean check){
		// Every box made here has the id 10.
		return new GuiCheckBox(10, field_147003_i+x, field_147009_r+y, name, check);
	}

	/**
	 * GUIのサイズを設定します。
	 */
	@Override
	public void func_183500_a(int w, int h){
		super.func_183500_a(w, h);

	}

	public abstract void save();

	public abstract void syncServer();
}
