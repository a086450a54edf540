// Stand-in for Forge 1.12.2's GuiConfig: not the real game. Values typed into its entries are kept
// until Done, which stores them into their properties and posts OnConfigChangedEvent.
package net.minecraftforge.fml.client.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class GuiConfig extends GuiScreen {
	public final GuiScreen parentScreen;
	public final List<IConfigElement> configElements;
	public final String modID;
	public final String title;
	private final Map<IConfigElement, String> edited = new LinkedHashMap<IConfigElement, String>();

	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
		this.parentScreen = parentScreen;
		this.configElements = configElements;
		// allRequireWorldRestart and allRequireMcRestart are not stored here, unlike Forge's
		// GuiConfig, which keeps them to flag needed restarts.
		this.modID = modID;
		this.title = title;
	}

	@Override
	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(2000, field_146294_l / 2 - 100, field_146295_m - 29, 200, 20, "Done"));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_73731_b(field_146289_q, title, field_146294_l / 2 - field_146289_q.func_78256_a(title) / 2, 8, 16777215);
		int y = 30;
		for (IConfigElement element : configElements) {
			String value = edited.containsKey(element) ? edited.get(element) : String.valueOf(element.get());
			func_73731_b(field_146289_q, element.getName() + ": " + value, 20, y, 16777215);
			y += 12;
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/** The player types a new value into the entry of that name. */
	public void edit(String name, String value) {
		for (IConfigElement element : configElements) {
			if (element.getName().equals(name)) edited.put(element, value);
		}
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k != 2000) return;
		for (Map.Entry<IConfigElement, String> e : edited.entrySet()) e.getKey().set(e.getValue());
		edited.clear();
		// Posted on every Done here, even with no edits; Forge posts it only when an entry
		// changed, then posts PostConfigChangedEvent.
		MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID, null));
		field_146297_k.func_147108_a(parentScreen);
	}
}
