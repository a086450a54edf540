/*
 * Renders the speaker tile entity with its own model but the same sound texture the sound control
 * uses. It follows the same steps: load once in the constructor, then on each render translate to
 * the block centre, rotate by facing, draw, and restore state.
 */
package jp.evrinex.gtc.render;

import java.io.IOException;

import jp.evrinex.api.mqo.MQO;
import jp.evrinex.gtc.block.BlockSpeaker;
import jp.evrinex.gtc.tileentity.TileEntitySpeaker;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws the speaker model, turned by the block's FACING.
 */
public class RenderSpeaker extends TileEntitySpecialRenderer<TileEntitySpeaker> {


	/**
	 * Stays null if the constructor's load threw IOException; the error is only printed.
	 */
	private MQO model;

	private final ResourceLocation r = new ResourceLocation("gtc", "textures/blocks/sound.png");


	public RenderSpeaker(){
		try {
			model = new MQO(new ResourceLocation("gtc", "models/speaker.mqo"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void func_192841_a(TileEntitySpeaker te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		this.func_147499_a(r);

		GlStateManager.func_179123_a();
		GlStateManager.func_179094_E();
		// The model is centred horizontally and rests on the block's base, so the rotation turns
		// it about that centre. For example, EAST turns -90 degrees and NORTH not at all.
		GL11.glTranslated(x + 0.5, y, z + 0.5);
		switch(te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b(BlockSpeaker.FACING)){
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

		// These close, in reverse order, the two calls opened before the translate.
		GlStateManager.func_179121_F();
		GlStateManager.func_179099_b();

	}


}
