// Stand-in for RTM's Connection (electric API): not the real mod. A wire from a connector to a
// wiring at a position.
package jp.ngt.rtm.electric;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Connection {
	public final BlockPos target;

	public Connection(BlockPos target) {
		this.target = target;
	}

	/** The wiring at the other end, or null when it is gone or not loaded. */
	public TileEntityElectricalWiring getElectricalWiring(World world) {
		TileEntity te = world.func_175625_s(target);
		return te instanceof TileEntityElectricalWiring ? (TileEntityElectricalWiring) te : null;
	}
}
