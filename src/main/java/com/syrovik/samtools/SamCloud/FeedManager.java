/*
 * Declares the callback interfaces for feed operations and the FeedCategory enum, which pairs each
 * category with a lower-snake-case string. The class holds no state and no methods.
 */
package com.syrovik.samtools.SamCloud;

import com.syrovik.samtools.Objects.Feed;
import com.syrovik.samtools.Objects.SamError;

import java.util.List;
import java.util.Map;

public class FeedManager {
    public interface Listeners {
        interface GetUserFeed {
            void onUserFeedFetched(boolean success, List<Feed> feeds, SamError error);
        }
        interface Delete {
            void onDelete(boolean success, SamError error);
        }
        interface Get {
            void onGetAll(boolean success, List<Feed> feeds, SamError error);
        }
        /**
         * Counts are keyed by FeedCategory, so a caller reads counts.get(FeedCategory.Security)
         * next to the feed list. A category absent from the map gives null.
         */
        interface GetCategories {
            void onGetCategories(boolean success, Map<FeedCategory, Integer> counts, List<Feed> feeds, SamError error);
        }

        /**
         * Delivers three separate feed lists, v1, v2 and v3, in one call.
         */
        interface GetLists {
            void onGetAllLists(boolean success, List<Feed> v1, List<Feed> v2, List<Feed> v3, SamError error);
        }
        interface GetCategory {
            void onGetCategory(boolean success, int count, List<Feed> feeds, SamError error);
        }
        /**
         * Delivers three integer counts, v1 to v3, together with a single feed list.
         */
        interface GetMainCategories {
            void onGetMainCategories(boolean success, int v1, int v2, int v3, List<Feed> feeds, SamError error);
        }
    }

    public enum FeedCategory {
        SecurityNetwork("security_network"),
        SecurityIot("security_iot"),
        SecurityEndPoint("security_end_point"),
        Security("security"),
        ParentalControl("parental_control"),
        Network("network"),
        BruteForce("bruteforce"),
        passwordBreaking("password_breaking"),
        WebTrafficDisruption("web_traffic_disruption"),
        EndpointSecurity("endpoint_security"),
        NetworkVulnerabilities("network_vulnerabilities"),
        DeviceNew("device_new"),
        Sellaria("sellaria"),
        SellariaWithParental("sellaria_with_parental");

        /**
         * Holds the string for each category, such as "bruteforce" for BruteForce. getValue is its
         * only accessor, and nothing maps a string back to a constant.
         */
        private String value;

        FeedCategory(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
