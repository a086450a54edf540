/*
 * A screen that edits a TileEntityControl. init copies te's values into nine text fields, two
 * checkboxes and three buttons. Key and mouse input go to those controls by hand. The OK button
 * checks the custom path when the type is CUSTOM, then save writes the fields back into te,
 * syncServer sends te to the server, and the screen closes. The type button cycles te's type. The
 * colour button opens a Swing colour chooser whose parent is a hidden frame, and that frame is
 * disposed when the screen closes.
 */
package jp.evrinex.gtc.gui;

import java.awt.Color;
import java.io.File;
import java.io.IOException;

import javax.swing.JColorChooser;
import javax.swing.JFrame;

import jp.evrinex.api.helper.GFileHelper;
import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.data.EnumType;
import jp.evrinex.gtc.log.GTCLog;
import jp.evrinex.gtc.network.PacketControl;
import jp.evrinex.gtc.tileentity.TileEntityControl;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraftforge.fml.client.config.GuiCheckBox;

/**
 * コントロールユニットのGUI
 *
 */
public class GUIControl extends GTCGUI<TileEntityControl> {

	/**
	 * Each field shows te's value of the same letter. The exceptions are o, which shows te.getO()
	 * joined with commas, and c, which shows only the file name of te.getPath().
	 */
	private GuiTextField g, y, r, a, f, o, p, n, c;
	
	/**
	 * These boxes are not in the button list, so the render and mouse handlers draw them and click
	 * them directly.
	 */
	private GuiCheckBox nightly, daily;

	/**色変更用に利用する**/
	private final JFrame frame = new JFrame("DUMMY");

	public GUIControl(Container inventorySlotsIn) {
		super(inventorySlotsIn);
	}

	public GUIControl(TileEntityControl te, EntityPlayer player){
		super(new ContainerControl(), te, player);
	}
	
	@Override
	public boolean func_73868_f() {
		return true;
	}
	
	public void func_73866_w_() {
		// Joins the int array and then drops the last comma. For example, {3, 5} becomes "3,5,"
		// and then "3,5".
		String option = "";
		for (int tip : te.getO()){
			option = option + String.valueOf(tip) + ",";
		}
		option = option.substring(0, option.length() -1);
		
		// super runs first, so the size, left and top set after it are the ones the controls below
		// are placed from.
		super.func_73866_w_();
		this.field_146999_f = 400;
		this.field_147000_g = 400;
		// Centres the 400-wide GUI after dividing it by the scale. For example, a scaled width of
		// 480 with scale 2 gives (480 - 200) / 2 = 140.
		this.field_147003_i = (this.getDisplayWidth() - this.field_146999_f/this.getScale()) /2; // 画面サイズから、中央に来るようにする
		this.field_147009_r = (this.getDisplayHeight() - this.field_147000_g/this.getScale()) /2;
		// Row k sits at font height × k + 5k + 5. For example, with a font height of 9, row 1 is
		// at 19 and row 2 is at 33.
		g = createField(0, 105, this.field_146289_q.field_78288_b *1+10, 90, Color.GREEN.getRGB(), te.getG());
		y = createField(1, 105, this.field_146289_q.field_78288_b *2+15, 90, Color.YELLOW.getRGB(), te.getY());
		r = createField(2, 105, this.field_146289_q.field_78288_b *3+20, 90, Color.RED.getRGB(), te.getR());
		a = createField(3, 105, this.field_146289_q.field_78288_b *4+25, 90, Color.RED.getRGB(), te.getA());
		f = createField(4, 105, this.field_146289_q.field_78288_b *5+30, 90, Color.CYAN.getRGB(), te.getF());
		o = createField(5, 105, this.field_146289_q.field_78288_b *6+35, 90, Color.WHITE.getRGB(), option);
		p = createField(6, 105, this.field_146289_q.field_78288_b *7+40, 90, Color.WHITE.getRGB(), te.getPolice());
		n = createField(7, 105, this.field_146289_q.field_78288_b *8+45, 90, Color.WHITE.getRGB(), te.getNumber());
		c = createField(8, 105, this.field_146289_q.field_78288_b *9+50, 90, Color.WHITE.getRGB(), new File(te.getPath()).getName());
		
		// p is limited to 2 characters, and c is raised to 2048 so that long paths fit.
		p.func_146203_f(2);
		c.func_146203_f(2048);

		nightly = new GuiCheckBox(0, field_147003_i + 5, this.field_147009_r+this.field_146289_q.field_78288_b *10 + 55, I18n.func_135052_a("gui.check.nightly"), te.isNightFlash());
		daily = new GuiCheckBox(1, field_147003_i + 5, this.field_147009_r+this.field_146289_q.field_78288_b*11 + 60, I18n.func_135052_a("gui.check.daily"), te.isDayFlash());
		// The OK button has id 0 and is 1.5 times the width of its label. The type button with id
		// 1 starts just to its right.
		this.field_146292_n.add(new GuiButton(0, this.field_147003_i+5, this.field_147009_r+field_146289_q.field_78288_b*13+70, (int)(this.field_146289_q.func_78256_a(I18n.func_135052_a("gui.button.ok"))*1.5), (int)(this.field_146289_q.field_78288_b*1.5), I18n.func_135052_a("gui.button.ok")));
		this.field_146292_n.add(new GuiButton(1, this.field_147003_i+10+(int)(this.field_146289_q.func_78256_a(I18n.func_135052_a("gui.button.ok"))*1.5), this.field_147009_r+field_146289_q.field_78288_b*13+70, 190, (int)(this.field_146289_q.field_78288_b*1.5), "Type:"+I18n.func_135052_a(te.getType().key)));
		
		// The round trip through Color keeps the RGB bits and sets alpha to 255, and te stores the
		// result.
		Color newColor = new Color(te.getColor());
		te.setColor(newColor.getRGB());
		// The colour button has id 2. For example, the colour 0xFF8000 is labelled
		// "RGB(255,128,0)".
		this.field_146292_n.add(new GuiButton(2, this.field_147003_i+5, this.field_147009_r+field_146289_q.field_78288_b*12+65, 190, (int)(this.field_146289_q.field_78288_b*1.5), "RGB("+newColor.getRed()+","+ newColor.getGreen()+","+ newColor.getBlue()+")"));

	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();
		g.func_146194_f();
		y.func_146194_f();
		r.func_146194_f();
		a.func_146194_f();
		f.func_146194_f();
		o.func_146194_f();
		n.func_146194_f();
		p.func_146194_f();
		
		// c and its label are drawn only for CUSTOM, matching the input handlers that skip c
		// otherwise.
		if(te.getType().equals(EnumType.CUSTOM)) c.func_146194_f();

		this.nightly.func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
		this.daily.func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
		// super also draws every entry of the button list, and that includes the colour button,
		// which is not drawn here.
		this.field_146292_n.get(0).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
		this.field_146292_n.get(1).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);

		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.text.title"), this.field_147003_i+5, this.field_147009_r+5,  Color.WHITE.getRGB());
		
