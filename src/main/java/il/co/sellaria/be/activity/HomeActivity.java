/*
 * Runs the main screen after an optional router check: when the remote config flag
 * CHECK_ROUTER_ON_START_AND is on, a wait dialog stays up until onVerifySucess builds the view;
 * otherwise onCreate builds it directly. createView wires the bottom navigation bar, whose
 * listener swaps fragments into fragment_layout, and the sliding "more" sub menu, whose buttons do
 * the same and then close it. On each resume a broadcast receiver is registered and the unread
 * feeds badge is recounted. Feeds newer than a stored time count as unread, and opening the
 * notifications tab resets that time. Intent extras and a stored FROM_PUSH flag pick a starting
 * tab once the view exists.
 */
package il.co.sellaria.be.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syrovik.samtools.Objects.Feed;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.SellariaAPIHelper;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.FragmentHelper;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.common.NetworkHelper;
import il.co.sellaria.be.common.RemoteConfigHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.common.StorageHelper;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.BaseFragment;
import il.co.sellaria.be.fragment.BcyberFragment;
import il.co.sellaria.be.fragment.DevicesListFragment;
import il.co.sellaria.be.fragment.FeedsFragment;
import il.co.sellaria.be.fragment.HomeFragment;
import il.co.sellaria.be.fragment.InfoFragment;
import il.co.sellaria.be.fragment.KidsHomeFragment;
import il.co.sellaria.be.fragment.KidsInfoFragment;
import il.co.sellaria.be.fragment.KidsProfilesListFragment;
import il.co.sellaria.be.fragment.RouterMenuFragment;
import il.co.sellaria.be.fragment.SpeedTestFragment;
import il.co.sellaria.sellaria_sdk.model.SellariaCustomerInfo;
import il.co.sellaria.wifikids_sdk.interfaces.IKidsSDK;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

import java.util.Date;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/** Main screen: hosts the bottom navigation bar, the "more" sub menu
 * and the fragments they switch between.
 * */
public class HomeActivity extends AActivity implements SellariaAPIHelper.IVerifyResult {

    BottomNavigationView  navbar;
    Button menuCyber;
    ConstraintLayout subNavBar;
    /**
     * Touch coordinates from the last ACTION_DOWN and ACTION_UP on the sub menu; only the vertical
     * pair decides whether the swipe closes it.
     */
    private float x1;
    private float x2;
    private float y1;
    private float y2;
    /**
     * Set by checkMenuItem so the next selection only highlights the tab without swapping
     * fragments; the listener clears it after that one selection.
     */
    private boolean noSelect=false;
    /**
     * Overlay shown together with the sub menu; tapping it closes the menu.
     */
    private View mask;

    private BroadcastReceiver receiver;
    Badge badge;
    /**
     * Number of unread feeds from the last countFeeds run, set back to 0 when the notifications
     * tab opens.
     */
    int feedsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        RemoteConfigHelper.checkAppVersion(this);

