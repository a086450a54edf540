/*
 * Drives the controller screen the way a player would, by clicking at button and field positions
 * and typing keys, then checks what reaches the server tile. It covers edited numbers and lists,
 * the type stepped by button 1, script path checks, a colour picked in a Swing chooser, and edits
 * to a block that was removed meanwhile. Button 0 acts as OK: it closes the screen when the values
 * are accepted and leaves it open when they are refused.
 */
package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jp.evrinex.gtc.block.GTCBlock;
import jp.evrinex.gtc.data.EnumType;
import jp.evrinex.gtc.gui.GUIControl;
import jp.evrinex.gtc.tileentity.TileEntityControl;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import standin.Game;

class ControlGuiTest {
	static final BlockPos POS = new BlockPos(0, 64, 0);

	/** Places a controller and right-clicks it; returns the screen shown. */
	static GuiScreen open(Game game) {
		if (game.server.func_175625_s(POS) == null) game.place(GTCBlock.CONTROL, POS, EnumFacing.NORTH);
		game.rightClick(POS);
		return game.mc.field_71462_r;
	}

	/** The player clicks into the field, empties it (right, then Back) and types the keys ('\b' is Back). */
	static void edit(GuiScreen s, String name, String keys) throws Exception {
		// Fields are read by name through reflection, so renaming one in GUIControl breaks these
		// tests only when they run.
		Field f = GUIControl.class.getDeclaredField(name);
		f.setAccessible(true);
		GuiTextField t = (GuiTextField) f.get(s);
		s.click(t.x + 1, t.y + 1);
		int n = t.func_146179_b().length();
		// For a field holding "15", n is 2: two keys with code 205 and no character, then two
		// Backs with code 14, which leaves the field empty.
		for (int i = 0; i < 2 * n; i++) s.typeKey(i < n ? 0 : '\b', i < n ? 205 : 14);
		// Key codes follow LWJGL's keyboard numbering: Back 14, comma 51, '0' 11, and '1' to '9'
		// as 2 to 10 (so '5' is 6). Every other character is sent with the A key's code, 30.
		for (char c : keys.toCharArray()) s.typeKey(c, c == '\b' ? 14 : c == ',' ? 51 : c == '0' ? 11 : Character.isDigit(c) ? c - '0' + 1 : 30);
	}

	/** The player clicks the button with this index in the button list. */
	static void press(GuiScreen s, int index) throws Exception {
		GuiButton b = s.getButtons().get(index);
		s.click(b.field_146128_h + 1, b.field_146129_i + 1);
	}

	static List<String> drawn(Game game) {
		game.mc.drawScreen(0, 0);
		List<String> texts = new ArrayList<String>();
		for (Object[] d : game.mc.field_71466_p.drawn) texts.add((String) d[0]);
		return texts;
	}

	@Test
	void okCarriesTheEditedValuesToTheServerController() throws Exception {
		Game game = GameFixture.start();
		GuiScreen s = open(game);
		// Typed as 1, 2, Back, 5, a, comma; G is expected to be 15, so the trailing letter and
		// comma do not change the saved number.
		edit(s, "g", "12\b5a,");
		edit(s, "o", "1,3");
		edit(s, "p", "5");
		edit(s, "n", "42");
		// Two presses of button 1 step the type on to the one labelled Push button, which is saved
		// as DETECT_BUTTON.
		press(s, 1);
		press(s, 1);
		assertTrue(drawn(game).contains("Type:Push button"));
		press(s, 0);
		assertSame(null, game.mc.field_71462_r);
		TileEntityControl te = game.serverTile(POS);
		assertEquals(15, te.getG());
		assertArrayEquals(new int[]{1, 3}, te.getO());
		assertEquals(5, te.getPolice());
		assertEquals(42, te.getNumber());
		assertEquals(EnumType.DETECT_BUTTON, te.getType());
		// The server controller now waits for a push instead of running its cycle.
		int tick = te.getTick();
		game.tick(20);
		assertEquals(tick, te.getTick());
		// Reopened after a reload, the screen shows the server's values.
		game.saveAndReload();
		open(game);
		List<String> screen = drawn(game);
		assertTrue(screen.contains("15") && screen.contains("1,3") && screen.contains("42"), screen.toString());
	}

	@Test
	void okRefusesAMissingOrFolderScriptAndSavesEmptyFieldsAsZero() throws Exception {
		Game game = GameFixture.start();
		new File(GameFixture.gameDir, "signal.js").createNewFile();
		GuiScreen s = open(game);
		for (int i = 0; i < 4; i++) press(s, 1);
		edit(s, "c", "missing.js");
		press(s, 0);
		edit(s, "c", "config");
		press(s, 0);
		// A missing file and the config folder are both refused: the screen stays open and the
		// server type is still CONSTANT.
		assertSame(s, game.mc.field_71462_r);
		TileEntityControl te = game.serverTile(POS);
		assertEquals(EnumType.CONSTANT, te.getType());
		edit(s, "c", "signal.js");
		edit(s, "g", "");
		edit(s, "o", "");
		press(s, 0);
		assertSame(null, game.mc.field_71462_r);
		assertEquals(EnumType.CUSTOM, te.getType());
		assertEquals(new File(GameFixture.gameDir, "signal.js").getAbsolutePath(), te.getPath());
		assertEquals(0, te.getG());
		// An empty list field is saved as the one-element array {0}, and an empty number field as
		// 0.
		assertArrayEquals(new int[]{0}, te.getO());
	}

