/*
 * Full-screen dialog that shows a web-error header and message. The text comes from the layout
 * unless the remote config supplies a non-null value.
 */
package il.co.sellaria.be.custom;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.RemoteConfigHelper;

public class WebErrorDialog  extends Dialog {

    Context ctx;
    TextView header;
    TextView content;

    public WebErrorDialog(Context context) {

        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        this.ctx = context;
        setContentView(R.layout.layout_web_error);
        header = findViewById(R.id.text_web_error_head);
        content = findViewById(R.id.text_web_error);

        //Set from configuration
        String configHead =  RemoteConfigHelper.loadStringValue("WEB_ERROR_HEADER_TEXT");
        if (configHead != null) {
            header.setText(configHead);
        }
        String configContent =  RemoteConfigHelper.loadStringValue("WEB_ERROR_CONTENT_TEXT");
        if (configContent != null) {
            content.setText(configContent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends the whole process with status -1 instead of just closing the dialog.
        System.exit(-1);
    }
}
