/*
 * Shows each kid category as a row with an on/off radio pair and keeps a list of the categories
 * set to off. On bind, a category counts as blocked when the profile's content-category list holds
 * an entry whose category number equals the category id. That result is written onto the category
 * with setViewBlocked, copied into blockedCategoriesList and shown by checking the off button.
 * Radio changes then update the same flag and list, and callers read the list through
 * getBlockedCategoriesList.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.wifikids_sdk.model.ContentCategory;
import il.co.sellaria.wifikids_sdk.model.KidsCategory;

import java.util.ArrayList;

public class KidsMainCategoryListAdapter extends RecyclerView.Adapter<KidsMainCategoryListAdapter.KidsMainCategoryListViewHolder> {

    private final ArrayList<KidsCategory> categoriesList;
    /**
     * Created empty by this adapter and filled as rows are bound as blocked or switched off; it is
     * handed out by reference, so callers see later changes.
     */
    private final ArrayList<KidsCategory> blockedCategoriesList = new ArrayList<>();
    private final ArrayList<ContentCategory> proileCategoriesList;
    private final Context context;


    /**
     * Keeps the three references as given, without copying; a null category list makes
     * getItemCount report zero rows.
     */
    public KidsMainCategoryListAdapter(Context ctx, ArrayList<KidsCategory> categoryList, ArrayList<ContentCategory> profileCategoryList) {
        categoriesList = categoryList;
        proileCategoriesList = profileCategoryList;
        context = ctx;

    }

    @Override
    public KidsMainCategoryListAdapter.KidsMainCategoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_kids_main_profile_category_item, parent, false);
        return new KidsMainCategoryListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(KidsMainCategoryListAdapter.KidsMainCategoryListViewHolder holder, int position) {

        KidsCategory category = categoriesList.get(position);
        // Finds the label string resource named text_profile_ plus the category id, e.g. id 3
        // looks up text_profile_3; getIdentifier returns 0 when no such resource exists.
        int categoryNameID = context.getResources().getIdentifier("text_profile_" + category.getId(), "string", context.getPackageName());

        holder.getCategoryName().setText(categoryNameID);
        // The first matching profile entry is enough; an empty profile list leaves every row
        // unblocked.
        boolean categoryBlocked = proileCategoriesList.stream().filter(c -> {
            return c.getCategory().intValue() == category.getId();
        }).findFirst().isPresent();


        categoriesList.get(position).setViewBlocked(categoryBlocked);


        // The listener is removed before the setChecked calls so that restoring a recycled row's
        // state fires no analytics event and leaves the blocked list as it is.
        holder.getCategoryRadioGroup().setOnCheckedChangeListener(null);
        if (categoryBlocked) {
            // The contains check stops a re-bind of the same row, e.g. after scrolling, from
            // adding the category twice.
            if (!blockedCategoriesList.contains(categoriesList.get(position))) {
                blockedCategoriesList.add(categoriesList.get(position));
            }
            holder.getRadioOff().setChecked(true);
        } else {
            holder.getRadioOn().setChecked(true);
        }


        // Any checked id other than the on button counts as a block; each direction sets the
        // category flag, updates the list and sends its own analytics event labelled with the
        // category's display text.
        holder.getCategoryRadioGroup().setOnCheckedChangeListener((radioGroup, i) -> {

            if (i != R.id.radio_category_on) {
                Analytics.sendEvent(context, "home_categories_bock_click", context.getText(categoryNameID).toString());
                categoriesList.get(position).setViewBlocked(true);
                blockedCategoriesList.add(categoriesList.get(position));

            } else {
                Analytics.sendEvent(context, "home_categories_open_click", context.getText(categoryNameID).toString());
                categoriesList.get(position).setViewBlocked(false);
                blockedCategoriesList.remove(categoriesList.get(position));

            }

        });

    }


    @Override
    public int getItemCount() {
        if (categoriesList != null) {

            return categoriesList.size();
        } else
            return 0;
    }


    /**
     * Returns the adapter's own list, reflecting the toggles made so far.
     */
    public ArrayList<KidsCategory> getBlockedCategoriesList() {
        return blockedCategoriesList;
    }

    /**
     * Finds the name label and on/off radio views once per inflated row, so binding does not
     * search the layout again.
     */
    public class KidsMainCategoryListViewHolder extends RecyclerView.ViewHolder {

        private final TextView categoryName;
        private final RadioGroup categoryRadioGroup;
        private final RadioButton radioOn;
        private final RadioButton radioOff;


        public KidsMainCategoryListViewHolder(View itemView) {
            super(itemView);


            categoryName = itemView.findViewById(R.id.text_category_name);
            categoryRadioGroup = itemView.findViewById(R.id.group_radio_category);

            radioOn = itemView.findViewById(R.id.radio_category_on);
            radioOff = itemView.findViewById(R.id.radio_category_off);
        }

        public TextView getCategoryName() {
            return categoryName;
        }

        public RadioGroup getCategoryRadioGroup() {
            return categoryRadioGroup;
        }

        public RadioButton getRadioOff() {
            return radioOff;
        }

        public RadioButton getRadioOn() {
            return radioOn;
        }
    }

}
