// Stand-in for RTM's TileEntityElectricalWiring (electric API): not the real mod. It keeps the
// level that onGetElectricity last gave it, which a signal head would show.
package jp.ngt.rtm.electric;

import net.minecraft.tileentity.TileEntity;

public class TileEntityElectricalWiring extends TileEntity {
	private int level;

	public void onGetElectricity(int x, int y, int z, int level, int counter) {
		this.level = level;
	}

	/** The level last received. */
	public int getLevel() {
		return level;
	}
}
