/*
 * Declares history lookup and deletion, both filtered by a from/to time range plus paired include
 * and exclude lists for device identifiers, device types and zones.
 */
package il.co.sellaria.be.model.history;

import com.syrovik.samtools.Objects.Enums.DeviceType;

import java.util.List;

public class HistoryDesign {

    /**
     * The zone lists come excluded first, unlike the device and type lists, so callers must pass
     * them in that order.
     */
    public List<DeviceHistory> getHistory(long fromDateTime, long toDateTime,
                                    List<String> includedDevices, List<String> excludedDevices,
                                    List<DeviceType> includedDeviceTypes, List<DeviceType> excludedDeviceTypes,
                                    List<String> excludedZones, List<String> includedZones){
        return null;
    }

    public void deleteHistory(long fromDateTime, long toDateTime,
            List<String> includedDevices, List<String> excludedDevices,
            List<DeviceType> includedDeviceTypes, List<DeviceType> excludedDeviceTypes,
            List<String> excludedZones, List<String> includedZones){

    }
}
