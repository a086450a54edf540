/*
 * Draws a detected-button tile entity with one of three models, chosen by its state and turned to
 * match the block's FACING property. The constructor loads all three models once. Each render
 * binds the texture, pushes a matrix, positions and rotates, draws the chosen model, then pops the
 * matrix, with the whole sequence bracketed by two GlStateManager calls.
 */
package jp.evrinex.gtc.render;

import java.io.IOException;

import jp.evrinex.api.mqo.MQO;
import jp.evrinex.gtc.block.BlockDetectedButton;
import jp.evrinex.gtc.tileentity.TileEntityDetectedButton;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderDetectedButton extends TileEntitySpecialRenderer<TileEntityDetectedButton> {
	ResourceLocation r = new ResourceLocation("gtc", "textures/blocks/detected_button.png");


	/**
	 * A failed load prints the trace and leaves that field, and any assigned after it, null.
	 */
	MQO detected, detecting, waiting;

	public RenderDetectedButton() {
		try {
			detected = new MQO(new ResourceLocation("gtc", "models/detected_button.mqo"));
			detecting = new MQO(new ResourceLocation("gtc", "models/detecting_button.mqo"));
			waiting = new MQO(new ResourceLocation("gtc", "models/waiting_button.mqo"));
		} catch (IOException e){
			e.printStackTrace();
		}
	}


	@Override
	public void func_192841_a(TileEntityDetectedButton te, double x, double y, double z,
	float partialTicks, int destroyStage, float alpha) {
		this.func_147499_a(r);
		GlStateManager.func_179140_f();
		GL11.glPushMatrix();
		// Each case moves to the middle of one edge of the block cell and rotates about Y. For
		// example, SOUTH goes to (x+0.5, y, z+1) and turns 180 degrees, while NORTH needs no
		// rotation. Any other facing applies no translate at all.
		switch(te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b(BlockDetectedButton.FACING)){
			case NORTH:
				GL11.glTranslated(x + 0.5, y, z);
				break;
			case SOUTH:
				GL11.glTranslated(x + 0.5, y, z + 1);
				GL11.glRotated(180, 0, 1, 0);
				break;
			case WEST:
				GL11.glTranslated(x, y, z + 0.5);
				GL11.glRotated(90, 0, 1, 0);
				break;
			case EAST:
				GL11.glTranslated(x + 1, y, z + 0.5);
				GL11.glRotated(-90.0, 0, 1, 0);
				break;

		}

		// Detected-and-cycled is checked first; cycled alone draws the other model, and not cycled
		// falls to waiting.
		if (te.getDetected() && te.isCycled()){
			detected.draw();
		} else if (te.isCycled()){
			detecting.draw();
		} else {
			waiting.draw();
		}
		// Popping restores the matrix pushed above, so this translation and rotation do not carry
		// into later renders.
		GL11.glPopMatrix();
		GlStateManager.func_179145_e();
	}


}
