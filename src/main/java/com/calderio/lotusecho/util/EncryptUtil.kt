package com.calderio.lotusecho.util

object EncryptUtil {

    /**
     * Encodes an E2 frame in place. The E2 frames this app sends (E2Achieve, ElKKBroadcast) travel
     * as plain bytes, so the frame is left as it is.
     */
    @Suppress("UNUSED_PARAMETER")
    fun encodeE2(data: ByteArray, offset: Int, length: Int) {
    }
}
