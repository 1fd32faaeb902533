// Stand-in for the outside library com.github.mikephil.charting: a bar chart that keeps what the
// code sets and draws plain bars, written from this project's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws each data set's entries as bars, one slot per entry in list order, heights scaled to the
 * largest y; each value above its bar through the set's formatter, and under the x axis line each
 * entry's x through the x axis formatter. No animation, touch, zoom or y axes.
 */
public class BarChart extends View {
    /**
     * Description and legend are only kept for callers to configure; onDraw never draws them,
     * whereas MPAndroidChart draws both when enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float extraBottomOffset;
    private BarData data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** No animation: does nothing. */
    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** Space in dp left under the x labels. */
    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /**
     * Redraws by itself, unlike MPAndroidChart, where setData does not redraw until invalidate()
     * is called.
     */
    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float labelHeight = xAxis.isEnabled() ? (xAxis.getTextSize() + 4) * density : 0;
        float bottom = getHeight() - getPaddingBottom() - extraBottomOffset * density - labelHeight;
        float max = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                max = Math.max(max, entry.getY());
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) continue;
            float top = getPaddingTop() + (set.getValueTextSize() + 4) * density;
            float slot = (right - left) / count;
            for (int i = 0; i < count; i++) {
                BarEntry entry = set.getEntries().get(i);
                // Negative values get zero height here, whereas MPAndroidChart draws them below
                // the zero line.
                float height = max > 0 ? Math.max(0, entry.getY()) / max * (bottom - top) : 0;
                float centre = left + slot * (i + 0.5f);
                paint.setColor(set.getColor());
                canvas.drawRect(centre - slot * 0.3f, bottom - height, centre + slot * 0.3f, bottom, paint);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), centre,
                        bottom - height - 2 * density, paint);
                if (xAxis.isEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(xAxis.getTextSize() * density);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX()), centre,
                            bottom + labelHeight - 2 * density, paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
    }
}
