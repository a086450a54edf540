/*
 * Fixed-time two-phase cycle: each call compares the tile entity's tick with cumulative thresholds
 * built from G, Y, A and R times 20, switches the main and sub signals, and resets the tick to 0
 * at the last step.
 */
package jp.evrinex.gtc.control;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.tileentity.TileEntityControl;

/**
 * 通常のサイクルを操る
 */
public class CycleConstant extends AbstractCycle {
    public CycleConstant(TileEntityControl te) {
        super(te);
    }

    /**
     * サイクル回します
     */
    @Override
    public void cycle() {
        // These are equality checks, so a step fires only on its exact tick; with G=10, Y=3, A=2
        // and R=15 the steps fall at ticks 200, 260, 300, 500, 560 and 600. If two thresholds
        // coincide, the earlier branch wins.
        if (te.getTick() == te.getG() * 20) {
            te.setSignal(GTC.Config.YELLOW_LEVEL);
        } else if (te.getTick() == te.getG() * 20 + te.getY() * 20) {
            te.setSignal(GTC.Config.RED_LEVEL);
        } else if (te.getTick() == te.getG() * 20 + te.getY() * 20 + te.getA() * 20) {
            te.setSubSignal(GTC.Config.GREEN_LEVEL);
        } else if (te.getTick() == te.getG() * 20 + te.getY() * 20 + te.getA() * 20 + (te.getR() - te.getA() - te.getY()) * 20) {
            te.setSubSignal(GTC.Config.YELLOW_LEVEL);
        } else if (te.getTick() == te.getG() * 20 + te.getY() * 20 + te.getA() * 20 + (te.getR() - te.getA()) * 20) {
            te.setSubSignal(GTC.Config.RED_LEVEL);
        } else if (te.getTick() == te.getG() * 20 + te.getY() * 20 + te.getA() * 20 + te.getR() * 20) {
            te.setSignal(GTC.Config.GREEN_LEVEL);
            te.setTick(0);
        }
    }

    /**
     * このモードに切り替えられたときの信号初期化
     */
    @Override
    public void onStart() {
        te.setSignal(GTC.Config.GREEN_LEVEL);
        te.setSubSignal(GTC.Config.RED_LEVEL);
    }
}
