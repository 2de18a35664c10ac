/*
 * Lets the user type an extender serial, forces it to upper case, checks it with a required rule
 * and a pattern rule, and asks the Heights SDK to add it. A countdown dialog is shown while the
 * add runs; on success onAddSuccess dismisses it, fetches the extender's name and opens
 * MeshSuccessActivity with the name and serial, then finishes this screen. Every failure path goes
 * to showError, whose dialog gets the attempt counter trying. The serial field is set when Next is
 * tapped and read later by runCountdown and onAddSuccess.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.nornetia.heightssdk.HeightsSDK;
import com.nornetia.heightssdk.Interface.HeightsCallback;
import com.nornetia.heightssdk.network.HeightsError;
import com.nornetia.heightssdk.network.response.ExtenderNameBySerial;
import com.nornetia.heightssdk.network.response.HeightsBaseResponse;
import com.syrovik.samtools.WebSocket.response.mesh.Mesh;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.common.Validator;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.MeshCountdownDialogFragment;
import il.co.sellaria.be.fragment.MeshQrErrorDialogFragment;

public class MeshBarcodeActivity extends AActivity implements MeshCountdownDialogFragment.CountdownListener{

    Button buttonNext;
    String serial;
    CustomErrorTextInputLayout layoutTextSn;

    private MeshCountdownDialogFragment countFragment;
    /**
     * Attempt number passed to the error dialog; it starts at 1 and becomes 2 after the first
     * error dialog is shown, never going higher.
     */
    private int trying = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesh_barcode);

        layoutTextSn = findViewById(R.id.layout_text_sn);

        buttonNext = findViewById(R.id.button_barcode_next);
        MeshHelper.initHeightsSDK(this);
        // Starts the lookup with no callback, so nothing here waits for it before Next can be
        // tapped.
        HeightsSDK.getInstance().findMasterDeviceAddress(null);

        layoutTextSn.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                String str = editable.toString();
                // Replacing the text runs afterTextChanged again; on that pass the text is already
                // upper case, setText is skipped and the loop ends.
                if (!str.equals(str.toUpperCase())) {
                    String upperCase = str.toUpperCase();

                    layoutTextSn.getEditText().setText(upperCase);
                }

                // Runs on both passes and moves the cursor back to the end, since setText moves it
                // away.
                layoutTextSn.getEditText()
                        .setSelection(layoutTextSn.getEditText().getText().length());
            }
        });

        buttonNext.setOnClickListener(view -> {

            if (validate()) {
                // Hiding Next stops a second add from starting while one is running; the add
                // callback shows it again.
                buttonNext.setVisibility(View.GONE);
                serial = layoutTextSn.getEditText().getText().toString();
                addExtender(serial);
            }
        });
    }

    private boolean validate() {

        Editable editable = layoutTextSn.getEditText().getText();

        // && short-circuits, so the pattern check runs only after the required check passes, and
        // both report the same error text. The pattern takes 11 to 14 upper-case letters or
        // digits: "AB12345678C" (11) passes, "AB1234" (6) fails.
        return (Validator.required(editable, new Validator.Required() {
            @Override
            public void onRequiredError() {
                layoutTextSn.setError(getString(R.string.text_sn_field_error));
            }
        }) && Validator.pattern(editable, "^[A-Z0-9]{11,14}$", new Validator.PatternError() {
            @Override
            public void onPatternError() {
                layoutTextSn.setError(getString(R.string.text_sn_field_error));
            }
        }));
    }

    private void addExtender(String serial) {

        // The countdown dialog is built from the serial field, which the click handler sets before
        // calling here.
        runCountdown();

        BLog.i("SellariaBE" ,"Trying to add extender with serial: " + serial);

        HeightsSDK.getInstance().addExtenderWithCallback(serial, (response, e) -> {

            // Next comes back on both outcomes.
            runOnUiThread(() -> buttonNext.setVisibility(View.VISIBLE));

            if ((e == null) && (response != null)) {
                onAddSuccess();

                BLog.i("SellariaBE" ,"Extender added with serial: " + serial);

            } else {

                // On failure the countdown is dismissed here; on success onAddSuccess dismisses
                // it.
                countFragment.dismissAllowingStateLoss();
                showError();

            }

        });
    }

    private void runCountdown() {
        // Kept in countFragment so that both add outcomes can dismiss the dialog later.
        countFragment = MeshCountdownDialogFragment.newInstance(serial);
        countFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onSucess(Mesh mesh) {
        // The extender is in the mesh list: HeightsSDK's add callback fetches its name and opens
        // the success screen (opening it here too would open it twice).
    }

    @Override
    public void onCountEnd() {

    }
    /**
     * Called from the add callback; it shows WaitDialog while the name request runs and closes it
     * inside that request's callback.
     */
    public void onAddSuccess() {

        countFragment.dismissAllowingStateLoss();

        WaitDialog.show(this);

        // With a null or empty serial no request is sent and the WaitDialog stays open.
        if (serial != null && serial.length() > 0) {
            HeightsSDK.getInstance().getExtenderName(serial, new HeightsCallback() {
                @Override
                public void onResponse(HeightsBaseResponse response, HeightsError error) {

                    WaitDialog.close();

                    // No reply, an error, or a reply without a name all end in the error dialog.
                    if (response == null || error != null) {
                        showError();
                        return;
                    }

                    ExtenderNameBySerial extenderNameBySerial = (ExtenderNameBySerial) response;

                    if (extenderNameBySerial.getName() != null) {
                        Intent intent = new Intent(MeshBarcodeActivity.this, MeshSuccessActivity.class);
                        intent.putExtra("name", extenderNameBySerial.getName());
                        intent.putExtra("serial", serial);
                        startActivity(intent);
                        // Finishing removes this screen, so Back from the success screen does not
                        // return to serial entry.
                        finish();
                    } else {
                        showError();
                    }
                }
            });

        }
    }

    private void showError() {
        try {
            MeshQrErrorDialogFragment errorFragment = MeshQrErrorDialogFragment.newInstance(trying, MeshQrErrorDialogFragment.InstallType.Barcode);
            // Not cancelable, so the dialog stays up until the user acts on one of its choices.
            errorFragment.setCancelable(false);
            errorFragment.show(getSupportFragmentManager(), "ERROR_MESH_DIALOG");
            if (trying == 1) {
                trying = 2;
            }
        } catch (Exception e) {
            // Any exception thrown while showing the dialog is logged instead of passed on.
            BLog.e("SellariaBE","Error to show dialog" + e.getMessage() );
        }
    }
}
