package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic Gson envelope holding a results list with count, previous and next values.
 */
public class ResponseBodyForLists<T>
{
    public ResponseBodyForLists ()
    {
        // Starts with an empty list, so results is not null before any data is set.
        this.results = new ArrayList<> ();
    }

    @SerializedName ("results")
    public List<T> results;
    @SerializedName ("count")
    public int count;
    @SerializedName ("previous")
    public int previous;
    @SerializedName ("next")
    public int next;
}
