/*
 * Gson-mapped content category with an id, two name fields and a block flag. Equality and hashing
 * both use only id and shouldBlock, so two entries whose names differ still match.
 */
package com.syrovik.samtools.network.entities;

import com.google.gson.annotations.SerializedName;

public class Category
{
    @SerializedName("id")
    public int id;
    @SerializedName("display_name")
    String display_name;
    @SerializedName("name")
    String name;
    @SerializedName("should_block")
    public boolean shouldBlock;
    public Category ()
    {
        // Gson builds objects through this constructor, so a category whose JSON lacks
        // should_block defaults to blocked.
        shouldBlock = true;
    }

    public boolean equals (Object o)
    {
        if (o instanceof Category) {
            return (id == ((Category) o).id && shouldBlock == ((Category) o).shouldBlock);
        } else {
            return false;
        }
    }

    public int hashCode ()
    {
        // Consistent with equals: for example, id 5 and blocked gives 31*5+1 = 156.
        return 31 * id + (shouldBlock ? 1 : 0);
    }

    public Category (int id, String display_name, boolean shouldBlock)
    {
        this.id = id;
        this.display_name = display_name;
        this.shouldBlock = shouldBlock;
    }

    /**
     * Copies id, display_name and shouldBlock but not name, so a copy with a null display_name
     * reports "" from getDisplayName.
     */
    public Category (Category category)
    {
        shouldBlock = true;
        this.id = category.id;
        this.display_name = category.display_name;
        this.shouldBlock = category.shouldBlock;
    }

    public String getDisplayName()
    {
        // Falls back from display_name to name, then to an empty string, so the result is never
        // null.
        if (display_name != null) {
            return  display_name;
        }
        else if (name != null) {
            return name;
        }
        return "";
    }

    public int getId()
    {
        return id;
    }

    public void setShouldBlock (boolean shouldBlock)
    {
        this.shouldBlock = shouldBlock;
    }

    public boolean shouldBlock()
    {
        return shouldBlock;
    }
}
