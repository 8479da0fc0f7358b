// Stand-in for FastBle's HexUtil (com.clj.fastble), not served by any registry: turns hex text
// into bytes.
package com.clj.fastble.utils;

public class HexUtil {

    /**
     * "0A1b" gives {0x0A, 0x1B}; a trailing odd digit is ignored. Null or empty text gives null.
     *
     * @throws IllegalArgumentException when the text holds a character that is not a hex digit
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.isEmpty()) {
            return null;
        }
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (digit(hexString.charAt(2 * i)) << 4 | digit(hexString.charAt(2 * i + 1)));
        }
        return bytes;
    }

    /** "ef" or "EF" gives (byte) 0xEF. */
    public static byte hexToByte(String hex) {
        return (byte) Integer.parseInt(hex, 16);
    }

    private static int digit(char c) {
        int d = Character.digit(c, 16);
        if (d < 0) {
            throw new IllegalArgumentException("not a hex digit: " + c);
        }
        return d;
    }
}
