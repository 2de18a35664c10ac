/*
 * Binds Feed notifications to recycler rows showing title, body and time, and tracks which feeds
 * are checked for deletion. The fragment switches delete mode and select-all through signForDelete
 * and signForDeleteAll. Rows show the new state only when they are next bound. Each check-box
 * change updates deletedFeeds and reports its size to the callback. Stable ids and view types both
 * equal the position.
 */
package il.co.sellaria.be.custom;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovik.samtools.Objects.Feed;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.fragment.FeedListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that displays {@link Feed} items and lets them be selected for deletion.
 */
public class FeedRecyclerViewAdapter
        extends RecyclerView.Adapter<FeedRecyclerViewAdapter.ViewHolder>
        implements IFeedRecyclerViewAdapter {

    private final List<Feed> mValues;
    /**
     * Holders that are currently bound. Each is added once on bind and removed when recycled.
     */
    private final List<ViewHolder> holders = new ArrayList<>();

    /**
     * Feeds selected for deletion. On select-all it is replaced by a full copy of mValues;
     * otherwise each check adds or removes one feed.
     */
    private ArrayList<Feed> deletedFeeds = new ArrayList<>();
    private final IDeleteCheck mCallback;
    private boolean isDelete = false;
    private boolean isSelectAll = false;

    public FeedRecyclerViewAdapter(List<Feed> items, FeedListFragment mCallback) {
        mValues = items;
        this.mCallback = mCallback;
        // Stable ids come from getItemId, which returns the position.
        setHasStableIds(true);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout layout;
        public ConstraintLayout viewBackground;
        public ConstraintLayout viewForeground;
        public TextView textTitle;
        public TextView textDesc;
        public TextView textDate;
        public CheckBox checkBoxDelete;

        public ViewHolder(FrameLayout v) {
            super(v);
            layout = v;
            viewBackground = v.findViewById(R.id.background);
            viewForeground = v.findViewById(R.id.foreground);
            textTitle = layout.findViewById(R.id.text_feed_title);
            textDesc = layout.findViewById(R.id.text_feed_desc);
            textDate = layout.findViewById(R.id.text_feed_date);
            checkBoxDelete = layout.findViewById(R.id.checkBox_delete);
        }
    }

    @NonNull
    @Override
    public FeedRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout v = (FrameLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_feed_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Feed feed = mValues.get(position);

        String txtTitle = "Be";
        String txtDesc = feed.text;

        // a quoted prefix in the text is used as the title
        if (feed.text.indexOf('"') < feed.text.lastIndexOf('"')) {
            txtTitle = feed.text.substring(feed.text.indexOf('"') + 1, feed.text.lastIndexOf('"'));
            txtDesc = feed.text.substring(feed.text.lastIndexOf('"') + 1);
        }

        holder.textTitle.setText(txtTitle);
        holder.textDesc.setText(txtDesc);

        // A feed from today shows only the time. An older feed adds day and month on a second
        // line.
        String format_date = DateUtils.isToday(feed.date.getTime()) ? "HH:mm:ss" : "d MMMM\nHH:mm:ss";
        holder.textDate.setText(GuiHelper.convertDateToString(feed.date, format_date));

        //TalkBack - Content description
        holder.checkBoxDelete.setContentDescription("סימון למחיקה התראה " + holder.textDate.getText());

        if (isDelete) {
            // In select-all mode every row shows as checked, whatever deletedFeeds holds.
            holder.checkBoxDelete.setChecked(isSelectAll || deletedFeeds.contains(feed));
            holder.checkBoxDelete.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxDelete.setVisibility(View.GONE);
        }

        // Unchecking a row while select-all is on turns select-all off, tells the callback the
        // master box is unchecked and removes only that feed, so the rest of the copied list stays
        // selected. The callback receives the count after every change.
        holder.checkBoxDelete.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isSelectAll) {
                if (isChecked) {
                    deletedFeeds.add(feed);
                } else {
                    deletedFeeds.remove(feed);
                }
            } else {
                if (!isChecked) {
                    isSelectAll = false;
                    mCallback.onItemCheckChange(false);
                    deletedFeeds.remove(feed);
                    mCallback.onDeleteChange(deletedFeeds.size());
                }
            }
            mCallback.onDeleteChange(deletedFeeds.size());
        });
        // The contains check keeps a holder bound twice from being listed twice.
        if (!holders.contains(holder)) {
            holders.add(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        holders.remove(holder);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    private Feed getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public void signForDelete(boolean delete) {
        // Entering or leaving delete mode clears the selection. isSelectAll keeps its value.
        isDelete = delete;
        deletedFeeds.clear();
    }

    @Override
    public void signForDeleteAll(boolean checked)
    {
        isSelectAll = checked;

        deletedFeeds.clear();
        if (isSelectAll) {
            // Select-all puts a new list in place, so a reference taken earlier from
            // getDeletedFeeds stops following later changes.
            deletedFeeds = new ArrayList<>(mValues);
        } else {
            deletedFeeds.clear();
        }

        mCallback.onDeleteChange(deletedFeeds.size());
    }

    @Override
    public ArrayList<Feed> getDeletedFeeds() {
        // Returns the live list, which changes as boxes are checked.
        return deletedFeeds;
    }

    /**
     * Ignores its argument. The selection changes only through the check boxes and the two sign
     * methods.
     */
    @Override
    public void setDeleteFeeds(ArrayList<Feed> deleteFeeds) {

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }
}
