package com.lansadex.lib_base.utils

import android.content.Context

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Size and clearing of the app's cache folders: the internal cache and, when present, the external
 * one.
 */
object CacheDataManager {

    /**
     * A failure while walking the folders comes back as a failed Result instead of throwing.
     */
    fun getTotalCacheSize(context: Context): Result<String> = runCatching {
        formatSize(cacheDirs(context).sumOf { folderSize(it) })
    }

    // Deletes what the folders hold; the folders themselves stay.
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    /**
     * Under 1 KB shows "0K"; larger sizes show two decimals in the largest unit that is at least
     * 1, e.g. 12636 bytes gives "12.34KB" and 1258291 bytes gives "1.20MB".
     */
    fun formatSize(bytes: Long): String {
        var value = bytes / 1024.0
        if (value < 1) return "0K"
        for (unit in listOf("KB", "MB", "GB")) {
            if (value < 1024) return twoDecimals(value) + unit
            value /= 1024
        }
        // Anything from 1024 GB upward is shown in TB.
        return twoDecimals(value) + "TB"
    }

    private fun twoDecimals(value: Double): String =
        BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * Only files are counted; directory entries add nothing.
     */
    private fun folderSize(dir: File): Long =
        dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}
