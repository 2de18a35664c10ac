/*
 * Screen that prefills the stored PPP user split at its first "@", checks the three fields on save
 * and sends the joined credentials to the router through sam. A wait dialog covers the call while
 * a separate delay watches for a router that goes quiet; either an error or that delay ends in the
 * retry sheet. Success stores the new values in BeApplication, so the next visit prefills them.
 */
package il.co.sellaria.be.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.SamHelper;
import il.co.sellaria.be.common.Validator;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.ProviderUpdateDialogFragment;

/**
 * <p>
 * Changes the internet provider (PPP) credentials. The user name is typed as user and provider
 * domain and sent as "user@domain". A change the router accepts ends with result 0, which
 * ProviderActivity shows as a success; back ends with -1.</p>
 */
public class ProviderUpdateActivity extends AActivity {

    CustomErrorTextInputLayout layoutUser;
    CustomErrorTextInputLayout layoutDomain;
    CustomErrorTextInputLayout layoutPassword;
    TextView textGeneralError;
    Button buttonSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_update);
        layoutUser = findViewById(R.id.layout_username1);
        layoutDomain = findViewById(R.id.layout_username2);
        layoutPassword = findViewById(R.id.layout_edit_password);
        textGeneralError = findViewById(R.id.text_general_error);
        buttonSave = findViewById(R.id.button_save_provider);

        String pppUser = BeApplication.getPppUser();
        if (pppUser != null && pppUser.contains("@")) {
            layoutUser.getEditText().setText(pppUser.substring(0, pppUser.indexOf("@")));
            layoutDomain.getEditText().setText(pppUser.substring(pppUser.indexOf("@") + 1));
        }
        buttonSave.setOnClickListener(v -> {
            textGeneralError.setVisibility(View.GONE);
            String user = layoutUser.getEditText().getText().toString();
            String domain = layoutDomain.getEditText().getText().toString();
            String password = layoutPassword.getEditText().getText().toString();
            // The single & runs all three checks, so every invalid field shows its error at once
            // instead of stopping at the first.
            if (validate(layoutUser, user, Validator.USER_REGEX) & validate(layoutDomain, domain, null)
                    & validate(layoutPassword, password, Validator.PASSWORD_REGEX)) {
                savePPP(user + "@" + domain, password);
            }
        });
    }

    /**
     * Required first, then the pattern when one is given; one error at a time.
     */
    private boolean validate(CustomErrorTextInputLayout layout, String value, String regex) {
        // The domain passes a null regex, so only its presence is checked.
        return Validator.required(value, new Validator.Required() {
            @Override
            public void onRequiredError() {
                layout.setError(getString(R.string.text_required_field));
            }
        }) && (regex == null || Validator.pattern(value, regex, new Validator.PatternError() {
            @Override
            public void onPatternError() {
                layout.setError(getString(R.string.text_error_invalid_field));
            }
        }));
    }

    /**
     * An error, or no answer within PROVIDER_UPDATE_INTERVAL while the router reconnects, opens
     * the sheet that offers to try again or to leave.
     */
    private void savePPP(String user, String password) {
        WaitDialog.show(this);
        sam.setPPPCredentials(user, password, (success, samError) -> {
            SamHelper.cancelTimeout();
            WaitDialog.close();
            // Only the error code decides; the success flag is not read. The stored user and
            // password feed the prefill at the top of onCreate next time.
            if (samError.code == 0) {
                BeApplication.setPppUser(user);
                BeApplication.setPppPassword(password);
                // 0 is the numeric value of RESULT_CANCELED; WifiNetworkAlertActivity checks
                // resultCode == 0 for success.
                setResult(0);
                finish();
            } else {
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "setPPPCredentials", samError.code, samError.description));
                showUpdateDialog();
            }
        });
        // Closes the wait dialog itself, because the sam callback may never arrive in this case.
        SamHelper.delay(Constants.PROVIDER_UPDATE_INTERVAL, () -> {
            BLog.e("SellariaBE", "PPP update timeout");
            WaitDialog.close();
            showUpdateDialog();
        });
    }

    private void showUpdateDialog() {
        textGeneralError.setVisibility(View.VISIBLE);
        try {
            // show can throw if the activity's state is already saved, for example when the delay
            // fires after the screen went to the background; the error is only logged and the
            // general error text stays visible.
            ProviderUpdateDialogFragment.newInstance().show(getSupportFragmentManager(), "PROVIDER_UPDATE");
        } catch (Exception e) {
            BLog.e("SellariaBE", "Provider update dialog error " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // -1, not 0, so ProviderActivity shows no success message.
        setResult(-1, getIntent());
        finish();
    }
}