	@Test
	void okKeepsOldValuesForTextThatIsNoNumberAndSavesOnlyCommasAsZero() throws Exception {
		Game game = GameFixture.start();
		GuiScreen s = open(game);
		edit(s, "n", "42");
		edit(s, "o", ",,");
		press(s, 0);
		TileEntityControl te = game.serverTile(POS);
		assertArrayEquals(new int[]{0}, te.getO());
		s = open(game);
		int g = te.getG();
		edit(s, "g", "");
		// Types '!' with the code of the 1 key after emptying G. G is expected to keep its old
		// value, unlike the empty field of the previous test, which saved 0.
		s.typeKey('!', 2);
		// Eleven digits are too large for an int, so the number keeps 42.
		edit(s, "n", "99999999999");
		edit(s, "o", "1,,2");
		press(s, 0);
		assertSame(null, game.mc.field_71462_r);
		assertEquals(g, te.getG());
		assertEquals(42, te.getNumber());
		// An empty item between commas becomes 0, so 1,,2 gives {1, 0, 2}, while ,, alone gave
		// {0}.
		assertArrayEquals(new int[]{1, 0, 2}, te.getO());
	}

	/**
	 * Depth-first search for the first component of the given type; when text is non-null it must
	 * also be a button whose label equals text.
	 */
	static Component find(Container in, Class<?> type, String text) {
		for (Component c : in.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) return c;
			Component found = c instanceof Container ? find((Container) c, type, text) : null;
			if (found != null) return found;
		}
		return null;
	}

	/** Once the colour chooser shows, chooses the colour and presses OK, or presses Cancel (null). */
	static void answerChooser(final Color colour) {
		// A separate thread, started before the press that opens the chooser, polls every 50 ms
		// until a JDialog is showing.
		new Thread(() -> {
			try {
				JDialog dialog = null;
				while (dialog == null) {
					Thread.sleep(50);
					for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) dialog = (JDialog) w;
				}
				final Container pane = dialog.getContentPane();
				// The colour is set and the button clicked on the Swing event thread. The labels
				// come from UIManager, so OK and Cancel are found under the current look and
				// feel's wording.
				SwingUtilities.invokeAndWait(() -> {
					if (colour != null) ((JColorChooser) find(pane, JColorChooser.class, null)).setColor(colour);
					((AbstractButton) find(pane, AbstractButton.class, UIManager.getString(colour != null ? "ColorChooser.okText" : "ColorChooser.cancelText"))).doClick();
				});
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
	}

	@Test
	void theColourChosenInTheChooserGoesOnTheLabelAndTheController() throws Exception {
		Game game = GameFixture.start();
		GuiScreen s = open(game);
		TileEntityControl client = game.clientTile(POS);
		answerChooser(new Color(10, 120, 230));
		press(s, 2);
		// Button 2 shows the chosen colour, and the client tile has it at once; the server tile is
		// checked after OK.
		assertEquals("RGB(10,120,230)", s.getButtons().get(2).field_146126_j);
		assertEquals(new Color(10, 120, 230).getRGB(), client.getColor());
		answerChooser(null);
		press(s, 2);
		assertEquals("RGB(10,120,230)", s.getButtons().get(2).field_146126_j);
		assertEquals(new Color(10, 120, 230).getRGB(), client.getColor());
		press(s, 0);
		assertEquals(new Color(10, 120, 230).getRGB(), game.<TileEntityControl>serverTile(POS).getColor());
	}

	/** Another player breaks the block before this player's edit or press reaches the server: it is dropped. */
	@Test
	void editsOfABlockBrokenMeanwhileAreDropped() throws Exception {
		Game game = GameFixture.start();
		GuiScreen s = open(game);
		// The block is removed on the server only while the screen is still open; OK then just
		// closes the screen.
		game.server.func_175656_a(POS, World.AIR);
		press(s, 0);
		assertSame(null, game.mc.field_71462_r);
		BlockPos button = new BlockPos(3, 64, 0), sound = new BlockPos(5, 64, 0);
		game.place(GTCBlock.DETECTED_BUTTON, button, EnumFacing.NORTH);
		game.server.func_175656_a(button, World.AIR);
		game.rightClick(button);
		game.place(GTCBlock.SOUND_CONTROL, sound, EnumFacing.NORTH);
		s = SoundTest.openSoundGui(game, sound);
		game.server.func_175656_a(sound, World.AIR);
		// Button 3 of the sound screen is pressed after its block was removed on the server, and
		// the screen closes.
		press(s, 3);
		assertSame(null, game.mc.field_71462_r);
	}
}
