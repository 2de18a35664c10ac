/*
 * Gson model for a JSON object with an "antivirus" array of strings; the list stays null when that
 * key is absent.
 */
package com.syrovik.samtools.network.raw_enteties.registered_devices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AntivirusInfo {

    @SerializedName("antivirus")
    @Expose
    private List<String> antivirus = null;

    public List<String> getAntivirus() {
        return antivirus;
    }

    public void setAntivirus(List<String> antivirus) {
        this.antivirus = antivirus;
    }

}
