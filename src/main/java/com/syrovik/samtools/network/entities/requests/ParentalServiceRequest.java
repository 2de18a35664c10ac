/*
 * Holds a service's name, popularity, URL list and block choice, with plain getters and setters.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParentalServiceRequest {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("popularity")
    @Expose
    private int popularity;
    /**
     * Stays null until setUrls is called; getUrls returns the stored list itself.
     */
    @SerializedName("urls")
    @Expose
    private ArrayList<String> urls=null;
    /**
     * Has no SerializedName or Expose, so it is left out when Gson serializes only exposed fields
     * and is written as "shouldBlock" under default settings.
     */
    private boolean shouldBlock;

    public String getName() {
        return name;
    }

    public int getPopularity() {
        return popularity;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public boolean isShouldBlock() { return shouldBlock; }

    public void setName(String name){
        this.name=name;
    }

    public void setPopularity(int popularity){
        this.popularity=popularity;
    }

    public void setShouldBlock(boolean shouldBlock) { this.shouldBlock = shouldBlock; }

    public void setUrls(ArrayList<String> urls){
        this.urls=urls;
    }
}
