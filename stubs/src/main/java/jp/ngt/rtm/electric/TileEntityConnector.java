// Stand-in for RTM's TileEntityConnector (electric API): not the real mod. A save keeps its
// wires as their target positions.
package jp.ngt.rtm.electric;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class TileEntityConnector extends TileEntityElectricalWiring {
	private final List<Connection> connections = new ArrayList<Connection>();

	public List<Connection> getConnnectionList() {
		return connections;
	}

	public void connectTo(BlockPos target) {
		connections.add(new Connection(target));
	}

	public int getX() {
		return field_174879_c.func_177958_n();
	}

	public int getY() {
		return field_174879_c.func_177956_o();
	}

	public int getZ() {
		return field_174879_c.func_177952_p();
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		int[] targets = compound.func_74759_k("connections");
		connections.clear();
		for (int i = 0; i + 2 < targets.length; i += 3) connectTo(new BlockPos(targets[i], targets[i + 1], targets[i + 2]));
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		int[] targets = new int[connections.size() * 3];
		for (int i = 0; i < connections.size(); i++) {
			BlockPos p = connections.get(i).target;
			targets[i * 3] = p.func_177958_n();
			targets[i * 3 + 1] = p.func_177956_o();
			targets[i * 3 + 2] = p.func_177952_p();
		}
		compound.func_74783_a("connections", targets);
		return compound;
	}
}
