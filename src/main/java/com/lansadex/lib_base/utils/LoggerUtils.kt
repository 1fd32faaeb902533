/*
 * Writes debug messages to Logcat under one fixed tag.
 */
package com.lansadex.lib_base.utils

import android.util.Log

object LoggerUtils {
    private const val TAG = "LoggerUtils"

    /**
     * A null message is logged as the text "null".
     */
    fun d(msg: Any?) {
        Log.d(TAG, msg.toString())
    }
}
