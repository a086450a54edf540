// Stand-in for Minecraft 1.12.2's GuiButton: not the real game.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	public int field_146127_k;
	public String field_146126_j;
	public int field_146128_h;
	public int field_146129_i;
	public int field_146120_f;
	public int field_146121_g;
	public boolean field_146124_l = true;
	public boolean field_146125_m = true;

	public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
		this.field_146127_k = buttonId;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = widthIn;
		this.field_146121_g = heightIn;
		this.field_146126_j = buttonText;
	}

	/** mousePressed: true when enabled, visible and the mouse is inside the button */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}

	/** mouseReleased: a plain button does nothing on release */
	public void func_146118_a(int mouseX, int mouseY) {
	}

	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
		// Only the label is drawn, in one colour; the game also draws the button.
		if (field_146125_m) mc.field_71466_p.func_175063_a(field_146126_j, field_146128_h + (field_146120_f - mc.field_71466_p.func_78256_a(field_146126_j)) / 2, field_146129_i + (field_146121_g - 8) / 2, 0xE0E0E0);
	}
}
