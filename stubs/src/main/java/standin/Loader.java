// Stand-in for Forge's mod loader (the host's start): not the real game. It loads a mod as Forge
// does: @Config sync, the instance with its client proxy, then construction, preInit and init,
// and the mod's guiFactory.
package standin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import jp.ngt.rtm.electric.TileEntityConnector;
import jp.ngt.rtm.electric.TileEntityElectricalWiring;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configurator;

public class Loader {
	public static Object mod;
	public static IModGuiFactory guiFactory;

	/** Loads the mod into the game whose folder is gameDir: once per game, as Forge does. */
	public static Object load(Class<?> modClass, File gameDir) throws Exception {
		if (mod != null) return mod;
		Configurator.setRootLevel(Level.INFO);
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71412_D = gameDir;
		// RTM, which the mod requires, is loaded first.
		ForgeRegistries.BLOCKS.registerAll(RtmBlock.CONNECTOR, RtmBlock.WIRING);
		GameRegistry.registerTileEntity(TileEntityConnector.class, "rtm:connector");
		GameRegistry.registerTileEntity(TileEntityElectricalWiring.class, "rtm:wiring");

		Mod info = modClass.getAnnotation(Mod.class);
		mc.resourceDomains.add(info.modid());
		File configDir = new File(gameDir, "config");
		for (Class<?> c : modClass.getDeclaredClasses()) {
			if (c.isAnnotationPresent(Config.class)) syncConfig(c, configDir);
		}
		mod = modClass.newInstance();
		for (Field f : modClass.getDeclaredFields()) {
			if (f.isAnnotationPresent(SidedProxy.class)) f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).newInstance());
		}
		handle(new FMLConstructionEvent());
		handle(new FMLPreInitializationEvent(configDir, LogManager.getLogger(info.modid())));
		handle(new FMLInitializationEvent());
		// An empty guiFactory fails here; Forge just gives such a mod no config screen.
		guiFactory = (IModGuiFactory) Class.forName(info.guiFactory()).newInstance();
		guiFactory.initialize(mc);
		return mod;
	}

	private static void handle(Object event) throws Exception {
		for (Method m : mod.getClass().getMethods()) {
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(mod, event);
		}
	}

	/** config/<name>.cfg: one property per public static field, written when absent, read when present. */
	static void syncConfig(Class<?> c, File configDir) throws IllegalAccessException {
		Config info = c.getAnnotation(Config.class);
		Configuration cfg = new Configuration(new File(configDir, (info.name().isEmpty() ? info.modid() : info.name()) + ".cfg"));
		for (Field f : c.getFields()) {
			// Only static int fields sync here; Forge's @Config also takes booleans, strings and
			// more.
			if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
			boolean present = cfg.getCategory(info.category()).containsKey(f.getName());
			int value = cfg.get(info.category(), f.getName(), f.getInt(null)).getInt(f.getInt(null));
			if (present) f.setInt(null, value);
		}
		cfg.save();
	}
}
