/*
 * Loads mesh Wi-Fi units and the clients attached to them from the SamSellaria service, caches
 * both in BeApplication, and sends the user to the matching mesh screen. loadMeshDevices fetches
 * the unit list through getMeshList, stores it and chains into loadMeshClients. loadMeshClients
 * sends one request per non-master unit and replaces the client cache as answers arrive.
 * getMeshClients reads that cache and starts a load when it is empty. The other helpers parse a
 * serial from QR text, rename a unit, map a client's link data onto a Device and tell whether a
 * device is a mesh unit.
 */
package il.co.sellaria.be.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.nornetia.heightssdk.HeightsSDK;
import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.NetworkInterface;
import com.syrovik.samtools.Objects.Enums.TrackingState;
import com.syrovik.samtools.SamSellaria;
import com.syrovik.samtools.WebSocket.response.mesh.Mesh;
import com.syrovik.samtools.WebSocket.response.mesh.MeshClient;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.R;
import il.co.sellaria.be.activity.AActivity;
import il.co.sellaria.be.activity.HomeActivity;
import il.co.sellaria.be.activity.MeshErrorActivity;
import il.co.sellaria.be.activity.MeshExtenderActivity;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.MeshHomeFragment;
import il.co.sellaria.be.fragment.MeshMapFragment;
import il.co.sellaria.be.fragment.MessageDialogFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeshHelper {
    /**
     * Returns the cache as it stands. When the cache is empty it starts a load, which also fetches
     * the unit list if that is empty too. Results land through callbacks, so this call can still
     * return null or an empty map, and a later call sees the filled cache.
     */
    public static HashMap<String, MeshClient> getMeshClients() {
        if (BeApplication.getMeshClients() == null || BeApplication.getMeshClients().size() == 0) {
            List<Mesh> meshes = BeApplication.getMeshDevices();
            if (meshes == null || meshes.size() == 0) {
                loadMeshDevices();
            } else {
                loadMeshClients(meshes);
            }
        }
        return BeApplication.getMeshClients();
    }

    /**
     * Initialises HeightsSDK with its parameters from one setting: the preference KEY_MESH_EMULATOR,
     * when set, is the master's address (the SDK's "emulator" parameter); absent, the SDK gets none
     * and finds the master itself.
     */
    public static void initHeightsSDK(Context ctx) {
        String emulator = StorageHelper.loadPreference(ctx, "KEY_MESH_EMULATOR");
        HeightsSDK.getInstance().init(ctx, emulator == null ? null : Collections.singletonMap("emulator", emulator));
    }

    /**
     * Shows a wait dialog, fetches the unit list and picks a screen by its size. Two units open
     * the extender screen for the unit in "Slave" mode. One unit shows the home fragment inside
     * HomeActivity. Any other count shows the map fragment there. Outside HomeActivity, the last
     * two cases start HomeActivity with the "mesh" extra instead. A service error opens
     * MeshErrorActivity.
     */
    public static void loadMeshHome(final AActivity activity) {
        WaitDialog.show(activity);
        SamSellaria.INSTANCE.getMeshList((meshData, samError) -> {
            WaitDialog.close();
            if (samError.code == 0) {
                // Cached here so that later reads through BeApplication, such as getMeshClients,
                // see this list.
                BeApplication.setMeshDevices(meshData);
                switch (meshData.size()) {
                    case 2:
                        Intent intent = new Intent(activity, MeshExtenderActivity.class);
                        Mesh mesh = meshData.stream().filter(m -> m.getOperationMode().equalsIgnoreCase("Slave")).findFirst().get();
                        // The chosen unit is passed to the extender screen as Gson JSON under
                        // "extender".
                        intent.putExtra("extender", new Gson().toJson(mesh));
                        activity.startActivity(intent);
                        break;
                    case 1:
                        // Only HomeActivity holds the fragment layout; elsewhere (the error screen's
                        // try again) it falls through to opening HomeActivity, which loads this again.
                        if (activity.getLocalClassName().contains("HomeActivity")) {
                            FragmentHelper.replaceFragment(activity, R.id.fragment_layout, MeshHomeFragment.getInstance(), "FRAGMENT_MESH_HOME_TAG");
                            break;
                        }
                    default:
                        if (activity.getLocalClassName().contains("HomeActivity")) {
                            FragmentHelper.replaceFragment(activity, R.id.fragment_layout, new MeshMapFragment(), "FRAGMENT_MESH_MAP_TAG");
                        } else {
                            Intent intentHome = new Intent(activity, HomeActivity.class);
                            intentHome.putExtra("mesh","mesh");
                            activity.startActivity(intentHome);
                        }
                        break;
                }
            } else {
                WaitDialog.close();
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getMeshList", samError.code, samError.description));
                Intent intent = new Intent(activity, MeshErrorActivity.class);
                // NO_HISTORY keeps the error screen off the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NO_HISTORY);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Renames the unit with the given serial. On success the new name goes back to the caller in
     * the result intent under "name" and the screen closes. On failure an error message dialog is
     * shown and the screen stays open.
     */
    public static void changeExtenderName(AActivity activity, String name, String serial) {
        SamSellaria.INSTANCE.setMeshName(serial, name, (string, samError) -> {
            if (samError.code == 0) {
                // The cached mesh list is loaded again, so the map shows the new name.
                loadMeshDevices();
                Intent intent = activity.getIntent();
                intent.putExtra("name", name);
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();
            } else {
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "setMeshName", samError.code, samError.description));
                MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance(Constants.MessageType.ERROR, R.string.text_update_error, false);
                try {
                    DialogHelper.showMessageDialog((AActivity) activity, messageDialogFragment, 3000);
                } catch (Exception e) {
                    BLog.e("SellariaBE", "Dialog error " + e.getMessage());
                }
            }
        });
    }

    /**
     * Turns ';' and '=' into one separator, splits the text, and takes the third token, which must
     * be 11 to 16 upper-case letters or digits. Example: "a=b;ABC1234567890" becomes
     * "a@b@ABC1234567890", giving "ABC1234567890" (13 characters, accepted). Null input, fewer
     * than three tokens, or a token that fails the pattern all give null.
     */
    public static String parceSerial(String qrcodeResult) {
        String serialNUmber = null;
        try {
            String[] params = qrcodeResult.replace(';', '@').replace('=', '@').split("@");
            serialNUmber = params[2];
            if (!Validator.pattern(serialNUmber, "^[A-Z0-9]{11,16}$", new Validator.PatternError() {
                @Override
                public void onPatternError() {
                    BLog.e("SellariaBE", "Serial Number Format ERROR");
                }
            }))
                serialNUmber = null;
        } catch (Exception e) {
            serialNUmber = null;
            BLog.e("SellariaBE", "Wrong Qr code");
        }
        return serialNUmber;
    }

    /**
     * On success it caches the list and chains into loadMeshClients. On error the cached list is
     * set to null, which makes the next getMeshClients call fetch it again.
     */
    public static void loadMeshDevices() {
        SamSellaria.INSTANCE.getMeshList((meshes, samError) -> {
            if (samError.code == 0) {
                BeApplication.setMeshDevices(meshes);
                loadMeshClients(meshes);
                BLog.e("SellariaBE", String.format("Mesh load error %d - %s", samError.code, samError.description));
            } else {
                BeApplication.setMeshDevices(null);
                BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getMeshList", samError.code, samError.description));
            }
        });
    }

    /**
     * Sends one async request per unit whose mode is not "Master". All callbacks merge into one
     * map keyed by upper-case MAC (as its readers look it up), so a MAC reported by two units keeps
     * the last response to arrive. The cache is replaced after each response, so it can be partial
     * while requests are pending.
     */
    public static void loadMeshClients(List<Mesh> meshDevices) {
        SamSellaria sam = SamSellaria.INSTANCE;
        // A new map is made for each call, so clients from an earlier load drop out of the cache
        // once the first answer to this call arrives.
        HashMap<String, MeshClient> meshClients = new HashMap<>();
        for (Mesh mesh : meshDevices) {
            if (!mesh.getOperationMode().equalsIgnoreCase("Master")) {
                sam.getMeshClients(mesh.getSerialNumber(), (cl, error) -> {
                    if (error.code == 0) {
                        Map<String, MeshClient> meshMap = new HashMap<>();
                        cl.forEach(m -> meshMap.put(m.getMac().toUpperCase(), m));
                        meshClients.putAll(meshMap);
                        BeApplication.setMeshClients(meshClients);
                    } else {
                        BLog.e("SellariaBE", String.format("SamError in method %s %d - %s", "getMeshClients", error.code, error.description));
                    }
                });
            }
        }
        // Runs as soon as the requests are sent, so the log shows the cache as it was then, which
        // may not include this call's answers yet.
        BLog.i("SellariaBE", "Loading mesh clients: " + (BeApplication.getMeshClients() == null || BeApplication.getMeshClients().size() == 0 ? "No clients" : GuiHelper.objectToJson(BeApplication.getMeshClients())));
    }

    /**
     * Sets the device's link type and, for wireless clients, a signal strength derived from the
     * RSSI. Example: -65 gives 65/10 = 6 by integer division, so the strength is 10 - 6 = 4. An
     * RSSI of 0, an unknown frequency or an unknown connection type leave those fields unchanged.
     */
    public static void convertMeshConnectionDataToDevice(Device device, MeshClient meshDevice) {
        if (meshDevice.getConnectionType() != null) {
            switch (meshDevice.getConnectionType()) {
                case "wireless":
                    String frequency = "0";
                    try {
                        int rssi = meshDevice.getRssi();
                        if (rssi != 0) {
                            device.signalStrength = 10 - (Math.abs(rssi) / 10);
                        }
                        frequency = meshDevice.getFrequency();
                    } catch (Exception e) {
                        // If reading the RSSI or frequency fails, frequency falls back to "0",
                        // which matches no case, so the interface is left as it was. A strength
                        // set before the failure is kept.
                        BLog.e("SellariaBE", "Mesh rssi parce error");
                        frequency = "0";
                    }
                    switch (frequency) {
                        case "2.4GHz":
                            device.networkInterface = NetworkInterface.WiFi_2_4;
                            break;
                        case "5GHz":
                            device.networkInterface = NetworkInterface.WiFi_5;
                            break;
                    }
                    break;
                case "wired":
                    device.networkInterface = NetworkInterface.Ethernet;
                    break;
            }
        }
    }

    /**
     * A device counts as a mesh unit when its class and vendor match the extender and vendor
     * string resources, ignoring case. A null device gives false. As a side effect, every match
     * asks the service to disable tracking for that device, on every call.
     */
    public static boolean isMeshUnit(Context ctx, Device dev) {
        boolean isMesh = false;
        if (dev != null) {
            isMesh = dev.deviceClass.equalsIgnoreCase(ctx.getString(R.string.text_class_extender)) && dev.vendor.equalsIgnoreCase(ctx.getString(R.string.text_vendor_sellaria));
            if (isMesh) {
                SamSellaria.INSTANCE.setTrackState(dev, TrackingState.Disabled, (string, samError) -> BLog.d("SellariaBE", "Tracking state changed for device " + dev.hostname + " Status:" + samError.description));
            }
        }
        return isMesh;
    }
}
