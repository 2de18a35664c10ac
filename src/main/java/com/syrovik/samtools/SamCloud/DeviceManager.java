/*
 * Declares the callback interfaces through which device operations report their results; the class
 * itself holds no state or logic. Most callbacks pass a success flag, the operation's payload
 * where there is one, and a SamError, in that order.
 */
package com.syrovik.samtools.SamCloud;

import com.syrovik.samtools.Objects.CloudDeviceType;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.agent.device.DeviceStatus;
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {

    /**
     * Nested under one interface so callers can name each callback as DeviceManager.Listeners.X.
     * SamCloud.Listeners.Device exposes the same types by extending this interface.
     */
    public interface Listeners {
        interface DeleteDeviceByID {
            void onDeleteDevice(boolean success, SamError error);
        }

        interface UpdateDisplayName {
            void onDisplayNameUpdate(boolean success, String displayName, SamError error);
        }

        /**
         * Reports both a device ID string and a RegisteredDevice object alongside the success
         * flag.
         */
        interface UpdateDeviceType {
            void onDeviceTypeUpdate(boolean success, String deviceId, RegisteredDevice registeredDevice, SamError error);
        }

        interface GetRegisteredDevice {
            void onRegisteredDevicesFetched(boolean success, List<RegisteredDevice> devices, SamError error);
        }

        interface UpdateCyberProtection {
            void onUpdateCyberProtection(boolean success, SamError error);
        }

        interface UnpairEndPointApp {
            void onUnpairEndPointApp(boolean success, SamError error);
        }

        interface UpdateDeviceZone {
            void onUpdateDeviceZone(boolean success, SamError error);
        }

        /**
         * Unlike the other callbacks here, it has no success flag; only the zone list and the
         * error are passed.
         */
        interface GetAllZones {
            void onGetAllZones(ArrayList<String> zones, SamError error);
        }

        interface EditChildDeviceStatus {
            void onEditChildDeviceStatus(boolean success, SamError error);
        }

        interface GetDeviceTypesList {
            void onGetDeviceTypesList(boolean success, List<CloudDeviceType> deviceTypes, SamError error);
        }

        interface GetChildAppVerificationCode {
            void onGetChildAppVerificationCode(boolean success, String verificationCode, SamError error);
        }

        interface GetChildDeviceStatus {
            void onGetChildDeviceStatus(boolean success, DeviceStatus deviceStatus, SamError error);
        }

        interface GetChildUnpairCode {
            void onGetChildUnpairCode(boolean success, String unpairCode, SamError error);
        }

        /**
         * Also passes back an int avEnforce value next to the success flag.
         */
        interface SetAvEnforce {
            void onSetAvEnforce(boolean success, int avEnforce,SamError error);
        }
    }
}
