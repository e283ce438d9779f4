// Stand-in for jjdxm-ijkplayer, which no registry serves: byte helpers; here the hex dump of a byte array.
package com.dou361.ijkplayer.utils;

public class ByteToInputStream {
    /** Upper-case hex pairs separated by spaces, e.g. {0x90, 0x3C, 0x64} gives "90 3C 64"; null gives "". */
    public static String byteArrayToHexString(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }
}
