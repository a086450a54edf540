/*
 * Carries a TileEntitySoundControl's main, sub and flash types and its attach position to the
 * server, where they are passed to the tile's syncPacket and countChange. The tile's own position
 * travels in an NBT tag and is used to find the tile again on the server thread.
 */
package jp.evrinex.gtc.network;

import io.netty.buffer.ByteBuf;

import java.util.List;

import jp.evrinex.gtc.log.GTCLog;
import jp.evrinex.gtc.tileentity.TileEntitySoundControl;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSoundControl implements IMessage, IMessageHandler<PacketSoundControl, IMessage> {


    private BlockPos attachPos;
    private int mainType;
    private int subType;
    private int flashType;

    private int x, y, z;
    private NBTTagCompound data;



    public PacketSoundControl(TileEntitySoundControl te) {

        // The tag is logged before the position keys are added to it, so the log shows its earlier
        // contents.
        this.data = te.getTileData();
        this.attachPos = te.getAttachPos();

        this.mainType = te.getMainType();
        this.subType = te.getSubType();
        this.flashType = te.getFlashType();
        this.x = te.getX();
        this.y = te.getY();
        this.z = te.getZ();


        GTCLog.error(data.toString());

        this.data.func_74768_a("posX", te.func_174877_v().func_177958_n());
        this.data.func_74768_a("posY", te.func_174877_v().func_177956_o());
        this.data.func_74768_a("posZ", te.func_174877_v().func_177952_p());
    }

    public PacketSoundControl() {}


    @Override
    public IMessage onMessage(PacketSoundControl message, MessageContext ctx) {

        GTCLog.error(message.mainType + "");

        // getTileEntity is given the message explicitly, since the handler instance that receives
        // this call is not the decoded message.
        GTCPacket.applyOnServer(ctx, world -> getTileEntity(message, world), TileEntitySoundControl.class, te -> {
            // The argument order is main, flash, sub, matching GUISoundControl.save on the client.
            te.syncPacket(message.attachPos, message.mainType, message.flashType, message.subType);
            te.countChange();
        });

        return null;
    }

    @Override
    public void fromBytes(ByteBuf buf) {


        this.data = ByteBufUtils.readTag(buf);

        this.mainType = buf.readInt();
        this.subType = buf.readInt();
        this.flashType = buf.readInt();
        // The attach position is optional. Three ints follow only when the sender had one, and
        // isReadable detects them, so the position must remain the last field; with nothing left,
        // attachPos stays null.
        if (buf.isReadable()) this.attachPos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());

    }

    @Override
    public void toBytes(ByteBuf buf) {



        ByteBufUtils.writeTag(buf, this.data);

        buf.writeInt(mainType);
        buf.writeInt(subType);
        buf.writeInt(flashType);
        // A null attach position writes nothing more, which fromBytes reads as absent.
        if (attachPos == null) return;
        buf.writeInt(attachPos.func_177958_n());
        buf.writeInt(attachPos.func_177956_o());
        buf.writeInt(attachPos.func_177952_p());
    }

    /**
     * Reads posX, posY and posZ from p's tag, tries that position directly, then scans
     * field_147482_g for a tile at the same position; it returns null when nothing matches.
     */
    public TileEntity getTileEntity(PacketSoundControl p, World world) {
        NBTTagCompound data = p.data;

        int x = data.func_74762_e("posX");
        int y = data.func_74762_e("posY");
        int z = data.func_74762_e("posZ");

        BlockPos pos = new BlockPos(x, y, z);
        TileEntity tileEntity = world.func_175625_s(pos);

        if (tileEntity == null) {
            List<TileEntity> list = world.field_147482_g;

            for (TileEntity element : list) {
                if (pos.equals(element.func_174877_v())) {
                    return element;
                }
            }
        }

        return tileEntity;
    }
}
