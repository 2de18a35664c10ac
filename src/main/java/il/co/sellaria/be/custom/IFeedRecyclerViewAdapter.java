/*
 * Declares what a fragment needs to drive a feed adapter's delete mode, read the selection and
 * refresh the list. The notify and count methods match ones RecyclerView.Adapter already has, so
 * an adapter subclass meets them by inheritance.
 */
package il.co.sellaria.be.custom;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovik.samtools.Objects.Feed;

import java.util.ArrayList;

public interface IFeedRecyclerViewAdapter {

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void signForDelete(boolean yes);

    void signForDeleteAll(boolean check);

    ArrayList<Feed> getDeletedFeeds();

    int getItemCount();

    void notifyItemRemoved(int position);

    void setDeleteFeeds(ArrayList<Feed> deletedFeeds);

    void notifyDataSetChanged();

    interface IDeleteCheck {
        void onDeleteChange(int size);
        void onItemCheckChange(boolean select);
    }

}
