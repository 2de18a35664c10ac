/*
 * Converts the tracking state to and from an integer code: 1 for Enabled, 0 for Disabled, -1 for
 * Unknown.
 */
package com.syrovik.samtools.Objects.Enums;

public enum TrackingState {
    Enabled,
    Disabled,
    Unknown;


    /**
     * Unknown hits no case and returns the initial -1. A null argument throws NullPointerException
     * at the switch.
     */
    public static int rawValue(TrackingState state){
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
     * Only 1 and 0 map to real states. Every other int, including -1, returns Unknown, so all
     * three constants survive a round trip.
     */
    public static TrackingState valueOf(int value){
        TrackingState result = Unknown;
        switch(value){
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
