// Stand-in for Minecraft 1.12.2's MapStorage: not the real game. The saved files of the data
// folder are kept as compounds; a reloaded world gets a new MapStorage over the same files.
package net.minecraft.world.storage;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
	private final Map<String, NBTTagCompound> files;
	private final Map<String, WorldSavedData> loadedDataMap = new LinkedHashMap<String, WorldSavedData>();

	public MapStorage(Map<String, NBTTagCompound> files) {
		this.files = files;
	}

	public MapStorage() {
		this(new HashMap<String, NBTTagCompound>());
	}

	public Map<String, NBTTagCompound> getFiles() {
		return files;
	}

	public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String dataIdentifier) {
		WorldSavedData data = loadedDataMap.get(dataIdentifier);
		if (data != null || !files.containsKey(dataIdentifier)) return data;
		try {
			data = clazz.getConstructor(String.class).newInstance(dataIdentifier);
		} catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
			// The game catches this, prints it and returns null instead of throwing.
			throw new RuntimeException("Failed to instantiate " + clazz, e);
		}
		data.func_76184_a(files.get(dataIdentifier).func_74775_l("data"));
		loadedDataMap.put(dataIdentifier, data);
		return data;
	}

	public void func_75745_a(String dataIdentifier, WorldSavedData data) {
		loadedDataMap.put(dataIdentifier, data);
	}

	/** saveAllData: writes every dirty data to its file */
	public void func_75744_a() {
		for (WorldSavedData data : loadedDataMap.values()) {
			if (!data.func_76188_b()) continue;
			NBTTagCompound file = new NBTTagCompound();
			file.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
			files.put(data.field_76190_i, file);
			data.func_76186_a(false);
		}
	}
}
