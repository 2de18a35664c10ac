/*
 * Sets up the Wi-Fi schedule screen. A switch's label follows its checked state, and a clock
 * animation runs between onStart and onStop. One button fills and shows the schedule list, and
 * another opens EditScheduleActivity in mode 1 to add a schedule. List rows open the same editor
 * in mode 2, passing the tapped model.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import il.co.sellaria.be.R;
import il.co.sellaria.be.custom.ScheduleListAdapter;
import il.co.sellaria.be.model.ScheduleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * activity used to set schedule for internet network</p>
 */
public class NetworkScheduleActivity extends AActivity {
    private Button buttonAdd;
    private Button buttonShowList;
    private AnimationDrawable clock;
    private ImageView imageWirelessNetwork;
    private final boolean isWifiOn = true;
    private Switch switchWifi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_schedule);
        switchWifi = findViewById(R.id.switch_wifi);
        // Checked before the listener is attached, so the first label comes from the layout rather
        // than from the listener.
        switchWifi.setChecked(true);
        // The label is set to off and then overwritten with on when b is true, so it always
        // matches the new state.
        switchWifi.setOnCheckedChangeListener((compoundButton, b) -> {
            switchWifi.setText(R.string.switch_off);
            if (b) {
                switchWifi.setText(R.string.switch_on);
            }
        });
        imageWirelessNetwork = findViewById(R.id.image_clock_animate);
        imageWirelessNetwork.setBackgroundResource(R.drawable.schedule_animation);
        clock = (AnimationDrawable) imageWirelessNetwork.getBackground();
        buttonShowList = findViewById(R.id.button_schelude_list);
        buttonShowList.setOnClickListener(view -> {
            showScheduleList();
            // Stopping the clock and hiding its image gives the screen area to the list, but
            // onStart starts the clock again when the screen returns.
            clock.stop();
            imageWirelessNetwork.setVisibility(View.GONE);
        });
        buttonAdd = findViewById(R.id.button_add_schedule);
        buttonAdd.setOnClickListener(view -> {
            Intent intent = new Intent(this, EditScheduleActivity.class);
            intent.putExtra("mode", 1);
            startActivityForResult(intent, 111);
        });
    }

    private void showScheduleList() {
        ListView listView = findViewById(R.id.list_schedules);
        List<ScheduleModel> list = new ArrayList<>();
        ScheduleModel scheduleModel = new ScheduleModel();
        scheduleModel.setActive(true);
        scheduleModel.setFromTime("11:00");
        scheduleModel.setToTime("23:00");
        ArrayList<String> days = new ArrayList<String>();
        days.add("א");
        days.add("ב");
        days.add("ד");
        days.add("ו");
        scheduleModel.setWeekdays(days);
        // The same scheduleModel instance is added four times, so the list shows four identical
        // rows, and a change to that one object shows in all of them.
        for (int i = 0; i < 4; i++) {
            list.add(scheduleModel);
        }
        ScheduleListAdapter adapter = new ScheduleListAdapter(this, R.layout.schedule_list_item, list);
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            ScheduleModel model = list.get(i);
            Intent intent = new Intent(view.getContext(), EditScheduleActivity.class);
            intent.putExtra("mode", 2);
            // Passing the model as an extra needs ScheduleModel to be Serializable or Parcelable.
            intent.putExtra("model", model);
            startActivityForResult(intent, 222);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        clock.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (clock != null) {
            clock.stop();
        }
    }
}
