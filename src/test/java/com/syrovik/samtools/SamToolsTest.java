/*
 * Calls SamTools.init with the Robolectric application, then checks that this builds the
 * SamSellaria singleton and that the singleton starts out unpaired.
 */
package com.syrovik.samtools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SamToolsTest {

    @Test
    public void initBuildsTheWholeSdk() {
        SamTools.init(RuntimeEnvironment.getApplication());
        assertNotNull(SamSellaria.INSTANCE);
        assertFalse(SamSellaria.INSTANCE.isPaired());
    }
}
