/*
 * Lets the user rename a mesh extender. onCreate reads the current name and serial from the
 * launching Intent, and onResume fills the field and wires Save. Save passes the typed name and
 * serial to MeshHelper.changeExtenderName only after validate accepts it. Back returns the
 * launching Intent with result code 111.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.common.Validator;
import il.co.sellaria.be.custom.CustomErrorTextInputLayout;

/**
 * <p>
 * activity that renaming the mesh extender
 * with all validation has to be</p>
 */
public class MeshExtenderEditActivity extends AActivity {
    private static final int EDIT_REQUEST_CODE = 123;
    String name;
    String serial;

    Button buttonSave;
    CustomErrorTextInputLayout nameEditLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesh_extender_edit);
        nameEditLayout = findViewById(R.id.layout_text_mesh_name);
        buttonSave = findViewById(R.id.button_save_mesh_name);
        name = getIntent().getStringExtra("extender_name");
        serial = getIntent().getStringExtra("serial");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (name != null) {
            // The field name keeps the value from the Intent, because the click handler's local
            // name shadows it, so every resume writes the original name back into the field.
            nameEditLayout.getEditText().setText(name);
        }
        buttonSave.setOnClickListener(view -> {
            String name = nameEditLayout.getEditText().getText().toString();
            if (validate(name)) {
                MeshHelper.changeExtenderName(this, name, serial);
            }
        });
    }

    /**
     * importanity validation
     */
    private boolean validate(String name) {
        // The && short-circuits, so the pattern check and its error run only when the required
        // check passes. The pattern admits one or more ASCII letters, digits, characters of the
        // escaped range and the listed symbols.
        return Validator.required(name, new Validator.Required() {
            @Override
            public void onRequiredError() {
                nameEditLayout.setError(getString(R.string.text_required_field));
            }
        }) && Validator.pattern(name, "^[A-Za-z0-9\u05d0-\u05ea=+!@#$%^&*)(\\-_]+$", new Validator.PatternError() {
            @Override
            public void onPatternError() {
                nameEditLayout.setError(getString(R.string.text_no_semicolumns));
            }
        });
    }


    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        setResult(111, intent);
        finish();
    }
}
