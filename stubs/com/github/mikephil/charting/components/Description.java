// Stand-in for the outside library com.github.mikephil.charting: the chart's Description settings
// (only enabled/text are kept), written from this project's callers.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
