package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date parts of epoch-millisecond times, in the default time zone. Each is available both as
 * DateTimeUtils.toYear(ms) and, once imported, as ms.toYear().
 */
object DateTimeUtils {
    fun toYear(time: Long): Int = calendar(time).get(Calendar.YEAR)

    // 1-based: January is 1.
    fun toMonth(time: Long): Int = calendar(time).get(Calendar.MONTH) + 1

    fun toDay(time: Long): Int = calendar(time).get(Calendar.DAY_OF_MONTH)

    /**
     * Parses [str] with [pattern] and returns epoch milliseconds. Parsing is lenient, so out of
     * range fields roll over: "2024-13-01" with "yyyy-MM-dd" gives 2025-01-01. Text that does not
     * match the pattern throws ParseException.
     */
    fun toTimestamp(str: String, pattern: String): Long =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(str)!!.time

    /**
     * The extension and the plain form would compile to the same JVM signature, so each extension
     * gets its own JVM name.
     */
    @JvmName("longToYear")
    fun Long.toYear(): Int = toYear(this)

    @JvmName("longToMonth")
    fun Long.toMonth(): Int = toMonth(this)

    @JvmName("longToDay")
    fun Long.toDay(): Int = toDay(this)

    @JvmName("stringToTimestamp")
    fun String.toTimestamp(pattern: String): Long = toTimestamp(this, pattern)

    /**
     * Builds a new Calendar for every call, so no Calendar is shared between threads.
     */
    private fun calendar(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }
}
