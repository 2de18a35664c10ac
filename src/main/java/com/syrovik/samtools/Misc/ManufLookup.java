/*
 * Resolves a MAC address to a vendor name using a JSON object bundled as a class-loader resource.
 * The single lazily created instance reads the resource once and copies each key/value pair into a
 * map. lookupVendor then tries the full address and then its first eight characters, both
 * upper-cased. A failed load is printed and leaves the map incomplete, so lookups fall back to
 * "Unknown".
 */
package com.syrovik.samtools.Misc;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ManufLookup {

    private HashMap<String, String> vendors = new HashMap<>();
    private static ManufLookup instance;

    private ManufLookup() {
        try {
            InputStream inputStream = getClass().getClassLoader().getResourceAsStream("res/raw/manuf_json.json");

            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                }
            }
            String result = out.toString();

            JSONObject jsndata = new JSONObject(result);

            Iterator<String> keys = jsndata.keys();
            while(keys.hasNext()) {
                String key = keys.next();
                // Every value must be a string; a non-string throws here and stops the copy,
                // keeping the entries already added.
                vendors.put(key, (String) jsndata.get(key));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static ManufLookup getInstance() {
        if (instance == null) {
            instance = new ManufLookup();
        }
        return instance;
    }

    /**
     * Input shorter than eight characters makes substring throw. "aa:bb:cc:11:22:33" is tried as
     * "AA:BB:CC:11:22:33", then as "AA:BB:CC", and "Unknown" is returned if neither exists, so map
     * keys must be upper case to match.
     */
    public String lookupVendor(String mac) {
        String upperMac = mac.toUpperCase();
        String upperMacVendor = mac.substring(0, 8).toUpperCase();

        if (vendors.containsKey(upperMac)) {
            return vendors.get(upperMac);
        } else if (vendors.containsKey(upperMacVendor)) {
            return vendors.get(upperMacVendor);
        }

        return "Unknown";
    }
}
