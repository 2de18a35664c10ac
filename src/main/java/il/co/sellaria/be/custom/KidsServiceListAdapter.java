/*
 * Shows each kid service as a row with its name, an icon loaded in the background and an on/off
 * radio pair, and collects the services switched off. A service counts as blocked when the
 * profile's service list has an entry whose service string equals the service name, ignoring case.
 * Binding copies that result onto the service with setVisualBlock, adds the service to
 * selectedServicesList and checks the off button. Radio changes keep the flag and list in step,
 * and callers read the result through getSelectedServicesList. The context must be an
 * AppCompatActivity, because the icon thread posts its result with runOnUiThread.
 */
package il.co.sellaria.be.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.Analytics;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.wifikids_sdk.model.ContentService;
import il.co.sellaria.wifikids_sdk.model.KidsService;

import java.util.ArrayList;

public class KidsServiceListAdapter extends RecyclerView.Adapter<KidsServiceListAdapter.KidsServiceListViewHolder> {

    private final ArrayList<KidsService> servicesList;
    /**
     * Holds the services currently switched off; created empty here and handed out by reference
     * through getSelectedServicesList.
     */
    private final ArrayList<KidsService> selectedServicesList;
    private final ArrayList<ContentService> profileServices;
    private final Context context;


    public KidsServiceListAdapter(Context ctx, ArrayList<KidsService> serviceList, ArrayList<ContentService> profileServiceList) {
        this.servicesList = serviceList;
        context = ctx;
        this.profileServices = profileServiceList;
        this.selectedServicesList = new ArrayList<>();

    }

    @Override
    public KidsServiceListAdapter.KidsServiceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_kids_service_item, parent, false);
        return new KidsServiceListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(KidsServiceListAdapter.KidsServiceListViewHolder holder, int position) {

        KidsService service = servicesList.get(position);

        holder.getServiceName().setText(service.getName());

        // The service object is stored as the image tag so the background load can tell whether
        // this holder has since been rebound to another service.
        holder.getServiceImage().setTag(service);
        // A new thread per bind keeps the URL fetch off the UI thread; a null bitmap falls back to
        // the bundled default service icon.
        Thread tr = new Thread(() -> {

            Bitmap b = GuiHelper.getbmpfromURL(service.getIcon());
            Bitmap finalBitmap;
            if(b == null)
                finalBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.icon_default_kids_service);
            else
                finalBitmap = b;

            ((AppCompatActivity) context).runOnUiThread(
                    ()-> {

                        // Compares references with the tag: if the holder was recycled for another
                        // service before the load finished, the late bitmap is dropped instead of
                        // showing on the wrong row.
                        if (holder.getServiceImage().getTag() == service)
                            holder.getServiceImage().setImageBitmap(finalBitmap);
                    }
            );
        });
        tr.start();


        // The match ignores case, e.g. a profile entry "Games" blocks a service named "games"; the
        // first match is enough.
        boolean isServiceBlocked = profileServices.stream().filter(s -> {
                    return s.getService().equalsIgnoreCase(service.getName());
        }).findFirst().isPresent();


        servicesList.get(position).setVisualBlock(isServiceBlocked);


        // The listener is removed before the setChecked calls so that restoring a recycled row
        // sends no analytics event and leaves the list unchanged.
        holder.getServiceRadioGroup().setOnCheckedChangeListener(null);
        if (isServiceBlocked) {
            // The contains check stops repeated binds of the same row from adding the service
            // twice.
            if (!selectedServicesList.contains(servicesList.get(position)))
                selectedServicesList.add(servicesList.get(position));
            holder.getRadioOff().setChecked(true);
        } else {
            holder.getRadioOn().setChecked(true);
        }

        // Any checked id other than the on button counts as a block; each direction sets the
        // service's visual flag, updates the list and sends its own analytics event with the
        // service name.
        holder.getServiceRadioGroup().setOnCheckedChangeListener((radioGroup, i) -> {

            if (i != R.id.radio_service_on) {
                Analytics.sendEvent(context, "home_services_block_click", service.getName());
                servicesList.get(position).setVisualBlock(true);
                selectedServicesList.add(service);

            } else {
                Analytics.sendEvent(context, "home_services_open_click", service.getName());
                servicesList.get(position).setVisualBlock(false);
                selectedServicesList.remove(service);
            }

        });

    }


    @Override
    public int getItemCount() {
        if (servicesList != null) {
            return servicesList.size();
        } else
            return 0;
    }

    /**
     * Returns the adapter's own list, reflecting the toggles made so far.
     */
    public ArrayList<KidsService> getSelectedServicesList() {
        return selectedServicesList;
    }

    /**
     * Finds the row's name, radio and image views once per inflated row so binding does not search
     * the layout again.
     */
    public class KidsServiceListViewHolder extends RecyclerView.ViewHolder {

        private final TextView serviceName;
        private final RadioGroup serviceRadioGroup;
        private final RadioButton radioOn;
        private final RadioButton radioOff;
        private final ImageView serviceImage;


        public KidsServiceListViewHolder(View itemView) {
            super(itemView);


            serviceName = itemView.findViewById(R.id.text_service_name);
            serviceRadioGroup = itemView.findViewById(R.id.group_radio_service);
            radioOn = itemView.findViewById(R.id.radio_service_on);
            radioOff = itemView.findViewById(R.id.radio_service_off);
            serviceImage = itemView.findViewById(R.id.image_service);

        }

        public RadioButton getRadioOff() {
            return radioOff;
        }

        public RadioButton getRadioOn() {
            return radioOn;
        }

        public ImageView getServiceImage() {
            return serviceImage;
        }

        public TextView getServiceName() {
            return serviceName;
        }

        public RadioGroup getServiceRadioGroup() {
            return serviceRadioGroup;
        }
    }

}
