// Stand-in for Minecraft 1.12.2's NBTTagCompound: not the real game.
// Holds int, byte (boolean), string, int array and compound values, and writes them in the NBT
// binary layout (type byte, name, payload) so that packets and saves carry them as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stores and writes only five tag types, where the game has twelve; reading any other type throws.
 */
public class NBTTagCompound {
	private static final byte BYTE = 1, INT = 3, STRING = 8, COMPOUND = 10, INT_ARRAY = 11;

	private final Map<String, Object> tags = new LinkedHashMap<String, Object>();

	public void func_74768_a(String key, int value) {
		tags.put(key, value);
	}

	public int func_74762_e(String key) {
		Object v = tags.get(key);
		// Only an Integer counts here; the game's getInteger also reads a byte or other number
		// tag, where this stub gives 0.
		return v instanceof Integer ? (Integer) v : 0;
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74767_n(String key) {
		Object v = tags.get(key);
		// Only a Byte counts here, where the game's getBoolean reads any number tag.
		return v instanceof Byte && (Byte) v != 0;
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, value);
	}

	public String func_74779_i(String key) {
		Object v = tags.get(key);
		return v instanceof String ? (String) v : "";
	}

	public void func_74783_a(String key, int[] value) {
		tags.put(key, value);
	}

	public int[] func_74759_k(String key) {
		Object v = tags.get(key);
		return v instanceof int[] ? (int[]) v : new int[0];
	}

	/** setTag */
	public void func_74782_a(String key, NBTTagCompound value) {
		tags.put(key, value);
	}

	/** getCompoundTag: a new empty compound when the key is absent */
	public NBTTagCompound func_74775_l(String key) {
		Object v = tags.get(key);
		return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
	}

	/** hasKey */
	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	/** getKeySet */
	public Set<String> func_150296_c() {
		return tags.keySet();
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> e : tags.entrySet()) {
			Object v = e.getValue();
			byte type = v instanceof Byte ? BYTE : v instanceof Integer ? INT : v instanceof String ? STRING : v instanceof int[] ? INT_ARRAY : COMPOUND;
			out.writeByte(type);
			out.writeUTF(e.getKey());
			switch (type) {
				case BYTE: out.writeByte((Byte) v); break;
				case INT: out.writeInt((Integer) v); break;
				case STRING: out.writeUTF((String) v); break;
				case INT_ARRAY:
					out.writeInt(((int[]) v).length);
					for (int i : (int[]) v) out.writeInt(i);
					break;
				default: ((NBTTagCompound) v).write(out);
			}
		}
		out.writeByte(0);
	}

	public void read(DataInput in) throws IOException {
		for (byte type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			switch (type) {
				case BYTE: tags.put(key, in.readByte()); break;
				case INT: tags.put(key, in.readInt()); break;
				case STRING: tags.put(key, in.readUTF()); break;
				case INT_ARRAY:
					int[] a = new int[in.readInt()];
					for (int i = 0; i < a.length; i++) a[i] = in.readInt();
					tags.put(key, a);
					break;
				case COMPOUND:
					NBTTagCompound c = new NBTTagCompound();
					c.read(in);
					tags.put(key, c);
					break;
				default: throw new IOException("Unknown NBT tag type " + type);
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, Object> e : tags.entrySet()) {
			if (sb.length() > 1) sb.append(',');
			Object v = e.getValue();
			sb.append(e.getKey()).append(':').append(v instanceof int[] ? Arrays.toString((int[]) v) : v instanceof Byte ? v + "b" : v instanceof String ? "\"" + v + "\"" : v);
		}
		return sb.append('}').toString();
	}
}
