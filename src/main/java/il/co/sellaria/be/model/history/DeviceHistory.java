/*
 * Pairs a device with a list of time ranges, each held as from and to long values.
 */
package il.co.sellaria.be.model.history;

import com.syrovik.samtools.Objects.Device;

import java.util.List;

class DeviceHistory {
    private Device device;
    private List<Times> times;

    private class Times{
        long fromDateTime;
        long toDateTime;
    }
}
