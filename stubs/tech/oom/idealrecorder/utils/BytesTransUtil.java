// Stand-in for IdealRecorder's BytesTransUtil (tech.oom.idealrecorder.utils), not served by any
// registry: turns 16-bit samples into bytes.
package tech.oom.idealrecorder.utils;

public class BytesTransUtil {

    private static final BytesTransUtil INSTANCE = new BytesTransUtil();

    public static BytesTransUtil getInstance() {
        return INSTANCE;
    }

    /** Each sample as two bytes, low byte first (the byte order of PCM audio on Android). */
    public byte[] Shorts2Bytes(short[] shorts) {
        byte[] bytes = new byte[shorts.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            bytes[2 * i] = (byte) shorts[i];
            bytes[2 * i + 1] = (byte) (shorts[i] >> 8);
        }
        return bytes;
    }
}
