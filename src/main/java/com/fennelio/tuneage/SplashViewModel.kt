/*
 * Holds the splash screen's start-up work: copyFwFiles copies three bundled firmware images out of
 * assets, and startSplashTimer calls back after 2000 ms.
 */
package com.fennelio.tuneage

import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import java.io.File
import java.io.FileOutputStream

class SplashViewModel(application: Application) : AndroidViewModel(application) {

    interface TimerCallback {
        fun onTimerCallback()
    }

    fun startSplashTimer(timerCallback: TimerCallback) {
        // The no-argument Handler binds to the calling thread's looper, so the callback runs on
        // that thread.
        Handler().postDelayed({
            timerCallback.onTimerCallback()
        }, 2000)
    }

    fun copyFwFiles() {
        val context: Context = getApplication()
        copyFile(context, "high.bin")
        copyFile(context, "low.bin")
        copyFile(context, "moreAudio.bin")
    }

    // Copies an asset file into the app's external files directory
    private fun copyFile(context: Context, filename: String) {
        context.assets.open(filename).use { stream ->
            val newFileName = context.getExternalFilesDir(null).toString() + "/" + filename
            // FileOutputStream truncates an existing file, so each launch overwrites the copies,
            // and use closes both streams even when an IOException propagates.
            FileOutputStream(File(newFileName)).use { output ->
                stream.copyTo(output)
            }
        }
    }
}
