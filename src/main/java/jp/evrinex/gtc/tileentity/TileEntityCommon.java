/*
 * Gives tile entities two nearest-match searches. search() scans the control coordinates listed in
 * GTC.worldData, and searchAll() scans field_145850_b.field_147482_g filtered by class. Both keep
 * the closest hit so far, start from a distance cap, and return null when nothing is strictly
 * closer than that cap.
 */
package jp.evrinex.gtc.tileentity;

import jp.evrinex.api.helper.GPosHelper;
import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.log.GTCLog;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/***
 * ＧＴＣのタイルエンティティーで共通して使われるメソッドをまとめるためのクラスです。
 *
 */
public class TileEntityCommon extends TileEntity {
    /**
     * 登録された信号機コントローラーの配列から自分に一番近い信号機を返却します
     * @return 距離32未満で一番近い信号機の座標、見つからなければnull
     */
    public BlockPos search() {
        // The cap is exclusive, so an entry exactly 32 away is skipped; on equal distances the
        // earlier entry wins.
        double distance = 32;
        BlockPos res = null;
        for (int i = 0; i < GTC.worldData.getControlList().size(); i++) {
            int[] p = GTC.worldData.getControlList().get(i);

            if (GPosHelper.getDistance(this.field_174879_c, p[0], p[1], p[2]) < distance) {
                distance = GPosHelper.getDistance(this.field_174879_c, p[0], p[1], p[2]);
                res = new BlockPos(p[0], p[1], p[2]);
            }
        }


        return res;

    }


    public BlockPos searchAll(double range, Class<? extends TileEntity> clazz) {
        double distance = range;

        TileEntity get = null;

        for (TileEntity from : field_145850_b.field_147482_g) {
            // A tile must be closer than the current best and also an instance of clazz, so closer
            // tiles of other classes never narrow the search.
            if (GPosHelper.getDistance(this.field_174879_c, from.func_174877_v()) < distance && clazz.isInstance(from)) {
                get = from;
                distance = GPosHelper.getDistance(this.field_174879_c, from.func_174877_v());
            }
        }

        GTCLog.log(get == null ? "Attach failed." : "Attached.");

        // Only the position is returned, not the tile entity itself.
        return get == null ? null : get.func_174877_v();
    }
}
