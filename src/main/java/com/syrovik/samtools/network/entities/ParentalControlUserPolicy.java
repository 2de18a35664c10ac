/*
 * Gson-mapped pairing of a user with a content-category list under the keys User and
 * ContentCategory.
 */
package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParentalControlUserPolicy
{
    @SerializedName ("User")
    ParentalControlUser user;
    @SerializedName ("ContentCategory")
    List<ParentalControlContentCategory> contentCategory;
}
