/*
 * Reads a registered_devices JSON record with Gson, maps it into the app's Device and checks each
 * field. It then stores the same record through the DeviceRepositoryImpl singleton and checks that
 * a protection change made there shows up in the mapped Device. Because the repository is a static
 * instance, the record stored here stays in it after the test.
 */
package com.syrovik.samtools.Misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.Enums.NetworkInterface;
import com.syrovik.samtools.Objects.Enums.ProtectionState;
import com.syrovik.samtools.Objects.Enums.TrackingState;
import com.syrovik.samtools.Objects.SamError;
import com.syrovik.samtools.datasource.device.DeviceRepositoryImpl;
import com.syrovik.samtools.network.raw_enteties.registered_devices.RegisteredDevice;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A cloud device record (registered_devices) as the app sees it after mapping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceMapperTest {

    /**
     * One record that covers every field the first test checks. It has no ipv4 field.
     */
    private static final String JSON = "{\"mac\":\"aa:bb:cc:dd:ee:ff\",\"conn_type\":2,\"device_type\":0,\"policy_state\":1,"
            + "\"is_tracked\":0,\"pc\":1,\"av_enforce\":2,\"is_online\":true,\"zone\":\"Kids\",\"hname\":\"galaxy-tab\","
            + "\"name_to_display\":\"Tablet\",\"device_id\":17,"
            + "\"ep_capabilities\":[\"Anti Virus\",\"Mobile Security\"]}";

    private final DeviceMapper mapper = new DeviceMapper();

    @Test
    public void mapsTheCloudRecord() {
        Device device = mapper.toDevice(new Gson().fromJson(JSON, RegisteredDevice.class));

        assertEquals("aa:bb:cc:dd:ee:ff", device.mac);
        // The MAC also serves as the device id, and the numeric device_id becomes the text
        // cloudID.
        assertEquals("aa:bb:cc:dd:ee:ff", device.id);
        assertEquals("17", device.cloudID);
        assertEquals("Tablet", device.nameToDisplay);
        assertEquals("Kids", device.zone);
        // The record has no ipv4, so the mapped address is expected to be 0.0.0.0.
        assertEquals("0.0.0.0", device.ip);
        assertTrue(device.isOnline);
        // isOffline is expected to be the opposite of is_online.
        assertFalse(device.isOffline);
        // As asserted, conn_type 2 maps to WiFi_5, policy_state 1 to Enabled and is_tracked 0 to
        // Disabled.
        assertEquals(NetworkInterface.WiFi_5, device.networkInterface);
        assertEquals(ProtectionState.Enabled, device.protectionState);
        assertEquals(TrackingState.Disabled, device.trackingState);
        assertTrue(device.isParentalControlEnabled);
        // av_enforce 2 leaves endpoint protection off, yet both capability flags are set from the
        // ep_capabilities list.
        assertFalse(device.isEndpointProtectionEnabled);
        assertTrue(device.hasEPAntiVirusCapability);
        assertTrue(device.hasEPMobileSecurityCapability);
    }

    @Test
    public void protectionChangedInTheLocalStoreReadsBackTheSame() {
        RegisteredDevice stored = new Gson().fromJson(JSON, RegisteredDevice.class);
        // The empty callback ignores the outcome; the next lines read the record straight back.
        DeviceRepositoryImpl.INSTANCE.setDevices(Collections.singletonList(stored), (ok, e) -> { });

        // The callback asserts that no error occurred. getDevice then returns the stored record,
        // and its mapped protection should follow the flag just set.
        DeviceRepositoryImpl.INSTANCE.setProtection(stored.mac, false, (ok, e) -> assertEquals(SamError.none(), e));
        assertEquals(ProtectionState.Disabled, mapper.toDevice(DeviceRepositoryImpl.INSTANCE.getDevice(stored.mac)).protectionState);

        DeviceRepositoryImpl.INSTANCE.setProtection(stored.mac, true, (ok, e) -> { });
        assertEquals(ProtectionState.Enabled, mapper.toDevice(DeviceRepositoryImpl.INSTANCE.getDevice(stored.mac)).protectionState);
    }
}
