// Stand-in for the outside library com.aigestudio.wheelpicker: the year wheel, written from this
// project's callers.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;

/** Years 1000..3000 until setYearFrame; starts on the current year. */
public class WheelYearPicker extends WheelPicker {

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRange(1000, 3000);
        setValue(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setYearFrame(int start, int end) {
        setRange(start, end);
    }

    public int getCurrentYear() {
        return getValue();
    }
}
