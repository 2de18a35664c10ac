/*
 * Holds one service name and its numeric block policy for a by-days services request.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.SerializedName;

public class ContentServicesDaysRequest {

    /** 1 when the service is blocked, otherwise 2 */
    @SerializedName("master_policy")
    private int masterPolicy;

    @SerializedName("service")
    private String serviceName;

    /**
     * The constructors without a flag leave masterPolicy at 0, which is neither the blocked value
     * 1 nor the unblocked value 2.
     */
    public ContentServicesDaysRequest() {
    }

    public ContentServicesDaysRequest(String serviceName) {
        this.serviceName = serviceName;
    }

    public ContentServicesDaysRequest(String serviceName, boolean shouldBlockService) {
        if (shouldBlockService) {
            masterPolicy = 1;
        } else {
            masterPolicy = 2;
        }
        this.serviceName = serviceName;
    }
}
