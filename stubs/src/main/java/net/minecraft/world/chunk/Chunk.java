// Stand-in for Minecraft 1.12.2's Chunk: not the real game. A 16x16 column of the world's blocks.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;

/**
 * Chunk over the world's blocks; onLoad only flags it and posts ChunkEvent.Load, adding no
 * entities.
 */
public class Chunk {
	private final World world;
	public final int field_76635_g;
	public final int field_76647_h;
	private boolean loaded;

	public Chunk(World world, int x, int z) {
		this.world = world;
		this.field_76635_g = x;
		this.field_76647_h = z;
	}

	public IBlockState func_186032_a(int x, int y, int z) {
		return world.func_180495_p(new BlockPos(field_76635_g * 16 + (x & 15), y, field_76647_h * 16 + (z & 15)));
	}

	public boolean func_177410_o() {
		return loaded;
	}

	/** getWorld */
	public World func_177412_p() {
		return world;
	}

	public void onLoad() {
		loaded = true;
		MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(this));
	}
}
