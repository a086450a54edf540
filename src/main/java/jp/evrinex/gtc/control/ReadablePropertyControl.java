/*
 * Exposes only the signal, detection and tick accessors of one tile entity, and each one delegates
 * straight to it. CycleCustom hands an instance to scripts as "control", and sync() copies those
 * values from the wrapped tile entity to another one.
 */
package jp.evrinex.gtc.control;

import jp.evrinex.gtc.tileentity.TileEntityControl;

/**
 * TileEntityControlの信号・検知・ティックの操作のみを公開したラッパークラス
 */
public class ReadablePropertyControl {
    private TileEntityControl te;

    public ReadablePropertyControl(TileEntityControl te) {
        this.te = te;
    }

    public void setSignal(int signal) {
        te.setSignal(signal);
    }

    public int getSignal() {
        return te.getSignal();
    }

    public void setPVSignal(int signal) {
        te.setPVSignal(signal);
    }

    public int getPVSignal() {
        return te.getPVSignal();
    }

    public void setSubSignal(int signal) {
        te.setSubSignal(signal);
    }

    public int getSubSignal() {
        return te.getSubSignal();
    }

    public void setSubPVSignal(int signal) {
        te.setSubPVSignal(signal);
    }

    public int getSubPVSignal() {
        return te.getSubPVSignal();
    }



    public boolean isDetected() {
        return te.isDetected();
    }

    public void setDetected(boolean detected) {
        te.setDetected(detected);
    }



    public void setTick(int tick) {
        te.setTick(tick);
    }

    public int getTick() {
        return te.getTick();
    }


    /**
     * Values flow from the wrapped tile entity into the argument; crossable, the timings and the
     * options are not copied. Passing the wrapped tile entity itself writes each value back
     * unchanged.
     */
    public void sync(TileEntityControl te) {
        te.setSignal(this.te.getSignal());
        te.setSubSignal(this.te.getSubSignal());
        te.setPVSignal(this.te.getPVSignal());
        te.setSubPVSignal(this.te.getSubPVSignal());
        te.setTick(this.te.getTick());
        te.setDetected(this.te.isDetected());
    }
}
