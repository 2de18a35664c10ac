/*
 * Gson-mapped holder for the plan key; plan stays null when the JSON omits it.
 */
package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *  PlanInfo holds the plan type.
 */
public class PlanInfo
{
    @SerializedName ("plan")
    @Expose
    public String plan = null;
}
