/*
 * Declares the select-all, count and refresh operations for a list adapter, plus a callback that
 * reports the selection size and changes to select-all. As in the feed interface, the notify
 * methods come from RecyclerView.Adapter.
 */
package il.co.sellaria.be.custom;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovik.samtools.Objects.Feed;

import java.util.ArrayList;

public interface ITimesRecyclerViewAdapter {

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void signForDeleteAll(boolean check);

    int getItemCount();

    void notifyItemRemoved(int position);

    void setDeleteFeeds(ArrayList<Feed> deletedFeeds);

    void notifyDataSetChanged();

    interface IDeleteCheck {
        void onDeleteChange(int size);

        void onItemCheckChange(boolean select);
    }

}
