// Stand-in for Minecraft 1.12.2's World: not the real game. One side's blocks, tile entities,
// players and time. The server world sends tile entity updates to the client world, as the
// integrated server does in single player.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class World implements IBlockAccess {
	public static final IBlockState AIR = new Block(Material.field_151579_a).setRegistryName(new ResourceLocation("air")).func_176223_P();

	public final boolean field_72995_K;
	public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	public final WorldProvider field_73011_w = new WorldProvider(DimensionType.OVERWORLD);
	private final Map<BlockPos, IBlockState> blocks = new LinkedHashMap<BlockPos, IBlockState>();
	private final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<BlockPos, TileEntity>();
	private final MapStorage mapStorage;
	private final NetworkManager connection = new NetworkManager();
	private long worldTime;
	/** Tile entities of a save, loaded with their chunks. */
	private final List<TileEntity> pending = new ArrayList<TileEntity>();
	/** On the server: the client world that receives its tile entity updates. */
	public World client;

	public World(boolean remote, MapStorage mapStorage) {
		this.field_72995_K = remote;
		this.mapStorage = mapStorage;
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = blocks.get(pos);
		return state == null ? AIR : state;
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return tiles.get(pos);
	}

	/** setBlockState with flags 3: a new block replaces the tile entity, the same block keeps it. */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		IBlockState old = func_180495_p(pos);
		if (state.func_177230_c() == AIR.func_177230_c()) blocks.remove(pos);
		else blocks.put(pos, state);
		if (old.func_177230_c() != state.func_177230_c()) {
			func_175713_t(pos);
			if (state.func_177230_c() instanceof ITileEntityProvider) {
				int meta = state.func_177230_c().func_176201_c(state);
				func_175690_a(pos, ((ITileEntityProvider) state.func_177230_c()).func_149915_a(this, meta));
			}
		}
		func_184138_a(pos, old, state, 3);
		// Always true here; the game returns false when the state did not change.
		return true;
	}

	/** setTileEntity: gives it this world and the position, adds it to the loaded list, loads it. */
	public void func_175690_a(BlockPos pos, TileEntity te) {
		func_175713_t(pos);
		te.setWorld(this);
		te.setPos(pos);
		tiles.put(pos, te);
		field_147482_g.add(te);
		te.onLoad();
	}

	/** removeTileEntity */
	public void func_175713_t(BlockPos pos) {
		TileEntity te = tiles.remove(pos);
		if (te != null) {
			field_147482_g.remove(te);
			te.func_145843_s();
		}
	}

	public void func_72877_b(long time) {
		worldTime = time;
	}

	/** Day while the time of day is 0..11999. */
	public boolean func_72935_r() {
		// Only the time counts here; the game goes by sky light, which rain and thunder also
		// lower.
		return Math.floorMod(worldTime, 24000L) < 12000L;
	}

	public MapStorage func_175693_T() {
		return mapStorage;
	}

	/** playSound: the client plays it for its own player; the server sends it to the other players. */
	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		Minecraft mc = Minecraft.func_71410_x();
		// On the server nothing is sent here, unlike the game, which sends the sound to the other
		// nearby players.
		if (field_72995_K && player == mc.field_71439_g) {
			mc.func_147118_V().func_147682_a(new PositionedSoundRecord(sound, category, volume, pitch, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F));
		}
	}

	/** notifyBlockUpdate: the server sends the tile entity's update packet to the client. */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
		if (field_72995_K || client == null || !tiles.containsKey(pos)) return;
		// The packet reaches the client world at once; the game sends it later, when the server
		// ticks its player chunk map.
		SPacketUpdateTileEntity packet = tiles.get(pos).func_189518_D_();
		TileEntity target = client.func_175625_s(pos);
		if (packet != null && target != null) target.onDataPacket(connection, packet);
	}

	/** One game tick: every tickable tile entity is updated, then the time moves on. */
	public void tick() {
		for (TileEntity te : new ArrayList<TileEntity>(field_147482_g)) {
			if (te instanceof ITickable && tiles.get(te.func_174877_v()) == te) ((ITickable) te).func_73660_a();
		}
		worldTime++;
	}

	/** Posts WorldEvent.Load, then loads the saved tile entities and every chunk that holds blocks. */
	public void load() {
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(this));
		for (TileEntity te : pending) func_175690_a(te.func_174877_v(), te);
		pending.clear();
		Set<Long> chunks = new LinkedHashSet<Long>();
		for (BlockPos pos : blocks.keySet()) chunks.add(((long) (pos.func_177958_n() >> 4) << 32) | ((pos.func_177952_p() >> 4) & 0xffffffffL));
		for (long c : chunks) new Chunk(this, (int) (c >> 32), (int) c).onLoad();
	}

	/** Saves the world: WorldEvent.Save, then the map data, the block states and the tile entities. */
	public NBTTagCompound save() {
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(this));
		mapStorage.func_75744_a();
		NBTTagCompound level = new NBTTagCompound();
		level.func_74778_a("time", Long.toString(worldTime));
		NBTTagCompound states = new NBTTagCompound();
		for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet()) {
			BlockPos p = e.getKey();
			Block block = e.getValue().func_177230_c();
			states.func_74778_a(p.func_177958_n() + "," + p.func_177956_o() + "," + p.func_177952_p(), block.getRegistryName() + "#" + block.func_176201_c(e.getValue()));
		}
		level.func_74782_a("blocks", states);
		NBTTagCompound tileData = new NBTTagCompound();
		for (TileEntity te : tiles.values()) tileData.func_74782_a(Integer.toString(tileData.func_150296_c().size()), te.func_189515_b(new NBTTagCompound()));
		level.func_74782_a("tiles", tileData);
		return level;
	}

	/** Rebuilds a world from a save: block states from their registry names and metas, then tile entities. */
	public static World read(boolean remote, NBTTagCompound level, MapStorage mapStorage) {
		World world = remote ? new World(true, mapStorage) : new WorldServer(mapStorage);
		world.worldTime = Long.parseLong(level.func_74779_i("time"));
		NBTTagCompound states = level.func_74775_l("blocks");
		for (String key : states.func_150296_c()) {
			String[] xyz = key.split(",");
			String[] value = states.func_74779_i(key).split("#");
			Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(value[0]));
			world.blocks.put(new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])), block.func_176203_a(Integer.parseInt(value[1])));
		}
		NBTTagCompound tileData = level.func_74775_l("tiles");
		for (String key : tileData.func_150296_c()) {
			TileEntity te = TileEntity.create(world, tileData.func_74775_l(key));
			if (te != null) world.pending.add(te);
		}
		return world;
	}
}
