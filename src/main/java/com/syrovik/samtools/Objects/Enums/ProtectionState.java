/*
 * Converts between the protection state and an integer code: 1 for Enabled, 0 for Disabled, -1 for
 * Unknown.
 */
package com.syrovik.samtools.Objects.Enums;

public enum ProtectionState {
    Enabled,
    Disabled,
    Unknown;


    /**
     * Unknown matches no case and keeps the default -1. A null state throws NullPointerException
     * at the switch.
     */
    public static int rawValue(ProtectionState state){
        int result = -1;
        switch (state){
            case Enabled:
                result = 1;
                break;

            case Disabled:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * Any code other than 0 or 1, including -1, yields Unknown, so rawValue and valueOf round-trip
     * for all three constants.
     */
    public static ProtectionState valueOf(int value){
        ProtectionState result = Unknown;
        switch (value){
            case 1:
                result = Enabled;
                break;

            case 0:
                result = Disabled;
                break;
        }
        return result;
    }
}
