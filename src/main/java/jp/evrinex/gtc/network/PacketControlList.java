/*
 * Sends the whole list held in a GTCWorldSavedData as a length-prefixed int array. On the server,
 * it loads that array into GTC.worldData and calls func_76185_a on it.
 */
package jp.evrinex.gtc.network;

import io.netty.buffer.ByteBuf;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.data.GTCWorldSavedData;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketControlList implements IMessage, IMessageHandler<PacketControlList, IMessage> {

    /**
     * A fresh instance, so fromBytes has an object to load into when the empty constructor is
     * used.
     */
    private GTCWorldSavedData data = new GTCWorldSavedData();

    public PacketControlList() {}

    public PacketControlList(GTCWorldSavedData data) {
        this.data = data;
    }

    @Override
    public void fromBytes(ByteBuf buf) {

        int count = buf.readInt();
        if (count < 0 || count > buf.readableBytes() / 4) {
            throw new IndexOutOfBoundsException("array length " + count + " exceeds readable bytes " + buf.readableBytes());
        }
        int[] res = new int[count];

        for (int i=0; i<res.length; i++) {
            res[i] = buf.readInt();
        }
        this.data.fromArrays(res);

    }

    @Override
    public void toBytes(ByteBuf buf) {

        // toArrays() is called twice, so its length and its entries must agree between the two
        // calls for the count to match what follows.
        buf.writeInt(data.toArrays().length);

        for (int pos : data.toArrays()) {
            buf.writeInt(pos);
        }

    }

    public IMessage onMessage(PacketControlList message, MessageContext ctx) {


        GTC.worldData.fromArrays(message.data.toArrays());
        GTC.worldData.func_76185_a();

        return null;
    }
}
