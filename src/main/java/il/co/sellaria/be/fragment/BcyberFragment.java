/*
 * Shows the cyber-protection screen: an animated image, a count of blocked-attempt feed entries,
 * and a collapsible list of those entries with the newest first. onCreateView binds the views and
 * takes the animation drawable. Each onResume starts the animation, rebuilds the list from
 * scratch, shows the wait dialog and asks sam for all feeds; the callback then filters, counts,
 * sorts and binds them. onPause stops the animation, and BaseFragment closes the wait dialog.
 */
package il.co.sellaria.be.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovik.samtools.Objects.Feed;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.RecycleItemFeedTouchHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.custom.FeedSeqRecyclerViewAdapter;
import il.co.sellaria.be.custom.WaitDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BcyberFragment extends BaseFragment implements RecycleItemFeedTouchHelper.RecyclerItemTouchHelperListener {

    private LinearLayout layoutAlerts;
    private TextView textCracksTryes;
    private Button btnShowCrackList;
    private ImageView imageCyber;
    private AnimationDrawable animationCyber;
    /**
     * Template text is reloaded on every resume, because the replace in the callback uses up its X
     * placeholder.
     */
    private String stringTryes;
    /**
     * Feeds kept after filtering; the list is recreated on every resume so results from earlier
     * resumes don't pile up.
     */
    private List<Feed> feedsList;
    private FeedSeqRecyclerViewAdapter adapter;
    private RecyclerView cracksList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_bcyber, container, false);
        layoutAlerts = view.findViewById(R.id.layout_alerts);
        textCracksTryes = view.findViewById(R.id.text_ckrack_tryes);
        btnShowCrackList = view.findViewById(R.id.btn_crack_list);
        cracksList = view.findViewById(R.id.crack_list);
        imageCyber = view.findViewById(R.id.image_cyber);
        // Draws a divider between rows; fixed size tells the RecyclerView that adapter changes
        // don't alter its own dimensions.
        cracksList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        cracksList.setHasFixedSize(true);
        imageCyber.setBackgroundResource(R.drawable.cyber_animation);
        // The cast requires the cyber_animation background to be an AnimationDrawable; onResume
        // starts it and onPause stops it.
        animationCyber = (AnimationDrawable) imageCyber.getBackground();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        animationCyber.start();
        btnShowCrackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the list with a 300 duration; a true result points the arrow up, false
                // points it down.
                boolean slide = GuiHelper.expandCollapse(cracksList, 300);
                int iconResource =  ((slide) ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
                btnShowCrackList.setCompoundDrawablesWithIntrinsicBounds(iconResource, 0, 0, 0);
            }
        });

        feedsList = new ArrayList<>();
        stringTryes = getActivity().getText(R.string.text_cracks_number).toString();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        cracksList.setLayoutManager(linearLayoutManager);

        BLog.i("NetApp", "Starting get feeds");
        // Closed in the callback, or by BaseFragment.onPause if the screen is left first.
        WaitDialog.show(getActivity());
        sam.getAllFeeds(true, (success, feeds, samError) -> {
            BLog.i("NetApp", "Stop get feeds status " + samError.description);
            WaitDialog.close();
            // A successful response with no feeds changes nothing on screen, not even the alerts
            // layout visibility.
            if (samError.code == 0 && feeds.size() > 0) {
                // Only feeds that pass SamHelper.filterFeeds and carry one of these five event
                // types are kept; every other event falls through the switch.
                for (Feed feed : SamHelper.filterFeeds(feeds, getActivity())) {
                    switch (feed.event) {
                        case DeviceDdosBlocked:
                        case DevicePhishingBlocked:
                        case DeviceIPChanged:
                        case DeviceHostnameChanged:
                        case Unknown:
                            feedsList.add(feed); break;
                    }
                }

                if (feedsList.size() > 0) {
                    // "X" in the template stands for the number of blocked attempts
                    stringTryes = stringTryes.replace("X", "" + feedsList.size());
                    // With 4 kept feeds, every X in the template becomes "4" before the text is
                    // shown.
                    textCracksTryes.setText(stringTryes);
                    layoutAlerts.setVisibility(View.VISIBLE);
                    // Negating compareTo sorts newest first: a later feed would compare positive
                    // against an earlier one, so it turns negative and moves ahead.
                    Collections.sort(feedsList, new Comparator<Feed>() {
                        @Override
                        public int compare(Feed lhs, Feed rhs) {
                            return lhs.getDate().compareTo(rhs.getDate()) * -1;
                        }
                    });
                    // A new adapter is built on every resume over the freshly sorted list.
                    adapter = new FeedSeqRecyclerViewAdapter(getActivity(), feedsList);
                    cracksList.setAdapter(adapter);
                } else {
                    layoutAlerts.setVisibility(View.GONE);
                }
            } else if(samError.code != 0) {
                // Errors are only logged, so the alerts layout keeps its previous visibility.
                BLog.e("NetApp", String.format("SamError in method %s %d - %s", "getAllFeeds", samError.code, samError.description));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if(animationCyber!=null)
            animationCyber.stop();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {


    }
}
