/*
 * Sets up the traffic control mod across the Forge lifecycle. Construction creates the tab, blocks
 * and packets and registers tile entities. Pre-initialization then registers the blocks with their
 * items, logging, sounds, the proxy, the GUI handler, the config file and the event listeners, and
 * finally runs an update check. Shared static state ties the parts together: instance is what
 * blocks pass to openGui, MOD_NETWORK carries packets, and cfg feeds the Config levels when a
 * config changes. The order matters because registerBlocks reads GTCBlock fields that are null
 * until construct has run GTCBlock.init.
 */
package jp.evrinex.gtc;

import java.io.File;

import jp.evrinex.api.helper.GFileHelper;
import jp.evrinex.api.interfaces.IModCore;
import jp.evrinex.gtc.block.GTCBlock;
import jp.evrinex.gtc.data.GTCWorldSavedData;
import jp.evrinex.gtc.data.WorldControlEvent;
import jp.evrinex.gtc.gui.GTCContainer;
import jp.evrinex.gtc.log.GTCLog;
import jp.evrinex.gtc.network.GTCPacket;
import jp.evrinex.gtc.proxy.GTCProxy;
import jp.evrinex.gtc.sound.GTCSound;
import jp.evrinex.gtc.tab.GTCTab;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.evrinex.gtc.tileentity.TileEntityDetectedButton;
import jp.evrinex.gtc.tileentity.TileEntitySoundControl;
import jp.evrinex.gtc.tileentity.TileEntitySpeaker;

import net.minecraft.item.ItemBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * 交通制御Modのメインクラス。
 */
@Mod(modid = GTC.MODID, name = "Signal Traffic Control Mod", version = GTC.VERSION, dependencies = "required-after:rtm;required-after:gingacore@[2.2,)", guiFactory = "jp.evrinex.gtc.gui.GTCGuiFactory", acceptedMinecraftVersions = "[1.12.2]")
public class GTC implements IModCore {
    public static final String MODID = "gtc";
    public static final int MAJOR_VERSION = 0;
    public static final int MINOR_VERSION = 5;
    public static final String VERSION = MAJOR_VERSION+"."+MINOR_VERSION;

    /**
     * Forge fills this with the client or server proxy class for the running side, and preInit
     * calls proxy.init() on whichever one it is.
     */
    @SidedProxy(clientSide = "jp.evrinex.gtc.proxy.GTCClientProxy", serverSide = "jp.evrinex.gtc.proxy.GTCProxy")
    public static GTCProxy proxy;

    /**
     * BlockControl passes GUI_CONTROL and BlockSoundControl passes GUI_SOUND_CONTROL to openGui,
     * and the GTCContainer handler registered in preInit receives them, so the two values must
     * stay distinct.
     */
    public static final int GUI_CONTROL = 0;
    public static final int GUI_SOUND_CONTROL = 1;

    /**
     * Created once when the class loads, on a channel named after MODID; BlockDetectedButton sends
     * its packet through it with sendToServer.
     */
    public static final SimpleNetworkWrapper MOD_NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
    /**
     * Null until preInit builds it from the mod config directory, as <config dir>/gtc_data.cfg.
     */
    public static Configuration cfg;
    public static GTCWorldSavedData worldData;
    public static final String DATA_NAME = "gtc_world";
    /**
     * Set in construct, then used as the mod object for the GUI handler, the update check and
     * every openGui call.
     */
    public static GTC instance;


    @Mod.EventHandler
    public void construct(FMLConstructionEvent e) {
        // Must run first, because preInit and the blocks' openGui calls read this field.
        instance = this;

        //クリエイティブタブ初期化
        GTCTab.init();

        //Block初期化
        GTCBlock.init();

        //パケット初期化
        GTCPacket.init();

        //TileEntity登録
        GameRegistry.registerTileEntity(TileEntityControl.class, "control");
        GameRegistry.registerTileEntity(TileEntityDetectedButton.class, "detected_button");
        GameRegistry.registerTileEntity(TileEntitySoundControl.class, "sound_control");
        GameRegistry.registerTileEntity(TileEntitySpeaker.class, "sound_speaker");
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        //ブロック登録
        registerBlocks();

        //ロガー初期化
        GTCLog.init(e);

        //サウンド初期化
        GTCSound.init();

        //プロキシ初期化
        proxy.init();

        //GUI登録
        NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GTCContainer());

        //設定ファイル
        cfg = new Configuration(new File(e.getModConfigurationDirectory().toString()+"/"+MODID+"_data.cfg"));

        //イベント登録
        MinecraftForge.EVENT_BUS.register(this);
        // Both listeners are registered only after cfg is created, so onConfigChanged, registered
        // just above, never reads a null cfg.
        MinecraftForge.EVENT_BUS.register(new WorldControlEvent());

