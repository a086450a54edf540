/*
 * Declares a detected-state getter and a parameterless setter for implementing types.
 */
package jp.evrinex.gtc.data;

public interface IDetectable {
    public boolean getDetected();
    public void setDetected();
}
