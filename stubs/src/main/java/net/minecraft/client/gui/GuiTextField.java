// Stand-in for Minecraft 1.12.2's GuiTextField: not the real game.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
	private final int id;
	private final FontRenderer fontRenderer;
	public int x;
	public int y;
	public final int width;
	public final int height;
	private String text = "";
	private int maxStringLength = 32;
	private int cursorPosition;
	private boolean isFocused;
	private int enabledColor = 14737632;

	public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int par5Width, int par6Height) {
		this.id = componentId;
		this.fontRenderer = fontrendererObj;
		this.x = x;
		this.y = y;
		this.width = par5Width;
		this.height = par6Height;
	}

	public String func_146179_b() {
		return text;
	}

	public void func_146180_a(String textIn) {
		text = textIn.length() > maxStringLength ? textIn.substring(0, maxStringLength) : textIn;
		cursorPosition = text.length();
	}

	public void func_146203_f(int length) {
		maxStringLength = length;
		if (text.length() > length) text = text.substring(0, length);
		cursorPosition = Math.min(cursorPosition, text.length());
	}

	public void func_146193_g(int color) {
		enabledColor = color;
	}

	public boolean func_146206_l() {
		return isFocused;
	}

	/** mouseClicked: a click inside focuses the field and puts the cursor under the mouse. */
	public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
		boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
		isFocused = inside;
		if (inside && mouseButton == 0) {
			int offset = mouseX - x - 4;
			cursorPosition = 0;
			while (cursorPosition < text.length() && fontRenderer.func_78256_a(text.substring(0, cursorPosition + 1)) <= offset) cursorPosition++;
		}
		// True for any click inside; the game needs a left click.
		return inside;
	}

	/** textboxKeyTyped: Back, left and right edit; any other printable character is inserted. */
	public boolean func_146201_a(char typedChar, int keyCode) {
		if (!isFocused) return false;
		// The game also handles Home, End, Delete, selection and clipboard keys.
		if (keyCode == 14) {
			if (cursorPosition > 0) {
				text = text.substring(0, cursorPosition - 1) + text.substring(cursorPosition);
				cursorPosition--;
			}
		} else if (keyCode == 203) {
			cursorPosition = Math.max(0, cursorPosition - 1);
		} else if (keyCode == 205) {
			cursorPosition = Math.min(text.length(), cursorPosition + 1);
		} else if (typedChar >= ' ' && typedChar != 127 && typedChar != 167) {
			if (text.length() >= maxStringLength) return true;
			text = text.substring(0, cursorPosition) + typedChar + text.substring(cursorPosition);
			cursorPosition++;
		} else {
			return false;
		}
		return true;
	}

	public void func_146194_f() {
		// The game also draws the border, background and cursor here.
		fontRenderer.func_175063_a(text, x + 4, y + (height - 8) / 2, enabledColor);
	}
}
