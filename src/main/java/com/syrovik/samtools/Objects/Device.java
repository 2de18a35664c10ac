/*
 * Describes one network device with identity, naming, traffic counters and protection state, all
 * held in public mutable fields. The static helpers match devices solely by equal mac strings.
 * contains checks membership, mergeOnlineWithRegisteredDevices copies descriptive fields from
 * matching registered entries into online ones, and addOfflineRegisteredDevices builds a combined
 * list while setting isOffline. The instance copy methods refresh one object from another:
 * loadDataFromAgentDevice copies network and traffic figures only, and loadNewDataFrom copies most
 * fields.
 */
package com.syrovik.samtools.Objects;

import android.graphics.drawable.Drawable;

import com.syrovik.samtools.Objects.Enums.DeviceKind;
import com.syrovik.samtools.Objects.Enums.DeviceType;
import com.syrovik.samtools.Objects.Enums.NetworkInterface;
import com.syrovik.samtools.Objects.Enums.ProtectionState;
import com.syrovik.samtools.Objects.Enums.TrackingState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Device {

	public static final String ANTI_VIRUS_INDICATOR = "Anti Virus";
	public static final String MOBILE_SECURITY_INDICATOR = "Mobile Security";
	private static final String TAG = "Device"; 

	/**
	 * Returns a new list, empty if either argument is null. It first holds every loaded device,
	 * marked isOffline = false, then each active device whose mac is absent from the loaded list,
	 * marked isOffline = true. The flags change on the callers' own instances. Example: loaded {A,
	 * B} and active {B, C} gives [A, B, C], with only C offline.
	 */
	public static ArrayList<Device> addOfflineRegisteredDevices(ArrayList<Device> loadedOfflineDevicesList, ArrayList<Device> activeDevicesList) {
		ArrayList<Device> deviceList = new ArrayList<>();

		if (loadedOfflineDevicesList != null && activeDevicesList != null) {
			for (Device device : loadedOfflineDevicesList) {
				device.isOffline = false;
				deviceList.add(device);
			}

			for (Device device : activeDevicesList) {
				Boolean boContains = Device.contains(loadedOfflineDevicesList, device);

				if (!boContains) {
					device.isOffline = true;
					deviceList.add(device);
				}
			}
		}

		return deviceList;
	}

	/**
	 * Linear scan by mac, so every list element must have a non-null mac. A null list or device
	 * yields false.
	 */
	public static boolean contains(List<Device> list, Device device) {
		if (list != null && device != null) {
			for (Device device1 : list) {
				if (device1.mac.equals(device.mac))
					return true;
			}
		}

		return false;
	}

	/**
	 * Overwrites foundDevice's naming, type, vendor, cloud, capability, last-seen, zone and
	 * software fields with matchDevice's, nulls included. foundDevice keeps its own mac, ip,
	 * traffic counters and online flags.
	 */
	public static void mergeDevices(Device foundDevice, Device matchDevice) {
		foundDevice.hostname = matchDevice.hostname;
		foundDevice.displayName = matchDevice.displayName;
		foundDevice.device_type_id = matchDevice.device_type_id;
		foundDevice.type = matchDevice.type;
		foundDevice.deviceProduct = matchDevice.deviceProduct;
		foundDevice.deviceModel = matchDevice.deviceModel;
		foundDevice.suggestedName = matchDevice.suggestedName;
		foundDevice.deviceClass = matchDevice.deviceClass;
		foundDevice.vendor = matchDevice.vendor;
		foundDevice.os_version = matchDevice.os_version;
		foundDevice.cloudID = matchDevice.cloudID;
		foundDevice.hasEPMobileSecurityCapability = matchDevice.hasEPMobileSecurityCapability;
		foundDevice.hasEPAntiVirusCapability = matchDevice.hasEPAntiVirusCapability;						
		foundDevice.lastSeen = matchDevice.lastSeen;
		foundDevice.zone = matchDevice.zone; 
		foundDevice.installedSoftWare = matchDevice.installedSoftWare;
		foundDevice.nameToDisplay = matchDevice.nameToDisplay;
	}

	/**
	 * Compares every online device with every registered one, so cost grows with the product of
	 * the list sizes. If several registered devices share a mac, the last one merged wins. A null
	 * list leaves everything unchanged.
	 */
	public static void mergeOnlineWithRegisteredDevices(ArrayList<Device> onlineDevices, ArrayList<Device> registeredDevices) {		
		if (onlineDevices != null && registeredDevices != null) {
			for (Device device : onlineDevices) {
				for (Device mDevice : registeredDevices) {
					if (mDevice.mac.equals(device.mac)) {
						Device.mergeDevices(device, mDevice);
					}
				}
			}
		}
	}

	public int device_type_id;
	public String cloudID = "";
	public boolean endpoint_installed;
	public HashMap<String, ArrayList<String>> installedSoftWare;
	public double lastSeen;
	public int isDirty = 0;
	public String requestID = "";
	public String id = "", hostname = "", displayName = "", suggName = "", suggestedName = "", vendor = "", deviceClass = "",
			deviceModel = "", deviceProduct = "", os_version = "", ip = "", zone = "";
	public String[] ipv6 = { "" };
	public String mac = "";

	public boolean isIoT = false;
	public boolean isNew = false;

	public NetworkInterface networkInterface = NetworkInterface.Unknown;

	public String manufacturer = "";

	public int signalStrength = 0;
	public int tx_bytes_persec = 0;
	public int rx_bytes_persec = 0;
	public int tx_packets_persec = 0;
	public int rx_packets_persec = 0;
	public int tx_bytes = 0;
	public int rx_bytes = 0;
	public int tx_packets = 0;
	public int rx_packets = 0;
	public int tx_rate = 0;
	public int rx_rate= 0;

	public boolean isOffline = false;
	public DeviceType type = DeviceType.Unknown;
	public DeviceKind model = DeviceKind.Unknown;
	public boolean isParentalControlEnabled = false;
	public boolean isEndpointProtectionEnabled = false;
	public TrackingState trackingState = TrackingState.Disabled;
	public ProtectionState protectionState = ProtectionState.Disabled;
	public boolean hasEPMobileSecurityCapability;
	public boolean hasEPAntiVirusCapability;
	public Drawable portrait = null;
	public String deviceImgPath = "";
	public boolean isHostNameIndicative = false;
	public String nameToDisplay = "";
	public String ep_capabilities = "";
	public boolean isOnline = false;
	public Integer user_id;

	/**
	 * A null or empty nameToDisplay falls back to the fixed label "Device".
	 */
	public String getNameForDisplay() {
		if (nameToDisplay != null && !(nameToDisplay.equals("")))
			return nameToDisplay;

		return "Device";
	}

	/**
	 * Multiplies signalStrength by ten, so a strength of 7 gives "70%".
	 */
	public String getSignalPercentStr() {
		return (signalStrength * 10) + "%";
	}

	/**
	 * Exact, case-sensitive match on zone, which must not be null.
	 */
	public boolean isBlocked() {

		return zone.equals("Blocked");
	}

	/**
	 * Refreshes only the address and traffic fields and leaves identity, naming and protection
	 * state untouched. ipv6 is assigned by reference, so both devices then share one array.
	 */
	public void loadDataFromAgentDevice(Device device) {
		this.hostname = device.hostname;
		this.ip = device.ip;
		this.ipv6 = device.ipv6;
		this.zone = device.zone;
		this.networkInterface = device.networkInterface;
		this.signalStrength = device.signalStrength;
		this.tx_bytes_persec = device.tx_bytes_persec;
		this.rx_bytes_persec = device.rx_bytes_persec;
		this.tx_packets_persec = device.tx_packets_persec;
		this.rx_packets_persec = device.rx_packets_persec;
		this.tx_bytes = device.tx_bytes;
		this.rx_bytes = device.rx_bytes;
		this.tx_packets = device.tx_packets;
		this.rx_packets = device.rx_packets;
		this.tx_rate = device.tx_rate;
		this.rx_rate = device.rx_rate;
	}

	/**
	 * Copies identity, naming, protection and traffic fields, and shares the ipv6 array and the
	 * portrait object. isOffline, isNew, suggestedName, installedSoftWare, endpoint_installed and
	 * the capability fields are not copied.
	 */
	public void loadNewDataFrom(Device device) {
		this.requestID = device.requestID;
		this.id = device.id;
		this.cloudID = device.cloudID;
		this.hostname = device.hostname;
		this.ip = device.ip;
		this.ipv6 = device.ipv6;
		this.mac = device.mac;
		this.zone = device.zone;
		this.isIoT = device.isIoT;
		this.networkInterface = device.networkInterface;
		this.manufacturer = device.manufacturer;
		this.signalStrength = device.signalStrength;
		this.tx_bytes_persec = device.tx_bytes_persec;
		this.rx_bytes_persec = device.rx_bytes_persec;
		this.tx_packets_persec = device.tx_packets_persec;
		this.rx_packets_persec = device.rx_packets_persec;
		this.tx_bytes = device.tx_bytes;
		this.rx_bytes = device.rx_bytes;
		this.tx_packets = device.tx_packets;
		this.rx_packets = device.rx_packets;
		this.tx_rate = device.tx_rate;
		this.rx_rate = device.rx_rate;
		this.device_type_id = device.device_type_id;
		this.type = device.type;
		this.model = device.model;
		this.isParentalControlEnabled = device.isParentalControlEnabled;
		this.displayName = device.displayName;
		this.suggName = device.suggName;
		this.vendor = device.vendor;
		this.os_version = device.os_version;
		this.protectionState = device.protectionState;
		this.trackingState = device.trackingState;
		this.deviceClass = device.deviceClass;
		this.deviceModel = device.deviceModel;
		this.deviceProduct = device.deviceProduct;
		this.portrait = device.portrait;
		this.isHostNameIndicative = device.isHostNameIndicative;
		this.lastSeen = device.lastSeen;
		this.nameToDisplay = device.nameToDisplay;
		this.isOnline = device.isOnline;
		this.user_id = device.user_id;
	}

	@Override 
	public String toString() {
		// A null type is printed as 0.
		return getNameForDisplay() +  ": ip: " + this.ip + " isOffline: " + this.isOffline + " type: " + (this.type == null ? 0 : this.type.getRawValue());
	}
}
