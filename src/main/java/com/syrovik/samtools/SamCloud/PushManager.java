/*
 * Declares the callback interfaces for push and tracking settings; it has no state and no methods.
 * Each callback reports success and a SamError, and some also carry a payload.
 */
package com.syrovik.samtools.SamCloud;

import com.syrovik.samtools.Objects.Enums.PushState;
import com.syrovik.samtools.Objects.Enums.TrackingState;
import com.syrovik.samtools.Objects.SamError;

import java.util.HashMap;

public class PushManager {

    public interface Listeners {
        interface GetPushState {
            void onGetPushState(boolean success, PushState pushState, SamError error);
        }

        /**
         * Tracking states arrive keyed by string, one TrackingState per key.
         */
        interface GetTrackStatus {
            void onGetTrackStatus(boolean success,HashMap<String, TrackingState> trackingStates, SamError error);
        }
        interface SetPushState {
            void onSetPushState(boolean success, SamError error);
        }

        interface SetTrackState {
            void onSetTrackState(boolean success, SamError error);
        }

        /**
         * Unlike its siblings, the method name repeats the interface name in lower camel case
         * instead of starting with "on"; the same holds for CreateTokenForUUID below.
         */
        interface UpdateTokenUsingUUID {
            void updateTokenUsingUUID(boolean success, String token, SamError error);
        }

        interface CreateTokenForUUID {
            void createTokenUsingUUID(boolean success, SamError error);
        }
    }
}
