/*
 * Downloads a vendor prefix list and, on the background thread, builds a map from colon-separated
 * address prefixes to short vendor names. The work runs only if setListener was called before
 * execution. The filled map is passed to onManufLoaded on that same background thread, and only
 * when no IOException ended the read.
 */
package com.syrovik.samtools.Misc;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ManufDownloadTask extends AsyncTask<Void, Void, Void> {

    ManufCallback listener = null;
    HashMap<String, String> ouiMap = new HashMap<>();
    String url = "https://code.wireshark.org/review/gitweb?p=wireshark.git;a=blob_plain;f=manuf;hb=HEAD";

    @Override
    protected Void doInBackground(Void... voids) {
        // With no listener set, nothing is downloaded and the task simply finishes.
        if (listener != null) {
            try {
                URL url = new URL(this.url);
                InputStream is = url.openStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));

                try {
                    String line;
                    while ((line = br.readLine()) != null) {
                        // A line needs at least one space to be used, and the part before the
                        // first space is then split on tabs. For "AA:BB:CC", a tab, "Acme", a tab
                        // and "Acme Corp", the first part yields prefix AA:BB:CC and name Acme.
                        String[] macSplit = line.split(" +");

                        if (macSplit.length < 2) {
                            continue;
                        }

                        String macStart = macSplit[0];
                        String vendor = macSplit[1];

                        if (macStart == null || vendor == null) {
                            continue;
                        }

                        String[] macSplit2 = macStart.split("\t");

                        if (macSplit2[0] != null) {
                            // At each position the six-pair form is tried before the three-pair
                            // form. '.' matches any character, so only the shape of the text is
                            // checked. A repeated prefix overwrites the earlier name.
                            Pattern p = Pattern.compile("..:..:..:..:..:..|..:..:..");
                            Matcher m = p.matcher(macSplit2[0]);

                            if (m.find()){
                                String code = m.group(0);
                                ouiMap.put(code, macSplit2[1]);
                            }
                        }

                    }
                } finally {
                    br.close();
                }

                // Runs on the background thread, after the reader has been closed.
                listener.onManufLoaded(ouiMap);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void setListener(ManufCallback listener) {
        this.listener = listener;
    }

    public interface ManufCallback {
        void onManufLoaded(HashMap<String, String> ouiMap);
    }

}
