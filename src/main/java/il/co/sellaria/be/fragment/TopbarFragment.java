/*
 * Reusable top bar fragment that shows a screen title and, depending on layout attributes, a back
 * button, a help popup, a mesh popup and an add-profile button. onInflate copies those attributes
 * into fields, and onCreateView later binds the views, applies the title and calls the three
 * prepare methods in turn. When an attribute is absent its field stays null or false, and the
 * matching button is neither made visible nor given a listener. The help and mesh options share
 * one popup view and one container. When both are enabled, the mesh setup runs second and takes
 * over the close button.
 */
package il.co.sellaria.be.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.KidsProfileAddNameActivity;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.FragmentHelper;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.StorageHelper;

public class TopbarFragment extends BaseFragment {
    private CharSequence topTitile;
    private CharSequence parent;
    private CharSequence helpLayout;
    private TextView titles;
    private Button help;
    private Button back;
    private Button add_mesh;
    private Button add_kids;
    /**
     * Resolved once in prepareBackOption and used by prepareBack; stays null when the parent
     * attribute is empty or missing.
     */
    private Class<?> parenActivity = null;
    private boolean mesh;
    private boolean kidsAdd;
    private Button btnClose;
    private FrameLayout helpContainer;
    private View helpPop;

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_topbar, container, false);

        titles = rootView.findViewById(R.id.text_title);
        help = rootView.findViewById(R.id.button_help);
        back = rootView.findViewById(R.id.button_back);
        add_mesh = rootView.findViewById(R.id.button_add_mesh);
        add_kids = rootView.findViewById(R.id.button_top_kids_add_profile);
        btnClose = rootView.findViewById(R.id.btn_help_close);
        helpContainer = rootView.findViewById(R.id.help_container);
        helpPop = rootView.findViewById(R.id.help_pop);

        // A null title just shows empty text; the analytics event below is sent only when a title
        // exists.
        titles.setText(this.topTitile);

        if(this.topTitile != null)
        {
            Analytics.sendEvent(getContext(), "screen_load",  this.topTitile.toString());
        }

        // Accessibility text is the screen-title prefix followed by the title, or the prefix alone
        // when the title is null.
        titles.setContentDescription(getString(R.string.text_screen_title) + (this.topTitile != null ? this.topTitile : ""));

        prepareHelpOption();
        prepareBackOption();
        prepareKidsOption();

        // Focus moves to the root and then to the title, and a click accessibility event is sent
        // from the title view when the bar is created.
        rootView.requestFocus();
        titles.requestFocus();
        titles.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);

        return rootView;
    }

    private void prepareKidsOption() {
        // The add-profile button is shown only when the kids attribute is true, and the title is
        // then aligned to the end.
        if(kidsAdd){
            add_kids.setVisibility(View.VISIBLE);
            titles.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            titles.setGravity(Gravity.END);

            add_kids.setOnClickListener(v -> {

                Analytics.sendEvent(getActivity(), "profile_page_new_profile_click", "");
                Intent intent = new Intent(getActivity(), KidsProfileAddNameActivity.class);

                startActivity(intent);
            });
        }
    }

    private void prepareBackOption() {
        if(this.parent != null && this.parent.length()>0 ) {
            // The parent attribute holds only a simple class name, resolved under
            // il.co.sellaria.be.activity. It is resolved once here, not on each click.
            parenActivity = FragmentHelper.getActivityClass(getActivity(), "il.co.sellaria.be.activity." + this.parent.toString());
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> {
                prepareBack();
            });
        }
    }

    private void prepareHelpOption() {
        int id = 0;

        if(helpLayout != null) {

            // Adds the underline flag to the close button's existing paint flags instead of
            // replacing them.
            btnClose.setPaintFlags(btnClose.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // The close and help buttons both toggle the same popup, with the same argument passed
            // to expandCollapse.
            btnClose.setOnClickListener(v -> GuiHelper.expandCollapse(helpPop, 500));

            help.setOnClickListener(v -> GuiHelper.expandCollapse(helpPop, 500));

            help.setVisibility(View.VISIBLE);

            // The help attribute is a layout resource name looked up in R.layout; if the lookup
            // throws, id keeps its initial 0.
            try {
                id = GuiHelper.getId(helpLayout.toString(), R.layout.class);
            }
            catch(Exception e) {
                BLog.e("SellariaBE", e.getMessage());
            }

            View newsLayout = getLayoutInflater().inflate( id, helpContainer, false);

            helpContainer.addView(newsLayout);

            // Show the help popup automatically only the first time
            if( StorageHelper.loadPreference(getActivity(), helpLayout.toString()) == null ) {
                GuiHelper.expandCollapse(helpPop, 500);
                StorageHelper.savePreference(getActivity(), helpLayout.toString(), helpLayout.toString());
            }

            helpPop.requestFocus(View.FOCUS_FORWARD);

        }

        // Mesh popup
        if(mesh) {
            btnClose.setPaintFlags(btnClose.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            btnClose.setOnClickListener(v -> meshExpandCollapse());

            helpPop.setVisibility(View.GONE);

            add_mesh.setVisibility(View.VISIBLE);

            add_mesh.setOnClickListener(v -> meshExpandCollapse());

            View meshLayout = getLayoutInflater().inflate( R.layout.layout_add_mesh, helpContainer, false);
            helpContainer.addView(meshLayout);

            Button inst = meshLayout.findViewById(R.id.button_install_device);
            Button buy = meshLayout.findViewById(R.id.button_buy_device);

            String instUrl = this.getText(R.string.url_mesh_fiber_install).toString();
            String buyUrl = this.getText(R.string.url_mesh_fiber_sales).toString();
            // Fiber URLs are the default; a router type of BE, in any letter case, switches both
            // links to the mesh URLs.
            if( BeApplication.getRouterType().equalsIgnoreCase("BE") )
            {
                instUrl = this.getText(R.string.url_mesh_install).toString();
                buyUrl = this.getText(R.string.url_mesh_sales).toString();
            }

            // Copied into final locals so the click lambdas can capture them.
            final String finalInstUrl = instUrl;
            // Each link first toggles the popup and the icon, then opens its URL with an
            // ACTION_VIEW intent.
            inst.setOnClickListener(v -> {
                meshExpandCollapse();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalInstUrl)));
            });

            final String finalBuyUrl = buyUrl;
            buy.setOnClickListener(v -> {
                meshExpandCollapse();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalBuyUrl)));
            });
        }
    }

    private void meshExpandCollapse(){

        GuiHelper.expandCollapse(helpPop, 500);

        // Visibility is read right after the toggle call: GONE selects the x icon, any other state
        // the plus icon, both set as the start drawable.
        if (helpPop.getVisibility() == View.GONE) {
            add_mesh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_white_x, 0, 0, 0); //drawableStart
        }else
        {
            add_mesh.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_24_white_icon_white_plus, 0, 0, 0); //drawableStart
        }
    }

    /**
     * Opens the resolved parent activity; if building or starting the intent throws, it falls back
     * to the host activity's back behavior.
     */
    private void prepareBack(){
        try {
            Intent intent = new Intent(getActivity(), parenActivity);
            startActivity(intent);
        }
        catch (Exception ex) {
            getActivity().onBackPressed();
        }
    }


    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        // The five values are read by fixed index within the TopbarFragment styleable, so each
        // index must stay in step with that styleable; missing text reads as null and missing
        // booleans as false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopbarFragment);

        this.topTitile = a.getText(4);
        this.parent = a.getText(3);
        this.helpLayout = a.getText(0);
        this.mesh = a.getBoolean(2, false);
        this.kidsAdd = a.getBoolean(1, false);

        a.recycle();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
