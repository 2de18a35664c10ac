/*
 * Converts encryption types to and from integer codes: WPA2 is 0, WPA is 1, None is 2, Unknown is
 * -1.
 */
package com.syrovik.samtools.Objects.Enums;

public enum WifiEncryptionType {
    WPA2,
    WPA,
    None,
    Unknown;

    /**
     * The cases are listed in a different order from the codes, but each case sets its own value.
     * Unknown keeps -1, and a null type throws NullPointerException at the switch.
     */
    public static int rawValue(WifiEncryptionType type) {
        int result = -1;
        switch (type) {
            case WPA2:
                result = 0;
                break;

            case None:
                result = 2;
                break;

            case WPA:
                result = 1;
                break;
        }
        return result;
    }

    /**
     * Codes outside 0 to 2 give Unknown, so -1 maps back to Unknown and every constant
     * round-trips.
     */
    public static WifiEncryptionType valueOf(int value) {
        WifiEncryptionType result = Unknown;
        switch (value) {
            case 0:
                result = WPA2;
                break;

            case 2:
                result = None;
                break;

            case 1:
                result = WPA;
                break;
        }
        return result;
    }

}
