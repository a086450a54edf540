/*
 * Carries a TileEntityControl's settings from the client to the server and applies them there. The
 * constructor snapshots the tile's values and writes its position into the compound from
 * getTileData. toBytes and fromBytes write and read the same fixed sequence. onMessage finds the
 * tile through the stored position and, on the server thread, copies every decoded value onto it.
 */
package jp.evrinex.gtc.network;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Scanner;

import jp.evrinex.gtc.data.EnumType;
import jp.evrinex.gtc.tileentity.TileEntityControl;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketControl implements IMessage, IMessageHandler<PacketControl, IMessage> {

    private TileEntityControl te;


    /**
     * This class reads only posX, posY and posZ from it; it is sent as an NBT tag so getTileEntity
     * can find the block on the receiving side.
     */
    private NBTTagCompound data;


    public int g;
    public int y;
    public int r;
    public int f;
    public int a;
    public int police = 0;
    public int number = 0;

    public int tick;
    public int color;

    public EnumFacing facing;

    public EnumType type;

    public boolean nightFlash;
    public boolean dayFlash;

    public int[] o;

    public String path = "";

    public boolean detected;


    public PacketControl() {}

    public PacketControl(TileEntityControl te) {


        this.te = te;
        // The position keys are written into the compound that getTileData() returns, not into a
        // new one.
        this.data = te.getTileData();
        this.data.func_74768_a("posX", te.func_174877_v().func_177958_n());
        this.data.func_74768_a("posY", te.func_174877_v().func_177956_o());
        this.data.func_74768_a("posZ", te.func_174877_v().func_177952_p());

        this.g = te.getG();
        this.y = te.getY();
        this.r = te.getR();
        this.f = te.getF();
        this.a = te.getA();
        this.police = te.getPolice();
        this.number = te.getNumber();
        this.tick = te.getTick();
        this.color = te.getColor();
        this.type = te.getType();
        this.dayFlash = te.isDayFlash();
        this.nightFlash = te.isNightFlash();
        this.path = te.getPath();
        this.detected = te.getDetected();
        this.o = te.getO();
    }

    @Override
    public void fromBytes(ByteBuf buf) {

        // Reads must follow toBytes exactly: the tag, nine ints, the type number, three booleans,
        // the o array, then the path.
        this.data = ByteBufUtils.readTag(buf);
        this.g = buf.readInt();
        this.y = buf.readInt();
        this.r = buf.readInt();
        this.f = buf.readInt();
        this.a = buf.readInt();
        this.police = buf.readInt();
        this.number = buf.readInt();
        this.tick = buf.readInt();
        this.color = buf.readInt();
        this.type = EnumType.getType(buf.readInt());
        this.dayFlash = buf.readBoolean();
        this.nightFlash = buf.readBoolean();
        this.detected = buf.readBoolean();


        int count = buf.readInt();
        // Each int takes 4 bytes, so a count above readableBytes / 4 cannot be satisfied; with 10
        // bytes left, at most 2 are accepted, and a negative count is rejected before the array is
        // allocated.
        if (count < 0 || count > buf.readableBytes() / 4) {
            throw new IndexOutOfBoundsException("array length " + count + " exceeds readable bytes " + buf.readableBytes());
        }
        o = new int[count];
        for (int i=0; i<o.length; i++) {
            o[i] = buf.readInt();
        }

        int leng = buf.readInt();
        // A zero length leaves path at its initial value and stops reading, since nothing follows
        // the path.
        if(leng == 0) return;
        if (leng < 0 || leng > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("path length " + leng + " exceeds readable bytes " + buf.readableBytes());
        }
        byte[] pathByte = new byte[leng];

        buf.readBytes(pathByte);
        ByteArrayInputStream bais = new ByteArrayInputStream(pathByte);
        // Bytes are decoded with the platform default charset, matching getBytes() in toBytes, and
        // only the text before the first line break is kept.
        Scanner s = new Scanner(bais);
        this.path = s.nextLine();
        s.close();


    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeTag(buf, data);

        buf.writeInt(g);
        buf.writeInt(y);
        buf.writeInt(r);
        buf.writeInt(f);
        buf.writeInt(a);
        buf.writeInt(police);
        buf.writeInt(number);
        buf.writeInt(tick);
        buf.writeInt(color);
        buf.writeInt(type.num);
        buf.writeBoolean(dayFlash);
        buf.writeBoolean(nightFlash);
        buf.writeBoolean(detected);

        // The length prefix lets fromBytes size the array before reading its entries.
        buf.writeInt(o.length);

        for (int os : o) {
            buf.writeInt(os);
        }

        // the reader expects the byte count, not the character count
        byte[] pathBytes = path.getBytes();
        buf.writeInt(path.isEmpty() ? 0 : pathBytes.length);
        buf.writeBytes(pathBytes);
    }

    /**
     * Looks up the stored position first. When that gives null, it scans the world's
     * field_147482_g list and returns the first entry at the same position, or null if none
     * matches.
     */
    public TileEntity getTileEntity(World world) {

        int x = this.data.func_74762_e("posX");
        int y = this.data.func_74762_e("posY");
        int z = this.data.func_74762_e("posZ");

        BlockPos pos = new BlockPos(x, y, z);
        TileEntity tileEntity = world.func_175625_s(pos);

        if (tileEntity == null) {
            List<TileEntity> list = world.field_147482_g;

            for (int i = 0; i < list.size(); i++) {
                if (pos.equals(list.get(i).func_174877_v())) {
                    return list.get(i);
                }
            }
        }

        return tileEntity;
    }

    public IMessage onMessage(PacketControl message, MessageContext ctx) {


        // Runs through applyOnServer, so the writes happen on the server thread and are skipped
        // unless the found tile is a TileEntityControl within reach.
        GTCPacket.applyOnServer(ctx, message::getTileEntity, TileEntityControl.class, tileEntity -> {
            tileEntity.setG(message.g);
            tileEntity.setY(message.y);
            tileEntity.setR(message.r);
            tileEntity.setF(message.f);
            tileEntity.setA(message.a);
            tileEntity.setPolice(message.police);
            tileEntity.setNumber(message.number);
            tileEntity.setTick(message.tick);
            tileEntity.setColor(message.color);
            tileEntity.setType(message.type);
            tileEntity.setDayFlash(message.dayFlash);
            tileEntity.setNightFlash(message.nightFlash);
            tileEntity.setPath(message.path);
            tileEntity.setO(message.o);
            tileEntity.setDetected(message.detected);
        });

        // No reply message is sent.
        return null;
    }



    /**
     * Builds a comma-terminated line of the fields, followed by one o[i]=value pair for each array
     * entry.
     */
    public String toString() {

        String res = "TileEntityControl->";
        res += "g=" + g + ",";
        res += "y=" + y + ",";
        res += "r=" + r + ",";
        res += "f=" + f + ",";
        res += "a=" + a + ",";
        res += "p=" + police + ",";
        res += "n=" + number + ",";
        res += "color=" + color + ",";
        res += "daily=" + dayFlash + ",";
        res += "nightly=" + nightFlash + ",";
        res += "type=" + type + ",";
        res += "path=" + path + ",";

        for (int i=0; i<o.length; i++) {
            res += "o[" + i + "]" + "=" + o[i] + ",";
        }

        return res;
    }


}
