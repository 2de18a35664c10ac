/*
 * Binds each schedule to a row with an on/off switch and its time range, weekdays and total hours.
 * The row count comes from the list handed to the constructor.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Switch;
import android.widget.TextView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.model.ScheduleModel;

import java.util.List;

public class ScheduleListAdapter extends ArrayAdapter<ScheduleModel> {

    private final Context ctx;
    /**
     * This is the same list given to super, so getCount() and getItem() always agree.
     */
    private final List<ScheduleModel> schedules;

    public ScheduleListAdapter(Context context, int resource, List<ScheduleModel> sheduleModels) {
        super(context, resource, sheduleModels);
        schedules = sheduleModels;
        ctx = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.schedule_list_item, null);
        }
        // Every field is set on each bind, so a recycled view never shows the previous schedule's
        // values.
        final ScheduleModel profileModel = getItem(position);

        ((Switch)convertView.findViewById(R.id.switch_schelude_item))
                .setChecked(profileModel.isActive());
        ((TextView)convertView.findViewById(R.id.label_times))
                .setText(profileModel.getTimeInteval());
        ((TextView)convertView.findViewById(R.id.label_weekdays))
                .setText(profileModel.getWeekdaysString());
        ((TextView)convertView.findViewById(R.id.label_total_hours))
                .setText(profileModel.getTotalTimeString());

        return convertView;
    }

    @Override
    public int getCount() {
        return schedules.size();
    }
}
