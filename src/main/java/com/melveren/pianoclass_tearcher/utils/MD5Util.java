/*
 * Static helpers for MD5 hashing to lowercase hex, decoding hex pairs to text, checking password
 * strength, and converting between a long and an 8-byte big-endian array. The hex encoders share
 * the hexDigits table.
 */
package com.melveren.pianoclass_tearcher.utils;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public class MD5Util {

    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e",
            "f"};

    /**
     * 转换字节数组为16进制字串
     *
     * @param b 字节数组
     * @return 16进制字串
     */
    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 转换byte到16进制
     *
     * @param b 要转换的byte
     * @return 16进制格式
     */
    private static String byteToHexString(byte b) {
        // Maps the signed byte to the range 0 to 255, e.g. -1 becomes 255, giving d1 15 and d2 15,
        // which is "ff".
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * MD5编码
     *
     * @param origin      原始字符串
     * @param charsetname 字符集
     * @return 16进制小写加密后字符串
     */
    public static String MD5Encode(String origin, String charsetname) {
        // Stays null if hashing throws, for example on an unknown charset name. A null or empty
        // charset uses the platform default encoding.
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception exception) {
        } return resultString;
    }

    /**
     * 16进制转字符
     *
     * @param bytes 16进制字符串
     * @return 字符串
     */
    public static String asciiToString(String bytes) {
        StringBuffer sbu = new StringBuffer();
        // Reads two hex characters at a time, ignoring an odd trailing character. Only an
        // upper-case "2C" is mapped to ':'. For example, "41422C43" decodes to "AB:C". Any pair
        // that is not hex throws NumberFormatException.
        for (int i = 0; i < bytes.length() / 2; i++) {
            String value = bytes.substring(i * 2, (i + 1) * 2);
            if(value.equals("2C")){
                sbu.append(":");
                continue;
            }
            int chr1 = Integer.parseInt(value, 16);
            sbu.append((char) chr1);
        }
        return sbu.toString();
    }

    /**
     * 强密码验证 6位至20位，不能为中文，不能是单一类型
     * @param pwd 密码字符串
     * @return 是否验证通过
     */
    public static boolean isStrongPwd(String pwd) {
        // Requires 6 to 20 non-whitespace characters that are not all digits, not all letters and
        // not all symbols, with no character in the U+4E00 to U+9FA5 range. "abc123" passes and
        // "123456" fails.
        return Pattern.compile("(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,20}$").matcher(pwd).matches();
    }

    /**
     * 长整型 转化 字节数组
     * @param num 长整型
     * @return 字节数组
     */
    public static byte[] long2byte(long num){
        byte[] byteNum = new byte[8];
        for(int i=0;i<8;i++){
            // Big-endian: i 0 takes bits 56 to 63, so 258 becomes seven leading zero-valued bytes
            // followed by 1 and 2.
            int offset=64-(i+1)*8;
            byteNum[i]=(byte)((num>>offset)&0xff);
        }
        return byteNum;
    }

    /**
     * 字节数组 转化 长整型
     * @param byteNum 字节数组
     * @return 长整型
     */
    public static long byteArrayToLong(byte[] byteNum){
        long num = 0;
        for(int ix=0;ix<8;++ix){
            num<<=8;
            // Masking with 0xff stops a negative byte from sign-extending over the higher bits.
            // The loop reads exactly eight bytes, so a shorter array throws.
            num|=(byteNum[ix]&0xff);
        }
        return num;
    }


}
