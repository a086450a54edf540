/*
 * Keeps the controller position list as three-int entries and moves it between two forms: a flat
 * int array stored under "gtc_control_list" on load and save, and a ByteBuf of 12-byte records.
 * getControlList returns the live list, which WorldControlEvent edits in place.
 */
package jp.evrinex.gtc.data;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.log.GTCLog;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.storage.WorldSavedData;

/**
 * 交通制御機のワールドデータを保存するためのデータクラス
 *
 */
public class GTCWorldSavedData extends WorldSavedData {
    private ArrayList<int[]> control = new ArrayList<int[]>();

    public GTCWorldSavedData(String name) {
        super(name);
    }

    public GTCWorldSavedData() {
        super(GTC.DATA_NAME);
    }

    /**
     * LoadWorldでデータ読み込む時
     * @param nbt 読み込むタグ
     */
    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        // Replaces the whole list with the contents of the stored array.
        fromArrays(nbt.func_74759_k("gtc_control_list"));
    }

    /**
     * SaveWorldでデータ書き込むとき
     * @param compound 書き込むタグ
     */
    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound compound) {
        GTCLog.log("リスト、書き込みます: " + toString());
        compound.func_74783_a("gtc_control_list", toArrays());
        return compound;
    }

    /**
     * コントロールリストを一つの0と1の羅列のByteバッファにします
     * @return ByteBuf に変換したデータ
     */
    public ByteBuf toBytes() {
        // The buffer grows as needed; each entry takes 12 bytes, so N entries yield 12N bytes.
        ByteBuf b = Unpooled.buffer();

        for (int[] arr : control) {
            b.writeInt(arr[0]);
            b.writeInt(arr[1]);
            b.writeInt(arr[2]);
        }

        return b;
    }

    /**
     * コントロールリストをIntArrayに変換します
     * NBTへ書き込む時に使う
     * @return IntArrayに変換したデータ
     */
    public int[] toArrays() {
        // Entries are flattened in list order: [1,64,2] and [5,70,9] give [1,64,2,5,70,9].
        int[] res = new int[control.size() * 3];

        int num = 0;

        for (int[] arr : control) {
            res[num] = arr[0];
            res[num + 1] = arr[1];
            res[num + 2] = arr[2];
            num += 3;
        }

        return res;
    }

    /**
     * IntArrayのデータをコントロールリストとして受け取り、コントロールリストに登録します
     * NBTから読み込む時に使う
     * @param in 読み込むIntArrayのデータ
     */
    public void fromArrays(int[] in) {
        ArrayList<int[]> tmp = new ArrayList<int[]>();
        // Triples are read from the start. A length that is not a multiple of three throws out of
        // bounds on the last partial triple, and the old list then stays, because it is only
        // replaced after the loop.
        for (int i = 0; i < in.length; i += 3) {
            tmp.add(new int[]{in[i], in[i + 1], in[i + 2]});
        }
        this.control = tmp;
        GTCLog.log("配列、読み込みました: " + toString());
    }

    /**
     * ByteBufのデータをコントロールリストとして受け取り、コントロールリストを登録します
     * @param b 読み込むByteBuf
     */
    public void fromBytes(ByteBuf b) {
        ArrayList<int[]> tmp = new ArrayList<int[]>();

        // Reads only whole 12-byte records; any trailing bytes fewer than 12 are left unread.
        while (b.isReadable(12)) {
            tmp.add(new int[]{b.readInt(), b.readInt(), b.readInt()});
        }
        this.control = tmp;
        GTCLog.log("バイト、読み込みました: " + toString());
    }

    /**
     * 制御機リストのアクセサ
     * @return 制御機リストのArrayList
     */
    public ArrayList<int[]> getControlList() { return control; }

    /**
     * コントロールリストの中身を文字列に変換します<br>
     * 専らデバッグ用
     * @return この保存クラスが保持している制御機座標リストの文字列版
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("制御機リスト: ");
        for (int[] intArr : control) {
            sb.append("[" + intArr[0] + ", " + intArr[1] + ", " + intArr[2] + "]");
        }
        return sb.toString();
    }
}
