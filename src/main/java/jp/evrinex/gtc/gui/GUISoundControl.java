/*
 * Shows a 400 by 400 screen for a TileEntitySoundControl with three preset buttons, for the main,
 * sub and flash sounds, and an OK button. Initialization copies the tile's current types into the
 * three preset fields and builds the buttons from them. Each click on a preset button steps its
 * field and relabels that button. OK runs save(), which passes the presets to the tile locally,
 * then syncServer(), which sends a PacketSoundControl built from the tile, and then closes the
 * screen.
 */
package jp.evrinex.gtc.gui;

import java.awt.Color;
import java.io.IOException;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.network.PacketSoundControl;
import jp.evrinex.gtc.sound.GTCSound;
import jp.evrinex.gtc.tileentity.TileEntitySoundControl;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class GUISoundControl extends GTCGUI<TileEntitySoundControl> {



    private GuiTextField main;
    private GuiTextField sub;
    private GuiTextField flash;

    /**
     * These are defaults only; func_73866_w_ overwrites all three from te before any button shows
     * them.
     */
    private int mainSoundPreset = 1;
    private int subSoundPreset = 2;
    private int flashSoundPreset = 0;

    public GUISoundControl(Container inventorySlotsIn) {
        super(inventorySlotsIn);
    }

    public GUISoundControl(TileEntitySoundControl te, EntityPlayer player) {
        super(new ContainerSoundControl(), te, player);
    }

    @Override
    public void save() {

        // The argument order is main, flash, sub, the same order PacketSoundControl.onMessage uses
        // on the server; swapping it would exchange the flash and sub types.
        te.syncPacket(te.getAttachPos(), mainSoundPreset, flashSoundPreset, subSoundPreset);
        te.countChange();


    }

    @Override
    public void syncServer() {

        te.func_70296_d();
        // PacketSoundControl's constructor reads the types from te, not from this screen's fields,
        // so the packet carries whatever te holds at this moment; the OK handler calls save() just
        // before this.
        GTC.MOD_NETWORK.sendToServer(new PacketSoundControl(te));
        te.func_145831_w().func_184138_a(te.func_174877_v(), te.func_145831_w().func_180495_p(te.func_174877_v()), te.func_145831_w().func_180495_p(te.func_174877_v()), 2);

    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) { }

    public boolean func_73868_f() {
        return true;
    }



    @Override
    public void func_73866_w_() {
        super.func_73866_w_();




        this.field_146999_f = 400;
        this.field_147000_g = 400;
        // Centres the panel by dividing the 400-pixel size by getScale() before halving the spare
        // room; for example, display width 960 and scale 2 give (960 - 200) / 2 = 380.
        this.field_147003_i = (getDisplayWidth() - field_146999_f / getScale()) / 2;
        this.field_147009_r = (getDisplayHeight() - field_147000_g / getScale()) / 2;

        mainSoundPreset = te.getMainType();
        subSoundPreset = te.getSubType();
        flashSoundPreset = te.getFlashType();


        // Button ids 0 to 3 select the case in func_146284_a. Button rows step down by one font
        // line plus 5 pixels, between the labels drawn in func_73863_a; with field_78288_b = 9,
        // the main button sits at top + 19, sub at + 47, flash at + 75 and OK at + 89. Each width
        // is 1.5 times the starting label's text width and is not recomputed when the label
        // changes.
        this.field_146292_n.add(new GuiButton(
                0,
                field_147003_i + 5,
                field_147009_r + 5 + field_146289_q.field_78288_b * 1 + 5,
                (int)(field_146289_q.func_78256_a(I18n.func_135052_a("gui.sound.typename") + ": " + mainSoundPreset) * 1.5),
                (int)(field_146289_q.field_78288_b  * 1.5),
                I18n.func_135052_a("gui.sound.typename") + ": " + mainSoundPreset));


        this.field_146292_n.add(new GuiButton(
                1,
                field_147003_i + 5,
                field_147009_r + 5 + field_146289_q.field_78288_b * 3 + 15,
                (int)(field_146289_q.func_78256_a(I18n.func_135052_a("gui.sound.typename") + ": " + subSoundPreset) * 1.5),
                (int)(field_146289_q.field_78288_b  * 1.5),
                I18n.func_135052_a("gui.sound.typename") + ": " + subSoundPreset));




        // A flash preset of 0 is labelled with the gui.sound.no text instead of a number. The
        // (int) cast truncates a height of 13.5 to 13, so this button ends at top + 88, one pixel
        // above OK.
        this.field_146292_n.add(new GuiButton(
                2,
                field_147003_i + 5,
                field_147009_r + 5 + field_146289_q.field_78288_b * 5 + 25,
                (int)(field_146289_q.func_78256_a(I18n.func_135052_a("gui.sound.typename") + ": " + (flashSoundPreset != 0 ? flashSoundPreset : I18n.func_135052_a("gui.sound.no"))) * 1.5),
                (int)(field_146289_q.field_78288_b  * 1.5),
                I18n.func_135052_a("gui.sound.typename") + ": " + (flashSoundPreset != 0 ? flashSoundPreset : I18n.func_135052_a("gui.sound.no"))));



        this.field_146292_n.add(new GuiButton(
                3,
                field_147003_i + 5,
                field_147009_r + 5 + field_146289_q.field_78288_b * 6 + 30,
                (int)(field_146289_q.func_78256_a(I18n.func_135052_a("gui.button.ok")) * 1.5),
                (int)(field_146289_q.field_78288_b  * 1.5),
                I18n.func_135052_a("gui.button.ok")));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

        // Labels and buttons 0 to 2 are drawn here by list index, so those three must stay first
        // in field_146292_n, in the order they were added.
        func_146276_q_();

        func_73731_b(field_146289_q, I18n.func_135052_a("gui.sound.main"), field_147003_i + 5, field_147009_r + 5, Color.white.getRGB());
        this.field_146292_n.get(0).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);

        func_73731_b(field_146289_q, I18n.func_135052_a("gui.sound.sub"), field_147003_i + 5, field_147009_r + 5 + field_146289_q.field_78288_b * 2 + 10, Color.white.getRGB());
        this.field_146292_n.get(1).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);


        func_73731_b(field_146289_q, I18n.func_135052_a("gui.sound.flush"), field_147003_i + 5, field_147009_r + 5 + field_146289_q.field_78288_b * 4 + 20, Color.white.getRGB());
        this.field_146292_n.get(2).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);


        super.func_73863_a(mouseX, mouseY, partialTicks);

    }



    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        super.func_146284_a(button);
        switch (button.field_146127_k) {
            case 0:
                // Cycles from 1 up to GTCSound.sounds.size() and back to 1; for example, size 3
                // gives 1, 2, 3, 1. Any value at or above the size, including one loaded from te,
                // resets to 1. The sub preset below follows the same cycle.
                if (mainSoundPreset >= GTCSound.sounds.size()) {
                    mainSoundPreset = 1;
                }

                else {
                    mainSoundPreset++;
                }
                button.field_146126_j = I18n.func_135052_a("gui.sound.typename") + ": " + mainSoundPreset;


                break;

            case 1:
                if (subSoundPreset >= GTCSound.sounds.size()) {
                    subSoundPreset = 1;
                }

                else {
                    subSoundPreset++;
                }
                button.field_146126_j = I18n.func_135052_a("gui.sound.typename") + ": " + subSoundPreset;


                break;

            case 2:

                // Flash cycles from 0 up to flashSounds.size() and back to 0, so with size 2 it
                // goes 0, 1, 2, 0; a value of 0 is shown with the gui.sound.no text.
                if (flashSoundPreset > GTCSound.flashSounds.size() - 1) {
                    flashSoundPreset = 0;
                }

                else {
                    flashSoundPreset++;
                }
                button.field_146126_j = I18n.func_135052_a("gui.sound.typename") + ": " + (flashSoundPreset != 0 ? flashSoundPreset : I18n.func_135052_a("gui.sound.no"));


                break;

            case 3:
                // save() must come before syncServer() because the packet is built from te, and
                // the screen is closed only after both.
                save();
                syncServer();
                player.func_71053_j();
                break;
        }
    }
}
