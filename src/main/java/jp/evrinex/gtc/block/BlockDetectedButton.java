/*
 * Defines the detected button, a horizontally facing block with a TileEntityDetectedButton. Using
 * the button calls push on that tile entity and plays a sound. On the side where field_72995_K is
 * true, it also sends a PacketDetectedButton to the server. A press only takes effect while the
 * tile entity is neither detected nor cycled. Unlike BlockControl, it keeps no entry in the world
 * data.
 */
package jp.evrinex.gtc.block;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.network.PacketDetectedButton;
import jp.evrinex.gtc.sound.GTCSound;
import jp.evrinex.gtc.tab.GTCTab;
import jp.evrinex.gtc.tileentity.TileEntityDetectedButton;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * 押されたことを検知できるボタンブロック。
 * プレイヤーがボタンを押すと、押されたフラグが立つ(押されたことが検知される)
 */
public class BlockDetectedButton extends BlockContainer {
    public static PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public BlockDetectedButton() {
        super(Material.field_151576_e);
        setRegistryName(new ResourceLocation(GTC.MODID, "detected_button"));
        func_149663_c("detected_button");
        func_149647_a(GTCTab.gtcTab);
        func_149752_b(4096);
    }
    /**
     * Each button gets its own TileEntityDetectedButton, which holds the detected and cycled flags
     * checked on use.
     */
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityDetectedButton();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }

    /**
     * Meta holds only FACING and is mapped through the same func_176731_b and func_176736_b pair
     * as the other blocks, so both methods must stay inverse.
     */
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b();
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149637_q(IBlockState state) {
        return false;
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){
        // The cast relies on func_149915_a supplying a TileEntityDetectedButton for this block.
        TileEntityDetectedButton t = (TileEntityDetectedButton) worldIn.func_175625_s(pos);

        //押されていらんかったら
        if(!t.getDetected() && !t.isCycled()) {
            //押す！
            t.push();
            // The packet below is built from t after push, so it carries the flags that push just
            // set.
            t.func_70296_d();

            //サーバーへ通知
            if(worldIn.field_72995_K) GTC.MOD_NETWORK.sendToServer(new PacketDetectedButton(t));

            //音を鳴らす
            worldIn.func_184133_a(playerIn, pos, GTCSound.BUTTON_DETECT, SoundCategory.BLOCKS, 1.0f, 1.0f);
        }

        // Returns true whether or not the press changed anything; while either flag is set, a
        // press plays no sound and sends nothing.
        return true;
    }

    /**
     * Only sets FACING from placer.func_174811_aO(); nothing is recorded in GTC.worldData.
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack){
        IBlockState newState = this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
        worldIn.func_175656_a(pos, newState);


    }
}
