// Stand-in for the outside library com.aigestudio.wheelpicker: the base wheel, here a
// NumberPicker over a range of ints, written from this project's callers.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** A NumberPicker whose user changes are reported as (picker, Integer value, position in the range). */
public class WheelPicker extends NumberPicker {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private OnItemSelectedListener itemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(this, newVal, newVal - getMinValue());
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    /** Selects the value at this position of the range (no listener call). */
    public void setSelectedItemPosition(int position, boolean animated) {
        setValue(getMinValue() + position);
    }

    public int getCurrentItemPosition() {
        return getValue() - getMinValue();
    }

    /** Clamps into the range (NumberPicker would wrap an out-of-range value around). */
    @Override
    public void setValue(int value) {
        super.setValue(Math.max(getMinValue(), Math.min(value, getMaxValue())));
    }

    /** Sets the range [min, max] without passing through min > max; the value is clamped into it. */
    protected void setRange(int min, int max) {
        if (min > getMaxValue()) {
            setMaxValue(max);
            setMinValue(min);
        } else {
            setMinValue(min);
            setMaxValue(max);
        }
    }
}
