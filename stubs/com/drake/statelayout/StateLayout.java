// Stand-in for StateLayout (com.drake.statelayout), not served by any registry: a FrameLayout that
// shows either its own children (the content) or, in the empty state, a centred text in their place.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StateLayout extends FrameLayout {
    private TextView emptyView;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setText("No data");
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(true);
    }

    public void showContent() {
        show(false);
    }

    private void show(boolean empty) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == emptyView) == empty ? VISIBLE : GONE);
        }
    }
}