        navbar = (BottomNavigationView) findViewById(R.id.bottom_navbar);
        // A null tint list keeps the icons in their own drawable colors instead of the bar's tint.
        navbar.setItemIconTintList(null);
        // Selected before createView sets the listener, so this only highlights Home and triggers
        // no fragment change.
        navbar.setSelectedItemId(R.id.action_home);
        menuCyber = (Button)findViewById(R.id.btn_menu_cyber);
        GuiHelper.disableShiftMode(navbar);
        // Stays up during router validation; it is closed either in the else branch below or in
        // onVerifySucess.
        WaitDialog.show(this);
        if (RemoteConfigHelper.loadBooleanValue("CHECK_ROUTER_ON_START_AND")) {
            new SellariaAPIHelper().validateRouter(this);
        }
        else  {
            WaitDialog.close();
            createView();
        }
    }

    @Override
    public void onVerifySucess() {
        BLog.i("SellariaBE", "Valid router checked");
        WaitDialog.close();
        createView();
        handleNavigationExtras();
    }

    private void createView() {
        NetworkHelper.requestForLocationPermission(this);
        // Added rather than replaced because the container is still empty here; the HOME_FRAGMENT
        // tag is what onBackPressed looks up.
        FragmentHelper.addFragment(this, R.id.fragment_layout, new HomeFragment(), "HOME_FRAGMENT");
        navbar.setOnNavigationItemSelectedListener(item -> {
            // With noSelect set only the highlight changes; the reset below runs either way, so
            // the skip lasts one selection.
            if(!noSelect){
                switch (item.getItemId()) {
                    case R.id.action_home:
                        FragmentHelper.replaceFragment(this, R.id.fragment_layout, new HomeFragment(), "HOME_FRAGMENT");
                        break;
                    case R.id.action_kids:
                        loadKids();
                        break;
                    case R.id.action_devices:
                        FragmentHelper.replaceFragment(this, R.id.fragment_layout, new DevicesListFragment(), "DEVICES_LIST_MENU_TAG");
                        break;
                    case R.id.action_notification:
                        // Opening notifications clears the badge and stores the current time in
                        // milliseconds under KEY_FEEDS_COUNT; countFeeds counts only feeds dated
                        // after that time, so the same feeds do not come back as unread.
                        setAlertBage(0);
                        StorageHelper.savePreference(this, new Date().getTime(), "KEY_FEEDS_COUNT");
                        feedsCount=0;
                        FragmentHelper.replaceFragment(this, R.id.fragment_layout, new FeedsFragment(), "FRAGMENT_FIDS");
                        break;
                    case R.id.action_more:
                        // More does not swap the fragment; it toggles the sub menu.
                        navbar.setSelected(false);
                        slideToTop();
                        break;
                }
                navbar.clearFocus();
            }
            noSelect = false;
            // Picking any other tab while the sub menu is open toggles it closed; More is excluded
            // because its case has already toggled it.
            if(item.getItemId()!= R.id.action_more && subNavBar.getVisibility() == View.VISIBLE){
                slideToTop();
            }
            // Returning true lets the bar show the item as selected.
            return true;
        });
        initSubNavigationBar();

        menuCyber.setOnClickListener(view -> {
            FragmentHelper.replaceFragment(this, R.id.fragment_layout, new BcyberFragment(), "FRAGMENT_BCYBER");
            slideToTop();
        });

        ((Button)findViewById(R.id.btn_menu_router)).setOnClickListener(view -> {
            FragmentHelper.replaceFragment(this, R.id.fragment_layout, new RouterMenuFragment(), "FRAGMENT_ROUTER_MENU");
            slideToTop();
        });

        ((Button)findViewById(R.id.btn_menu_settings)).setOnClickListener(view -> {
            FragmentHelper.replaceFragment(this, R.id.fragment_layout, new InfoFragment(), "FRAGMENT_INFO");
            slideToTop();
        });

        ((Button)findViewById(R.id.btn_menu_speedtest)).setOnClickListener(view -> {
            // On API 28 and above, location permission is requested again before the speed test
            // fragment opens.
            if (android.os.Build.VERSION.SDK_INT >= 28)
                NetworkHelper.requestForLocationPermission(this);
            FragmentHelper.replaceFragment(this, R.id.fragment_layout, new SpeedTestFragment(), "SPEED_TEST_FRAGMENT");
            slideToTop();
        });
    }

    private void initSubNavigationBar(){
        //init subNavBar navigation
        mask=findViewById(R.id.layout_mask);
        // Because slideToTop toggles, a tap on the visible mask closes the menu.
        mask.setOnClickListener(view -> slideToTop());

        subNavBar = (ConstraintLayout) findViewById(R.id.bottom_navbar_more);
        // Returning true consumes every touch on the sub menu, so the gesture is handled here.
        subNavBar.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    x1 = motionEvent.getX();
                    y1 = motionEvent.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    x2 = motionEvent.getX();
                    y2 = motionEvent.getY();

                    // downward swipe closes the sub menu
                    if (y1 < y2) {
                        slideToTop();
                    }

                    break;
                }
            }
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and paired with the unregister in onPause.
        prepareBroadcast();

        // The shared device list is filled only when it is missing or empty, so a resume does not
        // refetch a list that is already there.
        if ((BeApplication.getDevicesList() == null) || (BeApplication.getDevicesList().size() == 0) )
            BeApplication.fillDevicesList(this);

        countFeeds();

        // Extras wait until createView has set the navbar listener; onVerifySucess handles them then.
        if (subNavBar != null)
            handleNavigationExtras();
    }

    private void handleNavigationExtras() {
        String from_push_sp = StorageHelper.loadPreference(this, "FROM_PUSH");
        String from_push = getIntent().getStringExtra("FROM_PUSH");
        String menuKids = getIntent().getStringExtra("menuKids");
        String mesh = getIntent().getStringExtra("mesh");
        String menuRouter= getIntent().getStringExtra("MENU_ROUTER");
        String menuDevices= getIntent().getStringExtra("MENU_DEVICES");

        //remove all extras from intent after handling them
        this.getIntent().replaceExtras(new Bundle());

        // Extras have just been cleared, so a later onResume with the same Intent repeats none of
        // this. Only the first matching branch runs: push, then kids, devices, mesh, router.
        // Selecting a tab goes through the navbar listener, which swaps the fragment.
        if((from_push_sp!=null) || (from_push!=null)){
            // Clearing the stored flag keeps the next resume from reopening notifications.
            StorageHelper.savePreference(this ,null,"FROM_PUSH");
            navbar.setSelectedItemId(R.id.action_notification);
        }
        else if(menuKids!=null && menuKids.equalsIgnoreCase("menuKids")){
            navbar.setSelectedItemId(R.id.action_kids);
        }
        else if(menuDevices!=null && menuDevices.equalsIgnoreCase("MENU_DEVICES")){
            navbar.setSelectedItemId(R.id.action_devices);
        }
        else if(mesh !=null){
            MeshHelper.loadMeshHome(this);
        }
        else if(menuRouter!=null){
            FragmentHelper.replaceFragment(this, R.id.fragment_layout, new RouterMenuFragment(), "FRAGMENT_ROUTER_MENU");
        }
    }

    /**
     * The receiver object is built once and reused, and every action in the filter triggers a
     * feeds recount. It is registered on each call, so each call is matched by the unregister in
     * onPause.
     */
    public void prepareBroadcast(){
        IntentFilter filter = new IntentFilter("ACTION_SAM_REGISTER");
        filter.addAction("ACTION_DEVICE_CONNECTED");
        filter.addAction("ACTION_DEVICE_DISCONNECTED");
        filter.addAction("ACTION_DEVICE_CHANGED");

        if (receiver == null)
            receiver = new ABeReciever() {
                @Override
                protected void prepareReciever(Context context, Intent intent) {
                    countFeeds();
                }
            };

        registerReceiver(receiver, filter);
    }

    @Override
    protected void onPause() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. That error is logged instead of stopping onPause.
            unregisterReceiver(receiver);
        }
        catch (Exception ex) {
            BLog.e("SellariaBE", "Unregistering reciever error " + ex.getMessage());
        }
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    private  void setAlertBage(int count)
    {
        if (badge != null)
            badge.setBadgeNumber(count);
        else {
            BottomNavigationView navbar = (BottomNavigationView) findViewById(R.id.bottom_navbar);
            // The badge view is created on the first call and bound to the notification item;
            // later calls only change its number.
            badge = new QBadgeView(this)
                    .bindTarget(navbar.findViewById(R.id.action_notification))
                    .setBadgeNumber(count)
                    //Set position
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(10, 3, true)
                    .setBadgeTextSize(14, true)
                    .setBadgePadding(5, true);
        }
    }


    public void slideToTop() {
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_down);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_up);


        // Toggles the sub menu: from GONE it shows the mask and slides the menu up, otherwise it
        // slides the menu down and hides both. Accessibility focus moves to the menu and its cyber
        // button when it opens, and is cleared when it closes.
        if (subNavBar.getVisibility() == (View.GONE)){
            mask.setVisibility(View.VISIBLE);
            subNavBar.setVisibility(View.VISIBLE);
            subNavBar.startAnimation(slideUpAnimation);
            subNavBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            menuCyber.requestFocus();

        }

        else {
            subNavBar.startAnimation(slideDownAnimation);
            subNavBar.setVisibility(View.GONE);
            mask.setVisibility(View.GONE);
            subNavBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);

        }
    }

    /**
     * Title requests are ignored on this screen.
     */
    @Override
    public void setToolbarTitle(String title) {
    }
    @Override
    public void onBackPressed() {

        // Back on the visible home fragment ends the app: finishAffinity closes this task's
        // activities and System.exit(1) stops the process. Anywhere else the default back handling
        // runs, and any exception from it is logged instead of thrown.
        BaseFragment mHomeFragment = (BaseFragment)getSupportFragmentManager().findFragmentByTag("HOME_FRAGMENT");
        if ((mHomeFragment != null) && (mHomeFragment.isVisible())) {

            finishAffinity();
            System.exit(1);

        } else {
            try {
                super.onBackPressed();
            }
            catch (Exception ex) {
                BLog.e("SellariaBE", "Error on back pressed " + ex.getLocalizedMessage());
            }
        }
    }


    private void countFeeds() {
        // Nothing is counted until sam, which comes from the base activity, is set.
        if (sam != null) {
            try {
                sam.getAllFeeds(true, (isError, feeds, error) -> {
                    // A code of 0 means success; any other code is only logged and leaves the
                    // badge as it was.
                    if (error.code == 0) {
                        BLog.d("SellariaBE", "Feeds: " + GuiHelper.objectToJson(feeds));
                        List<Feed> filteredFeed = SamHelper.filterFeeds(feeds, this);
                        feedsCount=0;


                        if (filteredFeed != null) {
                            // If the stored time cannot be read, the cutoff stays 0 and every
                            // filtered feed counts as unread.
                            long lastFeedsTimeStamp = 0;
                            try {
                                lastFeedsTimeStamp = StorageHelper.loadLongPreference(this, "KEY_FEEDS_COUNT");
                            } catch (Exception ex) {
                                BLog.e("SellariaBE", ex.getLocalizedMessage());
                            }

                            // Example: with stored time 1000 and feed dates 900, 1500 and 2000,
                            // feedsCount is 2. A feed dated exactly at the stored time is not
                            // counted.
                            for (Feed f : filteredFeed) {
                                if (f.date.getTime() > lastFeedsTimeStamp)
                                    feedsCount++;
                            }

                            setAlertBage(feedsCount);

                        }
                    } else {
                        BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getAllFeeds", error.code, error.description));
                    }
                });
            }
            catch (Exception ex) {
                BLog.e("SellariaBE", "Count feeds error: " + ex.getMessage());
            }
        }
    }

    public void checkMenuItem(int id) {
        // Selects a tab from outside the bar without swapping fragments: noSelect makes the
        // listener skip its switch once and then clear the flag.
        noSelect= true;
        navbar.setSelectedItemId(id);
    }

    protected void loadKids(){

        // Kids features need customer info with a non-empty plan; otherwise customer info is
        // requested again and a try-again error is shown.
        SellariaCustomerInfo customerInfo = BeApplication.getCustomerInfo();
        if( (customerInfo != null) &&
                (customerInfo.getPlan() != null) &&
                (!customerInfo.getPlan().isEmpty()) )
        {
            IKidsSDK kidsSDK = KidsHelper.SDK();
            // Closed in the getAllUsers callback, or right away when that call is not made.
            WaitDialog.show(this, false);
            // Only the premium plan, compared case-insensitively with a string resource, reaches
            // the profiles; other plans get KidsInfoFragment.
            if(customerInfo.getPlan().equalsIgnoreCase(getString(R.string.text_premium))){
                // Without the KEY_KIDS_ONBOARDING preference, the onboarding activity opens
                // instead of loading profiles.
                if(StorageHelper.loadPreference(HomeActivity.this,"KEY_KIDS_ONBOARDING")==null) {
                    //no onboarding created, call onboard
                    WaitDialog.close();
                    startActivity(new Intent(HomeActivity.this, KidsOnboardActivity.class));
                }
                else{
                // The callback closes the wait dialog first, whatever the outcome; a failed call
                // or an empty list shows the try-again error.
                kidsSDK.getAllUsers(HomeActivity.this, "name", (error, list) -> {
                    WaitDialog.close();
                    if (error.isSuccess() && list.size()>0) {
                        //check default user
                        BLog.i("SellariaBE", String.format("%d Kids profiles records found", list.size()));
                        // A single profile becomes the main profile and opens the kids home
                        // directly.
                        if(list.size() == 1){
                            KidsHelper.setMainProfile(list.get(0));
                                FragmentHelper.replaceFragment(this,R.id.fragment_layout,
                                        KidsHomeFragment.newInstance(HomeActivity.this),"FRAGMENT_KIDS_MENU_TAG");
                        }
                        else{
                            //find default profile
                            KidsUser mainProfile = list.stream().filter(x -> x.isDefaultUser()).findFirst().orElse(null);
                            // With several profiles, the first default user becomes the main one;
                            // entries with its id are removed and the rest are stored as the other
                            // profiles. With no default user, an error dialog is shown.
                            if(mainProfile != null){
                                KidsHelper.setMainProfile(mainProfile);
                                list.removeIf(x -> x.getId() == mainProfile.getId());

                                KidsHelper.setProfiles(list);
                                FragmentHelper.replaceFragment(this,R.id.fragment_layout,
                                        new KidsProfilesListFragment(),"FRAGMENT_KIDS_PROFILES_LIST_TAG");
                            }
                            else{
                                BLog.e("SellariaBE", "Main profile not extst");
                                KidsHelper.showErrorDialog(HomeActivity.this, Constants.KidsErrorState.TryAgain);
                            }
                        }
                    } else {
                        BLog.e("SellariaBE", "No profiles found for customer");
                        KidsHelper.showErrorDialog(HomeActivity.this, Constants.KidsErrorState.TryAgain);
                    }
                });
                }
            } else {
                WaitDialog.close();
                FragmentHelper.replaceFragment(this,R.id.fragment_layout,
                        new KidsInfoFragment(),"FRAGMENT_KIDS_INFO_TAG");
            }

        }
        else {
            SellariaAPIHelper.ladCustomerInfo(this);
            KidsHelper.showErrorDialog(HomeActivity.this, Constants.KidsErrorState.TryAgain);

        }

    }

}
