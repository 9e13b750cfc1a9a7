/*
 * Converts between hex text, byte arrays and bit strings; the tests use byteArrayToHexString to
 * compare the bytes written to the device with expected hex commands.
 */
package com.fennelio.tuneage;

public class ByteUtil {
    // "314162" gives the bytes 0x31, 0x41, 0x62. An odd last digit is dropped.
    public static byte[] hexStringToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair is parsed in base 16 and then cast, so "ff" becomes -1; a pair that is not
            // hex throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    // Two lower-case hex digits a byte, so three bytes give six digits.
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte into 0 to 255, so -1 prints as "ff" rather
            // than as a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    // Eight '0'/'1' characters a byte, most significant bit first.
    public static String toBitString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            for (int bit = 7; bit >= 0; bit--) {
                sb.append((b >> bit) & 1);
            }
        }
        return sb.toString();
    }
}
