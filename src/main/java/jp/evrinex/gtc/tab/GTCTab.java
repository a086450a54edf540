/*
 * Holds the mod's creative tab; init() creates it, and its icon is a stack of GTCBlock.CONTROL.
 */
package jp.evrinex.gtc.tab;

import jp.evrinex.gtc.block.GTCBlock;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;

/***
 * GTCで扱うCreativeTabを提供します
 */
@Mod.EventBusSubscriber
public class GTCTab {



    /** gtcで扱う信号機のタブ */
    public static CreativeTabs gtcTab;


    /**
     * gtcTab stays null until this runs, and each call replaces it with a new tab instance.
     */
    public static void init() {
        //タブの生成
        gtcTab = new CreativeTabs("GTC") {
            @Override
            public ItemStack func_78016_d() {
                return new ItemStack(GTCBlock.CONTROL);
            }
        };
    }



}
