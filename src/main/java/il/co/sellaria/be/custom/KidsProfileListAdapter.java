/*
 * Lists the kid profiles with each one's name, device count, avatar and protection status, and
 * opens the profile editor when a row is tapped. Binding reads everything from the KidsUser at
 * that position. A tap sends an analytics event, stores the tapped profile through
 * KidsHelper.setCurrentProfile and starts KidsProfileEditActivity with the profile id as the "id"
 * extra. The list is held by reference, so changes to it show once the adapter is notified.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.KidsProfileEditActivity;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.KidsHelper;
import il.co.sellaria.wifikids_sdk.model.KidsUser;

import java.util.ArrayList;

public class KidsProfileListAdapter extends RecyclerView.Adapter<KidsProfileListAdapter.KidsProfileListViewHolder> {

    private final ArrayList<KidsUser> profilesList;
    private final Context context;


    /**
     * Keeps the given list as is; a null list yields zero rows.
     */
    public KidsProfileListAdapter(Context ctx, ArrayList<KidsUser> profilesList) {
        this.profilesList = profilesList;
        context = ctx;

    }

    @Override
    public KidsProfileListAdapter.KidsProfileListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_kids_profile_item, parent, false);
        return new KidsProfileListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(KidsProfileListAdapter.KidsProfileListViewHolder holder, int position) {

        holder.getTextProfileName().setText(profilesList.get(position).getName());
        // The same text goes into the content description so screen readers announce the profile
        // name.
        holder.getTextProfileName().setContentDescription(profilesList.get(position).getName());
        int cnt = profilesList.get(position).getDevices().size();

        // Only a count of exactly one uses the singular string; zero and two or more use the
        // counted form, e.g. 0 gives text_x_devices filled with "0" and 3 gives it filled with
        // "3".
        String sCnt = context.getString(R.string.text_one_device);
        if(cnt > 1 || cnt == 0) {
            sCnt = context.getString(R.string.text_x_devices, "" + cnt);
        }

        holder.getTextProfileCount().setText(sCnt);
        holder.getTextProfileCount().setContentDescription(sCnt);

        try {
            // The drawable name comes from icon_kids_48 formatted with the profile's extra info.
            // If the lookup fails, the error is logged and the avatar ImageView is cleared.
            int id = GuiHelper.getId(context.getString(R.string.icon_kids_48,profilesList.get(position).getExtraInfo()), R.drawable.class);
            holder.avatar.setImageDrawable(context.getDrawable(id));
        } catch (Exception e) {
            BLog.e("SellariaBE", e.getMessage());
            holder.avatar.setImageDrawable(null);
        }

        // Status is picked in order: a false getPcEnabled wins, so such a profile reads
        // unprotected even with a blocked device; otherwise any device with isBlockDevice set
        // makes it blocked; otherwise it reads protected.
        String status;
        if(!profilesList.get(position).getPcEnabled()){
            status = context.getString(R.string.text_kids_unprotected);
        } else if(profilesList.get(position).getDevices().size() > 0 && profilesList.get(position).getDevices().stream().anyMatch(d-> d.isBlockDevice())){
            status = context.getString(R.string.text_kids_blocked);
        }else status = context.getString(R.string.text_kids_protected);

        holder.getTextProfileStatus().setText(status);
        holder.getTextProfileStatus().setContentDescription(status);
    }

    @Override
    public int getItemCount() {

        if (profilesList != null) {
            return profilesList.size();
        } else
            return 0;
    }


    /**
     * Acts as the row's click listener too, registered on the whole item view in the constructor.
     */
    public class KidsProfileListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView textProfileName;
        private final TextView textProfileCount;
        private final TextView textProfileStatus;
        private final ImageView avatar;


        public KidsProfileListViewHolder(View itemView) {
            super(itemView);

            textProfileName = itemView.findViewById(R.id.text_kids_profile_name);
            textProfileCount = itemView.findViewById(R.id.text_kids_devices_number);

            textProfileStatus = itemView.findViewById(R.id.text_profile_status);
            avatar = itemView.findViewById(R.id.image_kids_avatar);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            Analytics.sendEvent(context, "profile_page_exist_name_click", "");

            // getLayoutPosition gives the row's position in the current layout; the same position
            // supplies both the id for the editor and the profile handed to KidsHelper.
            int index = profilesList.get(getLayoutPosition()).getId();

            Intent editProfile = new Intent(context, KidsProfileEditActivity.class);
            editProfile.putExtra("id", index);

            // The tapped profile is stored as the current one before the editor activity is
            // started.
            KidsHelper.setCurrentProfile(
                    profilesList.get(getLayoutPosition())
            );

            context.startActivity(editProfile);

        }

        public ImageView getAvatar() {
            return avatar;
        }

        public TextView getTextProfileCount() {
            return textProfileCount;
        }

        public TextView getTextProfileName() {
            return textProfileName;
        }

        public TextView getTextProfileStatus() {
            return textProfileStatus;
        }
    }

}
