package jp.evrinex.gtc.network;

import jp.evrinex.gtc.GTC;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.relauncher.Side;

public class GTCPacket {

    private static int packetID = 0;

    public static void init() {
        registerPacket(PacketControl.class, PacketControl.class, Side.SERVER);
        registerPacket(PacketDetectedButton.class, PacketDetectedButton.class, Side.SERVER);
        registerPacket(PacketControlList.class, PacketControlList.class, Side.SERVER);
        registerPacket(PacketSoundControl.class, PacketSoundControl.class, Side.SERVER);
    }

    public static <REQ extends IMessage, REPLY extends IMessage> void registerPacket(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, Side side) {
        GTC.MOD_NETWORK.registerMessage(messageHandler, requestMessageType, packetID++, side);
    }
}
