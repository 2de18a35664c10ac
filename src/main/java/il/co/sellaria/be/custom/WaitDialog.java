/*
 * Keeps one shared, static progress dialog for the whole app. It has a transparent background and
 * no dim. getWaitDialog reuses it while it belongs to the calling, non-finishing activity, and
 * rebuilds it otherwise. show(ctx) posts the work to the UI thread, but show(ctx, cancelable) runs
 * on the calling thread. close() hides the dialog and then discards it, so the next show builds a
 * fresh one.
 */
package il.co.sellaria.be.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;

public class WaitDialog {
    /**
     * Static, so it outlives any single activity and is shared by every caller.
     */
    private static Dialog dialog;

    private static Dialog getWaitDialog(Context ctx) {
        // The dialog is rebuilt when there is none, when it belongs to another activity or when
        // the given activity is finishing.
        // ctx must be an AppCompatActivity.
        if (dialog == null || dialog.getOwnerActivity() != ctx || ((AppCompatActivity)ctx).isFinishing()) {
            // A dialog left from another activity is dismissed, not orphaned.
            removeDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.WaitDialogTheme);
            LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.layout_progress, null);
            builder.setView(layout);

            dialog = builder.create();
            dialog.setOwnerActivity((AppCompatActivity) ctx);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }

        return dialog;
    }

    public static void show(Context ctx) {

        // A null context is ignored silently; a non-null one must be an AppCompatActivity for the
        // cast.
        if (ctx != null) {
            ((AppCompatActivity) ctx).runOnUiThread(() -> {
                try {
                    getWaitDialog(ctx);
                    dialog.show();
                } catch(Exception e) {
                    BLog.e("SellariaBE","Wait dialog error " + e.getMessage());
                }
            });
        }
    }

    public static void show(Context ctx, boolean cancelable) {
        try {
            getWaitDialog(ctx);
            // Cancelability is set only here; a reused dialog keeps the setting from an earlier
            // call.
            dialog.setCancelable(cancelable);
            dialog.show();
        } catch(Exception e) {
            BLog.e("SellariaBE","Wait dialog error " + e.getMessage());
        }
    }

    public static void close() {
        try {
            if (dialog != null) {
                dialog.hide();
                removeDialog();
            }
        } catch(Exception e) {
            BLog.e("SellariaBE","Wait dialog error " + e.getMessage());
        }
    }

    public static void removeDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch(Exception e) {
            BLog.e("SellariaBE","Wait dialog error " + e.getMessage());
        }
    }

}
