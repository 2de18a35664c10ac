package il.co.sellaria.wifikids_sdk.model;

/**
 * One entry of the parental/categories catalogue. The label comes from the app's string
 * text_profile_&lt;id&gt;. viewBlocked is the state shown on screen, defaultBlocked the state set by
 * the chosen age preset.
 */
public class KidsCategory {
    private int id;
    private boolean viewBlocked;
    private boolean defaultBlocked;

    public int getId() {
        return id;
    }

    public boolean isViewBlocked() {
        return viewBlocked;
    }

    public void setViewBlocked(boolean viewBlocked) {
        this.viewBlocked = viewBlocked;
    }

    public boolean isDefaultBlocked() {
        return defaultBlocked;
    }

    public void setDefaultBlocked(boolean defaultBlocked) {
        this.defaultBlocked = defaultBlocked;
    }
}
