// Stand-in for ColorSeekBar's OnColorChangeListener (com.rtugeek.android.colorseekbar), not served
// by any registry. Callers implement either arity, so both are default methods: the bar calls the
// three-argument one, which by default passes on to the two-argument one.
package com.rtugeek.android.colorseekbar;

public interface OnColorChangeListener {
    default void onColorChangeListener(int progress, int color) {
    }

    default void onColorChangeListener(int progress, int color, boolean fromUser) {
        onColorChangeListener(progress, color);
    }
}
