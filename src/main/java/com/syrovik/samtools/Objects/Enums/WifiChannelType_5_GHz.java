/*
 * Maps four 5 GHz channel strings to constants. Each constant's name differs from its raw string:
 * Ch_8 carries "36".
 */
package com.syrovik.samtools.Objects.Enums;

public enum WifiChannelType_5_GHz {
    Unknown(""),
    Ch_8("36"),
    Ch_9("40"),
    Ch_10("44"),
    Ch_11("48");

    private String rawValue;

    WifiChannelType_5_GHz(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Lookup uses only the raw string. "44" gives Ch_10, while "10" matches nothing and gives
     * Unknown.
     */
    public static WifiChannelType_5_GHz valueOfRaw(String value) {
        for (WifiChannelType_5_GHz v : values()) {
            if (v.rawValue.equals(value)) {
                return v;
            }
        }
        return Unknown;
    }

    public String getRawValue() {
        return rawValue;
    }
}
