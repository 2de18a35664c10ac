/*
 * Lets the user pick a new avatar for the current kids profile and hands the choice back to the
 * caller as an activity result. onCreate shows the profile name, previews the icon passed in the
 * "avatar" extra and fills the grid with the icon list. The grid adapter calls onAvatarChoice on
 * each pick, which updates the preview and the currentIcon field that the OK button returns.
 */
package il.co.sellaria.be.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.Constants;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.be.custom.ProfileKidAvatarGridAdapter;

public class KidsEditAvatarActivity extends AActivity implements ProfileKidAvatarGridAdapter.IAvatarChoice{

    Button buttonOK;
    GridView avatarsGrid;
    ProfileKidAvatarGridAdapter adapter;
    ImageView imageAvatar;
    /**
     * Icon name sent back on OK; it stays null when no "avatar" extra arrived and nothing was
     * picked.
     */
    String currentIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_edit_avatar);
        String name = KidsHelper.getCurrentProfile().getName();
        TextView textNameKid = findViewById(R.id.text_title);
        if (name != null && !name.isEmpty()) {
            textNameKid.setText(name);
        }
        String previousIcon = getIntent().getStringExtra("avatar");
        imageAvatar = findViewById(R.id.image_change_avatar);
        if(previousIcon != null && !previousIcon.isEmpty()) {
            currentIcon = previousIcon;
            try {
                // The drawable name is built by formatting the icon_kids_156 string with the icon
                // name, then resolved to a drawable id; any failure is logged and the preview
                // keeps its layout default.
                int resId = GuiHelper.getId(getString(R.string.icon_kids_156, previousIcon), R.drawable.class);
                imageAvatar.setImageDrawable(getDrawable(resId));
            } catch (Exception ex) {
                BLog.e("SellariaBE", "Cannt load image for avatar " + ex.getMessage());
            }
        }
        avatarsGrid = findViewById(R.id.grid_kids_avatars);
        adapter =
                new ProfileKidAvatarGridAdapter(
                        this,
                        Constants.icons,
                        currentIcon);

        avatarsGrid.setAdapter(adapter);

        buttonOK = findViewById(R.id.button_kids_change_avatar);
        // Returns currentIcon under the same "avatar" key it arrived with, then closes the screen.
        buttonOK.setOnClickListener(view -> {
            Intent replayIntent = new Intent();
            replayIntent.putExtra("avatar",currentIcon);
            setResult(Activity.RESULT_OK, replayIntent);
            finish();
        });
    }

    @Override
    public void onAvatarChoice(String icon) {
        // currentIcon is assigned only after the drawable loads, so an icon whose image can't be
        // resolved leaves the previous choice in place.
        runOnUiThread(() ->{
            try {
                adapter.notifyDataSetChanged();
                int resId = GuiHelper.getId(getString(R.string.icon_kids_156, icon), R.drawable.class);
                imageAvatar.setImageDrawable(getDrawable(resId));
                currentIcon = icon;
            } catch (Exception ex) {
                BLog.e("SellariaBE", "Cannt load image for avatar " + ex.getMessage());
            }
        });

    }

}