		// Each label sits at x+5 on the same row as its field at x+105.
		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.text.g"), this.field_147003_i+5, this.field_147009_r+this.field_146289_q.field_78288_b *1+10, Color.GREEN.getRGB());
		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.text.y"), this.field_147003_i+5, this.field_147009_r+this.field_146289_q.field_78288_b *2+15, Color.YELLOW.getRGB());
		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.text.r"), this.field_147003_i+5, this.field_147009_r+this.field_146289_q.field_78288_b *3+20, Color.RED.getRGB());
		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.text.a"), this.field_147003_i+5, this.field_147009_r+this.field_146289_q.field_78288_b *4+25, Color.RED.getRGB());
		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.text.f"), this.field_147003_i+5, this.field_147009_r+this.field_146289_q.field_78288_b *5+30, Color.CYAN.getRGB());
		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.text.o"), this.field_147003_i+5, this.field_147009_r+this.field_146289_q.field_78288_b *6+35, Color.WHITE.getRGB());
		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.text.p"), this.field_147003_i+5, this.field_147009_r+this.field_146289_q.field_78288_b *7+40, Color.WHITE.getRGB());
		this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.text.n"), this.field_147003_i+5, this.field_147009_r+this.field_146289_q.field_78288_b *8+45, Color.WHITE.getRGB());
		if(te.getType().equals(EnumType.CUSTOM)) this.field_146289_q.func_78276_b(I18n.func_135052_a("gui.text.c"), this.field_147003_i+5, this.field_147009_r+this.field_146289_q.field_78288_b *9+50, Color.WHITE.getRGB());


