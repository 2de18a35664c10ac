/*
 * Carries the ids of the items to delete, serialized as "id_list".
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeleteFeedRequest {
    @SerializedName("id_list")
    @Expose
    private List<Long> id_list;



    /**
     * Stores the given list itself, not a copy; until this is called the field is null.
     */
    public void setIds(ArrayList<Long> ids){
        this.id_list=ids;
    }
}
