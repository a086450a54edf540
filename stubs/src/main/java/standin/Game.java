// Stand-in for Minecraft's single player game (the host's glue): not the real game. A server and
// a client world, a player on each side, and the player's actions.
package standin;

import jp.ngt.rtm.electric.TileEntityConnector;
import jp.ngt.rtm.electric.TileEntityElectricalWiring;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class Game {
	public final Minecraft mc = Minecraft.func_71410_x();
	public World server;
	public World client;
	public EntityPlayerMP serverPlayer;
	public EntityPlayer player;

	/** A new overworld on both sides, loaded, with the player in it. */
	public Game() {
		open(new WorldServer(new MapStorage()), new World(true, new MapStorage()));
	}

	private void open(World serverWorld, World clientWorld) {
		server = serverWorld;
		client = clientWorld;
		server.client = client;
		serverPlayer = new EntityPlayerMP(server);
		player = new EntityPlayer(client);
		server.field_73010_i.add(serverPlayer);
		client.field_73010_i.add(player);
		mc.field_71439_g = player;
		mc.field_71441_e = client;
		NetworkRegistry.INSTANCE.serverConnection = new NetHandlerPlayServer(serverPlayer);
		server.load();
		client.load();
	}

	private EntityPlayer playerIn(World world) {
		return world == server ? serverPlayer : player;
	}

	/** The player steps onto the block's place to reach it. */
	private void standBy(EntityPlayer p, BlockPos pos) {
		p.field_70165_t = pos.func_177958_n() + 0.5D;
		p.field_70163_u = pos.func_177956_o() + 1.0D;
		p.field_70161_v = pos.func_177952_p() + 0.5D;
	}

	/** The player, looking towards facing, places the block: first the client, then the server. */
	public void place(Block block, BlockPos pos, EnumFacing facing) {
		for (World world : new World[]{client, server}) {
			EntityPlayer p = playerIn(world);
			standBy(p, pos);
			p.field_70177_z = facing.func_176736_b() * 90;
			world.func_175656_a(pos, block.func_176223_P());
			block.func_180633_a(world, pos, world.func_180495_p(pos), p, new ItemStack(block));
		}
	}

	/** Right-click on the block: the client, then the server. */
	public void rightClick(BlockPos pos) {
		for (World world : new World[]{client, server}) {
			standBy(playerIn(world), pos);
			IBlockState state = world.func_180495_p(pos);
			state.func_177230_c().func_180639_a(world, pos, state, playerIn(world), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		}
	}

	/** The player breaks the block. */
	public void breakBlock(BlockPos pos) {
		for (World world : new World[]{client, server}) {
			IBlockState state = world.func_180495_p(pos);
			// Called on the client too; the game calls breakBlock only on the server, when the
			// block is replaced.
			state.func_177230_c().func_180663_b(world, pos, state);
			world.func_175656_a(pos, World.AIR);
		}
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.tick();
			client.tick();
		}
	}

	public void setTime(long time) {
		server.func_72877_b(time);
		client.func_72877_b(time);
	}

	/** Saves the world, closes it and loads it again from the save. */
	public void saveAndReload() {
		NBTTagCompound level = server.save();
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(server));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(client));
		MapStorage storage = new MapStorage(server.func_175693_T().getFiles());
		open(World.read(false, level, storage), World.read(true, level, new MapStorage()));
	}

	@SuppressWarnings("unchecked")
	public <T extends TileEntity> T serverTile(BlockPos pos) {
		return (T) server.func_175625_s(pos);
	}

	@SuppressWarnings("unchecked")
	public <T extends TileEntity> T clientTile(BlockPos pos) {
		return (T) client.func_175625_s(pos);
	}

	/** A connector at connector wired to a wiring at wiring; returns the server wiring. */
	public TileEntityElectricalWiring wire(BlockPos connector, BlockPos wiring) {
		place(RtmBlock.CONNECTOR, connector, EnumFacing.NORTH);
		place(RtmBlock.WIRING, wiring, EnumFacing.NORTH);
		for (World world : new World[]{client, server}) ((TileEntityConnector) world.func_175625_s(connector)).connectTo(wiring);
		return serverTile(wiring);
	}
}
