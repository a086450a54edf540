// Stand-in for Minecraft 1.12.2's Minecraft (the client): not the real game. It keeps the client
// player and world, the shown screen, resources, sounds and textures; nothing is displayed.
package net.minecraft.client;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.crash.CrashReport;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Minecraft {
	private static Minecraft instance;

	public EntityPlayer field_71439_g;
	public World field_71441_e;
	public GuiScreen field_71462_r;
	public final FontRenderer field_71466_p = new FontRenderer();
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	/** The game folder. */
	public File field_71412_D = new File(".");
	/** The resource domains: minecraft and each loaded mod's id. */
	public final Set<String> resourceDomains = new LinkedHashSet<String>();
	private final SoundHandler soundHandler = new SoundHandler();
	private final TextureManager textureManager = new TextureManager();
	private CrashReport crashReporter;

	/** Reads assets/<domain>/<path> from the class path, as the default resource packs do. */
	private final IResourceManager resourceManager = new IResourceManager() {
		@Override
		public IResource func_110536_a(ResourceLocation location) throws java.io.IOException {
			URL url = Minecraft.class.getClassLoader().getResource("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
			if (url == null) throw new FileNotFoundException(location.toString());
			final InputStream in = url.openStream();
			return new IResource() {
				@Override
				public InputStream func_110527_b() {
					return in;
				}
			};
		}
	};

	private Minecraft() {
		resourceDomains.add("minecraft");
	}

	public static Minecraft func_71410_x() {
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	public IResourceManager func_110442_L() {
		return resourceManager;
	}

	public SoundHandler func_147118_V() {
		return soundHandler;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	/** displayGuiScreen: the shown screen is closed; the new one gets the game, its font and the scaled size, then initGui. */
	public void func_147108_a(GuiScreen screen) {
		// A null screen only clears the shown one here; the game opens the main menu when there is
		// no world.
		if (field_71462_r != null) field_71462_r.func_146281_b();
		field_71462_r = screen;
		if (screen != null) {
			ScaledResolution sr = new ScaledResolution(this);
			screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
		}
	}

	/** Draws one frame of the shown screen; the font renderer keeps what it drew. */
	public void drawScreen(int mouseX, int mouseY) {
		field_71466_p.newFrame();
		if (field_71462_r != null) field_71462_r.func_73863_a(mouseX, mouseY, 0.0F);
	}

	/** crashed: the game stops at the end of this frame with the report. */
	public void func_71404_a(CrashReport report) {
		crashReporter = report;
		System.err.println(report.func_71502_e());
	}

	public void func_71377_b(CrashReport report) {
		// This stub only records and prints the report; the game's displayCrashReport saves it and
		// ends the game.
		func_71404_a(report);
	}
}
