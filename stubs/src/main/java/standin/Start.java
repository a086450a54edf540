// The start of the host stand-in: not the real game. Loads the mod found in the jar as Forge
// would, opens the overworld, prints what the mod registered, and exits.
package standin;

import java.io.File;
import java.util.Enumeration;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import jp.evrinex.gtc.sound.GTCSound;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Start {
	/** Arguments: the mod jar (default: the first class path entry) and the game folder (default: run). */
	public static void main(String[] args) throws Exception {
		File jar = new File(args.length > 0 ? args[0] : System.getProperty("java.class.path").split(File.pathSeparator)[0]);
		File gameDir = new File(args.length > 1 ? args[1] : "run");
		Class<?> modClass = findMod(jar);
		Loader.load(modClass, gameDir);
		new Game();

		System.out.println("Mod: " + modClass.getAnnotation(Mod.class).modid() + " " + modClass.getAnnotation(Mod.class).version() + " from " + jar);
		for (Block b : ForgeRegistries.BLOCKS.getValuesCollection()) System.out.println("block: " + b.getRegistryName());
		for (Item i : ForgeRegistries.ITEMS.getValuesCollection()) System.out.println("item: " + i.getRegistryName());
		for (Map.Entry<String, Class<? extends TileEntity>> e : TileEntity.getRegistry().entrySet()) System.out.println("tile entity: " + e.getKey() + " = " + e.getValue().getName());
		for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values()) {
			for (Map.Entry<String, Object[]> e : channel.handlers.entrySet()) System.out.println("message: " + channel.channelName + " #" + e.getValue()[0] + " " + e.getKey());
		}
		for (Map.Entry<Object, ?> e : NetworkRegistry.INSTANCE.guiHandlers.entrySet()) System.out.println("gui handler: " + e.getValue().getClass().getName());
		for (Map.Entry<Class<? extends TileEntity>, ?> e : ClientRegistry.renderers.entrySet()) System.out.println("renderer: " + e.getKey().getSimpleName() + " -> " + e.getValue().getClass().getName());
		for (Map.Entry<String, ?> e : ModelLoader.customModels.entrySet()) System.out.println("item model: " + e.getKey() + " -> " + e.getValue());
		System.out.println("sounds: " + GTCSound.sounds);
		System.out.println("flashing sounds: " + GTCSound.flashSounds);
		System.out.println("config gui: " + Loader.guiFactory.createConfigGui(null).getClass().getName());
		System.exit(0);
	}

	/** The class of the jar that carries @Mod, as Forge finds it. */
	static Class<?> findMod(File jar) throws Exception {
		try (JarFile file = new JarFile(jar)) {
			for (Enumeration<JarEntry> e = file.entries(); e.hasMoreElements();) {
				String name = e.nextElement().getName();
				if (!name.endsWith(".class")) continue;
				// Class.forName with false loads each class without running its static
				// initializers, whereas Forge finds @Mod by reading class bytes. Only the first
				// match found is used.
				Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Start.class.getClassLoader());
				if (c.isAnnotationPresent(Mod.class)) return c;
			}
		}
		throw new IllegalStateException("No @Mod class in " + jar);
	}
}
