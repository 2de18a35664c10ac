/*
 * Screen that prefills the cached 2.4 GHz name and password, validates both fields on save and
 * writes one name and password to both bands through sam.setWifiCreds. The encryption types are
 * copied from the cached password data so only the name and password change. A wait dialog covers
 * the call; on success the cached SSID and encryption in BeApplication are replaced, and on
 * failure the screen stays open with the general error shown. Unlike the provider screen there is
 * no timeout.
 */
package il.co.sellaria.be.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrovik.samtools.Objects.WifiData;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.Validator;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;
import il.co.sellaria.be.custom.WaitDialog;

/**
 * <p>
 * Edits the home Wi-Fi name and password. A save that the router accepts ends with
 * RESULT_CANCELED, which WirelessNetworkActivity treats as an update; back ends with -1.</p>
 */
public class WirelessEditActivity extends AActivity {

    CustomErrorTextInputLayout layoutName;
    CustomErrorTextInputLayout layoutPassword;
    TextView textGeneralError;
    Button buttonSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wreless_edit_activity);
        layoutName = findViewById(R.id.layout_network_name);
        layoutPassword = findViewById(R.id.layout_network_password);
        textGeneralError = findViewById(R.id.text_general_error);
        buttonSave = findViewById(R.id.button_network_save);

        // Only the 2.4 GHz values are shown; the 5 GHz ones are overwritten with them on save.
        if (BeApplication.getSsid() != null && BeApplication.getSsid().ssid_24g != null) {
            layoutName.getEditText().setText(BeApplication.getSsid().ssid_24g);
        }
        if (BeApplication.getWifiPassword() != null && BeApplication.getWifiPassword().pwd24G != null) {
            layoutPassword.getEditText().setText(BeApplication.getWifiPassword().pwd24G);
        }
        buttonSave.setOnClickListener(v -> {
            textGeneralError.setVisibility(View.GONE);
            String name = layoutName.getEditText().getText().toString();
            String password = layoutPassword.getEditText().getText().toString();
            // The single & runs both validators, so errors show on the name and password fields
            // together.
            if (validateName(name) & validatePassword(password)) {
                saveWifi(name, password);
            }
        });
    }

    private boolean validateName(String name) {
        // The name is only checked for presence; any non-empty text is sent.
        return Validator.required(name, new Validator.Required() {
            @Override
            public void onRequiredError() {
                layoutName.setError(getString(R.string.text_required_field));
            }
        });
    }

    /**
     * One error at a time: required, then the length bounds, then the allowed characters.
     */
    private boolean validatePassword(String password) {
        // Shared by the minimum and maximum checks, so a too short and a too long password show
        // the same invalid message.
        Validator.Minlength lengthError = new Validator.Minlength() {
            @Override
            public void onMinlengthError() {
                layoutPassword.setError(getString(R.string.text_error_invalid_field));
            }
        };
        return Validator.required(password, new Validator.Required() {
            @Override
            public void onRequiredError() {
                layoutPassword.setError(getString(R.string.text_required_field));
            }
        }) && Validator.minlength(password, Constants.PASSWORD_MINLENGTH, lengthError)
                && Validator.maxlength(password, Constants.PASSWORD_MAXLENGTH, new Validator.Maxlength() {
            @Override
            public void onMaxlengthError() {
                lengthError.onMinlengthError();
            }
        }) && Validator.pattern(password, Validator.PASSWORD_REGEX, new Validator.PatternError() {
            @Override
            public void onPatternError() {
                layoutPassword.setError(getString(R.string.text_error_invalid_field));
            }
        });
    }

    /**
     * Both bands get the new name and password; the encryption types stay as the router has them.
     */
    private void saveWifi(String name, String password) {
        WifiData.SSID ssid = new WifiData.SSID();
        ssid.ssid_24g = name;
        ssid.ssid_5g = name;
        WifiData.Encryption encryption = new WifiData.Encryption();
        // Without cached password data the encryption types stay as a new WifiData.Encryption has
        // them, while the passwords are still set.
        if (BeApplication.getWifiPassword() != null) {
            encryption.encryptionType24G = BeApplication.getWifiPassword().encryptionType24G;
            encryption.encryptionType5G = BeApplication.getWifiPassword().encryptionType5G;
        }
        encryption.pwd24G = password;
        encryption.pwd5G = password;
        WaitDialog.show(this);
        // The success flag is ignored; only samError.code 0 counts.
        sam.setWifiCreds(encryption, ssid, (success, samError) -> {
            WaitDialog.close();
            if (samError.code == 0) {
                // Updating the cache makes the next opening of this screen prefill the saved
                // values.
                BeApplication.setSsid(ssid);
                BeApplication.setWifiPassword(encryption);
                setResult(RESULT_CANCELED);
                finish();
            } else {
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "setWifiCreds", samError.code, samError.description));
                // The wait dialog is already closed and the fields keep their text, so the user
                // can correct them and save again.
                textGeneralError.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // -1, not RESULT_CANCELED, so the caller shows no update message.
        setResult(-1, getIntent());
        finish();
    }
}
