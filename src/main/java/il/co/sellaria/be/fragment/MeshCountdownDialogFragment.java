/*
 * Non-cancelable dialog that waits up to three minutes for a newly installed mesh unit to appear.
 * onCreate takes a snapshot of the known mesh devices and starts a one-second CountDownTimer.
 * Ticks trigger reloadMeshList, whose asynchronous callback sets newMesh, and the next tick that
 * sees newMesh reports it through CountdownListener.onSucess and closes the dialog. If the time
 * runs out or the fragment loses its context, onCountEnd is reported instead. The timer is
 * cancelled on dismissal and again in onDestroy.
 */
package il.co.sellaria.be.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syrovik.samtools.SamSellaria;
import com.syrovik.samtools.WebSocket.response.mesh.Mesh;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MeshCountdownDialogFragment extends DialogFragment {
    TextView textCountdown;
    ImageView imageAnimation;
    AnimationDrawable animation;
    private String serial;
    private final SamSellaria sam = SamSellaria.INSTANCE;
    private List<Mesh> meshList;
    private Mesh newMesh;
    private CountdownListener mCallback;
    private CountDownTimer timer;

    public MeshCountdownDialogFragment() {
    }

    /**
     * The serial names the unit to wait for; when it is null, any unit missing from the snapshot
     * counts as new.
     */
    public MeshCountdownDialogFragment(String serial) {
        this.serial = serial;
        this.newMesh = null;
        // Kept in the arguments, so a dialog rebuilt after the activity is recreated keeps it.
        Bundle args = new Bundle();
        args.putString("serial", serial);
        setArguments(args);
    }

    public static MeshCountdownDialogFragment newInstance(String mac) {
        return new MeshCountdownDialogFragment(mac);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mesh_countdown_dialog, container, false);
        imageAnimation = view.findViewById(R.id.image_install_animation);
        if (BeApplication.getRouterType().equalsIgnoreCase("BE")) {
            imageAnimation.setBackgroundResource(R.drawable.mesh_install_animation);
        } else {
            imageAnimation.setBackgroundResource(R.drawable.mesh_fiber_install_animation);
        }
        animation = (AnimationDrawable) imageAnimation.getBackground();
        setCancelable(false);
        textCountdown = view.findViewById(R.id.text_countdoun);
        textCountdown.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        textCountdown.clearFocus();
        mCallback = (CountdownListener) getActivity();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serial = requireArguments().getString("serial");
        if (BeApplication.getMeshDevices() != null) {
            // The snapshot is the reference list for spotting a unit that was not present when the
            // dialog opened.
            meshList = BeApplication.getMeshDevices();
            cowntdown();
        } else {
            // The view is not created yet, so the listener is taken here
            mCallback = (CountdownListener) getActivity();
            mCallback.onCountEnd();
            BLog.e("SellariaBE", "Error to get mesh devices");
        }
    }

    @Override
    public void onResume() {
        // On the main thread runOnUiThread runs the runnable at once, so the animation starts
        // during resume.
        Runnable animationRunnable = new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        };
        getActivity().runOnUiThread(animationRunnable);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        animation.stop();
    }

    private void cowntdown() {
        timer = new CountDownTimer(180_000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Seconds are the remainder within the current minute. At 125000 ms, 125 total
                // seconds minus 2 minutes' 120 leave 5, so the string becomes "05 : 2 ", with
                // seconds before minutes.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                String time = String.format("%s : %s ", seconds >= 10 ? "" + seconds : "0" + seconds, "" + minutes);
                // A null context means the fragment is detached, so the tick ends the wait through
                // onFinish instead of touching views.
                if (getContext() != null) {
                    if (((millisUntilFinished * 1000) % 30) == 0) {
                        reloadMeshList(serial);
                    }
                    // newMesh is set by the callback of an earlier reload, so a match is noticed
                    // on a later tick, not on the one that requested it.
                    if (newMesh != null) {
                        onSucess(newMesh);
                    } else {
                        String text = getText(R.string.text_install_countdown).toString();
                        textCountdown.setText(String.format(text, time));
                    }
                } else {
                    onFinish();
                }
            }

            // Reports the timeout to the host, then stops the timer and closes the dialog even if
            // the activity state has been saved.
            public void onFinish() {
                mCallback.onCountEnd();
                cancel();
                dismissAllowingStateLoss();
            }
        }.start();
    }

    /**
     * Reports the found unit, then cancels the timer so no further ticks or onFinish follow, and
     * closes the dialog.
     */
    private void onSucess(Mesh newMesh) {
        mCallback.onSucess(newMesh);
        timer.cancel();
        dismissAllowingStateLoss();
    }

    public interface CountdownListener {
        void onCountEnd();

        void onSucess(Mesh newDevice);
    }

    private void reloadMeshList(String serial) {
        sam.getMeshList((m, e) -> {
            // Only a successful response (code 0) with at least one device is examined; otherwise
            // newMesh keeps its previous value.
            if (e.code == 0 && m.size() > 0) {
                if (serial == null) {             // In case of we don't have the serial
                    for (Mesh tmpMesh : m) {        // So take the first mesh that no exist in old list
                        Mesh element = meshList.stream()
                                .filter(mesh -> mesh.getSerialNumber().equals(tmpMesh.getSerialNumber()))
                                .findAny()
                                .orElse(null);
                        if (element == null) {  // In that case we find the new mesh
                            newMesh = tmpMesh;
                            break;
                        }
                    }
                } else {
                    // With a serial, newMesh becomes the device whose serial matches exactly, or
                    // null when none does.
                    newMesh = m.stream()
                            .filter(it -> it.getSerialNumber().equals(serial))
                            .findAny()
                            .orElse(null);
                }
            }
        });
    }

    @Override
    public void dismissAllowingStateLoss() {
        // The timer is cancelled after the dismissal. If the dismissal throws, the error is only
        // logged, and onDestroy still cancels the timer.
        try {
            super.dismissAllowingStateLoss();
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            BLog.e("SellariaBE", "Error dimiss countdown dialog" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
