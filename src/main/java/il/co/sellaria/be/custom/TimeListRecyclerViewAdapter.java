/*
 * Binds each content-category time group to a card showing its title, its first off-time range and
 * its day names. Day numbers become string resources named "text_day" plus the number. A click
 * stores the group in KidsHelper and opens KidsTimeEditActivity.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.KidsTimeEditActivity;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.model.ContentCategoryGroup;
import il.co.sellaria.wifikids_sdk.model.OffTime;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

public class TimeListRecyclerViewAdapter extends RecyclerView.Adapter<TimeListRecyclerViewAdapter.TimeViewHolder> {
    private final ArrayList<ContentCategoryGroup> times;
    private final Context ctx;

    /**
     * The background and foreground layouts are only exposed here; binding never touches them.
     */
    public class TimeViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout layout;
        private final ConstraintLayout viewBackground;
        private final ConstraintLayout viewForeground;
        private final TextView textTitle;
        private final TextView textDays;
        private final TextView textTimes;

        public TimeViewHolder(View viewItem) {
            super(viewItem);
            layout = (FrameLayout) viewItem;
            viewBackground = viewItem.findViewById(R.id.time_background);
            viewForeground = viewItem.findViewById(R.id.time_foreground);
            textTimes = viewItem.findViewById(R.id.text_times);
            textDays = viewItem.findViewById(R.id.text_time_days);
            textTitle = viewItem.findViewById(R.id.text_time_title);
        }

        public FrameLayout getLayout() {
            return layout;
        }

        public TextView getTextDays() {
            return textDays;
        }

        public TextView getTextTimes() {
            return textTimes;
        }

        public TextView getTextTitle() {
            return textTitle;
        }

        public ConstraintLayout getViewBackground() {
            return viewBackground;
        }

        public ConstraintLayout getViewForeground() {
            return viewForeground;
        }


    }

    public TimeListRecyclerViewAdapter(Context context, ArrayList<ContentCategoryGroup> times) {
        this.times = times;
        this.ctx = context;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_kids_time_item, parent, false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TimeViewHolder holder, final int position) {
        final ContentCategoryGroup oneGroup = times.get(position);

        holder.getTextTitle().setText(oneGroup.getTitle());
        // Only the first OffTime of the group is shown, so a group with an empty off-time list
        // throws IndexOutOfBoundsException here.
        holder.getTextTimes().setText(String.format("%s-%s", ((OffTime) oneGroup.getOffTime().get(0)).getStartTime(), ((OffTime) oneGroup.getOffTime().get(0)).getEndTime()));

        StringBuffer buffer = new StringBuffer(ctx.getString( R.string.text_time_days));
        // The TreeSet drops repeated names and sorts the rest alphabetically, not by day number.
        Set<String> setText = new TreeSet<>();

        for(Integer day : oneGroup.getDays()){

            // A day with no matching text_dayN resource gives identifier 0, and getString then
            // throws Resources.NotFoundException.
            int dayId = ctx.getResources()
                    .getIdentifier("text_day"+day, "string", ctx.getPackageName());

            setText.add(ctx.getString(dayId));
        }

        buffer.append(setText);

        // The set's toString gives "[Mon, Sun]", and removing the brackets leaves prefix + "Mon,
        // Sun". Any bracket in the prefix text is stripped too.
        holder.getTextDays().setText(buffer.toString().replace("[","").replace("]",""));

        holder.getLayout().setOnClickListener(v -> {

            Intent intent = new Intent(ctx, KidsTimeEditActivity.class);
            intent.putExtra("mode", 2);
            // The group is handed over through KidsHelper rather than the intent, so it must be
            // stored before the activity starts.
            KidsHelper.setCurrentTimeGroup(oneGroup);
            ctx.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    /**
     * Returns the live list, so a caller that changes it must notify this adapter itself.
     */
    public ArrayList<ContentCategoryGroup> getTimes() {
        return times;
    }
}
