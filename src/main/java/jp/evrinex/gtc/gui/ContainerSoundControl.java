/*
 * An empty container with no slots that allows every player, like ContainerControl.
 */
package jp.evrinex.gtc.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerSoundControl extends Container {
	@Override
	public boolean func_75145_c(EntityPlayer playerIn) {
		return true;
	}

}
