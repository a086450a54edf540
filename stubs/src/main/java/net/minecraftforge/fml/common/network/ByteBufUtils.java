// Stand-in for Forge 1.12.2's ByteBufUtils: not the real game. A compound is written in the NBT
// binary layout; a null compound is a single 0 byte.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static void writeTag(ByteBuf to, NBTTagCompound tag) {
		if (tag == null) {
			to.writeByte(0);
			return;
		}
		try {
			DataOutputStream out = new DataOutputStream(new ByteBufOutputStream(to));
			out.writeByte(10);
			tag.write(out);
			out.flush();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Read without the size cap Forge puts on a received tag.
	 */
	public static NBTTagCompound readTag(ByteBuf from) {
		if (from.getByte(from.readerIndex()) == 0) {
			from.readByte();
			return null;
		}
		try {
			DataInputStream in = new DataInputStream(new ByteBufInputStream(from));
			in.readByte();
			NBTTagCompound tag = new NBTTagCompound();
			tag.read(in);
			return tag;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
