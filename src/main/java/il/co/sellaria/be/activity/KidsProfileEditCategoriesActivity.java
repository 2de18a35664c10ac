/*
 * Lets the user choose which content categories are blocked, either for the home-wide main profile
 * (state extra 1, the default) or for the current kid profile. Each resume loads the full category
 * catalogue, then the profile's saved content-category entries. Those entries are split into time
 * entries (category 0) and category entries, and the adapter is built from the catalogue and the
 * category entries. Saving deletes every saved entry and recreates them: one entry per blocked
 * category for each of the seven days, plus the time entries unchanged. After each layout pass,
 * the layout manager checks that the category entries come in whole weeks and rewrites them if
 * they do not.
 */
package il.co.sellaria.be.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.custom.KidsMainCategoryListAdapter;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.wifikids_sdk.model.ContentCategory;
import il.co.sellaria.wifikids_sdk.model.KidsCategory;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class KidsProfileEditCategoriesActivity extends AActivity{

    /**
     * Stays null until both loads succeed, and addUpdtedCategories returns early while it is null.
     */
    KidsMainCategoryListAdapter adaper;
    private ArrayList<KidsCategory> categoriesList;
    /**
     * Saved entries with a non-zero category. Each blocked category is stored once per day, so a
     * consistent list has a multiple of seven entries.
     */
    private ArrayList<ContentCategory> profileCategores;
    /**
     * Saved entries with category 0. They are sent back unchanged on every save, so the delete-all
     * step does not drop them.
     */
    private ArrayList<ContentCategory> timeCategories;
    private ArrayList<ContentCategory> totalCategories; //всичките
    /**
     * 1 selects the main profile; any other value selects the current profile.
     */
    private int state;
    private KidsUser profile;

    private TextView textListTitles;
    RecyclerView recyclerCategories;
    Button buttonSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_profile_edit_categories);

        this.textListTitles = findViewById(R.id.text_categories_edit_title);

        this.recyclerCategories = findViewById(R.id.recycler_categories_list);
        // A very large view cache keeps rows that scroll off screen instead of recycling and
        // rebinding them.
        this.recyclerCategories.setItemViewCacheSize(100000);
        this.recyclerCategories.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // Example: two blocked categories are stored as 14 entries. If 13 come back, 13 %
                // 7 is 6, so the list is cleared and saveChanges(true) rewrites all entries from
                // the adapter while staying on this screen.
                if(profileCategores.size() % 7 != 0){
                    profileCategores = new ArrayList<>();
                    saveChanges(true);
                }
          }
        });
        this.buttonSave = findViewById(R.id.button_categores_save);
        this.buttonSave.setOnClickListener(view -> {
            saveChanges(false);
        });
    }

    @Override
    protected void onResume() {
        TextView titles = findViewById(R.id.text_title);
        this.state = getIntent().getIntExtra("state", 1);

        FrameLayout helpContainer = findViewById(R.id.help_container);
        View view;
        int layoutId = R.layout.layout_help_kids_main_categories;
        // State 1 edits the main profile with the home-protection title and the main help layout.
        // Any other state edits the current profile and shows its name.
        if(state == 1){
            profile = KidsHelper.getMainProfile();
            titles.setText(R.string.text_home_protection);
            // The title string takes the profile label as its format argument and is parsed as
            // HTML with mode flag 0.
            textListTitles.setText(
                    HtmlCompat.fromHtml(
                            getString(R.string.text_kids_categories_edit_title, getString(R.string.text_home_protection)),
                            0));
        }else {
            profile = KidsHelper.getCurrentProfile();
            titles.setText(profile.getName());
            textListTitles.setText(
                    HtmlCompat.fromHtml(
                            getString(R.string.text_kids_categories_edit_title, profile.getName()),
                            0));
            layoutId = R.layout.layout_help_kids_profile_categories;
        }

         view = getLayoutInflater().inflate(layoutId, helpContainer, false);
        // Clearing first keeps a single help view, since onResume runs again each time the
        // activity returns to the foreground.
        helpContainer.removeAllViews();
        helpContainer.addView(view);

        // Starts the load chain: catalogue first, then profile entries, then the adapter.
        loadCategoriesList();
        super.onResume();
    }


    private void saveChanges(boolean isFixUpdate){
        // With nothing saved there is nothing to delete, so the new entries are written directly.
        if(totalCategories == null || totalCategories.size() == 0){
            addUpdtedCategories(isFixUpdate);
            return;
        }
        WaitDialog.show(this, false);
        KidsHelper.SDK().deleteAllContentCategories(this,profile.getId(),(e, aBoolean) -> {
            WaitDialog.close();
            // A 404 from the delete is handled like success and the new entries are still written.
            // Any other failure stops the save and offers a retry.
            if(e.isSuccess() || e.getCode() == 404)
                addUpdtedCategories(isFixUpdate);
            else {
                BLog.e("HomeNetApp", String.format("Deleting content categories error %d - %s", e.getCode(), e.getDescription()));
                KidsHelper.showErrorDialog(this, Constants.KidsErrorState.TryAgain);
            }
        });
    }

    private void addUpdtedCategories(boolean isFixUpdate){
        if (adaper == null) return;
        ArrayList<ContentCategory> list = new ArrayList<>();
        categoriesList = adaper.getBlockedCategoriesList();
        if((categoriesList == null || categoriesList.isEmpty())
                // the time matrix may not be empty even if: categoriesList.isEmpty()
                // so add the timeCategories array for the check .isEmpty()
                && (this.timeCategories == null || this.timeCategories.isEmpty())) {
            BLog.i("HomeNetApp", "No categorys for update");
            // isFixUpdate is true for the automatic rewrite from the layout check, so the screen
            // stays open; a save from the button closes it.
            if(!isFixUpdate)
                onBackPressed();
            return;
        }
        // Keeps only the categories the adapter marks as blocked.
        ArrayList<KidsCategory> categories =
                (ArrayList<KidsCategory>) categoriesList.stream()
                        .filter(c-> c.isViewBlocked())
                        .collect(Collectors.toList());

        // Each blocked category becomes seven entries, for days 0 to 6, all with master policy 1;
        // three blocked categories give 21 entries.
        for (int day = 0; day < 7; day++) {
            int finalDay = day;
            list.addAll(categories.stream()
                    .map(policy -> {
                        ContentCategory category = new ContentCategory();
                        category.setCategory(policy.getId());
                        category.setMasterPolicy(1);
                        category.setDay(finalDay);
                        return category;}
                    )
                    .collect(Collectors.toList())
            );
        }

        //add days and time
        list.addAll(this.timeCategories);

        WaitDialog.show(this, false);
        WaitDialog.show(this, false);
        // Category and time entries go out in one create call, and the same isFixUpdate rule
        // decides whether to leave on success.
        KidsHelper.SDK().createContentCategory(this, profile.getId(), list,(e, contentCategories) -> {
            WaitDialog.close();
            if(e.isSuccess()){
                BLog.d("HomeNetApp", String.format("Added updated categories %s", new Gson().toJson(contentCategories )));
                if(!isFixUpdate)
                    onBackPressed();
            }else {
                BLog.e("HomeNetApp", String.format("Add content categories error %d - %s", e.getCode(), e.getDescription()));
                KidsHelper.showErrorDialog(this,Constants.KidsErrorState.TryAgain);
            }
        });
    }

    private void loadCategoriesList(){
        WaitDialog.show(this, false);
        KidsHelper.SDK().getAllCategories(this, (e, categories) -> {
            WaitDialog.close();
            if(e.isSuccess()){
                // Stored for the adapter; the profile entries are requested only after this
                // succeeds. On failure only a log line is written and no list is built.
                categoriesList = categories;
                BLog.i("HomeNetApp", String.format("Getting all presets returning %scategorys", categories.size()));
                loadProfileCategories();
            }else {
                BLog.e("HomeNetApp", String.format("Getting presets error %d - %s", e.getCode(), e.getDescription()));
            }
        });
    }

    private void loadProfileCategories(){
        WaitDialog.show(this, false);
        KidsHelper.SDK().getContentCategoriesByUser(this, profile.getId(),(e, policies) -> {
            WaitDialog.close();
            if(e.isSuccess()){
                totalCategories = policies;

                // Category 0 marks time entries; every other entry is a category entry used to
                // preselect rows.
                timeCategories = policies.stream()
                        .filter(p-> p.getCategory() == 0)
                        .collect(Collectors.toCollection(ArrayList::new));
                profileCategores = policies.stream()
                        .filter(p-> p.getCategory() != 0)
                        .collect(Collectors.toCollection(ArrayList::new));

                initAdapter();
            }else {
                BLog.e("HomeNetApp", String.format("Getting profile categories error %d - %s", e.getCode(), e.getDescription()));
                // A failure here shows the Back error state rather than TryAgain.
                KidsHelper.showErrorDialog(this, Constants.KidsErrorState.Back);
            }
        });
    }

    private void initAdapter(){

        // Needs both the catalogue and the profile's category entries, which is why it runs at the
        // end of the load chain.
        this.adaper = new KidsMainCategoryListAdapter(this, categoriesList, profileCategores);
        this.recyclerCategories.setAdapter(adaper);
        this.recyclerCategories.setHasFixedSize(true);
    }
}
