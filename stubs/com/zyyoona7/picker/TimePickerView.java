// Stand-in for WheelPicker's TimePickerView (com.zyyoona7.picker), not served by any registry: two
// wheels side by side, hours 00..23 and minutes 00..59, built from android.widget.NumberPicker.
// Declares no member named like the caller's own (onHour, setOnHour, isOn, handleTime, …), which
// the caller reaches from inside `apply {}` on this view.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

public class TimePickerView extends LinearLayout {
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;

    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = wheel(context, 23);
        minuteWheel = wheel(context, 59);
    }

    private NumberPicker wheel(Context context, int max) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setFormatter(value -> String.format(Locale.ROOT, "%02d", value));
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows hour (0..23) and minute; there is no seconds wheel, so second is ignored (-1 = none). */
    public void setTimeFor24(int hour, int minute, int second) {
        hourWheel.setValue(hour);
        minuteWheel.setValue(minute);
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }
}
