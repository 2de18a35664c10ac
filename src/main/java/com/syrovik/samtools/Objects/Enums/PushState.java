package com.syrovik.samtools.Objects.Enums;

/**
 * This enum only declares Enabled, Disabled and Unknown. Callers pass constants of this type to
 * push listeners.
 */
public enum PushState {
    Enabled,
    Disabled,
    Unknown;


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

    public static TrackingState valueOf(int value){
        TrackingState result = TrackingState.Unknown;
        switch (value){
            case 1:
                result = TrackingState.Enabled;
                break;

            case 0:
                result = TrackingState.Disabled;
                break;
        }
        return result;
    }
}
