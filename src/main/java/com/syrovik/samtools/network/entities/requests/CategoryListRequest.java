/*
 * Expands each category into one ParentalControlContentCategory per day, repeating the category's
 * id and block flag for days 0 to 6 under "content_category_list".
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.SerializedName;
import com.syrovik.samtools.network.entities.Category;
import com.syrovik.samtools.network.entities.ParentalControlContentCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryListRequest {
    /**
     * Left null for a null or empty input, so the key is then absent from default Gson output.
     */
    @SerializedName("content_category_list")
    private List<ParentalControlContentCategory> contentCategoryList;

    public CategoryListRequest(List<Category> categoryList) {
        if (categoryList != null && categoryList.size() > 0) {
            contentCategoryList = new ArrayList<>();

            for (Category category : categoryList) {
                // Seven entries per category, so two categories give fourteen, ordered by category
                // and then by day.
                for (int day=0; day<7; day++) {
                    ParentalControlContentCategory contentCategory = new ParentalControlContentCategory(category.getId(), day, category.shouldBlock());
                    contentCategoryList.add(contentCategory);
                }
            }
        }
    }
}
