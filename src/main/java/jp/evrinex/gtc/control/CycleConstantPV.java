/*
 * Fixed-time cycle that also drives the PV and sub PV signals: the tick divided by 20 is compared
 * with cumulative thresholds built from G, F, A, Y and R, and the last step restores green on main
 * and PV and resets the tick to 0.
 */
package jp.evrinex.gtc.control;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.tileentity.TileEntityControl;

/**
 * PVありの通常のサイクルを操る
 */
public class CycleConstantPV extends AbstractCycle {
    public CycleConstantPV(TileEntityControl te) {
        super(te);
    }

    /**
     * サイクル回します
     */
    @Override
    public void cycle() {
        // Integer division makes each branch match for 20 consecutive ticks, so its setter repeats
        // across that span. With G=20, F=5, A=2, Y=3 and R=25 the steps fall at units 15, 20, 22,
        // 25, 27, 40, 45, 47, 52 and 54.
        if (te.getTick() / 20 == te.getG() - te.getF()) {
            te.setPVSignal(GTC.Config.YELLOW_LEVEL);
        } else if (te.getTick() / 20 == te.getG()) {
            te.setPVSignal(GTC.Config.RED_LEVEL);
        } else if (te.getTick() / 20 == te.getG() + te.getA()) {
            te.setSignal(GTC.Config.YELLOW_LEVEL);
        } else if (te.getTick() / 20 == te.getG() + te.getA() + te.getY()) {
            te.setSignal(GTC.Config.RED_LEVEL);
        } else if (te.getTick() / 20 == te.getG() + te.getA() * 2 + te.getY()) {
            te.setSubSignal(GTC.Config.GREEN_LEVEL);
            te.setSubPVSignal(GTC.Config.GREEN_LEVEL);
        } else if (te.getTick() / 20 == te.getG() + te.getA() * 2 + te.getY() + (te.getR() - te.getF() - te.getA() - te.getY())) {
            te.setSubPVSignal(GTC.Config.YELLOW_LEVEL);
        } else if (te.getTick() / 20 == te.getG() + te.getA() * 2 + te.getY() + (te.getR() - te.getA() - te.getY())) {
            te.setSubPVSignal(GTC.Config.RED_LEVEL);
        } else if (te.getTick() / 20 == te.getG() + te.getA() * 2 + te.getY() + (te.getR() - te.getY())) {
            te.setSubSignal(GTC.Config.YELLOW_LEVEL);
        } else if (te.getTick() / 20 == te.getG() + te.getA() * 2 + te.getY() + te.getR()) {
            te.setSubSignal(GTC.Config.RED_LEVEL);
        } else if (te.getTick() / 20 == te.getG() + te.getA() * 2 + te.getY() + te.getR() + te.getA()) {
            te.setPVSignal(GTC.Config.GREEN_LEVEL);
            te.setSignal(GTC.Config.GREEN_LEVEL);
            te.setTick(0);
        }
    }

    /**
     * このモードに切り替えられたときの信号初期化
     */
    @Override
    public void onStart() {
        // Sets the same state the last step of cycle() leaves, so a fresh start and a wrapped
        // cycle begin alike.
        te.setSignal(GTC.Config.GREEN_LEVEL);
        te.setPVSignal(GTC.Config.GREEN_LEVEL);
        te.setSubSignal(GTC.Config.RED_LEVEL);
        te.setSubPVSignal(GTC.Config.RED_LEVEL);
    }
}
