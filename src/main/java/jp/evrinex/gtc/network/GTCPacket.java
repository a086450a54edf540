/*
 * Registers the mod's four message types on GTC.MOD_NETWORK, each one handled on the server side.
 * It also offers applyOnServer, which the handlers use to write received values into a tile entity
 * on the server thread after a class and reach check.
 */
package jp.evrinex.gtc.network;

import java.util.function.Consumer;
import java.util.function.Function;

import jp.evrinex.gtc.GTC;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class GTCPacket {

    private static int packetID = 0;

    public static void init() {
        registerPacket(PacketControl.class, PacketControl.class, Side.SERVER);
        registerPacket(PacketDetectedButton.class, PacketDetectedButton.class, Side.SERVER);
        registerPacket(PacketControlList.class, PacketControlList.class, Side.SERVER);
        registerPacket(PacketSoundControl.class, PacketSoundControl.class, Side.SERVER);
    }

    /**
     * Discriminators come from packetID in call order, so init gives PacketControl 0 through
     * PacketSoundControl 3; client and server must register in the same order for the ids to
     * match.
     */
    public static <REQ extends IMessage, REPLY extends IMessage> void registerPacket(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, Side side) {
        GTC.MOD_NETWORK.registerMessage(messageHandler, requestMessageType, packetID++, side);
    }

    /**
     * 送り主のワールドでfindが返すタイルエンティティにapplyで書き込む。
     * ネットワークのスレッドから受けるので、サーバーのスレッドで書き換える。
     * 壊されたか、kindでないか、手の届かないブロックには書き込まない。
     */
    public static <T extends TileEntity> void applyOnServer(MessageContext ctx, Function<World, TileEntity> find, Class<T> kind, Consumer<T> apply) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        World world = player.field_70170_p;
        ((WorldServer) world).func_152344_a(() -> {
            TileEntity t = find.apply(world);
            // isInstance is false for null, so a missing tile entity returns before its position
            // is read; 64.0 is compared with what func_174818_b returns for the player.
            if (!kind.isInstance(t) || player.func_174818_b(t.func_174877_v()) > 64.0D) return;
            apply.accept(kind.cast(t));
        });
    }
}
