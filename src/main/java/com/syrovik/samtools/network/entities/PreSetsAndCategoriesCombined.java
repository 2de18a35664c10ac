/*
 * Gson-mapped response carrying the Preset and Category lists side by side. Either list is null
 * until the JSON or a setter fills it.
 */
package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreSetsAndCategoriesCombined
{
    @SerializedName ("Preset")
    @Expose
    private List<PreSets> preset = null;
    @SerializedName ("Category")
    @Expose
    private List<Category> category = null;

    public List<Category> getCategory ()
    {
        return category;
    }

    public List<PreSets> getPreset ()
    {
        return preset;
    }

    public void setCategory (List<Category> category)
    {
        this.category = category;
    }

    public void setPreset (List<PreSets> preset)
    {
        this.preset = preset;
    }
}