        //アップデータチェック
        try {
            //チェックする
            if(GFileHelper.isUpdateOnServer(instance)) {
                // Reached only when isUpdateOnServer returns true; the message appends whatever
                // getLastCheckedVersion returns.
                GTCLog.log("GTCの最新バージョンがリリースされています！　確認してみてはいかが？(最新版:"+ GFileHelper.getLastCheckedVersion()+")");
            } else {
                GTCLog.log("お使いのGTCは最新です。");
            }
        } catch (GFileHelper.VersionCheckException e1) {
            // A failed check is logged and swallowed, so preInit still finishes and the mod keeps
            // loading.
            GTCLog.fatal(e1.getMessage());
        }

    }

    /**
     * Nothing runs here; all setup happens in construct and preInit.
     */
    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {

    }

    /**
     * Copies the four levels from cfg into the static Config fields. There is no check on the
     * event's mod id, so it runs for a config change event from any mod.
     */
    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent e) {
        // Each level is clamped to 1..1024 with a default of 1, except OFF_LEVEL, which keeps the
        // field default of 0 and may be 0.
        Config.GREEN_LEVEL = cfg.getInt("GREEN_LEVEL","general",1, 1, 1024, "green level");
        Config.YELLOW_LEVEL = cfg.getInt("YELLOW_LEVEL", "general", 1, 1, 1024, "yellow level");
        Config.RED_LEVEL = cfg.getInt("RED_LEVEL", "general", 1, 1, 1024, "red level");
        Config.OFF_LEVEL = cfg.getInt("OFF_LEVEL", "general", 0, 0, 1024, "off level");
    }

    //ブロックとアイテムの両方の登録
    private void registerBlocks() {
        //制御機
        ForgeRegistries.BLOCKS.registerAll(GTCBlock.CONTROL);
        // The ItemBlock reuses the block's registry name, so block and item share gtc:control; the
        // same pairing repeats for each block below.
        ForgeRegistries.ITEMS.registerAll(new ItemBlock(GTCBlock.CONTROL).setRegistryName(GTCBlock.CONTROL.getRegistryName()));

        //簡単なボタンだけど
        ForgeRegistries.BLOCKS.registerAll(GTCBlock.DETECTED_BUTTON);
        ForgeRegistries.ITEMS.registerAll(new ItemBlock(GTCBlock.DETECTED_BUTTON).setRegistryName(GTCBlock.DETECTED_BUTTON.getRegistryName()));

        //効果音に特化した制御クラス
        ForgeRegistries.BLOCKS.registerAll(GTCBlock.SOUND_CONTROL);
        ForgeRegistries.ITEMS.registerAll(new ItemBlock(GTCBlock.SOUND_CONTROL).setRegistryName(GTCBlock.SOUND_CONTROL.getRegistryName()));

        //スピーカー
        ForgeRegistries.BLOCKS.registerAll(GTCBlock.SOUND_SPEAKER);
        ForgeRegistries.ITEMS.registerAll(new ItemBlock(GTCBlock.SOUND_SPEAKER).setRegistryName(GTCBlock.SOUND_SPEAKER.getRegistryName()));
    }

    /**
     * The major and minor versions are reported separately to the IModCore side, the minor one as
     * a one-element array, {5} here.
     */
    @Override
    public int getMajorVersion() {
        return MAJOR_VERSION;
    }

    @Override
    public int[] getMinorVersion() {
        return new int[]{MINOR_VERSION};
    }

    @Override
    public String getModId() {
        return MODID;
    }

    @Override
    public String getURL() {
        // The gtc.updateURL system property can replace the location used by the update check;
        // without it, the built-in default is returned.
        return System.getProperty("gtc.updateURL", "https://updates.example/addon/minecraft_new.txt");
    }

    //設定クラス
    @net.minecraftforge.common.config.Config(modid = GTC.MODID, type = net.minecraftforge.common.config.Config.Type.INSTANCE, name = GTC.MODID+"_data")
    public static class Config {

        /**
         * These static fields are bound to gtc_data by Forge's config annotation, and
         * onConfigChanged overwrites them from cfg. On that path a missing key yields 1 for each
         * colour level, not the field defaults of 3 and 5.
         */
        @net.minecraftforge.common.config.Config.LangKey("config.green")
        public static int GREEN_LEVEL = 1;


        @net.minecraftforge.common.config.Config.LangKey("config.yellow")
        public static int YELLOW_LEVEL = 3;


        @net.minecraftforge.common.config.Config.LangKey("config.red")
        public static int RED_LEVEL = 5;

        @net.minecraftforge.common.config.Config.LangKey("config.off")
        public static int OFF_LEVEL = 0;
    }
}
