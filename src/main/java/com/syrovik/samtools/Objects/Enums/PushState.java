/*
 * Converts the push state to and from an integer code: Enabled is 1, Disabled is 0, Unknown is -1.
 */
package com.syrovik.samtools.Objects.Enums;

public enum PushState {
    Enabled,
    Disabled,
    Unknown;


    /**
     * Unknown falls through the switch and returns -1. Passing null throws NullPointerException.
     */
    public static int rawValue(PushState state){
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
     * Codes other than 0 and 1, such as 7 or -1, give Unknown, so each constant round-trips
     * through rawValue.
     */
    public static PushState valueOf(int value){
        PushState result = Unknown;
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
