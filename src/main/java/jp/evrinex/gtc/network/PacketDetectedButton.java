/*
 * Carries a TileEntityDetectedButton's detected and cycle flags and its three con coordinates to
 * the server, along with the button's own position in an NBT tag. On receipt, applyOnServer finds
 * the tile through that position and, on the server thread, sets the flags and coordinates.
 */
package jp.evrinex.gtc.network;

import io.netty.buffer.ByteBuf;

import java.util.List;

import jp.evrinex.gtc.tileentity.TileEntityDetectedButton;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketDetectedButton implements IMessage, IMessageHandler<PacketDetectedButton, IMessage> {

    private boolean detected;
    private boolean cycle;
    private int conX;
    private int conY;
    private int conZ;

    private NBTTagCompound nbt;

    private TileEntityDetectedButton t;

    public PacketDetectedButton() {}

    /**
     * Values are copied first; the position keys are then written into the compound that
     * getTileData() returns, which is the tag that gets sent.
     */
    public PacketDetectedButton(TileEntityDetectedButton t) {
        this.t = t;
        this.nbt = t.getTileData();
        this.detected = t.getDetected();
        this.cycle = t.isCycled();
        this.conX = t.getConX();
        this.conY = t.getConY();
        this.conZ = t.getConZ();

        this.nbt.func_74768_a("posX", t.func_174877_v().func_177958_n());
        this.nbt.func_74768_a("posY", t.func_174877_v().func_177956_o());
        this.nbt.func_74768_a("posZ", t.func_174877_v().func_177952_p());
    }

    @Override
    public void fromBytes(ByteBuf buf) {

        // The order mirrors toBytes: the tag, detected, cycle, then conX, conY and conZ; any
        // change must be made on both sides.
        nbt = ByteBufUtils.readTag(buf);
        this.detected = buf.readBoolean();
        this.cycle = buf.readBoolean();
        conX = buf.readInt();
        conY = buf.readInt();
        conZ = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeTag(buf, nbt);
        buf.writeBoolean(this.detected);
        buf.writeBoolean(this.cycle);
        buf.writeInt(conX);
        buf.writeInt(conY);
        buf.writeInt(conZ);
    }

    @Override
    public IMessage onMessage(PacketDetectedButton message, MessageContext ctx) {

        // Skipped unless the found tile is a TileEntityDetectedButton within reach of the sender.
        GTCPacket.applyOnServer(ctx, message::getTileEntity, TileEntityDetectedButton.class, tileEntity -> {
            tileEntity.setForceDetected(message.detected);
            tileEntity.setConX(message.conX);
            tileEntity.setConY(message.conY);
            tileEntity.setConZ(message.conZ);
            tileEntity.setCycle(message.cycle);
        });

        // Returns null, so no reply is sent.
        return null;
    }

    /**
     * Uses the same lookup as PacketControl.getTileEntity: a direct position lookup, then a linear
     * scan of field_147482_g for a matching position, and null if none matches.
     */
    public TileEntity getTileEntity(World world) {
        int x = this.nbt.func_74762_e("posX");
        int y = this.nbt.func_74762_e("posY");
        int z = this.nbt.func_74762_e("posZ");

        BlockPos pos = new BlockPos(x, y, z);
        TileEntity tileEntity = world.func_175625_s(pos);

        if (tileEntity == null) {
            List<TileEntity> list = world.field_147482_g;

            for(int i = 0; i < list.size(); i++) {
                if (pos.equals(list.get(i).func_174877_v())) {
                    return list.get(i);
                }
            }
        }

        return tileEntity;
    }
}