		super.func_73863_a(mouseX, mouseY, partialTicks);

	}
	
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.func_73864_a(mouseX, mouseY, mouseButton);
		// Every field gets the click, so clicking one field focuses it and unfocuses the others.
		g.func_146192_a(mouseX, mouseY, mouseButton);
		y.func_146192_a(mouseX, mouseY, mouseButton);
		r.func_146192_a(mouseX, mouseY, mouseButton);
		a.func_146192_a(mouseX, mouseY, mouseButton);
		f.func_146192_a(mouseX, mouseY, mouseButton);
		o.func_146192_a(mouseX, mouseY, mouseButton);
		n.func_146192_a(mouseX, mouseY, mouseButton);
		p.func_146192_a(mouseX, mouseY, mouseButton);
		if(te.getType().equals(EnumType.CUSTOM)) c.func_146192_a(mouseX, mouseY, mouseButton);
		// The checkboxes get the press and the release by hand because they are not in the button
		// list.
		this.nightly.func_146116_c(field_146297_k, mouseX, mouseY);
		this.daily.func_146116_c(field_146297_k, mouseX, mouseY);
		
		nightly.func_146118_a(mouseX, mouseY);
		daily.func_146118_a(mouseX, mouseY);
		
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		
		
		
		// For CUSTOM, c gets every key unfiltered. While it has focus, no other field or super sees
		// the key.
		if(te.getType().equals(EnumType.CUSTOM)) c.func_146201_a(typedChar, keyCode);
		if(c.func_146206_l() && te.getType().equals(EnumType.CUSTOM)) return;
		// A key in the filter is offered to the fields in turn, and handling stops at the first
		// focused field. If no field is focused, the key falls through to super. Keys outside the
		// filter, such as Escape (1), always reach super.
		if((1 < keyCode && keyCode < 12) || keyCode == 14 || keyCode== 203 || keyCode == 205){ // 数字かBackSpaceか範囲選択(左右キー)のみを許可する
			g.func_146201_a(typedChar, keyCode);
			if(g.func_146206_l()) return;
			y.func_146201_a(typedChar, keyCode);
			if(y.func_146206_l()) return;
			r.func_146201_a(typedChar, keyCode);
			if(r.func_146206_l()) return;
			a.func_146201_a(typedChar, keyCode);
			if(a.func_146206_l()) return;
			f.func_146201_a(typedChar, keyCode);
			if(f.func_146206_l()) return;			
			p.func_146201_a(typedChar, keyCode);
			if(p.func_146206_l()) return;
			n.func_146201_a(typedChar, keyCode);
			if(n.func_146206_l()) return;
			o.func_146201_a(typedChar, keyCode);
			if(o.func_146206_l()) return;
		} else if(keyCode == 51){ // コンマのみを許可する
			o.func_146201_a(typedChar, keyCode);
			if(o.func_146206_l()) return;
			
		}
		
		super.func_73869_a(typedChar, keyCode);
		
	}
	
	/**
	 * Empty: render draws the default background itself.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		
	}
	
	/**
	 * Empty fields, and an options field of commas only, become "0". Text that is no int (a
	 * symbol, or a number past the int range) keeps the old value, or gives 0 in the options.
	 */
	public void save(){
		// Filling empty fields first makes parse read "0" rather than fall back to the old value.
		if(g.func_146179_b().isEmpty()) g.func_146180_a("0");
		if(y.func_146179_b().isEmpty()) y.func_146180_a("0");
		if(r.func_146179_b().isEmpty()) r.func_146180_a("0");
		if(a.func_146179_b().isEmpty()) a.func_146180_a("0");
		if(f.func_146179_b().isEmpty()) f.func_146180_a("0");
		if(p.func_146179_b().isEmpty()) p.func_146180_a("0");
		if(n.func_146179_b().isEmpty()) n.func_146180_a("0");
		if(o.func_146179_b().replace(",", "").isEmpty()) o.func_146180_a("0");
		
		// For example, "12a" in g leaves te.getG() unchanged, and "7" sets it to 7.
		te.setG(parse(g.func_146179_b(), te.getG()));
		te.setY(parse(y.func_146179_b(), te.getY()));
		te.setR(parse(r.func_146179_b(), te.getR()));
		te.setA(parse(a.func_146179_b(), te.getA()));
		te.setF(parse(f.func_146179_b(), te.getF()));
		te.setPolice(parse(p.func_146179_b(), te.getPolice()));
		te.setNumber(parse(n.func_146179_b(), te.getNumber()));
		// c's text is stored as the path only for CUSTOM. Other types keep the stored path.
		if(te.getType().equals(EnumType.CUSTOM)) te.setPath(c.func_146179_b());
		te.setDayFlash(daily.isChecked());
		te.setNightFlash(nightly.isChecked());
		
		// split drops trailing empties, so "1,2," gives {1, 2}. "1,,2" gives an empty middle
		// entry, which becomes 0.
		String[] opt = o.func_146179_b().split(",");
		// For example, "4,x,6" gives {4, 0, 6}, because text that is not an int becomes 0 here
		// rather than an old value.
		int[] res = new int[opt.length];
		for (int i = 0; i < opt.length; i++) {
			res[i] = parse(opt[i], 0);
		}
		te.setO(res);
		
	}
	
	/**
	 * Returns old for any text that Integer.parseInt rejects, including text past the int range.
	 */
	private static int parse(String text, int old){
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return old;
		}
	}
	
	public void func_146284_a(GuiButton button){
		
		// OK
		if(button.field_146127_k == 0){
			// The null and directory checks block saving only for CUSTOM. Other types keep the
			// stored path.
			File customFile = GFileHelper.solvePath(this.c.func_146179_b());
			
			if(customFile == null && te.getType().equals(EnumType.CUSTOM)){
				GTCLog.error("GTC custom script is not found!!");
				return;
			}
			
			if(customFile != null && customFile.isDirectory() && te.getType().equals(EnumType.CUSTOM)){
				GTCLog.error("GTC custom script expected as File, but Directory!!");
				return;
			}
			
			// The resolved absolute path replaces c's text, so save stores that path rather than
			// the text typed.
			if(te.getType().equals(EnumType.CUSTOM) && customFile != null) this.c.func_146180_a(customFile.getAbsolutePath());
			
			// Values must be in te before syncServer sends it, and the screen closes last.
			this.save();
			this.syncServer();
			frame.setVisible(false);
			player.func_71053_j();
		} else if (button.field_146127_k == 1){
			
			// Cycles the types: CUSTOM goes to CONSTANT, and any other type goes to the one whose
			// num is doubled (1 to 2, 2 to 4). When no type has that value, it goes to CUSTOM.
			if(te.getType().equals(EnumType.CUSTOM)) te.setType(EnumType.CONSTANT);
			else if (EnumType.getType(te.getType().num << 1).equals(EnumType.UNKNOWN)) te.setType(EnumType.CUSTOM);
			else {
				te.setType(EnumType.getType(te.getType().num << 1));
			}
			
			// The label is refreshed straight away. The type reaches the server only when OK runs
			// syncServer.
			this.field_146292_n.get(1).field_146126_j = "Type:"+I18n.func_135052_a(te.getType().key);
			
		} else if (button.field_146127_k == 2){
			
			// The hidden frame is shown so it can act as the dialog's parent.
			// JColorChooser.showDialog blocks until the dialog closes and returns null on cancel.
			frame.setVisible(true);
			Color oldColor = new Color(te.getColor());
			Color newColor = JColorChooser.showDialog(frame, I18n.func_135052_a("gui.text.color"), oldColor);
			
			if(newColor == null) return;
			
			// Only the red, green and blue parts are passed to te, and the button label below uses
			// the same three values.
			te.setColor(newColor.getRed(), newColor.getGreen(), newColor.getBlue());
			
			this.field_146292_n.get(2).field_146126_j = "RGB("+newColor.getRed()+","+ newColor.getGreen()+","+ newColor.getBlue()+")";
		}
	}

	@Override
	public void func_146281_b() {
		super.func_146281_b();
		// Frees the Swing frame that was made with this screen, whichever way the screen was
		// closed.
		frame.dispose();
	}

	private GuiTextField createField(int id, int x, int y, int w, int color, int value){
		// Shows the int as decimal text. For example, 30 becomes "30".
		return createField(id, x, y, w, color, String.valueOf(value));
	}
	
	private GuiTextField createField(int id, int x, int y, int w, int color, String value){
		// Positions are relative to the GUI's left and top, and the height is 1.2 times the font
		// height.
		GuiTextField f = new GuiTextField(id, this.field_146289_q, this.field_147003_i+x, this.field_147009_r+y, w, (int)(this.field_146289_q.field_78288_b*1.2));
		f.func_146193_g(color);
		f.func_146180_a(value);
		return f;
	}

	@Override
	public void syncServer() {
		// Marks te changed, sends a PacketControl built from te to the server, and notifies a
		// block update at te's position with the same state as old and new. It then calls
		// te.remake, so it must run after save has filled te.
		this.te.func_70296_d();
		GTC.MOD_NETWORK.sendToServer(new PacketControl(te));
		this.te.func_145831_w().func_184138_a(this.te.func_174877_v(), this.te.func_145831_w().func_180495_p(this.te.func_174877_v()), this.te.func_145831_w().func_180495_p(this.te.func_174877_v()), 2);
		this.te.remake();
	}
	
}
