// Stand-in for GingaCore's GNBTHelper: not the real library.
package jp.evrinex.api.helper;

import net.minecraft.nbt.NBTTagCompound;

public class GNBTHelper {
	public static boolean getBooleanWithValue(NBTTagCompound nbt, String key, boolean defaultValue) {
		return nbt.func_74764_b(key) ? nbt.func_74767_n(key) : defaultValue;
	}

	public static int getIntegerWithValue(NBTTagCompound nbt, String key, int defaultValue) {
		return nbt.func_74764_b(key) ? nbt.func_74762_e(key) : defaultValue;
	}
}
