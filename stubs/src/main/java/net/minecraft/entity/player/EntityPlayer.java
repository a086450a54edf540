// Stand-in for Minecraft 1.12.2's EntityPlayer: not the real game.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends EntityLivingBase {
	/** The chat lines this player was sent. */
	public final List<String> chat = new ArrayList<String>();
	public Container field_71070_bA;

	public EntityPlayer(World world) {
		super(world);
	}

	public void func_145747_a(ITextComponent component) {
		chat.add(component.func_150260_c());
		System.out.println("[CHAT] " + component.func_150260_c());
	}

	/** The client asks the mod's GUI handler for the screen, the server for the container. */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (world.field_72995_K) {
			Object gui = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
			if (gui instanceof GuiScreen) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
		} else {
			field_71070_bA = (Container) handler.getServerGuiElement(modGuiId, this, world, x, y, z);
		}
	}

	/** closeScreen */
	public void func_71053_j() {
		// This stub sets the container to null; the game puts back the player's own inventory
		// container.
		field_71070_bA = null;
		if (field_70170_p.field_72995_K) Minecraft.func_71410_x().func_147108_a(null);
	}
}
