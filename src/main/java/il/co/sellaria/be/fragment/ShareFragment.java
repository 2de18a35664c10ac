/*
 * Builds one share text from the password and the app's cached 2.4 GHz SSID, then sends it to the
 * clipboard or into one of three outgoing intents. The password arrives through newInstance and is
 * read back from the arguments bundle in onCreateView, so a re-created sheet still has it. Each
 * click rebuilds the text through getShareText, so an SSID known by then is included. The three
 * intents go through share, which dismisses the sheet after the attempt.
 */
package il.co.sellaria.be.fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;

/**
 * Bottom sheet that shares the home Wi-Fi name and password: copy to the clipboard, mail, SMS or
 * WhatsApp. Each choice closes the sheet.
 */
public class ShareFragment extends BottomSheetDialogFragment {

    private String password;

    public static ShareFragment newInstance(String password) {
        final ShareFragment fragment = new ShareFragment();
        fragment.password = password;
        final Bundle args = new Bundle();
        args.putString("password", password);
        fragment.setArguments(args);
        return fragment;
    }

    public ShareFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        if (getArguments() != null) {
            password = getArguments().getString("password");
        }

        view.findViewById(R.id.button_share_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("wifi", getShareText()));
            dismiss();
        });
        view.findViewById(R.id.button_share_mail).setOnClickListener(v -> {
            // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps and leaves the
            // recipient empty. The text goes in as the body.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_TEXT, getShareText());
            share(intent);
        });
        view.findViewById(R.id.button_share_sms).setOnClickListener(v -> {
            // SMS apps read the message from the sms_body extra rather than from EXTRA_TEXT.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", getShareText());
            share(intent);
        });
        view.findViewById(R.id.button_share_whatsapp).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Setting the package sends the text only to com.whatsapp. When that app is missing,
            // startActivity throws ActivityNotFoundException, which share catches.
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, getShareText());
            share(intent);
        });
        return view;
    }

    /**
     * The 2.4 GHz network name, when known, on the first line and the password on the second.
     */
    private String getShareText() {
        // Example: ssid_24g "Home" and password "abc123" give "Home\nabc123". A null SSID object
        // or a null name leaves just the password.
        if (BeApplication.getSsid() != null && BeApplication.getSsid().ssid_24g != null) {
            return BeApplication.getSsid().ssid_24g + "\n" + password;
        }
        return password;
    }

    private void share(Intent intent) {
        // With no app for the intent the error is only logged.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            BLog.e("SellariaBE", "Share error " + e.getMessage());
        }
        dismiss();
    }
}
