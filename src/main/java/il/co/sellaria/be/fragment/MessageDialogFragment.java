/*
 * Bottom sheet showing one message, given as a string resource id or as plain text, with an
 * optional try-again button. The newInstance overloads fill the fields and copy them into the
 * arguments bundle; onCreateView reads them back from that bundle, so the message survives the
 * fragment being recreated. An ERROR type changes the icon and, when the try-again button is
 * visible, blocks dismissal by back or outside touch until the button is pressed.
 */
package il.co.sellaria.be.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Constants;

/***
 * Fragment to display messages
 */
public class MessageDialogFragment extends BottomSheetDialogFragment {


    private TextView messageTextView;
    private ImageView messageImage;
    private Button buttonTryAgain;
    private Constants.MessageType messageType;
    /**
     * String resource id; 0 means none was given.
     */
    private int messageText;
    /**
     * When not null, this text is shown instead of messageText.
     */
    private String messageTextStr = null;
    /**
     * Per instance, so each newInstance call decides the try-again button for its own dialog.
     */
    private boolean showTryAgain;

    private static final String ARG_TYPE = "message_type";
    private static final String ARG_TEXT = "message_text";
    private static final String ARG_TEXT_STR = "message_text_str";
    private static final String ARG_TRY_AGAIN = "show_try_again";

    public static MessageDialogFragment newInstance(Constants.MessageType type, int messageTxt, boolean isTryAgain) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.messageType = type;
        fragment.messageText = messageTxt;
        fragment.showTryAgain = isTryAgain;

        // Shared by both overloads. Every field is written, so the text field a caller did not use
        // goes in as 0 or null.
        return withArguments(fragment);
    }

    public static MessageDialogFragment newInstance(Constants.MessageType type, String messageTxt, boolean isTryAgain) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.messageType = type;
        fragment.messageTextStr = messageTxt;
        fragment.showTryAgain = isTryAgain;

        return withArguments(fragment);
    }

    private static MessageDialogFragment withArguments(MessageDialogFragment fragment) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, fragment.messageType);
        args.putInt(ARG_TEXT, fragment.messageText);
        args.putString(ARG_TEXT_STR, fragment.messageTextStr);
        args.putBoolean(ARG_TRY_AGAIN, fragment.showTryAgain);
        fragment.setArguments(args);
        return fragment;
    }

    public MessageDialogFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_item_list_dialog, container, false);

        // Arguments override the fields; with no arguments, the fields set directly by newInstance
        // remain.
        Bundle args = getArguments();
        if (args != null) {
            messageType = (Constants.MessageType) args.getSerializable(ARG_TYPE);
            messageText = args.getInt(ARG_TEXT);
            messageTextStr = args.getString(ARG_TEXT_STR);
            showTryAgain = args.getBoolean(ARG_TRY_AGAIN);
        }

        messageTextView = view.findViewById(R.id.message_text);
        messageImage = view.findViewById(R.id.image_message);
        if (messageTextStr != null && messageTextView != null) {
            messageTextView.setText(messageTextStr);
        } else {
            // Example: newInstance(type, 0, false) shows the general error text.
            if (messageText == 0) {
                messageText = R.string.text_general_error;
            }
            messageTextView.setText(messageText);
        }
        buttonTryAgain = view.findViewById(R.id.button_try);
        // The button is hidden first and shown only when showTryAgain is true. The ERROR branch
        // below reads this visibility, so this order matters.
        buttonTryAgain.setVisibility(View.GONE);
        // Try again only closes the dialog.
        buttonTryAgain.setOnClickListener(v -> dismiss());
        setCancelable(true);
        if (showTryAgain) {
            buttonTryAgain.setVisibility(View.VISIBLE);
        }
        // A missing type is treated as INFO, which keeps the layout's default icon.
        if (messageType == null) {
            messageType = Constants.MessageType.INFO;
        }
        switch (messageType) {
            case ERROR:
                messageImage.setImageDrawable(getActivity().getDrawable(R.drawable.icon_conection_red));
                if (buttonTryAgain.getVisibility() == View.VISIBLE) {
                    // An error with try again can be closed only by its button.
                    setCancelable(false);
                }
                break;
            default:
                break;
        }

        return view;
    }

    /**
     * Moves focus to the message text. onCreateView must have run first, or messageTextView is
     * null.
     */
    public void showMessage() {
        messageTextView.requestFocus();

    }

}
