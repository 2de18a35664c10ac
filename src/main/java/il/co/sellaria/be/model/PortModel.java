/*
 * Serializable holder that pairs a device with a port forwarding rule through plain getters and
 * setters. Either field stays null until it is set.
 */
package il.co.sellaria.be.model;

import com.syrovik.samtools.Objects.Device;
import com.syrovik.samtools.Objects.PortForwardingRule;

import java.io.Serializable;

public class PortModel implements Serializable {

    protected Device device;
    protected PortForwardingRule rule;



    public Device getDevice() {
        return device;
    }

    public PortForwardingRule getRule() {
        return rule;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setRule(PortForwardingRule rule) {
        this.rule = rule;
    }
}
