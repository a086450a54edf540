package jp.evrinex.gtc.data;

public interface IDetectable {
    /**
     * Neither method is implemented in the code shown here.
     */
    public boolean getDetected();
    public void setDetected();
}
