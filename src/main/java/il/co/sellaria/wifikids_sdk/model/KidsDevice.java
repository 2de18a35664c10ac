/*
 * Pairs a MAC string with a block flag, in the shape of one entry of the devices list in KidsUser.
 */
package il.co.sellaria.wifikids_sdk.model;

/***
 * extracted from KidsUser model:
 *   "devices" :[
 {
 "mac": "string",
 "blockDevice": true
 }
 ]
 */
public class KidsDevice {
    private String mac;
    private boolean blockDevice;

    /**
     * Both values must be given here, because a declared constructor means Java adds no
     * no-argument one; the setters can change them later.
     */
    public KidsDevice(String mac, boolean blockDevice) {
        this.mac = mac;
        this.blockDevice = blockDevice;
    }

    public String getMac() {
        return mac;
    }

    public boolean isBlockDevice() {
        return blockDevice;
    }

    public void setBlockDevice(boolean blockDevice) {
        this.blockDevice = blockDevice;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
