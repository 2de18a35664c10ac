/*
 * Lists wifi kids blocking categories as checkboxes. Each label comes from a string resource named
 * after the category id, and each check state mirrors the category's view-blocked flag. Clicking a
 * box flips that flag and rebinds the row. The exception is unchecking a default-blocked category,
 * which opens KidsCategoryDialogFragment with the label and position instead. getChoisedCategories
 * returns the categories currently marked blocked.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.fragment.KidsCategoryDialogFragment;
import il.co.sellaria.wifikids_sdk.model.KidsCategory;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Adapter for choosing blocking categories when activating wifi kids.
 */
public class KidsCategoryListAdapter extends RecyclerView.Adapter<KidsCategoryListAdapter.KidsCategoryListViewHolder> {

    private ArrayList<KidsCategory> categoriesList;
    private final Context context;

    public KidsCategoryListAdapter(Context context, ArrayList<KidsCategory> categories) {

        categoriesList = categories;
        this.context = context;
    }

    @NonNull
    @Override
    public KidsCategoryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_kids_profile_checkbox, parent, false);
        return new KidsCategoryListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KidsCategoryListViewHolder holder, int position) {

        // Each category id needs a string resource named text_profile_ followed by the id, so id 3
        // uses text_profile_3. Without one, getIdentifier returns 0 and setText fails.
        int t_id = context.getResources().getIdentifier("text_profile_" + categoriesList.get(position).getId(), "string", context.getPackageName());

        holder.getCheckBoxCategory().setText(t_id);
        holder.getCheckBoxCategory().setChecked(categoriesList.get(position).isViewBlocked());
        holder.getCheckBoxCategory().setOnClickListener(v -> {


            KidsCategoryDialogFragment dialog = KidsCategoryDialogFragment.newInstance(context.getString(t_id), position);

            // The checkbox has already toggled when this listener runs, so unchecked here means
            // the user just cleared it. The dialog path needs the context to be an
            // AppCompatActivity and leaves the flag untouched.
            if (!holder.getCheckBoxCategory().isChecked()&& categoriesList.get(position).isDefaultBlocked()) {

                    dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "CHECK_KIDS_CATEGORY");

            } else {
                // The flag is flipped from the model rather than read from the box.
                // notifyItemChanged then rebinds the row so the box matches the flag.
                categoriesList.get(position).setViewBlocked(!categoriesList.get(position).isViewBlocked());
                notifyItemChanged(position);
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return categoriesList != null ? categoriesList.size() : 0;
    }

    public ArrayList<KidsCategory> getChoisedCategories() {

        // Keeps the original order and includes only categories whose view-blocked flag is set.
        ArrayList<KidsCategory> list = (ArrayList<KidsCategory>) categoriesList.stream().filter(kidsCategory -> kidsCategory.isViewBlocked()).collect(Collectors.toList());
        return list;
    }

    public class KidsCategoryListViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBoxCategory;

        public KidsCategoryListViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBoxCategory = itemView.findViewById(R.id.check_profile);
        }

        public CheckBox getCheckBoxCategory() {

            return checkBoxCategory;
        }

    }
}
