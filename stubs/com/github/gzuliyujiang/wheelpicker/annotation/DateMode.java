// Stand-in for the outside library com.github.gzuliyujiang.wheelpicker: the date picker's wheel
// modes, written from this project's callers.
package com.github.gzuliyujiang.wheelpicker.annotation;

/** Which wheels DateWheelLayout shows. */
public final class DateMode {
    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;

    private DateMode() {
    }
}
