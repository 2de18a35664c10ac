/*
 * Lets the user pick which known network devices belong to a kids profile, shown as separate
 * online and offline lists, and then either creates a new profile with them or replaces the device
 * set of an existing one. The "mode" extra chooses between creating (1) and editing (any other
 * value), and "state" chooses whether the current profile (2) or the main profile is used. The
 * selection lives in choicedDevices and selectCount: initDevicesLists seeds it, and adapter row
 * clicks update it through onRowClick, which keeps the send button in step. Creating runs a chain
 * of SDK callbacks: addUser, then addContentCategories, then addProfileDevices, then
 * finishAddUser. Any failure after the user exists ends in deleteUserProfile.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.syrovik.samtools.Objects.Device;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.custom.KidsDevicesListAdapter;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.wifikids_sdk.model.ContentCategory;
import il.co.sellaria.wifikids_sdk.model.KidsDevice;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

public class KidsProfileDevicesActivity extends AActivity implements KidsDevicesListAdapter.IOnRowClickListener {

    TextView titles;
    TextView textTitles, textOnlineDevices, textOfflineDevices, textConnected;

    RecyclerView onlineList;
    RecyclerView offlineList;

    KidsDevicesListAdapter onlineAdapter;
    ArrayList<Device> onlineDevices;


    KidsDevicesListAdapter offlineAdapter;
    ArrayList<Device> offlineDevices;

    Button buttonSend;
    TabLayout tabs;

    /**
     * Devices picked so far; selectCount is raised and lowered together with every add and remove
     * here, so the two stay equal in count.
     */
    ArrayList<Device> choicedDevices = new ArrayList<>();
    private int selectCount = 0;
    /**
     * 1 means a new profile is being created; any other value means an existing profile's devices
     * are edited.
     */
    private int mode;
    /**
     * 2 selects KidsHelper's current profile; any other value selects the main profile and the
     * home protection titles.
     */
    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_profile_add_devices);

        // A missing "mode" extra falls back to creating, and a missing "state" extra falls back to
        // the current profile.
        mode = getIntent().getIntExtra("mode", 1);
        state = getIntent().getIntExtra("state", 2);

        titles = findViewById(R.id.text_title);
        textTitles = findViewById(R.id.text_kids_devices_title);
        textConnected = findViewById(R.id.text_connected_devices);
        buttonSend = findViewById(R.id.button_profile_end);

        onlineList = findViewById(R.id.list_online_devices);
        offlineList = findViewById(R.id.list_offline_devices);
        textOnlineDevices = findViewById(R.id.text_online_devices);
        textOfflineDevices = findViewById(R.id.text_offline_devices);

        // Must run after the views are looked up, because it calls updateDevicesButton, which
        // writes to buttonSend.
        initDevicesLists();

        buttonSend.setOnClickListener(view -> {
            if (mode == 1) {
                addUserProfile();
            } else {
                updateDevices();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Titles are rebuilt from KidsHelper's profile on each resume. In edit mode with state 2,
        // a profile with exactly one device gets the singular string, and one with 3 devices gets
        // the plural string with 3 as its count.
        if (mode == 1) {
            textConnected.setVisibility(View.GONE);
            textTitles.setText(HtmlCompat.fromHtml(getString(R.string.text_kids_choose_devices, KidsHelper.getCurrentProfile().getName()), HtmlCompat.FROM_HTML_MODE_LEGACY));

        } else {
            textConnected.setVisibility(View.VISIBLE);
            if (state == 2) {
                textTitles.setText(R.string.text_kids_manage_devices);
                titles.setText(KidsHelper.getCurrentProfile().getName());
                if (KidsHelper.getCurrentProfile().getDevices().size() == 1) {
                    textConnected.setText(HtmlCompat.fromHtml(getString(R.string.text_kids_connected_device_one, KidsHelper.getCurrentProfile().getName()), HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    textConnected.setText(HtmlCompat.fromHtml(getString(R.string.text_kids_connected_devices, KidsHelper.getCurrentProfile().getDevices().size(), KidsHelper.getCurrentProfile().getName()), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
            } else {
                textTitles.setText(R.string.text_home_protection);
                titles.setText(R.string.text_home_protection);
            }
        }
    }

    private void updateDevices() {
        // Replaces the chosen profile's devices with the current selection. If any existing device
        // is blocked, every new device is sent blocked, so a blocked profile stays blocked; a
        // profile with no devices yields false.
        KidsUser profile = state == 2 ? KidsHelper.getCurrentProfile() : KidsHelper.getMainProfile();

        boolean needBlocked = profile.getDevices().size() > 0 && profile.getDevices().stream().anyMatch(KidsDevice::isBlockDevice);
        WaitDialog.show(this, false);
        ArrayList<KidsDevice> devices = (ArrayList<KidsDevice>) choicedDevices.stream().map(a -> new KidsDevice(a.mac, needBlocked)).collect(Collectors.toList());

        // On success the profile takes the device list returned by the server and the screen
        // closes. On failure the error is only logged and the screen stays open.
        KidsHelper.SDK().replaceUserDevices(this, profile.getId(), devices, (kidsError, devices1) -> {
            WaitDialog.close();
            if (kidsError.isSuccess()) {
                profile.setDevices(devices1);
                onBackPressed();
            } else {
                BLog.e("SellariaBE", String.format("Error update devices for user profile %s-%s", kidsError.getCode(), kidsError.getDescription()));
            }
        });
    }

    /**
     * Starts the profile creation chain from the locally built current profile.
     */
    private void addUserProfile() {
        WaitDialog.show(this, false);
        if (choicedDevices != null && choicedDevices.size() > 0) {
            KidsUser profile = KidsHelper.getCurrentProfile();
            if (profile != null) {
                BLog.i("SellariaBE", String.format("Trying to add new profile: %s", new Gson().toJson((profile))));
                // The user returned on success carries the server id that the later steps use.
                KidsHelper.SDK().addUser(this, profile, (kidsError, user) -> {
                    WaitDialog.close();
                    BLog.i("SellariaBE", String.format("Return error for new profile: %s", new Gson().toJson((kidsError))));
                    if (kidsError.isSuccess()) {
                        // addContentCategories only starts asynchronous calls, so the current
                        // profile is switched to the returned user before categories and devices
                        // are saved.
                        addContentCategories(user.getId());
                        KidsHelper.setCurrentProfile(user);
                    } else {
                        BLog.e("SellariaBE", String.format("Error creating user profile %s-%s", kidsError.getCode(), kidsError.getDescription()));
                    }
                });
            } else {
                WaitDialog.close();
                BLog.e("SellariaBE", "Error creating user profile -empty profile");
            }
        }
    }

    /**
     * Gives the new user every category from KidsHelper.getCategories with master policy 1, on
     * each day 0 to 6. With no categories it goes straight to adding devices. If saving fails, the
     * new user is deleted so no half-made profile remains.
     */
    private void addContentCategories(int userId) {
        ArrayList<ContentCategory> categories = (ArrayList<ContentCategory>) KidsHelper.getCategories().stream().map(a -> {
            ContentCategory category = new ContentCategory();
            category.setCategory(a.getId());
            category.setMasterPolicy(1);
            return category;
        }).collect(Collectors.toList());

        if (categories != null && !categories.isEmpty()) {
            WaitDialog.show(this, false);
            // all seven days of the week
            ArrayList<Integer> days = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6));

            KidsHelper.SDK().createContentCategoryByDays(this, userId, categories, days, ((kidsError, strings) -> {
                WaitDialog.close();

                if (kidsError.isSuccess()) {
                    addProfileDevices(userId);
                } else {
                    BLog.e("SellariaBE", String.format("Error creating categories for user profile %s-%s", kidsError.getCode(), kidsError.getDescription()));
                    deleteUserProfile(userId);
                }
            }));
        } else {
            addProfileDevices(userId);
        }
    }

    /**
     * New devices start unblocked. On success the home screen opens; on failure the just-created
     * user is deleted.
     */
    private void addProfileDevices(int userId) {
        WaitDialog.show(this, false);
        ArrayList<KidsDevice> devices = (ArrayList<KidsDevice>) choicedDevices.stream().map(a -> new KidsDevice(a.mac, false)).collect(Collectors.toList());


        KidsHelper.SDK().addUserDevices(this, userId, devices, (kidsError, kidsDevices) -> {
            WaitDialog.close();

            if (kidsError.isSuccess()) {
                finishAddUser();
            } else {
                BLog.e("SellariaBE", String.format("Error adding devices for user profile %s-%s", kidsError.getCode(), kidsError.getDescription()));
                deleteUserProfile(userId);
            }
        });
    }

    /**
     * Rolls back a partly created profile. Only success is logged; a failed delete leaves the user
     * on the server with no report.
     */
    private void deleteUserProfile(int userId) {
        WaitDialog.show(this, false);
        KidsHelper.SDK().deleteUser(this, userId, (kidsError, kidsDevices) -> {
            WaitDialog.close();

            if (kidsError.isSuccess()) {
                BLog.e("SellariaBE", "Creating profile canceled-profile deleted");
            }
        });
    }

    /**
     * Returns to HomeActivity with the "menuKids" extra and finishes this screen, so back does not
     * return here.
     */
    private void finishAddUser() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("menuKids", "menuKids");
        startActivity(intent);
        finish();
    }

    /**
     * In mode 2, devices whose MAC matches one on the edited profile, ignoring case, start
     * selected. In mode 1 the match list is empty, so nothing starts selected. If no device list
     * is available, no list, label or button state is set.
     */
    private void initDevicesLists() {
        ArrayList<KidsDevice> deviceMacs = new ArrayList<>();

        KidsUser owner = state == 2 ? KidsHelper.getCurrentProfile() : KidsHelper.getMainProfile();
        if (mode == 2 && owner != null) {
            deviceMacs = owner.getDevices();
        }

        ArrayList<Device> devices;
        if (BeApplication.getAllDevicesList(true) != null) {
            devices = new ArrayList<>(BeApplication.getAllDevicesList(true).values());
        } else {
            devices = null;
        }

        if (devices != null) {
            for (Device device : devices) {
                // Each known device is checked against the profile's MAC list by a linear scan,
                // comparing MACs with equalsIgnoreCase.
                if (deviceMacs != null && deviceMacs.stream().filter(m -> m.getMac().equalsIgnoreCase(device.mac)).findFirst().isPresent()) {
                    choicedDevices.add(device);
                    selectCount++;
                }
            }
            // Run before the adapters exist, so the button shows the preselected count straight
            // away.
            updateDevicesButton();

            onlineDevices = (ArrayList<Device>) devices.stream().filter(a -> a.isOnline).collect(Collectors.toList());

            // The header is first set with empty arguments; when the list is empty, the "not
            // exist" string fills the first argument instead.
            textOnlineDevices.setText(getString(R.string.text_current_connected_devices, "", ""));
            if (onlineDevices.size() == 0) {
                textOnlineDevices.setText(getString(R.string.text_current_connected_devices, getString(R.string.text_not_exist), " "));
            }

            offlineDevices = (ArrayList<Device>) devices.stream().filter(a -> !a.isOnline).collect(Collectors.toList());

            textOfflineDevices.setText(getString(R.string.text_offline_devices, "", ""));
            if (offlineDevices.size() == 0) {
                textOfflineDevices.setText(getString(R.string.text_offline_devices, getString(R.string.text_not_exist), " "));
            }

            // Each adapter gets the same MAC list that was used for preselection.
            onlineAdapter = new KidsDevicesListAdapter(KidsProfileDevicesActivity.this, onlineDevices, deviceMacs);
            // Vertical scrolling is switched off in both lists' layout managers.
            onlineList.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            onlineList.setAdapter(onlineAdapter);
            offlineList.setHasFixedSize(true);

            offlineAdapter = new KidsDevicesListAdapter(KidsProfileDevicesActivity.this, offlineDevices, deviceMacs);

            offlineList.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            offlineList.setAdapter(offlineAdapter);
            offlineList.setHasFixedSize(true);

        }
    }

    /**
     * Row click callback from both adapters: select true adds the device, false removes it, and
     * the button is then refreshed.
     */
    @Override
    public void onRowClick(boolean select, Device device) {
        if (select) {
            selectCount++;
            choicedDevices.add(device);
        } else {
            selectCount--;
            choicedDevices.remove(device);
        }
        updateDevicesButton();
    }

    /**
     * The button is enabled only while selectCount is above zero, so the send handler runs only
     * with at least one device picked.
     */
    private void updateDevicesButton() {
        if (selectCount > 0) {
            buttonSend.setEnabled(true);
            Spannable spannable = new SpannableString(getString(R.string.text_end_add_profile, selectCount));
            // Bold covers characters 0 to 3 and normal covers 5 to the second-to-last character.
            // For a 20-character string that is [0,4] bold and [5,19] normal. This depends on the
            // layout of the formatted string.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.NORMAL), 5, spannable.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            buttonSend.setText(spannable);
            // The content description gets the same text without styling.
            buttonSend.setContentDescription(getString(R.string.text_end_add_profile, selectCount));
        } else {
            buttonSend.setText(R.string.text_end);
            buttonSend.setContentDescription(getText(R.string.text_end));
            buttonSend.setEnabled(false);
        }
    }

    /**
     * With isOnline true it keeps devices whose MAC is in macs; with false it keeps the rest.
     * Unlike initDevicesLists, this comparison is case-sensitive.
     */
    private ArrayList<Device> filterDevices(ArrayList<Device> devices, ArrayList<KidsDevice> macs, boolean isOnline) {
        Set<String> deviceMacs = macs.stream().map(a -> a.getMac()).collect(Collectors.toSet());
        return isOnline ? (ArrayList<Device>) devices.stream().filter(a -> deviceMacs.contains(a.mac)).collect(Collectors.toList()) :
                (ArrayList<Device>) devices.stream().filter(a -> !deviceMacs.contains(a.mac)).collect(Collectors.toList());
    }
}
