/*
 * Interface form of the cycle() and onStart() pair that AbstractCycle declares.
 */
package jp.evrinex.gtc.control;

/**
 * 制御機の挙動を抽象化するためのサイクルクラスで、平常モードや押ボタンモードなどで挙動を切り替えるのに使用します。
 */
public interface ICycle {
    public void cycle();
    public void onStart();
}
