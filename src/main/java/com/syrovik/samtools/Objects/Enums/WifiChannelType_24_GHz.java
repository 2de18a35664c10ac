/*
 * Maps the 2.4 GHz channel strings "Auto" and "1" through "11" to constants, with Unknown for
 * everything else.
 */
package com.syrovik.samtools.Objects.Enums;

public enum WifiChannelType_24_GHz {
    Unknown(""),
    Auto("Auto"),
    Ch_1("1"),
    Ch_2("2"),
    Ch_3("3"),
    Ch_4("4"),
    Ch_5("5"),
    Ch_6("6"),
    Ch_7("7"),
    Ch_8("8"),
    Ch_9("9"),
    Ch_10("10"),
    Ch_11("11");

    private String rawValue;

    WifiChannelType_24_GHz(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Matching uses case-sensitive equals, so "auto" or " 6" returns Unknown. Null also returns
     * Unknown, because equals(null) is false.
     */
    public static WifiChannelType_24_GHz valueOfRaw(String value) {
        for (WifiChannelType_24_GHz v : values()) {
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
