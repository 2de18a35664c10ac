/*
 * Gson-mapped preset with descriptive fields, an age range and a list of category ids to block.
 * addAllCategories combines that id list with full Category objects to build categoryList, in
 * which each category's block flag reflects whether this preset blocks it.
 */
package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PreSets
{
    @SerializedName ("id")
    @Expose
    private Integer id;
    @SerializedName ("name")
    @Expose
    private String name;
    @SerializedName ("description")
    @Expose
    private String description;
    @SerializedName ("image_url")
    @Expose
    private String imageUrl;
    @SerializedName ("image_url_selected")
    @Expose
    private String imageUrlSelected;
    @SerializedName ("from_age")
    @Expose
    private Integer fromAge;
    @SerializedName ("to_age")
    @Expose
    private Integer toAge;
    @SerializedName ("type")
    @Expose
    private Integer type;
    /**
     * Defaults to true when the JSON has no safe_search key.
     */
    @SerializedName ("safe_search")
    @Expose
    public Boolean safeSearch = true;
    @SerializedName ("categories_to_block")
    @Expose
    private List<Integer> categoriesToBlock = null;
    private List<Category> categoryList = new ArrayList<Category> ();

    public void addAllCategories (List<Category> categories)
    {
        // Sets the flag on the caller's Category objects as well as on the copies, so the input
        // list is changed. For example, with categoriesToBlock [3, 7], category 7 becomes blocked
        // and category 4 unblocked. A null id list unblocks every category.
        for (Category category : categories) {
            if (categoriesToBlock != null) {
                category.setShouldBlock (categoriesToBlock.contains (category.id));
            } else {
                category.setShouldBlock (false);
            }
            // The copy keeps categoryList separate from later changes to the caller's object.
            // Repeated calls append rather than replace, so calling twice lists each category
            // twice.
            categoryList.add (new Category (category));
        }
    }

    public List<Category> getCategoryList ()
    {
        return categoryList;
    }

    public String getDescription ()
    {
        return description;
    }

    public Integer getId ()
    {
        return id;
    }

    public String getName ()
    {
        return name;
    }

    public void setId (Integer id)
    {
        this.id = id;
    }

    public void setName (String name)
    {
        this.name = name;
    }
}
