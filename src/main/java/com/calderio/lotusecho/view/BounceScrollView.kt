package com.calderio.lotusecho.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

/**
 * ScrollView that lets its content follow the finger a little past the top or bottom edge and
 * springs back when the finger is lifted.
 */
class BounceScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    // How far the content may be pulled, as a share of the view height.
    private val maxPull = 0.25f
    private var lastY = 0f
    private var dragging = false

    private val content: View? get() = if (childCount > 0) getChildAt(0) else null

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val child = content ?: return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                dragging = true
                child.animate().cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    lastY = ev.y
                    dragging = true
                }
                val dy = ev.y - lastY
                lastY = ev.y
                val atTop = !canScrollVertically(-1)
                val atBottom = !canScrollVertically(1)
                val pulled = child.translationY
                // Pull only at an edge, or while already pulled (then the move first undoes it).
                if ((atTop && dy > 0) || (atBottom && dy < 0) || pulled != 0f) {
                    val limit = height * maxPull
                    // Half the finger distance, so the pull feels heavy.
                    var next = pulled + dy / 2
                    // Never cross zero in one move: back at rest, scrolling takes over.
                    if ((pulled > 0 && next < 0) || (pulled < 0 && next > 0)) next = 0f
                    child.translationY = next.coerceIn(-limit, limit)
                    if (next != 0f || pulled != 0f) return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (child.translationY != 0f) {
                    child.animate().translationY(0f).setDuration(250).start()
                }
            }
        }
        return super.onTouchEvent(ev)
    }
}
