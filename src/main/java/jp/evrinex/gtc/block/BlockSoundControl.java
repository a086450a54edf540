/*
 * Defines the sound control block, a horizontally facing block one and a half blocks tall with a
 * TileEntitySoundControl. Using it opens the GUI_SOUND_CONTROL screen through GTC.instance.
 * Placement sets FACING from the placer, and meta stores that facing alone. Unlike BlockControl,
 * it writes nothing to the world data.
 */
package jp.evrinex.gtc.block;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.tab.GTCTab;
import jp.evrinex.gtc.tileentity.TileEntitySoundControl;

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
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * 音の制御GUIを開くブロックです。
 */
public class BlockSoundControl extends BlockContainer {
    public static PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public BlockSoundControl() {
        super(Material.field_151576_e);
        setRegistryName(new ResourceLocation(GTC.MODID, "sound_control"));
        func_149663_c("sound_control");
        func_149711_c(1);
        func_149752_b(65535);
        func_149647_a(GTCTab.gtcTab);
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Each block gets its own new TileEntitySoundControl, whose data the sound control GUI
        // opened below works on at the same coordinates.
        return new TileEntitySoundControl();
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }


    /**
     * Same meta mapping as the other blocks: func_176736_b on the way out and func_176731_b on the
     * way back, which must stay inverse.
     */
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b();
    }

    /**
     * FACING comes from placer.func_174811_aO(), and the result replaces the state just placed.
     */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        IBlockState newState = this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
        worldIn.func_175656_a(pos, newState);
    }

    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){
        // Opens GUI_SOUND_CONTROL for any player and any hand and returns true.
        playerIn.openGui(GTC.instance, GTC.GUI_SOUND_CONTROL, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }


    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149637_q(IBlockState state) {
        return false;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // The box is a full block in X and Z and one and a half blocks in Y, from 0.0 to 1.5.
        return new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.5D, 1.0D);
    }
}
