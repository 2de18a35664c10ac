/*
 * Stand-in for q.rorbin.badgeview.Badge of the badge view library (q.rorbin:badgeview, not served
 * by a registry). Written from the app's calls: the number and its placement, each returning the
 * badge for chaining.
 */
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);
}
