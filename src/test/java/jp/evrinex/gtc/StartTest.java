/*
 * Starts the game and checks, by looking up and counting registry entries, what GTC's start
 * registered.
 */
package jp.evrinex.gtc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import jp.evrinex.gtc.render.RenderControl;
import jp.evrinex.gtc.sound.GTCSound;
import jp.evrinex.gtc.tileentity.TileEntityControl;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void startRegistersTheBlocksItemsTilesMessagesRenderersAndSounds() throws Exception {
		GameFixture.start();
		// Each of the four names must be registered as a block and as an item under the gtc
		// domain, and as a tile entity under the bare name.
		for (String name : Arrays.asList("control", "detected_button", "sound_control", "sound_speaker")) {
			assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("gtc", name)), name);
			assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("gtc", name)), name);
			assertTrue(TileEntity.getRegistry().containsKey(name), name);
		}
		assertEquals(4, NetworkRegistry.INSTANCE.channels.get("gtc").handlers.size());
		assertTrue(ClientRegistry.renderers.get(TileEntityControl.class) instanceof RenderControl);
		// These counts of four hold only while nothing else registers renderers or custom models
		// into these maps.
		assertEquals(4, ClientRegistry.renderers.size());
		assertEquals(4, ModelLoader.customModels.size());
		assertTrue(GTCSound.sounds.size() >= 2 && GTCSound.flashSounds.size() >= 2);
		// 5 is the RED_LEVEL value read after start.
		assertEquals(5, GTC.Config.RED_LEVEL);
	}
}
