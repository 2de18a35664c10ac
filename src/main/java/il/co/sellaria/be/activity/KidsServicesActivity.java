/*
 * Lets the user pick which online services are blocked, for the main profile (state 1, the
 * default) or the current profile. Each resume loads the service catalogue, then the profile's
 * saved service entries, and builds the adapter from both. Saving first deletes the profile's
 * saved entries, if it has any. It then creates one entry per selected service, applied to all
 * seven days in a single call.
 */
package il.co.sellaria.be.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.custom.KidsServiceListAdapter;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.wifikids_sdk.model.ContentService;
import il.co.sellaria.wifikids_sdk.model.KidsService;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

public class KidsServicesActivity extends AActivity {

    private ArrayList<KidsService> serviceList;
    private ArrayList<ContentService> profileServices;
    private KidsServiceListAdapter adaper;
    private RecyclerView recyclerServices;
    private Button buttonSave;
    private int state;
    KidsUser profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_services);

        this.recyclerServices = findViewById(R.id.recycler_services_list);
        this.recyclerServices.setLayoutManager(new LinearLayoutManager(this));
        // A very large view cache keeps off-screen rows instead of recycling and rebinding them.
        this.recyclerServices.setItemViewCacheSize(100000);

        this.buttonSave = findViewById(R.id.button_services_save);
        this.buttonSave.setOnClickListener(view -> {
            saveServices();
        });
    }

    private void saveServices(){
        // The delete step runs only when the profile already has saved entries; otherwise the new
        // entries are created directly.
        if(this.profileServices != null && this.profileServices.size() > 0) {
            WaitDialog.show(this, false);
            KidsHelper.SDK().deleteAllContentServices(this, profile.getId(),(e, value) -> {
                WaitDialog.close();
                // A 404 from the delete is treated like success; any other failure stops the save
                // and offers a retry.
                if((e.isSuccess() || e.getCode() == 404))
                    addNewServices();
                else {
                    BLog.e("HomeNetApp", String.format("Removing profile services error %d - %s", e.getCode(), e.getDescription()));
                    KidsHelper.showErrorDialog(this, Constants.KidsErrorState.TryAgain);
                }
            });
        }else
            addNewServices();
    }

    private void addNewServices(){
        // Nothing is saved before the adapter exists, and it exists only after both loads succeed.
        if(adaper == null)
            return;
        ArrayList<KidsService> selected = adaper.getSelectedServicesList();
        // With no selection the screen just closes. If the delete ran first, the profile is left
        // with no saved service entries.
        if(selected == null || selected.size() == 0){
            BLog.d("HomeNetApp", "No services choised for block");
            onBackPressed();
            return;
        }
        WaitDialog.show(this, false);
        // Each selected service becomes one entry with master policy 1, keyed by the service name;
        // two selected services give two entries.
        ArrayList<ContentService> list = (ArrayList<ContentService>) selected.stream()
                .map(service -> {
                    ContentService contentService = new ContentService();
                    contentService.setMasterPolicy(1);
                    contentService.setService(service.getName());
                    return contentService;
                })
                .collect(Collectors.toList());

        // Days 0 to 6 are passed as a separate list rather than set on each entry.
        KidsHelper.SDK().createContentServicesByDays(this, profile.getId(), list, new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6)),(e, services) -> {
            WaitDialog.close();
            if(e.isSuccess()){
                BLog.d("HomeNetApp", String.format("Added updated services %s", new Gson().toJson(services )));
                onBackPressed();
            }else {
                BLog.e("HomeNetApp", String.format("Add content services error %d - %s", e.getCode(), e.getDescription()));
                KidsHelper.showErrorDialog(this,Constants.KidsErrorState.TryAgain);
            }
        });
    }

    @Override
    protected void onResume() {
        TextView titles = findViewById(R.id.text_title);
        this.state = getIntent().getIntExtra("state", 1);

        FrameLayout helpContainer = findViewById(R.id.help_container);
        View view;
        int layoutId = R.layout.layout_help_kids_main_services;
        // State 1 uses the main profile and the main help layout. Any other value uses the current
        // profile, with its name as the title and the profile help layout.
        if(state == 1){
            profile = KidsHelper.getMainProfile();
            titles.setText(R.string.text_home_protection);
        }else {
            profile = KidsHelper.getCurrentProfile();
            titles.setText(profile.getName());
            layoutId = R.layout.layout_help_kids_profile_services;
        }

        view = getLayoutInflater().inflate(layoutId, helpContainer, false);
        // Clearing first keeps one help view across repeated resumes.
        helpContainer.removeAllViews();
        helpContainer.addView(view);

       // Reloads both lists on every resume.
       loadAllServices();
        super.onResume();
    }

    private void loadProfileServices(){

        // A null profile stops the chain with only a log line, so no adapter is built.
        if(profile == null){
            BLog.e("HomeNetApp", "Loading profile error null profile");
            return;
        }
        WaitDialog.show(this, false);
        KidsHelper.SDK().getContentServicesByUser(this, profile.getId(),(e, services) -> {
            WaitDialog.close();
            if (e.isSuccess()) {
                profileServices = services;
                // Built only here, once both the catalogue and the profile's entries are in hand.
                this.adaper = new KidsServiceListAdapter(this, serviceList, profileServices);
                this.recyclerServices.setAdapter(adaper);
                this.recyclerServices.setHasFixedSize(true);
            }else {
                BLog.e("HomeNetApp", String.format("Load profile services error %d - %s", e.getCode(), e.getDescription()));
                KidsHelper.showErrorDialog(this, Constants.KidsErrorState.Back);
            }
        });
    }

    private void loadAllServices(){
        WaitDialog.show(this, false);
        KidsHelper.SDK().getAllServices(this, (e, services) ->
        {
            WaitDialog.close();
            if(e.isSuccess()){
                serviceList = services;
                BLog.i("HomeNetApp", String.format("Getting all services returning %sservices", services.size()));
                loadProfileServices();
            }else {
                BLog.e("HomeNetApp", String.format("Getting services error %d - %s", e.getCode(), e.getDescription()));
                // Load failures show the Back error state, unlike save failures, which show
                // TryAgain.
                KidsHelper.showErrorDialog(this, Constants.KidsErrorState.Back);
            }
        });
    }
}
