/*
 * Checks BandwidthParser's parsing of rate text and its conversion of cumulative byte counters
 * into per-second rates. The parser is a shared instance from getInstance, so the second test sets
 * its last timestamp first to control the elapsed time.
 */
package com.syrovik.samtools.Misc;

import static org.junit.Assert.assertEquals;

import com.syrovik.samtools.Objects.BandwidthEntry;

import org.junit.Test;

public class BandwidthParserTest {

    @Test
    public void ratesReadTheirUnitSuffix() {
        BandwidthParser parser = BandwidthParser.getInstance();
        // A suffix multiplies the number: M by 1,000,000 and K by 1,000. Without a suffix, the
        // number stays as it is.
        assertEquals(2_500_000.0, parser.parseRate("2.5M"), 0.001);
        assertEquals(12_000.0, parser.parseRate("12K"), 0.001);
        assertEquals(300.0, parser.parseRate("300"), 0.001);
    }

    @Test
    public void countersBecomePerSecondRatesFromTheSecondSample() {
        BandwidthParser parser = BandwidthParser.getInstance();
        parser.setLastTimestamp(System.currentTimeMillis() - 2_000);
        BandwidthEntry first = entry("aa:bb:cc:00:00:01", 1_000.0, 500.0);
        // The first sample has nothing to compare against, so its rate is 0.
        assertEquals(0.0, parser.computeRates(first).download, 0.001);

        BandwidthEntry rates = parser.computeRates(entry("aa:bb:cc:00:00:01", 5_000.0, 2_500.0));
        assertEquals("aa:bb:cc:00:00:01", rates.mac);
        // Expected rates are counter differences over two seconds: (5000 − 1000) / 2 = 2000 and
        // (2500 − 500) / 2 = 1000.
        assertEquals(2_000.0, rates.download, 0.001);
        assertEquals(1_000.0, rates.upload, 0.001);

        // A counter that went down (router restart) gives no rate.
        assertEquals(0.0, parser.computeRates(entry("aa:bb:cc:00:00:01", 10.0, 10.0)).download, 0.001);
    }

    private static BandwidthEntry entry(String mac, double down, double up) {
        BandwidthEntry e = new BandwidthEntry();
        e.mac = mac;
        e.download = down;
        e.upload = up;
        return e;
    }
}
