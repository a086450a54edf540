/*
 * Maps a GUI ID to what each side opens. The server side gets a new container for the control or
 * sound-control ID, and the client side gets the matching screen built around the tile entity at
 * x, y, z. Any other ID gives null on both sides, so the two methods must list the same IDs.
 */
package jp.evrinex.gtc.gui;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.evrinex.gtc.tileentity.TileEntitySoundControl;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * GUIのIDからサーバー側のContainerとクライアント側のGUIを返すハンドラ
 */
public class GTCContainer implements IGuiHandler {
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		if (ID == GTC.GUI_CONTROL) return new ContainerControl();
		if (ID == GTC.GUI_SOUND_CONTROL) return new ContainerSoundControl();
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		if (ID == GTC.GUI_CONTROL) return new GUIControl((TileEntityControl) world.func_175625_s(new BlockPos(x, y, z)), player);
		if (ID == GTC.GUI_SOUND_CONTROL) return new GUISoundControl((TileEntitySoundControl) world.func_175625_s(new BlockPos(x, y, z)), player);
		return null;
	}
}
