/*
 * Maps integer interface codes to constants. The codes do not follow declaration order: Ethernet
 * is 3 while WiFi_2_4 is 1.
 */
package com.syrovik.samtools.Objects.Enums;

public enum NetworkInterface {
    Unknown(0),
    Ethernet(3),
    WiFi_2_4(1),
    WiFi_5(2),
    Dect(4);

    private int rawValue;

    NetworkInterface(int rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Unmatched codes, such as 5 or -1, return Unknown.
     */
    public static NetworkInterface valueOf(int value){
        for(NetworkInterface v : values()){
            if(v.rawValue == value){
                return v;
            }
        }
        return Unknown;
    }

    public int getRawValue() {
        return rawValue;
    }
}
