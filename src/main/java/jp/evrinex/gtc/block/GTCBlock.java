/*
 * Holds the single instance of each of the four blocks. The fields stay null until init runs,
 * which GTC.construct calls before preInit registers the blocks.
 */
package jp.evrinex.gtc.block;

public class GTCBlock {

    public static BlockControl CONTROL;
    public static BlockDetectedButton DETECTED_BUTTON;
    public static BlockSoundControl SOUND_CONTROL;
    public static BlockSpeaker SOUND_SPEAKER;

    public static void init() {
        CONTROL = new BlockControl();
        DETECTED_BUTTON = new BlockDetectedButton();
        SOUND_CONTROL = new BlockSoundControl();
        SOUND_SPEAKER = new BlockSpeaker();
    }
}
