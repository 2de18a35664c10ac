/*
 * Static helpers that show dialogs and screens: a generic web error dialog, a message dialog that
 * can close itself after a delay, a 24-hour time picker that writes into a text field, and a jump
 * to the network alert activity. They share no state; each call builds its own dialog, task or
 * intent. Both message-dialog paths expect the context to be a FragmentActivity.
 */
package il.co.sellaria.be.common;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.AlertNetworkActivity;
import il.co.sellaria.be.custom.WebErrorDialog;
import il.co.sellaria.be.fragment.MessageDialogFragment;

import java.util.Calendar;

public class DialogHelper {

    /**
     * Any exception from show() is logged and not thrown, so the caller gets no signal when the
     * dialog fails to appear.
     */
    public static void loadGenericErrorPage(Context ctx) {
        final WebErrorDialog dialog = new WebErrorDialog(ctx);
        dialog.setContentView(R.layout.layout_web_error);
        try {
            dialog.show();
        }catch (Exception ex)
        {
            BLog.e(Constants.LOG_TAG,"WebErrorDialog error: " +ex.getMessage());
        }
    }

    /**
     * Both branches cast ctx to FragmentActivity, so any other Context type fails with
     * ClassCastException. With a positive interval, the dialog is made cancelable and shown on the
     * UI thread in onPreExecute; the background thread then sleeps for the interval, and
     * onPostExecute dismisses the dialog. For example, 3000 keeps it up for about three seconds.
     * With zero or less, the dialog is shown once and stays, and errors from show() in that branch
     * reach the caller.
     */
    public static void showMessageDialog(final Context ctx, final MessageDialogFragment messageDialog, int waitingIntervalMsec) throws Exception {

           if (messageDialog != null) {
            // if waitingIntervalMsec <= 0 the dialog is not dismissed automatically
            if (waitingIntervalMsec > 0) {
                messageDialog.setCancelable(true);
                // show the dialog and dismiss it after the waiting interval
                new AsyncTask<Integer, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                        try {
                            messageDialog.show(((FragmentActivity) ctx).getSupportFragmentManager(), "MESSAGE");
                        } catch (Exception ex) {
                            BLog.e(Constants.LOG_TAG, "Dialog show error " + ex);
                        }
                    }

                    @Override
                    protected Void doInBackground(Integer... integers) {


                        try {
                            // integers[0] is the interval handed to execute() below.
                            Thread.sleep(integers[0]);
                        } catch (InterruptedException ex) {
                            messageDialog.dismiss();
                            ex.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        try {
                            messageDialog.dismiss();
                        } catch (Exception ex) {
                            BLog.e(Constants.LOG_TAG, "Dialog dimiss error" + ex.getMessage());
                        }
                    }


                }.execute(waitingIntervalMsec);

            } else {
                messageDialog.show(((FragmentActivity) ctx).getSupportFragmentManager(), "MESSAGE");
            }
        } else
               {
                   // A null dialog is reported as a checked exception instead of being ignored.
                   throw new Exception("Message dialog not Initialized");
               }

    }

    /**
     * Opens the picker at the current hour and minute in 24-hour mode and writes the choice as
     * zero-padded HH:mm; for example, 9 and 5 become "09:05".
     */
    public static void pickTime(Context ctx, final EditText txtTime) {
        // get the current time
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        // time picker dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(ctx, R.style.timepicker,
                new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int sHour, int sMinute) {
                String hour = (sHour < 10) ? "0" + sHour
                        : sHour + "";
                String minute = (sMinute < 10) ? "0" + sMinute
                        : sMinute + "";
                // set current time into edittext
                txtTime.setText(hour + ":" + minute);
            }
        }, mHour, mMinute, true);
        timePickerDialog.show();
    }

    public static void showNetworkError(AppCompatActivity activity)
    {
        Intent genericErrorIntent = new Intent(activity, AlertNetworkActivity.class);
        // With CLEAR_TOP, if the alert activity is already in the task, the activities above it
        // are finished instead of another copy being stacked on top.
        genericErrorIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(genericErrorIntent);
    }
}
