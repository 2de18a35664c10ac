/*
 * Builds a request holding a device MAC and a nested configuration object with antivirus, parental
 * control and pairing plan values. The constructor creates the configuration so that the flag
 * setters can write into it directly.
 */
package com.syrovik.samtools.network.entities.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetChildVerificationRequest {
    @SerializedName("mac")
    @Expose
    private String mac;
    @SerializedName("configuration")
    @Expose
    private Configuration configuration;



    public GetChildVerificationRequest(){
        configuration = new Configuration();
    }


    /**
     * This setter and the other configuration setters write through to the current configuration
     * object; after setConfiguration(null) they throw NullPointerException.
     */
    public void setAnti_virus(boolean anti_virus){
        configuration.anti_virus=anti_virus;
    }

    public void setPairingPlan(String pairingPlan){
        configuration.pairing_plan=pairingPlan;
    }

    public void setParental_control(boolean parental_control){
        configuration.parental_control=parental_control;
    }


    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public void setMac(String mac){
        this.mac=mac;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing request; it has no
     * setters of its own, and its fields are set through the outer class's setters.
     */
    private class Configuration{
        @SerializedName("anti_virus")
        @Expose
        private boolean anti_virus;
        @SerializedName("parental_control")
        @Expose
        private boolean parental_control;
        @SerializedName("pairing_plan")
        @Expose
        private String pairing_plan;

    }

}
