package il.co.sellaria.be.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import il.co.sellaria.be.custom.TimeListRecyclerViewAdapter;

/**
 * Swipe callback for the time rows of TimeListRecyclerViewAdapter: the feed rows' swipe, on the
 * time row's foreground.
 */
public class RecycleItemKidsTimesTouchHelper extends RecycleItemFeedTouchHelper {

    public RecycleItemKidsTimesTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs, listener);
    }

    @Override
    protected View getForeground(RecyclerView.ViewHolder viewHolder) {
        return ((TimeListRecyclerViewAdapter.TimeViewHolder) viewHolder).getViewForeground();
    }
}
