/*
 * A config screen that lists the child elements of the general category in GTC.cfg, under the mod
 * id "gtc".
 */
package jp.evrinex.gtc.gui;

import java.util.ArrayList;
import java.util.List;

import jp.evrinex.gtc.GTC;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

/**
 * GTCのコンフィグ用GUI
 *
 */
public class GTCGuiConfigScreen extends GuiConfig {
	public GTCGuiConfigScreen(GuiScreen screen) {
		super(screen, elements(), "gtc", false, false, "gtc");
	}


	/**
	 * Builds the list again on each screen construction, so the current contents of GTC.cfg are
	 * read.
	 */
	private static List<IConfigElement> elements(){
		List<IConfigElement> l = new ArrayList<>();

		l.addAll(new ConfigElement(GTC.cfg.getCategory("general")).getChildElements());

		return l;
	}
}
