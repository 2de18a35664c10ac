/*
 * Callback pair for clicking and long-clicking a list row.
 */
package il.co.sellaria.be.custom;

import android.view.View;

public interface RecyclerViewClickListener {
    void onClick(View v, int position);
    void onLongClick(View v, int position);
}
