// Stand-in for drake's LogCat (com.drake.logcat), not served by any registry: writes messages to
// the platform log through android.util.Log.
package com.drake.logcat

import android.util.Log

object LogCat {

    private const val TAG = "LogCat"

    fun d(msg: Any?, tag: String = TAG) {
        print(Log.DEBUG, msg, tag)
    }

    /** [priority] is one of android.util.Log's levels, such as Log.INFO. */
    fun print(priority: Int, msg: Any?, tag: String = TAG) {
        Log.println(priority, tag, msg.toString())
    }
}
