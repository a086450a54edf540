// Stand-in for RTM's IBlockConnective (electric API): not the real mod.
package jp.ngt.rtm.electric;

import net.minecraft.world.World;

public interface IBlockConnective {
	boolean canConnect(World world, int x, int y, int z);
}
