// Stand-in for ColorSeekBar's OnColorChangeListener (com.rtugeek.android.colorseekbar), not served
// by any registry. Callers implement either arity, so both are default methods: the bar calls the
// three-argument one, which by default passes a change made by the user on to the two-argument
// one; a change made in code (setProgress) reaches only the three-argument one.
package com.rtugeek.android.colorseekbar;

public interface OnColorChangeListener {
    default void onColorChangeListener(int progress, int color) {
    }

    default void onColorChangeListener(int progress, int color, boolean fromUser) {
        if (fromUser) onColorChangeListener(progress, color);
    }
}
