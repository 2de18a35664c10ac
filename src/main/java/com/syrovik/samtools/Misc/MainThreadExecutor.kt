/*
 * Runs each command on the main thread, inline when already there and otherwise by posting it to a
 * main-looper Handler.
 */
package com.syrovik.samtools.Misc

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

class MainThreadExecutor : Executor {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            command.run()
        } else {
            mainHandler.post(command)
        }
    }

}
