/*
 * Screen for adding or editing a schedule's on and off times, set up from the intent's "mode" and
 * serialized "model" extras. Mode 1 shows the add title and add buttons, and any other mode shows
 * the edit ones.
 */
package il.co.sellaria.be.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.model.ScheduleModel;

public class EditScheduleActivity extends AppCompatActivity {
    private View topbarFragment;
    private ConstraintLayout addLayout;
    private ConstraintLayout editLayout;
    private EditText fromTime;
    private EditText toTime;

    private int mode;
    /**
     * Replaced by the model extra when extras exist; a missing or null model falls back to a new
     * empty one below.
     */
    private ScheduleModel scheduleModel = new ScheduleModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_schedule);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mode = extras.getInt("mode");
            scheduleModel = (ScheduleModel) extras.getSerializable("model");
        }

        if (scheduleModel == null) {
            scheduleModel = new ScheduleModel();
        }
        fromTime = findViewById(R.id.edit_on_time);
        fromTime.setText(scheduleModel.getFromTime());
        // Tapping a time field opens the helper's time picker, which is given the field to fill.
        fromTime.setOnClickListener(v -> DialogHelper.pickTime(EditScheduleActivity.this, fromTime));

        toTime = findViewById(R.id.edit_off_time);
        toTime.setText(scheduleModel.getToTime());
        toTime.setOnClickListener(v -> DialogHelper.pickTime(EditScheduleActivity.this, toTime));

        editLayout = findViewById(R.id.layout_button_edit);
        addLayout = findViewById(R.id.layout_button_add);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The title view sits inside the top-bar layout, so it is found through that view.
        topbarFragment = findViewById(R.id.topfragment);
        TextView tv = topbarFragment.findViewById(R.id.text_title);
        // Only one of the two button layouts is made visible, chosen by mode.
        if (mode == 1) {
            tv.setText(R.string.title_network_schedule_add);
            addLayout.setVisibility(View.VISIBLE);
        } else {
            tv.setText(R.string.text_edit_schedule);
            editLayout.setVisibility(View.VISIBLE);
        }
    }

}
