package com.syrovik.samtools.Misc;

import android.content.Context;

/**
 * Holds the application context for static helpers; set by SamTools.init.
 */
public class SamInitProvider {
    public static Context context;
    public static Context appContext;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        appContext = context;
    }
}
