/*
 * Shows feed entries in a RecyclerView and tracks which ones the user marks for deletion. Each
 * bind splits the feed text into a headline and the full text, formats the date, wires an optional
 * link to CyberDetailsActivity, and shows a delete checkbox only while delete mode is on. Delete
 * mode and select-all are switched from outside through signForDelete and signForDeleteAll.
 * Checkbox changes update deletedFeeds and report the count through the IDeleteCheck callback.
 * Only the three-argument constructor sets that callback, so the delete features need that
 * constructor.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovik.samtools.Objects.Feed;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.CyberDetailsActivity;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.fragment.FeedListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler view adapter with delete checkbox ,for the feed list display
 */
public class FeedSeqRecyclerViewAdapter extends RecyclerView.Adapter<FeedSeqRecyclerViewAdapter.ViewHolder> implements IFeedRecyclerViewAdapter {


    /**
     * Every holder bound at least once is added here, once each.
     */
    private final List<FeedSeqRecyclerViewAdapter.ViewHolder> holders = new ArrayList<>();
    private final List<Feed> mValues;
    /**
     * Feeds selected for deletion
     */
    private ArrayList<Feed> deletedFeeds = new ArrayList<>();
    private final Context context;
    /**
     * Show delete checkbox
     */
    private boolean isDelete = false;
    /**
     * Select all checkbox
     */
    private boolean isSelectAll = false;

    private IDeleteCheck mCallback;

    public FeedSeqRecyclerViewAdapter(Context context, List<Feed> items) {

        mValues = items;
        this.context = context;

        // The stable ids are the positions themselves, as getItemId shows.
        setHasStableIds(true);

    }

    public FeedSeqRecyclerViewAdapter(Context context, List<Feed> items, FeedListFragment callback) {

        mValues = items;
        this.context = context;
        mCallback = callback;
        setHasStableIds(true);

    }

    @Override
    public FeedSeqRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        FrameLayout linearLayout = (FrameLayout) LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_feed_item_seq, parent, false);

        FeedSeqRecyclerViewAdapter.ViewHolder vh = new FeedSeqRecyclerViewAdapter.ViewHolder(linearLayout);

        return vh;
    }

    @Override
    public void onBindViewHolder(final FeedSeqRecyclerViewAdapter.ViewHolder holder, int position) {

        final Feed feed = mValues.get(position);

        String title = feed.text;
        String desc = feed.text;
        // The headline is the text between the first and the last double quote, and text without
        // quotes gets the fixed headline Be. For example, the text He said "hi" gives hi. With a
        // single quote the end index falls before the start, so substring throws and the full text
        // is used instead.
        try {
            if (feed.text.indexOf('\"') > -1) {
                desc = feed.text.substring(feed.text.indexOf('\"') + 1, feed.text.lastIndexOf('\"'));
            } else
                desc = "Be";
        } catch (StringIndexOutOfBoundsException e) {
            desc = feed.text;
            BLog.e("SellariaBE", "Wrong index of feed " + desc);
        }

        // The quoted part goes to textTitle and the full text to textDesc, whatever the local
        // variable names suggest.
        holder.textTitle.setText(desc);
        holder.textDesc.setText(title);

        // Entries from today show only the time. Older ones show day and month on one line and the
        // time below.
        String format = DateUtils.isToday(feed.date.getTime()) ? "HH:mm:ss" : "d MMMM\nHH:mm:ss";
        holder.textDate.setText(GuiHelper.convertDateToString(feed.date, format));

        // When the url is null or empty the link view is hidden, so the row offers no way to the
        // details screen.
        if (feed.url != null && feed.url.length() > 0) {
            holder.textMore.setVisibility(View.VISIBLE);
            holder.textMore.setContentDescription(context.getString(R.string.as_feed_link_desc) + " " + title);
            holder.textMore.setOnClickListener(v -> {

                Intent i = new Intent(context, CyberDetailsActivity.class);
                i.putExtra("MORE_CYBER_URL_EXTRA", feed.url);
                context.startActivity(i);
            });
        } else
            holder.textMore.setVisibility(View.GONE);

        // The accessibility label ends with the date text set just above, so this step must follow
        // the textDate update.
        holder.checkBoxDelete.setContentDescription("\u05e1\u05d9\u05de\u05d5\u05df \u05dc\u05de\u05d7\u05d9\u05e7\u05d4 \u05d4\u05ea\u05e8\u05d0\u05d4 " + holder.textDate.getText());
        // Under select-all every bound box shows checked whatever deletedFeeds holds. Otherwise
        // the box mirrors whether this feed is in deletedFeeds.
        if (isDelete) {
            holder.checkBoxDelete.setChecked((isSelectAll) ? true : deletedFeeds.contains(feed));
            holder.checkBoxDelete.setVisibility(View.VISIBLE);
        } else
            holder.checkBoxDelete.setVisibility(View.GONE);
        holder.checkBoxDelete.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // With select-all off, checking adds this feed and unchecking removes it. With
            // select-all on, a check changes nothing because the feed is already listed. An
            // uncheck turns select-all off, tells the callback, and drops only this feed, so 5
            // selected become 4.
            if (!isSelectAll) {
                if (isChecked)
                    deletedFeeds.add(feed);
                else
                    deletedFeeds.remove(feed);
            } else if (!isChecked) {
                isSelectAll = false;
                mCallback.onItemCheckChange(false);
                deletedFeeds.remove(feed);
                mCallback.onDeleteChange(deletedFeeds.size());

            }
            mCallback.onDeleteChange(deletedFeeds.size());

        });
        if (!holders.contains(holder))
            holders.add(holder);

    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    private Feed getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public void signForDelete(boolean yes) {

        // Entering or leaving delete mode starts with an empty selection. Checkbox visibility only
        // changes when rows are bound again.
        isDelete = yes;
        deletedFeeds.clear();

    }

    @Override
    public void signForDeleteAll(boolean isCheck) {
        // For example, with 5 items, checking reports 5 to the callback and unchecking reports 0.
        isSelectAll = isCheck;
        deletedFeeds.clear();

        if (isCheck) {
            deletedFeeds = new ArrayList<>(mValues);

        } else {
            deletedFeeds.clear();
        }

        mCallback.onDeleteChange(deletedFeeds.size());

    }

    @Override
    public ArrayList<Feed> getDeletedFeeds() {

        return deletedFeeds;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * onCreateViewHolder ignores the type, so this only limits holder reuse: each position gets
     * its own view type and its own pool of holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void setDeleteFeeds(ArrayList<Feed> deletedFeeds) {

    }


    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final List<FeedRecyclerViewAdapter.ViewHolder> holders = new ArrayList<>();
        public FrameLayout layout;
        public ConstraintLayout viewForeground;
        public ConstraintLayout viewBackground;
        public TextView textTitle;
        public TextView textDesc;
        public TextView textDate;
        public TextView textMore;
        private final CheckBox checkBoxDelete;

        public ViewHolder(FrameLayout linearLayout) {

            super(linearLayout);

            this.layout = linearLayout;
            viewBackground = linearLayout.findViewById(R.id.background);
            viewForeground = linearLayout.findViewById(R.id.foreground);
            textTitle = this.layout.findViewById(R.id.text_feed_title);
            textDesc = this.layout.findViewById(R.id.text_feed_desc);
            textDate = this.layout.findViewById(R.id.text_feed_date);
            textMore = this.layout.findViewById(R.id.text_more_link);
            checkBoxDelete = this.layout.findViewById(R.id.checkBox_delete);

        }


    }

}
