/*
 * Demand-driven cycle: while nothing is detected it holds main green and sub PV red. Once a
 * detection arrives it steps main yellow and red, opens sub PV and crossable, closes them, then
 * restores green and resets through reset().
 */
package jp.evrinex.gtc.control;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.tileentity.TileEntityControl;

public class CycleDetectedPV extends AbstractCycle {

    public CycleDetectedPV(TileEntityControl te) {
        super(te);
    }

    @Override
    public void cycle() {
        if (!te.isDetected()) {
            te.setSignal(GTC.Config.GREEN_LEVEL);
            te.setSubPVSignal(GTC.Config.RED_LEVEL);
            return;
        }
        // With Y=3, A=2, R=15 and F=5 the steps fall at ticks 1, 60, 100, 260, 360 and 400.
        if (te.getTick() == 1) {
            te.setSignal(GTC.Config.YELLOW_LEVEL);
        } else if (te.getTick() == te.getY() * 20) {
            te.setSignal(GTC.Config.RED_LEVEL);
        } else if (te.getTick() == te.getY() * 20 + te.getA() * 20) {
            te.setCrossable(true);
            te.setSubPVSignal(GTC.Config.GREEN_LEVEL);
        } else if (te.getTick() == te.getY() * 20 + te.getA() * 20 + (te.getR() - te.getA() - te.getF()) * 20) {
            te.setCrossable(false);
            te.setSubPVSignal(GTC.Config.YELLOW_LEVEL);
        } else if (te.getTick() == te.getY() * 20 + te.getA() * 20 + (te.getR() - te.getA()) * 20) {
            te.setSubPVSignal(GTC.Config.RED_LEVEL);
        } else if (te.getTick() == te.getY() * 20 + te.getA() * 20 + te.getR() * 20) {
            te.setSignal(GTC.Config.GREEN_LEVEL);
            reset(te);
        }
    }

    @Override
    public void onStart() {

    }

    private void reset(TileEntityControl te) {
        // The negative start puts G*20 ticks before the counter can come back to 1, for example
        // -200 when G=10.
        te.setTick(-(te.getG() * 20));
        te.setDetected(false);
        te.setCrossable(false);
    }
}
