// Stand-in for the outside library com.haibin.calendarview: a small working month calendar,
// written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month through a MonthView whose class is named by the layout attribute app:month_view
 * (full class name, (Context) constructor). Starts on today's month with today selected.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    private boolean singleMode;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String className = null;
        // Only the month_view attribute is read, found by its raw name. Every other layout
        // attribute is ignored, whereas the library reads its own styled attributes, such as item
        // height and colours.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    className = attrs.getAttributeValue(i);
                }
            }
        }
        monthView = createMonthView(context, className);
        monthView.calendarView = this;
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showMonth(curYear, curMonth);
        monthView.selected = make(curYear, curMonth, curDay);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static MonthView createMonthView(Context context, String className) {
        try {
            Class<?> type = Class.forName(className, true, CalendarView.class.getClassLoader());
            return (MonthView) type.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot create month_view " + className, e);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** The hosted month view (cells, item size: see MonthView). */
    public MonthView getMonthView() {
        return monthView;
    }

    public Calendar getSelectedCalendar() {
        return monthView.selected;
    }

    /** Single mode: a swipe to another month keeps the selection (otherwise it selects that month's first day). */
    public void setSelectSingleMode() {
        singleMode = true;
    }

    public void setCalendarItemHeight(int height) {
        monthView.mItemHeight = height;
        monthView.requestLayout();
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Days outside [min, max] cannot be selected: onCalendarOutOfRange is called instead. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    public void scrollToCurrent() {
        scrollToCalendar(curYear, curMonth, curDay);
    }

    /** Shows that day's month (month-change listener if it differs) and selects the day (onCalendarSelect(cal, false)). */
    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        day = Math.max(1, Math.min(day, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        Calendar target = make(year, month, day);
        if (!inRange(target)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(target);
            return;
        }
        changeMonth(year, month);
        select(year, month, day, false);
    }

    /** Days present in the map (keyed by Calendar.toString(), "yyyyMMdd") get hasScheme = true. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        monthView.schemes = schemes == null ? new HashMap<>() : new HashMap<>(schemes);
        monthView.invalidate();
    }

    void onItemTapped(Calendar cell) {
        if (!inRange(cell)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(cell);
            return;
        }
        changeMonth(cell.getYear(), cell.getMonth());
        select(cell.getYear(), cell.getMonth(), cell.getDay(), true);
    }

    void moveMonth(int delta) {
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        int first = year * 10000 + month * 100 + 1;
        if (first + 30 < minKey || first > maxKey) {
            return;
        }
        changeMonth(year, month);
        if (!singleMode) {
            int key = Math.max(first, minKey);
            select(key / 10000, key / 100 % 100, key % 100, false);
        }
    }

    private boolean inRange(Calendar calendar) {
        int key = calendar.toKey();
        return key >= minKey && key <= maxKey;
    }

    private void changeMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) return;
        showMonth(year, month);
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void select(int year, int month, int day, boolean isClick) {
        Calendar calendar = make(year, month, day);
        monthView.selected = calendar;
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        // Only as many rows as the month spans are built, from 4 to 6. The library's default mode
        // always lays out six rows.
        int rows = (offset + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        monthView.items.clear();
        for (int i = 0; i < rows * 7; i++) {
            monthView.items.add(make(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.requestLayout();
        monthView.invalidate();
    }

    private Calendar make(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentDay(year == curYear && month == curMonth && day == curDay);
        calendar.setCurrentMonth(year == shownYear && month == shownMonth);
        return calendar;
    }

    /** Used when the layout names no month_view: day numbers, selected in bold red. */
}
