/*
 * Lets the mod list offer a config button: hasConfigGui always answers true, and each request
 * builds a new config screen that returns to the given parent.
 */
package jp.evrinex.gtc.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

/**
 * Modリストの「Config」ボタンから開く設定画面を提供する
 */
public class GTCGuiFactory implements IModGuiFactory {
	@Override
	public void initialize(Minecraft minecraftInstance) {
		// 何もしない
	}

	@Override
	public boolean hasConfigGui() {
		return true;
	}

	@Override
	public GuiScreen createConfigGui(GuiScreen parentScreen) {
		return new GTCGuiConfigScreen(parentScreen);
	}
}
