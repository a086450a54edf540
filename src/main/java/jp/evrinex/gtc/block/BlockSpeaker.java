/*
 * Defines the speaker block, a small horizontally facing block with a TileEntitySpeaker. Its shape
 * is a cube inset 0.2 from each face. Placement and meta handling follow the same FACING pattern
 * as the other blocks.
 */
package jp.evrinex.gtc.block;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.tab.GTCTab;
import jp.evrinex.gtc.tileentity.TileEntitySpeaker;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * 独自に設定可能なスピーカーです。
 */
public class BlockSpeaker extends BlockContainer {

    public static PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public BlockSpeaker() {
        // Unlike the other three blocks, it is built on Material.field_151571_B rather than
        // field_151576_e.
        super(Material.field_151571_B);
        setRegistryName(new ResourceLocation(GTC.MODID, "sound_speaker"));
        func_149752_b(10);
        func_149711_c(2);
        func_149663_c("sound_speaker");
        func_149647_a(GTCTab.gtcTab);

    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
        return false;
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Each speaker gets its own new TileEntitySpeaker.
        return new TileEntitySpeaker();
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // The box runs from 0.2 to 0.8 on every axis, a 0.6-wide cube centred in the block space.
        return new AxisAlignedBB(0.2D, 0.2D, 0.2D, 0.8D, 0.8D, 0.8D);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // FACING is rebuilt from meta with func_176731_b, the inverse of the func_176736_b value
        // returned below.
        return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b();
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // FACING comes from placer.func_174811_aO(), and the result overwrites the state just
        // placed.
        IBlockState newState = this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
        worldIn.func_175656_a(pos, newState);
    }
}
