// Stand-in for RTM's connector and wiring blocks: not the real mod. They hold RTM's electric
// tile entities, so that connectors and wirings are placed like any block.
package standin;

import jp.ngt.rtm.electric.TileEntityConnector;
import jp.ngt.rtm.electric.TileEntityElectricalWiring;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class RtmBlock extends BlockContainer {
	public static final RtmBlock CONNECTOR = new RtmBlock("connector");
	public static final RtmBlock WIRING = new RtmBlock("wiring");

	private RtmBlock(String name) {
		super(Material.field_151576_e);
		setRegistryName(new ResourceLocation("rtm", name));
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		return this == CONNECTOR ? new TileEntityConnector() : new TileEntityElectricalWiring();
	}
}
