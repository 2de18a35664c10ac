/*
 * Lets the user create, change or delete one named weekly off-time range (a name, a from/to time
 * and a set of weekdays) for the current kids profile. The "mode" extra picks the case: 1 adds, 2
 * edits the group from KidsHelper.getCurrentTimeGroup() and shows delete, and a confirmed delete
 * switches to 3. Saving works on the whole shared list from KidsHelper.getTimeCategories():
 * category-0 entries are deleted on the server, the list is edited locally, and the full list is
 * created again before the screen closes. A range passing midnight is stored as two parts on
 * consecutive days.
 */
package il.co.sellaria.be.activity;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.common.Validator;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;
import il.co.sellaria.be.custom.CustomTimepickerDialog;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.KidsDeleteTimesDialogFragment;
import il.co.sellaria.be.fragment.MessageDialogFragment;
import il.co.sellaria.be.model.ContentCategoryGroup;
import il.co.sellaria.wifikids_sdk.model.ContentCategory;
import il.co.sellaria.wifikids_sdk.model.OffTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class KidsTimeEditActivity extends AActivity implements KidsDeleteTimesDialogFragment.IDeleteTimeListener {

    /**
     * One check box per weekday, indexed by the day number 0–6 that days and the loaded group also
     * use; filled in order by initDaysCheckBoxes.
     */
    private final ArrayList<CheckBox> boxes = new ArrayList<>();
    CustomErrorTextInputLayout textLayoutName;
    private Button buttonFrom;
    private Button buttonTo;
    /**
     * Ticked day numbers, kept free of duplicates by setCheck; the save button stays disabled
     * while it is empty.
     */
    private ArrayList<Integer> days;
    private GregorianCalendar fromTime;
    private GregorianCalendar toTime;
    /**
     * 1 add, 2 edit, 3 delete; re-read from the intent on every resume and set to 3 only by
     * onDeleteTime.
     */
    private int mode;
    private ImageButton buttonDelete;
    private Button buttonSave;
    /**
     * Stays null while adding; validate relies on that to tell whether a duplicate name belongs to
     * the group being edited.
     */
    private ContentCategoryGroup currentTimeGroup;
    /**
     * Name under which this screen's ranges currently sit in the shared list; removingCurrentTimes
     * matches on it, so it must follow every change made to that list.
     */
    private String timeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_time_edit);
        TextView title = findViewById(R.id.text_title);
        title.setText(KidsHelper.getCurrentProfile().getName());

        textLayoutName = findViewById(R.id.layout_kids_time_name);
        textLayoutName.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called from both callbacks so the save button reflects each edit of the name.
                actvateSave();
            }

            @Override
            public void afterTextChanged(Editable s) {
                actvateSave();
            }
        });

        buttonFrom = findViewById(R.id.button_from_time);
        buttonFrom.setPaintFlags(buttonFrom.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		buttonFrom.setOnClickListener(view -> {
			showTimeDialog(buttonFrom, R.string.text_time_block_on);
		});


        buttonTo = findViewById(R.id.button_to_time);
        buttonTo.setPaintFlags(buttonTo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        buttonTo.setOnClickListener(view -> showTimeDialog(buttonTo, R.string.text_time_block_off));

        days = new ArrayList<>();

        initDaysCheckBoxes();


        buttonDelete = findViewById(R.id.button_time_delete);
        // Delete is offered only when editing an existing group (mode 2).
        if (getIntent().getIntExtra("mode", 1) == 2) {
            buttonDelete.setVisibility(View.VISIBLE);
        } else {
            buttonDelete.setVisibility(View.GONE);
        }
        buttonDelete.setOnClickListener(view -> {
            KidsDeleteTimesDialogFragment.newInstance().
                    show(getSupportFragmentManager(), "DELETE_TIME");
        });

        buttonSave = findViewById(R.id.button_time_save);
        buttonSave.setOnClickListener(view -> {
			Analytics.sendEvent(KidsTimeEditActivity.this, "schedule_time_save_click", "");
            // Nothing is sent unless every check passes; failures show on the field or in a
            // dialog.
            if (validate()) {
                saveTime();
            }
        });
    }

    @Override
    public void onDeleteTime() {
        // Delete reuses the save path; mode 3 makes addTimeCategories only remove this group's
        // ranges before the list is sent again.
        mode = 3;
        saveTime();
    }

    @Override
    protected void onResume() {
        // Read on every resume, which also replaces a mode 3 left by an earlier delete with the
        // launch mode.
        mode = getIntent().getIntExtra("mode", 1);
        if (mode == 2) {
            // Runs on each resume in mode 2, so the fields are refilled from the stored group
            // whenever the screen returns to the foreground.
            loadForUpdate();

        }
        super.onResume();
    }

    private void loadForUpdate() {
        currentTimeGroup = KidsHelper.getCurrentTimeGroup();
        timeName = currentTimeGroup.getTitle();
        textLayoutName.getEditText().setText(currentTimeGroup.getTitle());
        // Only the first range is read; the list screen joins the two halves of an overnight range
        // into that first entry, so it carries the full from/to pair.
        buttonFrom.setText(currentTimeGroup.getOffTime().get(0).getStartTime());
        buttonTo.setText(currentTimeGroup.getOffTime().get(0).getEndTime());

        for (Integer d : currentTimeGroup.getDays()) {
            // Ticking a box in code fires no click listener, so setCheck is called by hand to add
            // the day to days.
            boxes.get(d).setChecked(true);
            setCheck(boxes.get(d), d);
        }
    }


    /**
     * Removes every range named timeName from every day of the shared list, then drops category-0
     * days left with no ranges so no empty day is sent back to the server.
     */
    private void removingCurrentTimes() {
        for (ContentCategory c : KidsHelper.getTimeCategories()) {
            c.getOffTime().removeIf(offTime -> offTime.getName().equals(timeName));

        }

        KidsHelper.getTimeCategories().removeIf(
                contentCategory -> contentCategory.getOffTime().size() == 0 &&
                        contentCategory.getCategory() == 0);
    }


    private void initDaysCheckBoxes() {

        // Ids check_0 to check_6 are resolved by name; box i stands for day i.
        for (int i = 0; i < 7; i++) {

            try {
                int finalI = i;
                CheckBox chk = findViewById(GuiHelper.getId("check_" + i, R.id.class));
                chk.setOnClickListener(view -> setCheck(chk, finalI));
                boxes.add(chk);
            } catch (Exception ex) {
                BLog.e("SellariaBE", String.format("Parce visual object error %s", ex.getMessage()));
                // Stops at the first id that fails, which leaves boxes shorter than seven.
                break;
            }
        }
    }

    /**
     * Adds one range to the day's entry in the shared list, creating a category-0 entry for that
     * day when none exists.
     */
    private void updateDay(int day, OffTime time) {

        ContentCategory c = KidsHelper.getTimeCategories().stream().filter(r -> r.getDay() == day).findFirst().orElse(null);
        OffTime nextDayTime = null;
        // Day 6 wraps to day 0, so an overnight range starting on day 6 continues on day 0.
        int nextDay = day != 6 ? day + 1 : 0;

        // A positive comparison of start against end splits the range at midnight: with 22:00 to
        // 06:00 on day 6, day 6 gets 22:00 to the midnight text and day 0 gets the midnight text
        // to 06:00, the second part going through updateDay again.
        if (GuiHelper.CompareTimesString(time.getStartTime(), time.getEndTime()) > 0) {

            // add next day
            String startTime = time.getStartTime();
            nextDayTime = new OffTime(time.getName(), getString(R.string.text_midnight), time.getEndTime());

            //set current 0 - to midnight
            time = new OffTime(time.getName(), startTime, getString(R.string.text_midnight));

            updateDay(nextDay, nextDayTime);
        }


        if (c == null) {

            c = new ContentCategory();
            c.setDay(day);
            c.getOffTime().add(time);
            // Category 0 marks a time entry; saveTime and the list screen delete and load by that
            // value.
            c.setCategory(0);
            c.setMasterPolicy(0);
            KidsHelper.getTimeCategories().add(c);

        } else {
            c.getOffTime().add(time);
        }

    }

    /**
     * Replaces the profile's time entries on the server: all category-0 entries are deleted first,
     * then addTimeCategories edits the local list and sends it whole.
     */
    private void saveTime() {

        ContentCategory c = new ContentCategory();
        c.setCategory(0);
        // An empty local list skips the server delete and goes straight to building the list.
        if (KidsHelper.getTimeCategories().size() > 0) {
            WaitDialog.show(this, false);
            KidsHelper.SDK().deleteContentCategoriesByParams(this, KidsHelper.getCurrentProfile().getId(), c,
                    (r, data) -> {
                        if (r.isSuccess()) {
                            addTimeCategories();
                        } else {
                            WaitDialog.close();
                            BLog.e("SellariaBE", String.format("Delete times error %d - %s", r.getCode(), r.getDescription()));
                            // The local list is still unchanged here, so pressing save again
                            // repeats the whole sequence.
                            KidsHelper.showErrorDialog(this, Constants.KidsErrorState.TryAgain);
                        }

                    });

        } else {
            addTimeCategories();

        }
    }

    private void addTimeCategories() {
        // Adding (mode 1) removes only ranges left in the local list by an earlier attempt that did
        // not save.
        if (mode != 1 || timeName != null) {
            removingCurrentTimes();
        }

        // Mode 3 adds nothing, so only this group's removal reaches the server.
        if (mode != 3) {
            // One range per ticked day, each built from the current name and the two button texts.
            for (Integer d : days) {
                updateDay(d, new OffTime(
                        textLayoutName.getEditText().getText().toString(),
                        buttonFrom.getText().toString(),
                        buttonTo.getText().toString()));
            }
            // Recorded so that, if the create below fails and save is pressed again, the ranges
            // just added are removed before being added anew.
            timeName = textLayoutName.getEditText().getText().toString();
        }

        // If removal left the list empty, nothing is created and the screen closes; saveTime's
        // delete has already cleared the server entries.
        if (KidsHelper.getTimeCategories().size() > 0) {

            KidsHelper.SDK().createContentCategory(this, KidsHelper.getCurrentProfile().getId(),
                    KidsHelper.getTimeCategories(),
                    (r, t) -> {

                        WaitDialog.close();
                        if (r.isSuccess()) {
                            // The screen closes only once the server accepted the full list.
                            onBackPressed();
                        } else {
                            BLog.e("SellariaBE", String.format("Save times error %d - %s", r.getCode(), r.getDescription()));
                            KidsHelper.showErrorDialog(this, Constants.KidsErrorState.TryAgain);
                        }

                    });

        } else {
            onBackPressed();
        }
    }

    private void showTimeDialog(Button button, int title) {

        // HH:mm is both the parse format for the button text and the format written back.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String dateStr = button.getText().toString();
        GregorianCalendar time = new GregorianCalendar();
        int hour = 0;
        int minute = 0;
        try {
            // Button text that is not a time fails to parse, and the picker then opens at 00:00.
            time.setTime(sdf.parse(dateStr));
            hour = time.get(Calendar.HOUR_OF_DAY);
            minute = time.get(Calendar.MINUTE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        CustomTimepickerDialog timePickerDialog = new CustomTimepickerDialog(this, R.style.timepicker, (timePicker, selectedHour, selectedMinute) -> {
            GregorianCalendar c = new GregorianCalendar();
            c.set(Calendar.HOUR_OF_DAY, selectedHour);
            c.set(Calendar.MINUTE, selectedMinute);
            // Wrapped in HTML underline so the picked text keeps the underlined look; toString on
            // it later yields plain HH:mm, which actvateSave and the save path read.
            button.setText(HtmlCompat.fromHtml(String.format("<u>%s</u>",
                    sdf.format(c.getTime())), HtmlCompat.FROM_HTML_MODE_LEGACY)
            );
            actvateSave();
        }, hour, minute, true);

        // The dialog serves as its own click listener for both buttons.
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.getString(R.string.text_ok), timePickerDialog);
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.getString(R.string.text_cancel), timePickerDialog);
        timePickerDialog.setTitle(title);

        timePickerDialog.show();

    }

    private void setCheck(CheckBox chk, int id) {
        if (chk.isChecked()) {
            if (!days.contains(id)) {
                days.add(new Integer(id));
            }
        } else {
            // Removing by an Integer object deletes the value; a plain int would remove by index
            // instead.
            days.remove(new Integer(id));
        }
        actvateSave();
    }

    /**
     * Enables save only when a day is ticked, both buttons contain ':' (a time was picked or
     * loaded) and the name has at least two characters.
     */
    private void actvateSave() {
        buttonSave.setEnabled(days.size() > 0 &&
                buttonTo.getText().toString().contains(":") &&
                buttonFrom.getText().toString().contains(":") &&
                textLayoutName.getEditText().getText() != null && textLayoutName.getEditText().getText().length() > 1);
    }

    private boolean validate() {

        String name = textLayoutName.getEditText().getText().toString();
        // The && chain stops at the first failing rule, so only that rule's error is set on the
        // field.
        boolean res = Validator.required(name, new Validator.Required() {
            @Override
            public void onRequiredError() {
                textLayoutName.setError(getText(R.string.text_error_required));
            }
        })
                &&
                Validator.minlength(name, 2, new Validator.Minlength() {
                    @Override
                    public void onMinlengthError() {
                        textLayoutName.setError(getString(R.string.text_kids_time_name_error));
                    }
                })
                &&
                Validator.pattern(name, "^[\\p{L}\\ s]+$", new Validator.PatternError() {
                    @Override
                    public void onPatternError() {
                        textLayoutName.setError(getString(R.string.text_kids_time_name_error));
                    }
                });

        // Names match ignoring case against the groups built by the list screen; e.g. typing sleep
        // while a group Sleep exists fails when adding, but passes when editing Sleep itself.
        if (KidsHelper.getProfileTimeGroups() != null &&
                KidsHelper.getProfileTimeGroups().stream().filter(t -> t.getTitle().equalsIgnoreCase(name.trim())).findFirst().isPresent()) {
            if (currentTimeGroup == null || !name.equalsIgnoreCase(currentTimeGroup.getTitle())) {
                textLayoutName.setError(getString(R.string.text_kids_time_name_exist_error));
                res = false;
            }
        }
        // Both times equal to the midnight text is refused with a warning dialog.
        if (buttonTo.getText().toString().equals(getString(R.string.text_midnight)) &&
                buttonFrom.getText().toString().equals(getString(R.string.text_midnight))) {
            try {
                DialogHelper.showMessageDialog(this, MessageDialogFragment.newInstance(Constants.MessageType.ERROR,
                        getString(R.string.text_kids_time_warning), true), 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Applied after the name rules, so this check fails validation even when they passed.
            res = false;
        }

        return res;
    }
}
