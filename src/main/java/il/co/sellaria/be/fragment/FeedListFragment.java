/*
 * Shows the device event feeds fetched through sam in a RecyclerView, newest first, restricted by
 * type to security events or to connect and disconnect events. initFeedList fetches, filters,
 * sorts and installs a new adapter; it runs on view creation, on every resume, on refresh and
 * after each deletion. Feeds are deleted singly by swiping left, or in delete mode, entered by a
 * long press, where rows are marked one by one or all at once with a checkbox and deleted
 * together. The adapter reports marking back through onItemCheckChange and onDeleteChange.
 * isDeleteMode, isRowChanged and the adapter's marked feeds are shared across these listeners, and
 * quitDeleteMode resets them.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrovik.samtools.Objects.Feed;
import com.syrovik.samtools.Objects.SamError;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.RecycleItemFeedTouchHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.custom.FeedRecyclerViewAdapter;
import il.co.sellaria.be.custom.FeedSeqRecyclerViewAdapter;
import il.co.sellaria.be.custom.IFeedRecyclerViewAdapter;
import il.co.sellaria.be.custom.RecyclerViewClickListener;
import il.co.sellaria.be.custom.RecyclerViewTouchListener;
import il.co.sellaria.be.custom.WaitDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FeedListFragment extends BaseFragment implements RecycleItemFeedTouchHelper.RecyclerItemTouchHelperListener, IFeedRecyclerViewAdapter.IDeleteCheck {
    /**
     * Replaced by a new list on each fetch and handed to the adapter; onSwiped indexes it by
     * adapter position, so it must keep the adapter's order.
     */
    List<Feed> data = new ArrayList<>();
    IFeedRecyclerViewAdapter adapter;
    private RecyclerView rv = null;
    /**
     * Created on each resume and removed on pause, so listeners do not pile up.
     */
    private RecyclerViewTouchListener touchListener;
    private SwipeRefreshLayout layoutRefresh;
    private ConstraintLayout layoutNoFeeds, layoutDelete;
    private Button buttonDelete, buttonExitDelete;
    private TextView textDeleteCount;
    private ImageView catImage;
    private CheckBox checkBoxAll;
    private int type = 0;
    /**
     * True from a long press until quitDeleteMode; it is passed to each adapter with
     * signForDelete, including new adapters made by a fetch.
     */
    private boolean isDeleteMode = false;
    /**
     * Set only while a row change unchecks the select-all box, so the box's listener does not
     * unmark every row.
     */
    private boolean isRowChanged = false;

    /**
     * type 0 keeps security events; any other value keeps connect and disconnect events. type
     * is also kept in the arguments, so a recreated instance shows the same type.
     */
    public static FeedListFragment newInstance(int type) {
        FeedListFragment fragment = new FeedListFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            // The stored argument overrides the field, so a recreated instance gets its type back.
            type = getArguments().getInt("type", type);
        }
        View view = inflater.inflate(R.layout.fragment_fid_list, container, false);
        rv = (RecyclerView) view.findViewById(R.id.fids_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // No drag directions and a left swipe only; a swipe calls onSwiped on this fragment.
        RecycleItemFeedTouchHelper itemTouchHelperCallback = new RecycleItemFeedTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rv);
        layoutRefresh = (SwipeRefreshLayout) view.findViewById(R.id.layout_refresh_feeds);
        layoutNoFeeds = (ConstraintLayout) view.findViewById(R.id.layout_no_feeds);
        catImage = (ImageView) view.findViewById(R.id.cat_animation);
        buttonDelete = (Button) view.findViewById(R.id.button_delete);
        layoutDelete = (ConstraintLayout) view.findViewById(R.id.layout_delete);
        buttonExitDelete = view.findViewById(R.id.button_exit_delete);
        textDeleteCount = view.findViewById(R.id.text_select_count);
        checkBoxAll = view.findViewById(R.id.checkBox_all);
        // With no adapter yet this only clears isDeleteMode; the views are reset only when an
        // adapter exists.
        quitDeleteMode();
        // onResume fetches again, so the first display requests the feeds twice.
        initFeedList();
        return view;
    }

    public void initFeedList() {
        layoutNoFeeds.setVisibility(View.GONE);
        // The dialog closes either in the callback or after the 30-second delay below, whichever
        // comes first.
        WaitDialog.show(getActivity());
        BLog.i("SellariaBE", "Starting get feeds");
        sam.getAllFeeds(true, (success, feeds, error) -> {
            // data is emptied even when the request fails, so on error the empty layout shows
            // while the adapter keeps its old list.
            data = new ArrayList<Feed>();
            // error.description is read before the code is checked, so the callback needs a
            // non-null error even on success.
            BLog.i("SellariaBE", "Stop get feeds status " + error.description);
            WaitDialog.close();
            SamHelper.cancelTimeout();
            try {
                if (error.code == 0 && feeds != null) {
                    List<Feed> filteredFeeds = SamHelper.filterFeeds(feeds, getActivity());
                    for (Feed feed : filteredFeeds) {
                        // Type 0 keeps DDoS, phishing, IP-change, hostname-change and unknown
                        // events; any other type keeps only connects and disconnects. All other
                        // events are dropped.
                        if (type == 0) {
                            switch (feed.event) {
                                case DeviceDdosBlocked:
                                case DevicePhishingBlocked:
                                case DeviceIPChanged:
                                case DeviceHostnameChanged:
                                case Unknown:
                                    data.add(feed);
                                    break;
                            }
                        } else {
                            switch (feed.event) {
                                case DeviceConnected:
                                case DeviceDisconnected:
                                    data.add(feed);
                                    break;
                            }
                        }
                    }
                    // newest feeds first
                    Collections.sort(data, new Comparator<Feed>() {
                        @Override
                        public int compare(Feed lhs, Feed rhs) {
                            // Negating compareTo reverses the order: for an older and a newer
                            // feed, compareTo is negative, negated it is positive, so the newer
                            // feed comes first.
                            return lhs.getDate().compareTo(rhs.getDate()) * -1;
                        }
                    });
                    // Each fetch builds a new adapter, so marks made earlier are lost;
                    // signForDelete carries over only the mode.
                    if (type == 0) {
                        adapter = new FeedSeqRecyclerViewAdapter(getActivity(), data, FeedListFragment.this);
                    } else {
                        adapter = new FeedRecyclerViewAdapter(data, FeedListFragment.this);
                    }
                    adapter.signForDelete(isDeleteMode);
                    // The cast requires both adapter classes to extend RecyclerView.Adapter.
                    rv.setAdapter((RecyclerView.Adapter) adapter);
                    rv.setHasFixedSize(false);
                    adapter.notifyDataSetChanged();
                    // Scrolls to the top, where the newest feed is.
                    rv.smoothScrollToPosition(0);
                } else if (error.code != 0) {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getAllFeeds", error.code, error.description));
                }
                if (data.size() == 0) {
                    layoutNoFeeds.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                BLog.e("SellariaBE", "Get feeds error: " + e.getMessage());

            }
        });
        // After 30000 ms the dialog is closed, and the empty layout is shown only if an adapter
        // exists and has no items; before the first successful fetch, nothing changes.
        SamHelper.delay(30000, new SamHelper.DelayCallBack() {
            @Override
            public void postDelay() {
                WaitDialog.close();
                if (adapter != null && adapter.getItemCount() == 0) {
                    layoutNoFeeds.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        WaitDialog.show(getActivity());
        // Uses the holder's adapter position, not the position argument, to pick the feed from
        // data.
        Feed feed = data.get(viewHolder.getAdapterPosition());
        ArrayList<Feed> feeds = new ArrayList<>();
        feeds.add(feed);
        sam.deleteFeeds(feeds, (boolean success, SamError error) -> {
            if (error.code == 0) {
                MessageDialogFragment mdf = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, R.string.text_feed_delete_sucess, false);
                try {
                    // The local removal is followed by a full refetch.
                    data.remove(feed);
                    initFeedList();
                    DialogHelper.showMessageDialog(getActivity(), mdf, 3000);
                } catch (Exception e) {
                    BLog.e("SellariaBE", e.getMessage());
                } finally {
                    // The finally block leaves delete mode and schedules the dismissal even when
                    // showing the message throws.
                    quitDeleteMode();
                    SamHelper.delay(3000, new SamHelper.DelayCallBack() {
                        @Override
                        public void postDelay() {
                            mdf.dismiss();
                        }
                    });
                }
                WaitDialog.close();
            } else {
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "deleteFeeds", error.code, error.description));
                WaitDialog.close();
                ((RecyclerView.Adapter) adapter).notifyItemChanged(data.indexOf(feed));
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener added by the matching onResume.
        rv.removeOnItemTouchListener(touchListener);
        quitDeleteMode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A click does nothing; a long press enters delete mode and shows the delete bar.
        touchListener = new RecyclerViewTouchListener(getActivity(), rv, new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, final int position) {

            }

            @Override
            public void onLongClick(View view, int position) {
                isDeleteMode = true;
                layoutDelete.setVisibility(View.VISIBLE);
                // The content description and focus event make accessibility services announce the
                // delete bar.
                layoutDelete.setContentDescription(getString(R.string.as_feed_mass_delete));
                layoutDelete.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                adapter.signForDelete(isDeleteMode);
                // The refresh is posted to the list, so it runs after the current touch event is
                // handled.
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        });
        rv.addOnItemTouchListener(touchListener);


        // setup refresh listener which triggers new data loading
        layoutRefresh.setOnRefreshListener(() -> {
            layoutRefresh.setRefreshing(false);
            quitDeleteMode();
            initFeedList();
        });

        // Back is consumed only in delete mode, where it leaves the mode; otherwise it passes on.
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isDeleteMode) {
                        quitDeleteMode();
                        return true;
                    }
                }
            }
            return false;
        });

        checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes made by onItemCheckChange, so unmarking one row does not unmark
                // all rows.
                if (!isRowChanged) {
                    checkForDeleteAll(isChecked);
                }
            }
        });

        buttonDelete.setOnClickListener(view -> {
            massDeleteFeeds();
        });

        buttonExitDelete.setOnClickListener(view -> {
            quitDeleteMode();
        });
        initFeedList();
    }

    /**
     * Only unmarking matters here: it unchecks select-all while isRowChanged blocks the box's
     * listener. The flag is true only during that setChecked call.
     */
    @Override
    public void onItemCheckChange(boolean isChecked) {
        if (!isChecked) {
            isRowChanged = true;
            checkBoxAll.setChecked(isChecked);
        }
        isRowChanged = false;
    }

    /**
     * Posted to the list so the adapter changes after the current event, not during it.
     */
    private void checkForDeleteAll(boolean isChecked) {
        rv.post(new Runnable() {
            @Override
            public void run() {
                adapter.signForDeleteAll(isChecked);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void quitDeleteMode() {
        isDeleteMode = false;
        if (adapter != null) {
            adapter.signForDelete(isDeleteMode);
            adapter.signForDeleteAll(isDeleteMode);
            // Unchecking the box also fires its listener, which posts another unmark-all.
            checkBoxAll.setChecked(isDeleteMode);
            layoutDelete.setVisibility(View.GONE);
            rv.post(() -> adapter.notifyDataSetChanged());
        }
    }

    private void massDeleteFeeds() {
        // Sends every feed the adapter has marked in a single request.
        sam.deleteFeeds(adapter.getDeletedFeeds(), (boolean success, SamError error) -> {
            if (error.code == 0) {
                String deleteTitle = getActivity().getString(R.string.text_feed_delete_sucess);
                // The count is read before the marks are cleared; three marked feeds give "3 "
                // plus the mass-delete text, and one feed gives the single-delete text.
                if (adapter.getDeletedFeeds().size() > 1) {
                    deleteTitle = adapter.getDeletedFeeds().size() + " " + getString(R.string.text_mass_feed_delete_sucess);
                }
                MessageDialogFragment mdf = MessageDialogFragment.newInstance(Constants.MessageType.SUCCESS, deleteTitle, false);

                try {
                    DialogHelper.showMessageDialog(getActivity(), mdf, 3000);
                } catch (Exception e) {
                    BLog.e("SellariaBE", e.getMessage());
                }
                // Marks are cleared only after the message has used their count, then the list is
                // refetched and delete mode ends.
                adapter.getDeletedFeeds().clear();
                WaitDialog.close();
                initFeedList();
                quitDeleteMode();
            } else {
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "deleteFeeds(Mass)", error.code, error.description));
                // On failure the mode and the marks stay, so the same feeds can be deleted again.
                MessageDialogFragment mdf = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_update_error, false);
                try {
                    DialogHelper.showMessageDialog(getActivity(), mdf, 3000);
                } catch (Exception e) {
                    BLog.e("SellariaBE", e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDeleteChange(int deleteCount) {
        // When every row is marked (for example five of five), the select-all box is checked. Its
        // listener then marks all rows again, which are already marked.
        if (deleteCount == adapter.getItemCount()) {
            checkBoxAll.setChecked(true);
        }
        // The count label and delete button appear only while at least one feed is marked.
        if (deleteCount > 0) {
            textDeleteCount.setText("" + deleteCount);
            buttonDelete.setVisibility(View.VISIBLE);
        } else {
            textDeleteCount.setText("");
            buttonDelete.setVisibility(View.GONE);
        }
    }
}
