/*
 * Runs a mesh test console. onCreate initialises the Heights SDK and starts the master device
 * lookup, and the lookup's resolved callback makes the button panel visible. Each button calls an
 * SDK method whose callback appends pretty-printed JSON or a failure line to a scrolling TextView
 * through showOutput, which moves the append to the UI thread. Adding an extender starts
 * QrMeshActivity for result with request code 11, and onActivityResult takes the serial out of the
 * string it returns. Listing devices first fetches all extenders, then sends one client request
 * per extender serial.
 */
package il.co.sellaria.be.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.nornetia.heightssdk.HeightsSDK;
import com.nornetia.heightssdk.Interface.MDNSHelperCallBack;
import com.nornetia.heightssdk.models.Extender;
import com.nornetia.heightssdk.network.response.ExtenderClientResponse;
import com.nornetia.heightssdk.network.response.ExtendersResponse;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.MeshHelper;

import java.util.ArrayList;

public class MeshActivity extends AppCompatActivity {

    ConstraintLayout buttonsLayout;

    TextView console;

    Button buttonAddExtender;
    Button buttonGetExtenders;
    Button buttonGetDevices;
    Button buttonClear;

    boolean isResolved = false;

    Gson gson = new Gson();

    ArrayList<String> extenders = new ArrayList<>();

    // Indents JSON text for display: line breaks after commas and around brackets.
    public static String formatString(String text) {

        StringBuilder json = new StringBuilder();
        String indentString = "";

        // Works one character at a time with no idea of quoted strings, so a comma or bracket
        // inside a JSON value also gets a line break. Example: {"a":1,"b":[2]} becomes a newline,
        // "{", then tab "a":1, then tab "b":, then tab "[", then two tabs 2, then tab "]", then
        // "}", each on its own line.
        for (int i = 0; i < text.length(); i++) {
            char letter = text.charAt(i);
            switch (letter) {
                case '{':
                case '[':
                    json.append("\n" + indentString + letter + "\n");
                    indentString = indentString + "\t";
                    json.append(indentString);
                    break;
                case '}':
                case ']':
                    // Removes one tab; on an unmatched closer the indent is already empty and
                    // stays empty.
                    indentString = indentString.replaceFirst("\t", "");
                    json.append("\n" + indentString + letter);
                    break;
                case ',':
                    json.append(letter + "\n" + indentString);
                    break;

                default:
                    json.append(letter);
                    break;
            }
        }

        return json.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesh);

        buttonsLayout = findViewById(R.id.buttonsLayout);

        console = findViewById(R.id.text_output);
        console.setMovementMethod(new ScrollingMovementMethod());

        buttonAddExtender = findViewById(R.id.button_add_extender);
        buttonGetExtenders = findViewById(R.id.button_get_extenders);
        buttonGetDevices = findViewById(R.id.button_get_extender_points);
        buttonClear = findViewById(R.id.button_clear);

        // Printed before the SDK is touched, so the console shows progress even if the lookup
        // never resolves.
        showOutput("Init router mesh connection ...");

        // Initialises the SDK with this context before the lookup below uses its singleton.
        MeshHelper.initHeightsSDK(this);
        HeightsSDK.getInstance().findMasterDeviceAddress(new MDNSHelperCallBack() {

            @Override
            public void resolved() {

                isResolved = true;

                showOutput("Connection resolved!");
                // The visibility change is posted with runOnUiThread, the same way showOutput
                // posts its appends, so the callback does not touch views directly.
                runOnUiThread(() -> buttonsLayout.setVisibility(View.VISIBLE));

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Listeners are set again on every resume; each call replaces the previous listener, so a
        // click never fires twice.
        buttonAddExtender.setOnClickListener(view -> {

            // Request code 11 is the one onActivityResult checks for.
            startActivityForResult(new Intent(this, QrMeshActivity.class), 11);

        });

        buttonGetExtenders.setOnClickListener(view -> {

            getExtenders();

        });

        buttonGetDevices.setOnClickListener(view -> {

            getExtendersDevices();

        });


        buttonClear.setOnClickListener(view -> {

            console.setText("");

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only replies to request 11 that carry an Intent; resultCode is not consulted.
        if (requestCode == 11 && data != null) {


            String dataString = data.getStringExtra("serial");

            if (dataString != null) {

                // ';' and '=' both become '@' before splitting, and any '@' already present splits
                // too. For "a;b=c" the tokens are [a, b, c] and "c" is passed. Results with fewer
                // than three tokens are ignored.
                String[] stringsData = dataString.replace(';', '@').replace('=', '@').split("@");
                if (stringsData.length > 2) {
                    addExtender(stringsData[2]);
                }

            }

        }

    }

    /**
     * Prints the whole extenders reply as formatted JSON, or a fallback line when the SDK reports
     * an error or gives no response.
     */
    private void getExtenders() {

        HeightsSDK.getInstance().getExtenders((response, e) -> {

            showOutput("Get extenders result:");
            showOutput("----------- ---------");

            if ((e == null) && (response != null)) {

                // toJson writes the @SerializedName keys, so the console shows "success" and
                // "result" rather than the Java field names.
                showOutput(formatString(gson.toJson(response)));

            } else {

                showOutput("No data returned for extenders");

            }

            showOutput("***************************\n");
        });
    }

    /**
     * Called from onActivityResult with the third token of the returned string; the callback
     * prints either the JSON reply or a failure line, each framed by a header and a star line.
     */
    private void addExtender(String serial) {

        showOutput("Trying to add extender with serial: " + serial);

        HeightsSDK.getInstance().addExtender(serial, (response, e) -> {

            showOutput("Add extender result:");
            showOutput("--------------------");

            if ((e == null) && (response != null)) {

                showOutput("Extender added with serial: " + serial);
                showOutput(formatString(gson.toJson(response)));

            } else {

                showOutput("No data returned from add extender by serial: " + serial);

            }

            showOutput("***************************\n");
        });
    }

    private void getExtendersDevices() {

        HeightsSDK.getInstance().getExtenders((response, e) -> {

            showOutput("Get extenders devices result:");
            showOutput("----------- ---------");

            if ((e == null) && (response != null)) {

                // Sends one getExtenderClients request per extender; each reply prints its own
                // block framed by plus-sign lines.
                for (Extender extender : ((ExtendersResponse) response).getData()) {

                    getExtenderClients(extender.getSerialNumber());

                }

            } else {

                showOutput("No data returned for devices");

            }

            showOutput("***************************\n");
        });
    }

    private void getExtenderClients(String serial) {

        HeightsSDK.getInstance().getExtenderClients(serial, (response, e) -> {

            showOutput("Devices connected to " + serial);
            showOutput("++++++++++++++++++++++++");

            ExtenderClientResponse extenderClientResponse = ((ExtenderClientResponse) response);

            // The null check on the response comes before getData is read, and a reply with zero
            // clients is reported with the same "No data returned" line as an error.
            if ((extenderClientResponse != null) && (e == null) && (extenderClientResponse.getData().size() > 0)) {

                showOutput(formatString(gson.toJson(extenderClientResponse)));

            } else {

                showOutput("No data returned extender: " + serial);

            }

            showOutput("++++++++++++++++++++++++");

        });
    }

    /**
     * Posts the append to the UI thread so SDK callbacks can call it directly; each message gets a
     * trailing newline.
     */
    private void showOutput(String output) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                console.append(output + "\n");
            }
        });
    }
}
