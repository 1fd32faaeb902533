// Stand-in for the outside library com.github.gzuliyujiang.wheelpicker: the date picker's
// confirm callback, written from this project's callers.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    /** month is 1-based. */
    void onDatePicked(int year, int month, int day);
}
