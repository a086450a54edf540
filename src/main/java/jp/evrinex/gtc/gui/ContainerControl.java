/*
 * An empty container for the control unit screen: it has no slots, and its check always allows the
 * player.
 */
package jp.evrinex.gtc.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/**
 * コントロールユニットのGUI用Container
 * なにもないです。
 *
 */
public class ContainerControl extends Container {
	@Override
	public boolean func_75145_c(EntityPlayer playerIn) {
		return true;
	}

}
