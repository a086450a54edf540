/*
 * Base for interchangeable controller behaviours: each subclass drives the shared tile entity's
 * signals through cycle() and sets them up in onStart().
 */
package jp.evrinex.gtc.control;

import jp.evrinex.gtc.tileentity.TileEntityControl;

/**
 * 制御機の挙動を抽象化するためのサイクルクラスで、平常モードや押ボタンモードなどで挙動を切り替えるのに使用します。
 */
public abstract class AbstractCycle {
    protected TileEntityControl te;

    public AbstractCycle(TileEntityControl te) {
        this.te = te;
    }

    public abstract void cycle();

    public abstract void onStart();
}
