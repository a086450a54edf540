// Stand-in for Minecraft 1.12.2's GuiScreen: not the real game.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	protected FontRenderer field_146289_q;
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	public int field_146294_l;
	public int field_146295_m;

	/** setWorldAndResolution */
	public void func_146280_a(Minecraft mc, int width, int height) {
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : field_146292_n) button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == 1) field_146297_k.func_147108_a(null);
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton != 0) return;
		for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
			// The game also plays the button's click sound here.
			if (button.func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(button);
		}
	}

	protected void func_146284_a(GuiButton button) throws IOException {
	}

	/** onGuiClosed: the screen is left. */
	public void func_146281_b() {
	}

	public boolean func_73868_f() {
		return true;
	}

	/**
	 * Draws nothing here; the game fills the screen with a dark gradient or dirt.
	 */
	public void func_146276_q_() {
	}

	public void func_183500_a(int w, int h) {
		this.field_146294_l = w;
		this.field_146295_m = h;
	}

	public List<GuiButton> getButtons() {
		return field_146292_n;
	}

	/** The player types a key: the character and its LWJGL key code. */
	public void typeKey(char typedChar, int keyCode) throws IOException {
		func_73869_a(typedChar, keyCode);
	}

	/** The player clicks the left mouse button. */
	public void click(int mouseX, int mouseY) throws IOException {
		func_73864_a(mouseX, mouseY, 0);
	}
}
