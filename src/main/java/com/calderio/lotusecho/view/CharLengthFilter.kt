package com.calderio.lotusecho.view

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class CharLengthFilter(private val maxLength:Int = 45) : InputFilter {

    private val regEx = "[\\u4e00-\\u9fa5]"

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val destStr = dest.toString().removeRange(dstart, dend)
        // Each character weighs one, plus two per match of regEx, so "ab中" weighs 5; the span of
        // dest being replaced is not counted.
        val destLength = destStr.length + getChineseCount(destStr)
        val sourceStr = source.toString()
        val sourceLength = sourceStr.length + getChineseCount(sourceStr)
        // Check length.
        val length = destLength + sourceLength
        if (length > maxLength) {
            if (destLength < maxLength) {
                var result = 0
                var count = 0
                // Grows the kept prefix one character at a time. On overshoot, count steps back
                // and the loop ends, e.g. max 45, dest 43, source "中a" keeps nothing.
                while (result + destLength < maxLength) {
                    count += 1
                    val tempSequence = sourceStr.subSequence(0, count)
                    val temp = tempSequence.toString()
                    result = temp.length + getChineseCount(temp)
                    if (destLength + result > maxLength) {
                        count -= 1
                    }
                }
                // If count is 0, return an empty string.
                return if (count == 0) "" else sourceStr.subSequence(0, count).toString()
            }
            // Destination is still full, just return a empty string.
            return ""
        }
        return source
    }

    /**
     * Returns two for every Chinese character in [str].
     */
    private fun getChineseCount(str: String): Int {
        var count = 0
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        while (m.find()) {
            count += 2
        }
        return count
    }
}
