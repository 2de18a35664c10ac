package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Generic Gson envelope like the list form, but results holds one object and stays null until set.
 */
public class ResponseBodyForSingle<T>
{
    @SerializedName ("results")
    public T results;
    @SerializedName ("count")
    public int count;
    @SerializedName ("previous")
    public int previous;
    @SerializedName ("next")
    public int next;
}
