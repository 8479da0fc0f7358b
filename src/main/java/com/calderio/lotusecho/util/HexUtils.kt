package com.calderio.lotusecho.util

object HexUtils {

    /** Upper-case hex digits of the bytes, without separators. */
    fun hexString(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            sb.append(String.format("%02X", b.toInt() and 0xFF))
        }
        return sb.toString()
    }

    /**
     * The bytes read as an ASCII name. "" when there is none: no bytes, or a byte that is not a
     * printable ASCII character (an advert whose first bytes are a name is not a bulb's).
     */
    fun convertHexToString(name: ByteArray): String {
        if (name.isEmpty() || name.any { it < 0x20 || it > 0x7E }) {
            return ""
        }
        return String(name, Charsets.US_ASCII)
    }
}
