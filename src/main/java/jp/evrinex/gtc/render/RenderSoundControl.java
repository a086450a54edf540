/*
 * Draws the sound control tile entity's single model with the sound texture, centred on the block
 * and turned by its FACING property. The model is loaded once in the constructor. Render opens two
 * GlStateManager calls before moving and closes them in reverse order after drawing.
 */
package jp.evrinex.gtc.render;

import java.io.IOException;

import jp.evrinex.api.mqo.MQO;
import jp.evrinex.gtc.block.BlockSoundControl;
import jp.evrinex.gtc.tileentity.TileEntitySoundControl;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderSoundControl extends TileEntitySpecialRenderer<TileEntitySoundControl> {


	private MQO model;

	private final ResourceLocation r = new ResourceLocation("gtc", "textures/blocks/sound.png");


	public RenderSoundControl(){
		try {
			// If loading throws IOException, the trace is printed and model stays null.
			model = new MQO(new ResourceLocation("gtc", "models/sound_machine.mqo"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void func_192841_a(TileEntitySoundControl te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		this.func_147499_a(r);

		GlStateManager.func_179123_a();
		GlStateManager.func_179094_E();
		// Translating to the block centre first lets the rotation below turn the model in place.
		// For example, WEST turns 90 degrees about Y, while NORTH keeps the unrotated orientation.
		GL11.glTranslated(x + 0.5, y, z + 0.5);
		switch(te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b(BlockSoundControl.FACING)){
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

		// These close, in reverse order, the two calls made before the translate.
		GlStateManager.func_179121_F();
		GlStateManager.func_179099_b();

	}


}
