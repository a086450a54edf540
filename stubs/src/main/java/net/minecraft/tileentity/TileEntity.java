// Stand-in for Minecraft 1.12.2's TileEntity: not the real game.
package net.minecraft.tileentity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Base of the tile entities, with a string-keyed registry used to save and recreate them.
 */
public class TileEntity {
	/** Ids given to GameRegistry.registerTileEntity, by which saved tile entities are recreated. */
	private static final Map<String, Class<? extends TileEntity>> REGISTRY = new LinkedHashMap<String, Class<? extends TileEntity>>();

	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.ORIGIN;
	private NBTTagCompound customTileData;
	private boolean dirty;
	private boolean invalid;

	public static void register(String id, Class<? extends TileEntity> clazz) {
		REGISTRY.put(id, clazz);
	}

	public static Map<String, Class<? extends TileEntity>> getRegistry() {
		return REGISTRY;
	}

	public static String getKey(Class<? extends TileEntity> clazz) {
		for (Map.Entry<String, Class<? extends TileEntity>> e : REGISTRY.entrySet()) {
			if (e.getValue() == clazz) return e.getKey();
		}
		return null;
	}

	/** Recreates a saved tile entity from the id it was written with, as chunk loading does. */
	public static TileEntity create(World world, NBTTagCompound nbt) {
		Class<? extends TileEntity> clazz = REGISTRY.get(nbt.func_74779_i("id"));
		if (clazz == null) return null;
		try {
			TileEntity te = clazz.newInstance();
			te.setWorld(world);
			te.func_145839_a(nbt);
			return te;
		} catch (InstantiationException | IllegalAccessException e) {
			// The game logs this failure and returns null instead of throwing.
			throw new IllegalStateException("Could not create tile entity " + nbt.func_74779_i("id"), e);
		}
	}

	public void setWorld(World world) {
		field_145850_b = world;
	}

	public void setPos(BlockPos pos) {
		field_174879_c = pos;
	}

	public World func_145831_w() {
		return field_145850_b;
	}

	public BlockPos func_174877_v() {
		return field_174879_c;
	}

	public void onLoad() {
	}

	/** invalidate: the tile entity left the world (its block was removed or replaced), on either side. */
	public void func_145843_s() {
		invalid = true;
	}

	public NBTTagCompound getTileData() {
		if (customTileData == null) customTileData = new NBTTagCompound();
		return customTileData;
	}

	public void func_145839_a(NBTTagCompound compound) {
		field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
		if (compound.func_74764_b("ForgeData")) customTileData = compound.func_74775_l("ForgeData");
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		String id = getKey(getClass());
		// The game throws a RuntimeException with this message; this stub throws
		// IllegalStateException.
		if (id == null) throw new IllegalStateException(getClass() + " is missing a mapping! This is a bug!");
		compound.func_74778_a("id", id);
		compound.func_74768_a("x", field_174879_c.func_177958_n());
		compound.func_74768_a("y", field_174879_c.func_177956_o());
		compound.func_74768_a("z", field_174879_c.func_177952_p());
		if (customTileData != null) compound.func_74782_a("ForgeData", customTileData);
		return compound;
	}

	public NBTTagCompound func_189517_E_() {
		return func_189515_b(new NBTTagCompound());
	}

	public SPacketUpdateTileEntity func_189518_D_() {
		return null;
	}

	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
	}

	/** markDirty: the chunk holding this tile entity has to be saved. */
	public void func_70296_d() {
		// Only sets a flag; the game also marks the chunk for saving and updates comparators.
		dirty = true;
	}
}
