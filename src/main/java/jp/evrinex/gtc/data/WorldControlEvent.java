/*
 * Handlers that keep GTC.worldData in step with the overworld. Loading the world fetches or
 * creates the saved data, and saving flags it. Each loaded chunk is scanned to add controller
 * blocks to the list, and then entries with no tile entity are pruned. Chunk scans do nothing
 * until onWorldLoaded has set GTC.worldData.
 */
package jp.evrinex.gtc.data;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.block.BlockControl;
import jp.evrinex.gtc.log.GTCLog;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * ワールド保存などを含めた、ワールドイベントに関するハンドラクラス
 */
public class WorldControlEvent {

    /**
     * ワールドが読み込まれたとき、ワールドデータが無ければ作り、あれば読み込む。
     * @param e イベント
     */
    @SubscribeEvent
    public void onWorldLoaded(WorldEvent.Load e) {
        // Only the overworld with field_72995_K false gets data; other worlds leave GTC.worldData
        // untouched.
        if (e.getWorld().field_73011_w.func_186058_p() != DimensionType.OVERWORLD || e.getWorld().field_72995_K) return;
        MapStorage ms = e.getWorld().func_175693_T();
        GTCWorldSavedData data = (GTCWorldSavedData) ms.func_75742_a(GTCWorldSavedData.class, GTC.DATA_NAME);
        // On a first load no stored data exists, so a new instance is registered under
        // GTC.DATA_NAME and flagged with func_76186_a(true).
        if (data == null) {
            data = new GTCWorldSavedData(GTC.DATA_NAME);
            ms.func_75745_a(GTC.DATA_NAME, data);
            data.func_76186_a(true);
        }
        GTC.worldData = data;
    }

    /**
     * ワールドが保存されたときに変更ありフラグを立てる
     * @param e イベント
     */
    @SubscribeEvent
    public void onWorldSaved(WorldEvent.Save e) {
        if (e.getWorld().field_73011_w.func_186058_p() != DimensionType.OVERWORLD) return;
        // The flag is set on every overworld save, whether or not the list changed.
        GTC.worldData.func_76186_a(true);
    }

    /**
     * ワールドがアンロードされるとき(現在は何もしない)
     * @param e イベント
     */
    @SubscribeEvent
    public void onWorldUnloaded(WorldEvent.Unload e) {
        if (e.getWorld().field_73011_w.func_186058_p() != DimensionType.OVERWORLD) return;

    }

    /**
     * チャンクが読み込まれるとき、その中で制御機があればListに登録(記録)
     * 削除はイベントが無いので、代わりに全制御機のNullCheckを行う
     * @param e イベント
     */
    @SubscribeEvent
    public void onChunkLoaded(ChunkEvent.Load e) {
        // Chunks loaded before the overworld data exists, client chunks and other dimensions are
        // not scanned.
        if (GTC.worldData == null || e.getWorld().field_73011_w.func_186058_p() != DimensionType.OVERWORLD || e.getWorld().field_72995_K) return;

        boolean registered = false;

        // Scans all 16 x 16 x 256 = 65,536 positions in the chunk; world coordinates are the chunk
        // index times 16 plus the offset.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 256; y++) {
                    Block b = e.getChunk().func_186032_a(e.getChunk().field_76635_g * 16 + x, y, e.getChunk().field_76647_h * 16 + z).func_177230_c();
                    if (b instanceof BlockControl) {
                        registered = false;
                        // Linear search with no early exit; a match only sets registered, and the
                        // continue below then skips the block.
                        for (int[] xyz : GTC.worldData.getControlList()) {
                            if (!new BlockPos(e.getChunk().field_76635_g * 16 + x, y, e.getChunk().field_76647_h * 16 + z).equals(new BlockPos(xyz[0], xyz[1], xyz[2]))) continue;
                            GTCLog.log("制御機は登録済みです");
                            registered = true;
                        }
                        if (registered) continue;
                        GTC.worldData.getControlList().add(new int[]{e.getChunk().field_76635_g * 16 + x, y, e.getChunk().field_76647_h * 16 + z});
                        GTCLog.log("制御機を追加しました");
                        GTC.worldData.func_76185_a(); // 保存が必要であることを記録
                    }
                }
            }
        }

        // The prune below runs only when func_177410_o() returns true.
        if (!e.getChunk().func_177410_o()) return;

        // Checks every listed controller, not only those in this chunk. After a removal, i-- keeps
        // the shifted next entry from being skipped: removing B from [A, B, C] at i=1 leaves i at
        // 1 for C.
        for (int i = 0; i < GTC.worldData.getControlList().size(); i++) {
            int[] pos = GTC.worldData.getControlList().get(i);
            if (e.getWorld().func_175625_s(new BlockPos(pos[0], pos[1], pos[2])) != null) continue;
            GTC.worldData.getControlList().remove(i);
            i--;
            GTCLog.log("存在しない制御機を削除しました");
            GTC.worldData.func_76186_a(true);
        }
    }
}
