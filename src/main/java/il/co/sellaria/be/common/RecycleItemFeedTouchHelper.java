/*
 * ItemTouchHelper callback that redirects every drawing and selection hook to the row's foreground
 * view from getForeground, leaving the rest of the row in place. Swipe directions come from the
 * constructor, and each completed swipe is forwarded with its direction and adapter position to
 * the listener; this class neither removes nor restores the row.
 */
package il.co.sellaria.be.common;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import il.co.sellaria.be.custom.FeedRecyclerViewAdapter;
import il.co.sellaria.be.custom.FeedSeqRecyclerViewAdapter;

/**
 * Swipe callback for the feed rows of both feed adapters. Only the row's foreground moves, so the
 * background under it shows while swiping. A finished swipe is passed to the listener.
 */
public class RecycleItemFeedTouchHelper extends ItemTouchHelper.SimpleCallback {

    private final RecyclerItemTouchHelperListener listener;

    public RecycleItemFeedTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Reports every move as accepted without reordering anything; drags happen only if
        // dragDirs allows them.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null when the selection ends, so only a real selection lifts the
        // foreground.
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(getForeground(viewHolder));
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDrawOver(c, recyclerView, getForeground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Resets the foreground's translation after a swipe or drag ends or is cancelled.
        getDefaultUIUtil().clearView(getForeground(viewHolder));
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDraw(c, recyclerView, getForeground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the data changed before the
        // swipe finished, so the listener may receive -1.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    protected View getForeground(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof FeedSeqRecyclerViewAdapter.ViewHolder) {
            return ((FeedSeqRecyclerViewAdapter.ViewHolder) viewHolder).viewForeground;
        }
        // Any holder that is not a FeedSeqRecyclerViewAdapter.ViewHolder is cast to
        // FeedRecyclerViewAdapter.ViewHolder; any other holder type throws ClassCastException.
        return ((FeedRecyclerViewAdapter.ViewHolder) viewHolder).viewForeground;
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
