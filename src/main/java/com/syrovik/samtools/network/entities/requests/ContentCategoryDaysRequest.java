/*
 * Holds one category's id and its numeric block policy for a by-days request.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.SerializedName;

public class ContentCategoryDaysRequest {

    /**
     * The constructors without a flag leave masterPolicy at the int default 0, which is the same
     * value as not blocked.
     */
    public ContentCategoryDaysRequest() {
    }

    public ContentCategoryDaysRequest(int categoryId) {
        this.categoryId = categoryId;
    }

    /** 1 when the category is blocked, otherwise 0 */
    @SerializedName("master_policy")
    private int masterPolicy;

    @SerializedName("category")
    private int categoryId;

    public ContentCategoryDaysRequest(int categoryId, boolean shouldBlock) {
        if (shouldBlock) {
            masterPolicy = 1;
        } else {
            masterPolicy = 0;
        }
        this.categoryId = categoryId;
    }
}
