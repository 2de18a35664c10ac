/*
 * Screen in the add-profile flow where the user picks an age template and can adjust which content
 * categories are blocked before moving on to devices. onCreate loads every category from the SDK;
 * only after that succeeds does it request the presets and attach the list adapter. Each age
 * button applies its preset through loadTemplate, which marks categories by id, and the category
 * dialog reports single-row changes through onReturn. The send button stores the adapter's chosen
 * categories in KidsHelper and opens the devices screen in mode 1.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.custom.KidsCategoryListAdapter;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.KidsCategoryDialogFragment;
import il.co.sellaria.wifikids_sdk.model.KidsCategory;
import il.co.sellaria.wifikids_sdk.model.KidsCategoryPreset;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

import java.util.ArrayList;

public class KidsProfileAddCategoriesActivity extends AActivity implements KidsCategoryDialogFragment.IKidsCategoryCheckResult {
    RadioButton buttonChild;
    RadioButton buttonTeenager;
    RadioButton buttonAdult;
    Button buttonSend;
    RecyclerView viewCategories;
    ConstraintLayout layoutParent;
    ConstraintLayout layoutCategories;
    ImageView defaultImage;
    /**
     * Filled asynchronously by loadPresets; null until that request succeeds.
     */
    ArrayList<KidsCategoryPreset> presets;
    KidsCategoryListAdapter adapter;
    ArrayList<KidsCategory> categories;
    KidsUser profile;
    /**
     * Category ids to block, taken from the last preset applied.
     */
    ArrayList<Integer> choises;
    TextView textTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_category_add);

        profile = KidsHelper.getCurrentProfile();
        textTitleName = findViewById(R.id.text_description_title_name);
        String text =
                getString(
                        R.string.text_kids_description_title,
                        KidsHelper.getCurrentProfile().getName());
        // The title string has the profile name formatted into it and is parsed as HTML so its
        // markup renders.
        textTitleName.setText(HtmlCompat.fromHtml(text,HtmlCompat.FROM_HTML_MODE_LEGACY));

        defaultImage = findViewById(R.id.image_defaut_categories);
        defaultImage.setVisibility(View.VISIBLE);
        layoutCategories = findViewById(R.id.layout_categories);
        layoutCategories.setVisibility(View.GONE);
        buttonChild = findViewById(R.id.button_description_child);
        buttonTeenager = findViewById(R.id.button_description_teenager);
        buttonAdult = findViewById(R.id.button_description_adult);
        buttonSend = findViewById(R.id.button_kids_categories_continue);
        viewCategories = findViewById(R.id.view_profiles_checks);
        layoutParent = findViewById(R.id.layout_parent);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        // Category chips flow from right to left and wrap onto new rows.
        layoutManager.setFlexDirection(FlexDirection.ROW_REVERSE);
        viewCategories.setLayoutManager(layoutManager);

        // The list stays empty until this request returns; the default image is visible meanwhile.
        loadAllCategories();

        buttonChild.setOnClickListener(view -> {
            loadTemplate(Constants.Presets.child);
            defaultImage.setVisibility(View.GONE);
            layoutCategories.setVisibility(View.VISIBLE);
            layoutParent.setVisibility(View.GONE);
            buttonSend.setVisibility(View.VISIBLE);
            buttonChild.setTypeface(null, Typeface.BOLD);
            buttonTeenager.setTypeface(null,Typeface.NORMAL);
            buttonAdult.setTypeface(null,Typeface.NORMAL);
        });

        buttonTeenager.setOnClickListener(view -> {
            loadTemplate(Constants.Presets.teenager);
            defaultImage.setVisibility(View.GONE);
            layoutCategories.setVisibility(View.VISIBLE);
            layoutParent.setVisibility(View.GONE);
            buttonSend.setVisibility(View.VISIBLE);
            buttonChild.setTypeface(null,Typeface.NORMAL);
            buttonTeenager.setTypeface(null, Typeface.BOLD);
            buttonAdult.setTypeface(null,Typeface.NORMAL);
        });

        // The adult template hides the category list and shows the parent layout instead, but
        // still applies the adult preset to the categories.
        buttonAdult.setOnClickListener(view -> {
            loadTemplate(Constants.Presets.adult);
            layoutCategories.setVisibility(View.GONE);
            defaultImage.setVisibility(View.GONE);
            layoutParent.setVisibility(View.VISIBLE);
            buttonSend.setVisibility(View.VISIBLE);
            buttonChild.setTypeface(null,Typeface.NORMAL);
            buttonTeenager.setTypeface(null,Typeface.NORMAL);
            buttonAdult.setTypeface(null, Typeface.BOLD);
        });

        buttonSend.setOnClickListener(view -> {
            // The adapter exists only after categories load, so a tap before that, or after a
            // failed load, does nothing.
            if (adapter == null) {
                return;
            }
            KidsHelper.setCategories(adapter.getChoisedCategories());
            Intent intent = new Intent(this, KidsProfileDevicesActivity.class);
            intent.putExtra("mode", 1);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Picks the preset whose id equals the template's numeric value and sets both blocked flags on
     * every category from its block list. Say the preset blocks ids [3, 7]: categories 3 and 7
     * become blocked and category 5 unblocked. When presets are not loaded yet or no id matches,
     * the categories are left as they were.
     */
    private void loadTemplate(Constants.Presets preset) {
        if(presets != null) {
            KidsCategoryPreset pr =
                    presets.stream()
                            .filter(p -> {
                                if(preset.getNumVal() == p.getId()) {
                                    return true;
                                }
                                return false;
                            })
                            .findFirst()
                            .orElse(null);

            if(pr != null){
                choises = pr.getCategoriesToBlock();
                for (KidsCategory category : categories) {
                    category.setViewBlocked(choises.contains(category.getId()));
                    category.setDefaultBlocked(choises.contains(category.getId()));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void loadPresets(){
        try {
            KidsHelper.SDK().getCategoriesPresets(this, (error, categoryPresets) -> {
                if(error.isSuccess()){
                    this.presets = categoryPresets;
                    BLog.i("SellariaBE", String.format("Getting all presets returning %spresets", categoryPresets.size()));
                } else {
                    BLog.e("SellariaBE",String.format("Getting presets error %d - %s", error.getCode(),error.getDescription() ));
                }
            });
        } catch (Exception ex){
            BLog.e("SellariaBE", ex.getMessage());
        }
    }

    private void loadAllCategories(){
        WaitDialog.show(this);
        KidsHelper.SDK().getAllCategories(this, (e, r) ->{
            WaitDialog.close();
            if (e.isSuccess()){
                this.categories = r;
                BLog.i("SellariaBE",String.format("Getting all kids categories returning %s categories", r.size()));
                // Presets are requested only after categories arrive, so whenever presets is
                // non-null, categories and the adapter are set too.
                loadPresets();
                adapter = new KidsCategoryListAdapter(this, categories);
                viewCategories.setAdapter(adapter);
            } else {
                BLog.e("SellariaBE",String.format("Getting all kids categories error %d - %s", e.getCode(),e.getDescription() ));
            }
        });
    }

    @Override
    public void onReturn(boolean isYes, int position) {
        // Only the visible blocked flag changes here; the preset default stays, and just that row
        // is redrawn.
        categories.get(position).setViewBlocked(isYes);
        adapter.notifyItemChanged(position);
    }
}
