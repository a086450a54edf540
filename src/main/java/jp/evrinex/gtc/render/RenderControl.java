/*
 * Draws the controller tile with a model loaded once, when the renderer is built. Each frame it
 * makes sure the tile has a registered dynamic texture of its current image and binds it. It then
 * moves to the bottom centre of the block, turns by the block's FACING and draws. These steps sit
 * between two GlStateManager calls before and two after, which RenderTest expects to leave the
 * matrix and attribute stacks at depth 0.
 */
package jp.evrinex.gtc.render;

import java.io.IOException;

import jp.evrinex.api.mqo.MQO;
import jp.evrinex.gtc.block.BlockControl;
import jp.evrinex.gtc.tileentity.TileEntityControl;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * 制御機のモデルを、表面色と番号を描いたテクスチャで向きに合わせて描画する
 */
public class RenderControl extends TileEntitySpecialRenderer<TileEntityControl> {

	private MQO model;

	public RenderControl() {
		try {
			model = new MQO(new ResourceLocation("gtc", "models/control.mqo"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void func_192841_a(TileEntityControl te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		// 描き直されたテクスチャは破棄されているので作り直す
		if (!te.hasResource()) {
			// The location returned for the new texture is kept on the tile, so later frames bind
			// it without registering it again.
			te.setResource(Minecraft.func_71410_x().func_110434_K().func_110578_a("gtc_control", new DynamicTexture(te.getTexture())));
		}
		this.func_147499_a(te.getResource());

		GlStateManager.func_179123_a();
		GlStateManager.func_179094_E();
		GL11.glTranslated(x + 0.5, y, z + 0.5);
		// NORTH has no case and is drawn unturned.
		switch(te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b(BlockControl.FACING)){
			case SOUTH:
				GL11.glRotated(180 , 0, 1, 0);
				break;
			case WEST:
				GL11.glRotated(90 , 0, 1, 0);
				break;
			case EAST:
				GL11.glRotated(-90 , 0, 1, 0);
				break;
		}
		model.draw();

		GlStateManager.func_179121_F();
		GlStateManager.func_179099_b();
	}
}
