// Stand-in for ConvertExt (com.swallowsonny.convertextlibrary), not served by any registry: byte
// arrays as hex text and string joining.
package com.swallowsonny.convertextlibrary

private const val HEX_DIGITS = "0123456789ABCDEF"

/** Two uppercase hex digits per byte, each followed by a space when [hasSpace]: "0A FF ". */
fun ByteArray.toHexString(hasSpace: Boolean = true): String {
    val text = StringBuilder(size * 3)
    for (b in this) {
        val v = b.toInt() and 0xFF
        text.append(HEX_DIGITS[v shr 4]).append(HEX_DIGITS[v and 0x0F])
        if (hasSpace) text.append(' ')
    }
    return text.toString()
}

/** This text followed by [s]; a null receiver counts as empty text. */
fun String?.addLast(s: String): String = (this ?: "") + s
