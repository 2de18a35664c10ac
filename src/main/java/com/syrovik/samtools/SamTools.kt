/*
 * Initializes ServiceContainer, SamInitProvider and AppPreferences, in that order, from one entry
 * point callable from Java as a static method.
 */
package com.syrovik.samtools

import android.content.Context
import com.syrovik.samtools.Misc.AppPreferences
import com.syrovik.samtools.Misc.SamInitProvider
import com.syrovik.samtools.cache.ServiceContainer

object SamTools {
    @JvmStatic
    fun init(context: Context) {
        ServiceContainer.init(context)
        SamInitProvider.init(context)
        AppPreferences.init(context)
    }
}
