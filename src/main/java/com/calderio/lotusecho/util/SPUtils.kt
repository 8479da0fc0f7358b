package com.calderio.lotusecho.util

import android.content.Context
import android.content.SharedPreferences
import com.calderio.lotusecho.MyApp

/**
 * A named SharedPreferences file of the app.
 */
class SPUtils private constructor(private val name: String, private val mode: Int) {

    /** Looked up at each use (the app's context keeps the file open), so it is the running app's. */
    private val sp: SharedPreferences get() = MyApp.getInstance().getSharedPreferences(name, mode)

    companion object {
        private val instances = HashMap<String, SPUtils>()

        @JvmStatic
        fun getInstance(): SPUtils = getInstance("spUtils", Context.MODE_PRIVATE)

        @JvmStatic
        @Synchronized
        fun getInstance(name: String, mode: Int): SPUtils =
            instances.getOrPut(name) { SPUtils(name, mode) }
    }

    fun put(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)
}
