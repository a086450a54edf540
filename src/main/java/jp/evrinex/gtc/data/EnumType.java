/*
 * Controller types, each with a numeric code and a key string; getType maps a code back to its
 * type by linear search.
 */
package jp.evrinex.gtc.data;

public enum EnumType {
    CONSTANT(1, "control.type.constant"),
    CONSTANT_P(2, "control.type.constant4"),
    DETECT_BUTTON(4, "control.type.detect_b"),
    DETECT_CAR(8, "control.type.detect_c"),
    CUSTOM(0, "control.type.custom"),
    UNKNOWN(-1, "");

    public int num;
    public String key;

    EnumType(int num, String key) {
        this.num = num;
        this.key = key;
    }

    public int getNum() { return num; }
    public String getKey() { return key; }
    public static EnumType getType(int in) {
        for (EnumType type : values()) { if (type.num == in) return type; }
        // Codes with no match, such as 3, fall back to UNKNOWN, whose code -1 is what isUnknown()
        // tests.
        return UNKNOWN;
    }
    public boolean isUnknown() { return num == -1; }
}
