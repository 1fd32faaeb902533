package com.lansadex.lib_base.utils

import android.content.Context
import android.content.SharedPreferences

import com.lansadex.lib_base.app.BaseApplication

/**
 * Small persistent key-value store. Values live in the Application's SharedPreferences, so
 * BaseApplication must have started before the first call.
 */
object MMKVUtils {
    private const val NAME = "mmkv"

    /**
     * The elvis covers a stored null; a missing key already yields default.
     */
    fun get(key: String, default: String): String = prefs().getString(key, default) ?: default

    fun save(key: String, value: String) {
        // apply writes to disk in the background, but the new value can be read straight away.
        prefs().edit().putString(key, value).apply()
    }

    private fun prefs(): SharedPreferences {
        val app = checkNotNull(BaseApplication.application) { "BaseApplication has not started" }
        return app.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }
}
