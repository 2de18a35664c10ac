package il.co.sellaria.be.custom;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * Time picker dialog with a theme. It is its own button listener: the positive button reports the
 * picked time to the OnTimeSetListener and the negative button cancels.
 */
public class CustomTimepickerDialog extends TimePickerDialog {

    public CustomTimepickerDialog(Context context, int themeResId, OnTimeSetListener listener,
                                  int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId, listener, hourOfDay, minute, is24HourView);
    }
}
