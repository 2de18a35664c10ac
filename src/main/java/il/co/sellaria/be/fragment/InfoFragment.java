/*
 * Info and settings screen. It shows a router image and version texts, lets the user log off
 * through LogoffDialogFragment, and mirrors the server's push-notification state in a switch.
 * onResume reads the push state from sam under a WaitDialog and then attaches the switch
 * listeners. Turning the switch on sends PushState.Enabled at once. Turning it off first asks
 * through MessagesOffDialogFragment, whose offMessages or cacelOffMessage callback finishes the
 * change. Two flags keep programmatic switch changes from being treated as user actions.
 */
package il.co.sellaria.be.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.syrovik.samtools.Objects.Enums.PushState;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.LoginActivity;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.DialogHelper;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.common.StorageHelper;
import il.co.sellaria.be.custom.WaitDialog;

public class InfoFragment extends BaseFragment implements MessagesOffDialogFragment.MessageOffFragmentInteractionListener, LogoffDialogFragment.LogoffFragmentInteractionListener{

    private Switch notificationSwitch;
    /**
     * True from onResume until the user touches the switch or any checked change fires. While it
     * is true, an off change opens no confirmation dialog, so an off state loaded from the server
     * is shown without asking.
     */
    protected boolean isResume = false;
    private ImageView imageRouter;
    /**
     * Set when setPushState fails and the switch is flipped back. The next checked change sees it,
     * skips its dialog or server call and clears it. Example: turning the switch on fails, so the
     * switch goes back off, and the off branch finds the flag, clears it and shows no dialog.
     */
    private boolean isSwitchNotifyError = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);

        loadRouterImage(rootView);
        notificationSwitch = (Switch)  rootView.findViewById(R.id.notification_switch);
        ImageButton btnDisconnect = (ImageButton) rootView.findViewById(R.id.button_disconnect);
        btnDisconnect.setOnClickListener(v ->{
            LogoffDialogFragment logoffDialogFragment = LogoffDialogFragment.newInstance();
            FragmentManager fm = getParentFragmentManager();
            // The dialog goes to the parent fragment manager, with this fragment as its target and
            // request code 1.
            logoffDialogFragment.setTargetFragment(InfoFragment.this, 1);
            logoffDialogFragment.show(fm, "DIALOG_LOGOFF");
        });

        TextView txtVersion = rootView.findViewById(R.id.text_version);
        // The app version shown is this fixed literal appended to the text_version string.
        txtVersion.setText(this.getText(R.string.text_version) +  " 4.4.0");
        // On success the agent version text is filled in from the callback. On a non-zero code
        // only a log line is written and the view keeps its layout text.
        sam.getSamVersion((version, errCode) -> {
            if (errCode.code == 0) {
            TextView txtAgentVersion = rootView.findViewById(R.id.text_agent_version);
            txtAgentVersion.setText(this.getText(R.string.text_agent_version) + " " + version);
        } else {
            BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getSamVersion", errCode.code, errCode.description));
        }
        });
        // Set before the change listener exists (it is attached in onResume), so this default
        // triggers no server call and no dialog.
        notificationSwitch.setChecked(true);
        notificationSwitch.setText(R.string.switch_on);
        return rootView;
    }

    private void loadRouterImage(View rootView) {
        imageRouter =  rootView.findViewById(R.id.imageRouter);
        String routerType = BeApplication.getRouterType();
        int natanId = R.drawable.natan_settings;
        // A null router type throws NullPointerException at this String switch. Any type other
        // than "BE2" or "BE3" keeps natan_settings.
        switch (routerType){
            case "BE2" :
                natanId = R.drawable.new_natav_big;
                break;
            case "BE3" :
                natanId = R.drawable.v_band_big;
                break;
        }
        imageRouter.setImageResource(natanId);
    }

    @Override
    public void onResume() {
        super.onResume();

        isResume = true;
        // The dialog is closed by the reply callback, by the catch branch, or by the 30000 ms
        // delayed task below, whichever runs.
        WaitDialog.show(getActivity());

        try{
            sam.getPushState((_d, r, err) -> {
                SamHelper.cancelTimeout();
                WaitDialog.close();
                if (err.code == 0) {
                    boolean pushState = r == PushState.Enabled;
                    notificationSwitch.setChecked(pushState);
                    if (notificationSwitch.isChecked()) {
                        notificationSwitch.setText(R.string.switch_on);
                    }
                } else {
                    BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getPushState", err.code, err.description));
                }
            });
        } catch (Exception ex){
            SamHelper.cancelTimeout();
            WaitDialog.close();
            // This uncheck happens before the change listener is attached, so it makes no server
            // call and opens no dialog.
            notificationSwitch.setChecked(false);
        }

        // The delayed task closes the wait dialog and logs a timeout, so the screen is not left
        // blocked if no reply comes.
        SamHelper.delay(30000, () ->{
            WaitDialog.close();
            BLog.e("SellariaBE", "Timeout on getting push state from sam");
        });

        notificationSwitch.setOnTouchListener((view, motionEvent) -> {
            // A touch marks the next change as the user's, so turning the switch off will ask for
            // confirmation. Returning false lets the switch still handle the touch.
            isResume = false;
            return false;
        });

        notificationSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (!checked) {
                notificationSwitch.setText(R.string.switch_off);
                if (!isResume && ! isSwitchNotifyError){
                    MessagesOffDialogFragment dialog = MessagesOffDialogFragment.newInstance();
                    dialog.show(getChildFragmentManager(), "MESSAGE_OFF");
                } else isSwitchNotifyError = false;
            } else {
                notificationSwitch.setText(R.string.switch_on);
                // The preference is stored locally before the server call and is kept even if that
                // call later fails.
                StorageHelper.savePreference(getActivity(), "KEY_PUSH", "KEY_PUSH");

                // When this change is the revert of a failed setPushState, no new request is sent
                // and the flag is reset.
                if (!isSwitchNotifyError){
                    setPushState(PushState.Enabled);
                } else isSwitchNotifyError = false;
            }
            isResume = false;
        });

    }

    @Override
    public void offMessages() {
        // Saves the KEY_PUSH preference with null where enabling saves the KEY_PUSH string, then
        // asks the server to disable pushes.
        StorageHelper.savePreference(getActivity(), (String) null, "KEY_PUSH");
        this.setPushState(PushState.Disabled);
        isSwitchNotifyError = false;
    }

    @Override
    public void cacelOffMessage() {
        // Rechecking fires the change listener's on branch, which saves the preference and sends
        // PushState.Enabled. The save below repeats that.
        notificationSwitch.setChecked(true);
        StorageHelper.savePreference(getActivity(), "KEY_PUSH", "KEY_PUSH");
    }

    public void setPushState(PushState state) {
        WaitDialog.show(getActivity());
        // On a non-zero code the flag is set before the switch is flipped back, so the listener
        // call this triggers sends nothing. On success the callback only closes the wait dialog,
        // because the switch already shows the new state.
        sam.setPushState(state, (_d, initResult) -> {
            SamHelper.cancelTimeout();
            WaitDialog.close();
            if (initResult.code != 0) {
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "setPushState", initResult.code, initResult.description));
                isSwitchNotifyError = true;
                notificationSwitch.setChecked(! notificationSwitch.isChecked());
                MessageDialogFragment messageDialog = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_update_error, false);
                try {
                    // Any exception while showing the error dialog is logged rather than thrown.
                    DialogHelper.showMessageDialog(getContext(), messageDialog, 3000);
                } catch (Exception ex){
                    BLog.e("SellariaBE", ex.getLocalizedMessage());
                }
            }
        });

        SamHelper.delay(30000, () ->{
            WaitDialog.close();
        });
    }

    @Override
    public void logout() {
        BLog.i("SellariaBE", "Subscriber Logout");
        // The disconnect happens before the login screen is opened.
        SamHelper.disconnect(getActivity());
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task so LoginActivity starts as its root
        // and Back cannot return here. finish() then ends the host activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void cacelLogout() { } // do nothing
}
