/*
 * Gathers all the cloud callback types under one Listeners namespace and adds four standalone
 * callbacks.
 */
package com.syrovik.samtools.SamCloud;

import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.network.raw_enteties.feed.FeedResponse;

public class SamCloud {

    public interface Listeners {
        /**
         * Extending a manager's Listeners inherits its nested interfaces, so
         * SamCloud.Listeners.Feed.GetUserFeed names the same type as
         * FeedManager.Listeners.GetUserFeed.
         */
        interface Feed extends FeedManager.Listeners {}

        interface Device extends DeviceManager.Listeners {}

        interface Push extends PushManager.Listeners {}

        /**
         * Has no success flag; only the FeedResponse and the error are passed.
         */
        interface GetFeed {
            void onFeedFetched(FeedResponse feedResponse, SamError error);
        }
        
        interface DeleteFeed {
            void onDelete(boolean success, SamError error);
        }

        interface CheckAppVersionSupport {
            void onCheckAppVersionSupport(String version, boolean supported, SamError error);
        }

        interface RegisterForPush {
            void onRegisterForPush(boolean success, String pushId, SamError error);
        }
    }
}
