/*
 * Renders placed tiles through the client registry and checks what the GL and texture classes
 * record: the model drawn last, the texture bound, how many primitives were drawn, and that the
 * matrix and attribute stacks end empty. It also covers which model the push button picks for each
 * state. Finally it checks the controller's face plate image and how that image is registered
 * again as a dynamic texture.
 */
package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import jp.evrinex.api.mqo.MQO;
import jp.evrinex.gtc.block.GTCBlock;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.evrinex.gtc.tileentity.TileEntityDetectedButton;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import standin.Game;

class RenderTest {
	private static String drawn() {
		// Path of the model drawn most recently, for example models/control.mqo.
		return MQO.lastDrawn.location.func_110623_a();
	}

	@Test
	void eachRendererDrawsItsPlacedBlockForEveryFacing() throws Exception {
		Game game = GameFixture.start();
		Block[] blocks = {GTCBlock.CONTROL, GTCBlock.DETECTED_BUTTON, GTCBlock.SOUND_CONTROL, GTCBlock.SOUND_SPEAKER};
		String[] models = {"control", "waiting_button", "sound_machine", "speaker"};
		String[] textures = {"dynamic/gtc_control", "gtc:textures/blocks/detected_button.png", "gtc:textures/blocks/sound.png", "gtc:textures/blocks/sound.png"};
		for (int i = 0; i < blocks.length; i++) {
			BlockPos pos = new BlockPos(i * 3, 64, 0);
			for (EnumFacing f : EnumFacing.Plane.HORIZONTAL.facings) {
				game.place(blocks[i], pos, f);
				int before = GL11.primitives;
				// Each facing is placed over the same spot and drawn; every block's model is
				// expected to yield 6 primitives, with both GL stacks back at depth 0.
				ClientRegistry.render(game.clientTile(pos), 1, 2, 3);
				assertEquals(6, GL11.primitives - before, blocks[i] + " " + f);
				assertEquals(0, GL11.matrixDepth + GL11.attribDepth);
				assertEquals("models/" + models[i] + ".mqo", drawn());
				assertTrue(game.mc.func_110434_K().bound.toString().contains(textures[i]));
			}
		}
	}

	@Test
	void detectedButtonDrawsTheModelOfEachState() throws Exception {
		Game game = GameFixture.start();
		BlockPos pos = new BlockPos(0, 64, 0);
		game.place(GTCBlock.DETECTED_BUTTON, pos, EnumFacing.NORTH);
		TileEntityDetectedButton te = game.clientTile(pos);
		// waiting, cycling, pressed while cycling
		String[] models = {"waiting_button", "detecting_button", "detected_button"};
		for (int s = 0; s < 3; s++) {
			// s = 0 is not cycling, 1 is cycling, and 2 is cycling and forced detected; each picks
			// its own model.
			te.setCycle(s > 0);
			te.setForceDetected(s > 1);
			ClientRegistry.render(te, 0, 0, 0);
			assertEquals("models/" + models[s] + ".mqo", drawn());
		}
		assertTrue(GL11.lighting);
	}

	private static boolean has(BufferedImage image, int fromX, int toX, Color c) {
		// Scans columns fromX to toX - 1 over the full height for an exact RGB match, alpha
		// included.
		for (int x = fromX; x < toX; x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				if (image.getRGB(x, y) == c.getRGB()) return true;
			}
		}
		return false;
	}

	@Test
	void controllerPlateShowsItsCodeAndIsRegisteredAgainAfterARedraw() throws Exception {
		Game game = GameFixture.start();
		BlockPos pos = new BlockPos(0, 64, 0);
		game.place(GTCBlock.CONTROL, pos, EnumFacing.NORTH);
		TileEntityControl te = game.clientTile(pos);
		TextureManager textures = game.mc.func_110434_K();
		Map<ResourceLocation, DynamicTexture> dynamic = textures.dynamicTextures;
		// with both codes 0, a new face colour still replaces the bound plate
		ClientRegistry.render(te, 0, 0, 0);
		te.setColor(200, 0, 0);
		// remake rebuilds the image, so the next render registers and binds a plate whose first
		// pixel is the new face colour.
		te.remake();
		ClientRegistry.render(te, 0, 0, 0);
		assertEquals(new Color(200, 0, 0).getRGB(), dynamic.get(textures.bound).func_110565_c()[0]);

		te.setColor(32, 16, 0);
		te.setPolice(5);
		te.setNumber(42);
		BufferedImage plate = te.getTexture();
		ImageIO.write(plate, "png", new File("target/control-plate.png"));
		assertEquals(new Color(32, 16, 0).getRGB(), plate.getRGB(0, 0));
		// white "K 5- 42" in each half: stencil on the left, mystery on the right
		assertTrue(has(plate, 0, 128, Color.WHITE) && has(plate, 129, 256, Color.WHITE));
		assertFalse(has(plate, 0, 256, Color.BLACK));

		int n = dynamic.size();
		ClientRegistry.render(te, 0, 0, 0);
		ClientRegistry.render(te, 0, 0, 0);
		// The edits above leave the tile without a resource, so the first render registers one new
		// dynamic texture and the second reuses it.
		assertEquals(n + 1, dynamic.size());
		assertEquals(te.getResource(), textures.bound);
		assertEquals(plate.getRGB(0, 0), dynamic.get(textures.bound).func_110565_c()[0]);
		te.setNumber(43);
		// Changing the number alone is enough to make the next render register another texture.
		ClientRegistry.render(te, 0, 0, 0);
		assertEquals(n + 2, dynamic.size());

		// a light face gets black text
		te.setColor(230, 230, 230);
		te.remake();
		assertTrue(has(te.getTexture(), 0, 256, Color.BLACK));
		assertFalse(has(te.getTexture(), 0, 256, Color.WHITE));
	}
}
