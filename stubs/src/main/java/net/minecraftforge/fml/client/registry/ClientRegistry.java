// Stand-in for Forge 1.12.2's ClientRegistry: not the real game. It keeps the renderer bound to
// each tile entity class, as TileEntityRendererDispatcher does.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
	public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> renderers = new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();

	public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> specialRenderer) {
		renderers.put(tileEntityClass, specialRenderer);
	}

	/** Renders a tile entity at the given offset from the camera, as the dispatcher does. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void render(TileEntity te, double x, double y, double z) {
		// Exact class only; Forge's dispatcher also tries superclasses.
		TileEntitySpecialRenderer renderer = renderers.get(te.getClass());
		if (renderer != null) renderer.func_192841_a(te, x, y, z, 0.0F, -1, 1.0F);
	}
}
