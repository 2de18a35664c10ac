/*
 * Fills a grid of selectable avatar radio buttons, one per icon name. Only one can appear checked
 * at a time. selectedIndex and activatedButton track the current choice across rebuilt views. The
 * icon passed to the constructor is chosen by clicking its button automatically the first time it
 * is drawn. Each click, real or automatic, reports the chosen icon to the hosting context.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.GuiHelper;

import java.util.Arrays;
import java.util.List;

public class ProfileKidAvatarGridAdapter extends BaseAdapter {
    public interface IAvatarChoice {
        void onAvatarChoice(String iconValue);
    }

    /**
     * Besides inflating views, this context must implement IAvatarChoice, since every click casts
     * it to that type.
     */
    private final Context mContext;
    private final String[] icons;
    private IAvatarChoice avatarChoice;
    /**
     * Compared with each position to decide which button is drawn checked. When currentIcon is not
     * in icons, indexOf leaves -1, so no button starts checked.
     */
    private int selectedIndex = 10000;
    /**
     * Holds the button last clicked so the next click can uncheck it directly, without waiting for
     * a redraw.
     */
    private RadioButton activatedButton;
    /**
     * Cleared after the first click so the automatic click in getView runs only once.
     */
    private String currentIcon;

    public ProfileKidAvatarGridAdapter(Context c, String[] icons, String currentIcon) {
        mContext = c;
        this.icons = icons;
        this.currentIcon = currentIcon;
        if (currentIcon != null) {
            List<String> currentList = Arrays.asList(icons);
            this.selectedIndex = currentList.indexOf(currentIcon);
        }
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public String getItem(final int position) {
        return icons[position];
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_kids_avatar_button, null);
        }

        final RadioButton avatarButton = convertView.findViewById(R.id.button_kid_avatar);
        avatarButton.setChecked(selectedIndex == position);

        avatarButton.setOnClickListener(v -> {
            // The redraw requested here runs after this listener returns. By then selectedIndex
            // holds the new position, so only that row is drawn checked.
            notifyDataSetChanged();
            selectedIndex = 10000;
            final RadioButton btn = (RadioButton)v;
            if (activatedButton != null)
                activatedButton.setChecked(false);

            avatarButton.setContentDescription("נבחר איקון"+icons[position]);
            avatarButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

            // The button is made focusable in touch mode only for this call, because requestFocus
            // does nothing in touch mode otherwise.
            btn.setFocusableInTouchMode(true);
            btn.requestFocus();
            btn.setFocusableInTouchMode(false);

            // Throws ClassCastException if the context does not implement IAvatarChoice.
            avatarChoice = (IAvatarChoice) mContext;
            avatarChoice.onAvatarChoice(icons[position]);
            btn.setChecked(true);
            selectedIndex = position;
            activatedButton = (RadioButton)btn;
            currentIcon = null;
        });

        if (icons != null) {
            try {
                // The drawable's name is built by formatting the icon_kids_78 string with the icon
                // value, then resolved among R.drawable. Any lookup failure is printed and the
                // button keeps no icon.
                int idIcon = GuiHelper.getId(mContext.getString(R.string.icon_kids_78, icons[position]), R.drawable.class);
                avatarButton.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getDrawable(idIcon), null,null,null);

                // Performs the initial selection for the preset icon by running the click listener
                // above. That listener then clears currentIcon.
                if (currentIcon != null && icons[position].equals(currentIcon)) {
                    avatarButton.callOnClick();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }
}
