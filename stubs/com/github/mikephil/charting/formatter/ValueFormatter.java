// Stand-in for the outside library com.github.mikephil.charting: turns chart values into label
// text, written from this project's callers.
package com.github.mikephil.charting.formatter;

/** Subclasses override getFormattedValue; the default is String.valueOf(value). */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
