/*
 * Turns cumulative per-MAC traffic counters into per-second rates, and parses speed strings with K
 * or M suffixes. The one shared instance keeps the last entry seen for each MAC. computeRates
 * divides the counter growth since that entry by the whole seconds elapsed since the timestamp
 * passed to setLastTimestamp. computeRates itself never changes that timestamp.
 */
package com.syrovik.samtools.Misc;

import com.syrovik.samtools.Objects.BandwidthEntry;

import java.util.HashMap;

public class BandwidthParser {
    private static BandwidthParser instance;
    private HashMap<String, BandwidthEntry> lastEntries = new HashMap<>();
    private HashMap<String, Long> lastTimes = new HashMap<>();
    private long lastTimestamp = 0;
    private static final String TAG = "BandwidthParser";

    private BandwidthParser() {

    }

    public static BandwidthParser getInstance() {
        if (instance == null) {
            instance = new BandwidthParser();
        }
        return instance;
    }

    public BandwidthEntry computeRates(BandwidthEntry entry) {
        BandwidthEntry ret = new BandwidthEntry();
        ret.mac = entry.mac;
        // No rate is computed for a MAC's first entry or while the timestamp is still 0. In that
        // case the returned entry only has its MAC assigned.
        if (lastEntries.containsKey(entry.mac) && lastTimestamp != 0) {
            BandwidthEntry oldEntry = lastEntries.get(entry.mac);

            double downloadDiff = entry.download - oldEntry.download;
            double uploadDiff = entry.upload - oldEntry.upload;

            // If either counter went down, no rate is produced this round.
            if (downloadDiff >= 0 && uploadDiff >= 0) {
                // Integer division truncates to whole seconds: 2,500 ms gives 2, and anything
                // under 1,000 ms gives 0, which the next check skips.
                long timeDiff = (System.currentTimeMillis() - lastTimestamp) / 1000;

                if (timeDiff != 0) {
                    ret.download = (entry.download - lastEntries.get(entry.mac).download) / timeDiff;
                    ret.upload = (entry.upload - lastEntries.get(entry.mac).upload) / timeDiff;
                }
            }
        }
        // Stored even when no rate was produced, so the next call measures growth from this entry.
        lastEntries.put(entry.mac, entry);
        return ret;
    }

    /**
     * Only the last character is checked, and only for upper-case K or M. "20K" gives 20,000 and
     * "1.5M" gives 1,500,000. Any other text goes straight to Double.parseDouble, and an empty
     * string throws at charAt.
     */
    public Double parseRate(String speedStr) {
        double ret;
        StringBuilder sb = new StringBuilder(speedStr);

        if (sb.charAt(sb.length()-1) == 'M') {
            sb = sb.deleteCharAt(sb.length() - 1);
            ret = Double.parseDouble(sb.toString()) * 1000000;
        } else if (sb.charAt(sb.length()-1) == 'K') {
            sb = sb.deleteCharAt(sb.length() - 1);
            ret = Double.parseDouble(sb.toString()) * 1000;
        } else {
            ret = Double.parseDouble(sb.toString());
        }

        return ret;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }
}
