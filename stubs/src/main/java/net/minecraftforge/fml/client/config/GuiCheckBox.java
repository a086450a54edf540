// Stand-in for Forge 1.12.2's GuiCheckBox: not the real game. A press inside it toggles it.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiCheckBox extends GuiButton {
	private boolean isChecked;

	public GuiCheckBox(int id, int xPos, int yPos, String displayString, boolean isChecked) {
		super(id, xPos, yPos, 13 + Minecraft.func_71410_x().field_71466_p.func_78256_a(displayString), 11, displayString);
		this.isChecked = isChecked;
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (!super.func_146116_c(mc, mouseX, mouseY)) return false;
		isChecked = !isChecked;
		return true;
	}

	@Override
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
		// Draws only text here, with no enabled check, where Forge draws a bordered box with an x
		// and a disabled colour.
		if (field_146125_m) mc.field_71466_p.func_175063_a((isChecked ? "[x] " : "[ ] ") + field_146126_j, field_146128_h, field_146129_i + 2, 14737632);
	}

	public boolean isChecked() {
		return isChecked;
	}
}
