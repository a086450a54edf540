/*
 * Client-side setup that points each of four blocks' items (metadata 0) at an inventory model and
 * binds a special renderer to each of four tile entity classes. It replaces the base proxy's empty
 * init, so this work runs only when this subclass is the proxy in use.
 */
package jp.evrinex.gtc.proxy;

import jp.evrinex.gtc.block.GTCBlock;
import jp.evrinex.gtc.render.RenderControl;
import jp.evrinex.gtc.render.RenderDetectedButton;
import jp.evrinex.gtc.render.RenderSoundControl;
import jp.evrinex.gtc.render.RenderSpeaker;
import jp.evrinex.gtc.tileentity.TileEntityControl;
import jp.evrinex.gtc.tileentity.TileEntityDetectedButton;
import jp.evrinex.gtc.tileentity.TileEntitySoundControl;
import jp.evrinex.gtc.tileentity.TileEntitySpeaker;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class GTCClientProxy extends GTCProxy {
	@Override
	public void init() {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(GTCBlock.CONTROL), 0, new ModelResourceLocation("gtc:control_model", "inventory"));
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(GTCBlock.DETECTED_BUTTON), 0, new ModelResourceLocation("gtc:detected_button_model", "inventory"));
		// The sound control item reuses the control block's inventory model instead of having a
		// model of its own.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(GTCBlock.SOUND_CONTROL), 0, new ModelResourceLocation("gtc:control_model", "inventory"));
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(GTCBlock.SOUND_SPEAKER), 0, new ModelResourceLocation("gtc:speaker_model", "inventory"));

		// Each binding pairs a tile entity class with one renderer instance, and that instance
		// loads its models once in its constructor.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityControl.class,new RenderControl());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDetectedButton.class, new RenderDetectedButton());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySoundControl.class, new RenderSoundControl());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySpeaker.class, new RenderSpeaker());


	}
}
