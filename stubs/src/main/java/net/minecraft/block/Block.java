// Stand-in for Minecraft 1.12.2's Block: not the real game.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	public static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

	protected final Material material;
	protected final BlockStateContainer blockState;
	private IBlockState defaultState;
	private ResourceLocation registryName;
	private String unlocalizedName;
	protected float blockHardness;
	protected float blockResistance;
	private CreativeTabs displayOnCreativeTab;

	public Block(Material material) {
		this.material = material;
		this.blockState = func_180661_e();
		this.defaultState = blockState.func_177621_b();
	}

	public final Block setRegistryName(ResourceLocation name) {
		if (registryName != null) throw new IllegalStateException("Attempted to set registry name " + name + " on " + registryName);
		registryName = name;
		return this;
	}

	public final ResourceLocation getRegistryName() {
		return registryName;
	}

	public Block func_149663_c(String name) {
		unlocalizedName = name;
		return this;
	}

	public Block func_149711_c(float hardness) {
		blockHardness = hardness;
		if (blockResistance < hardness * 5.0F) blockResistance = hardness * 5.0F;
		return this;
	}

	public Block func_149752_b(float resistance) {
		blockResistance = resistance * 3.0F;
		return this;
	}

	public Block func_149647_a(CreativeTabs tab) {
		displayOnCreativeTab = tab;
		return this;
	}

	public final IBlockState func_176223_P() {
		return defaultState;
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this);
	}

	public IBlockState func_176203_a(int meta) {
		return func_176223_P();
	}

	public int func_176201_c(IBlockState state) {
		return 0;
	}

	public boolean func_149662_c(IBlockState state) {
		return true;
	}

	public boolean func_149637_q(IBlockState state) {
		return func_149662_c(state);
	}

	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos) {
		return func_149637_q(state);
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return FULL_BLOCK_AABB;
	}

	/**
	 * Always false in this stub, whereas Forge's Block gives true when the state can provide power
	 * and a side is given.
	 */
	public boolean canConnectRedstone(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		return false;
	}

	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return false;
	}

	/**
	 * Empty in this stub, whereas Forge's Block removes the tile entity at pos when the block has
	 * one and is not a BlockContainer.
	 */
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
	}
}
