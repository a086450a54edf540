/*
 * Defines the control block, a horizontally facing block two blocks tall that opens the control
 * GUI when used. Placement writes FACING from the placer. On the side where field_72995_K is
 * false, placement also appends the position as {x, y, z} to GTC.worldData's control list, and the
 * method taking world, pos and state removes the matching entry again. It accepts connections from
 * IBlockConnective users and redstone on every side.
 */
package jp.evrinex.gtc.block;

import java.util.Arrays;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.log.GTCLog;
import jp.evrinex.gtc.tab.GTCTab;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.ngt.rtm.electric.IBlockConnective;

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

public class BlockControl extends BlockContainer implements IBlockConnective {
    /**
     * Only horizontal directions are allowed, so the four values fit in the meta number used
     * below.
     */
    public static PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public BlockControl() {
        super(Material.field_151576_e);
        setRegistryName(new ResourceLocation(GTC.MODID, "control"));
        func_149663_c("control");
        func_149711_c(1);
        func_149752_b(65535);
        func_149647_a(GTCTab.gtcTab);

    }

    /**
     * Each block gets its own new TileEntityControl.
     */
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new TileEntityControl();
    }

    public boolean func_149662_c(IBlockState state){
        return false;
    }

    /**
     * Always opens GUI_CONTROL at this block's coordinates and returns true, whatever the hand or
     * the hit point.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){
        playerIn.openGui(GTC.instance, GTC.GUI_CONTROL, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }

    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack){
        // FACING comes from placer.func_174811_aO(), and the new state is written over the one
        // just placed.
        IBlockState newState = this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
        worldIn.func_175656_a(pos, newState);
        // The position is stored as a plain int[] of x, y, z; a block at (10, 64, -3) becomes {10,
        // 64, -3}.
        if(!worldIn.field_72995_K) GTC.worldData.getControlList().add(new int[]{pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()});
        GTC.worldData.func_76185_a();

    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        super.func_180663_b(worldIn, pos, state);

        //データから削除する
        for(int i = 0; i < GTC.worldData.getControlList().size(); i++) {
            int[] pos2 = GTC.worldData.getControlList().get(i);

            // An int[] has no value equality, so Arrays.equals compares the stored triple element
            // by element; List.contains or equals would compare references and never match.
            if(Arrays.equals(pos2, new int[]{pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()})) {
                //消す
                GTCLog.log("制御機を破壊しました。");
                GTC.worldData.getControlList().remove(i);
                GTC.worldData.func_76185_a();
            }
        }
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // The box spans a full block in X and Z and two blocks in Y, from 0.0 to 2.0.
        return new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 2.0D, 1.0D);
    }

    /**
     * Returns true for any coordinates, so every IBlockConnective check succeeds.
     */
    @Override
    public boolean canConnect(World world, int i, int j, int k) {
        return true;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, FACING);
    }


    /**
     * The meta is FACING's func_176736_b number, and func_176731_b turns it back, so these two
     * methods must stay inverse for saved blocks to keep their direction.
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
     * Returns true for every side, so redstone may connect from any direction.
     */
    @Override
    public boolean canConnectRedstone(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return true;
    }



}
