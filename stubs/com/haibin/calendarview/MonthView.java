// Stand-in for the outside library com.haibin.calendarview: the month grid that a subclass
// draws, written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shown month in rows of 7 cells, Sunday first; days of the neighbouring months fill the first
 * and last row. Cell i sits at column i % 7, row i / 7, i.e. its top-left corner is
 * (i % 7 * mItemWidth, i / 7 * mItemHeight). A subclass draws each cell. The CalendarView that hosts
 * it fills the cells and handles taps (ACTION_UP inside a cell) and horizontal swipes.
 */
public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;

    final List<Calendar> items = new ArrayList<>();
    Map<String, Calendar> schemes = new HashMap<>();
    Calendar selected;
    CalendarView calendarView;
    private float downX = Float.NaN;
    private float downY;

    public MonthView(Context context) {
        super(context);
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Draws the selected cell's background; return true to have onDrawScheme run after it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the mark of a day present in setSchemeDate's map. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws a cell's day number; (x, y) is the cell's top-left corner. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Called once before each full redraw. */
    protected abstract void onPreviewHook();

    /** The shown cells in order (row by row, 7 per row). */
    public List<Calendar> getItems() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    public int getItemWidth() {
        return mItemWidth;
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        mItemWidth = width / 7;
        int rows = items.size() / 7;
        setMeasuredDimension(width, resolveSize(rows * mItemHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = schemes.containsKey(calendar.toString());
            boolean isSelected = calendar.equals(selected);
            if (isSelected) {
                if (onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** ACTION_DOWN then ACTION_UP in one cell taps it (an UP alone also does); a wide horizontal move swipes the month. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = Float.isNaN(downX) ? 0 : event.getX() - downX;
                float dy = Float.isNaN(downX) ? 0 : event.getY() - downY;
                downX = Float.NaN;
                if (calendarView == null || mItemWidth <= 0 || mItemHeight <= 0) {
                    return true;
                }
                if (Math.abs(dx) > mItemWidth && Math.abs(dx) > Math.abs(dy)) {
                    calendarView.moveMonth(dx < 0 ? 1 : -1);
                    return true;
                }
                int col = (int) (event.getX() / mItemWidth);
                int row = (int) (event.getY() / mItemHeight);
                int index = row * 7 + col;
                if (event.getX() >= 0 && event.getY() >= 0 && col < 7 && index < items.size()) {
                    calendarView.onItemTapped(items.get(index));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                downX = Float.NaN;
                return true;
            default:
                return true;
        }
    }
}
