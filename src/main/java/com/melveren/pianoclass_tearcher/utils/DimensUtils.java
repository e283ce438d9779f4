/*
 * Rewrites a dimens resource file into a second file, scaling each integer dp or sp value and
 * copying every other line unchanged. main reads the source line by line and cuts out the number
 * between the closing quote-bracket and the unit. It passes that number to getNewPxString, which
 * scales it through getFactor and rounds it. The output file is overwritten. Any exception, such
 * as a non-integer value failing Integer.parseInt, ends the copy and is printed, so the output
 * keeps only the lines written before it.
 */
package com.melveren.pianoclass_tearcher.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class DimensUtils {
    static float factor = 1.45f;
    static String srcFilePath = "D:\\Program Files\\work3\\CarodOnlineTeacher\\app\\src\\main\\res\\values\\dimens.xml";
    static String xxhdpiFilePath = "D:\\Program Files\\work3\\CarodOnlineTeacher\\app\\src\\main\\res\\values-1280x720\\dimens.xml";

    public static void main(String[] args) {
        File f1 = new File(srcFilePath);
        File f3 = new File(xxhdpiFilePath);


        try (FileInputStream fis = new FileInputStream(f1);
             BufferedReader br = new BufferedReader(new InputStreamReader(fis));
             FileWriter f2writer = new FileWriter(f3);
             BufferedWriter bw3 = new BufferedWriter(f2writer)) {
            String line = br.readLine();
            while (line != null) {
                //sp
                if (line.endsWith("sp</dimen>")) {
                    // For <dimen name="a">25sp</dimen>, start is just past the quote-bracket and
                    // end is at "sp<", so sub is "25". The line is written back with 23 in its
                    // place.
                    int start = line.indexOf("\">") + 2;
                    int end = line.indexOf("sp<");
                    String sub = line.substring(start, end);
                    int i = Integer.parseInt(sub);

                    // The prefix up to the quote-bracket and the suffix from the unit onward are
                    // kept as they were, and each output line ends in "\n".
                    bw3.append(line.subSequence(0, start) + getNewPxString("xxxhdpi", i) + line.substring(end) + "\n");
                } else if (line.endsWith("dp</dimen>")) {//dp
                    int start =line.indexOf("\">") + 2;
                    int end = line.indexOf("dp<");
                    String sub = line.substring(start, end);
                    int i = Integer.parseInt(sub);
                    bw3.append(line.subSequence(0, start) + getNewPxString("xxxhdpi", i) + line.substring(end) + "\n");
                } else {
                    bw3.append(line + "\n");
                }
                line = br.readLine();
            }


            br.close();
            // Closing bw3 here flushes the buffered output; the automatic close afterwards adds
            // nothing.
            bw3.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("run over");
    }

    private static String getNewPxString(String density, int i) {
        float f = getFactor(density, i);
        // Rounds half up for non-negative values: 25 times 0.9 gives 22.5, whose fraction is 0.5,
        // so the result is 23. Negative values truncate toward zero.
        boolean isSmallCenter = (f - (int)(f)) >=0.5f;
        return ( isSmallCenter ? ((int) (getFactor(density, i))+1) :  ((int) (getFactor(density, i))))+"";
    }

    /**
     * 按密度类型换算尺寸值，未知类型返回0
     */
    private static float getFactor(String density, int i) {

        if (density.equals("xxxhdpi")) {
            return (float) (i * 0.9);
        } else if (density.equals("xxhdpi")) {
            // Each step below xxhdpi divides by factor once more: 10 gives 14.5 here, about 6.9
            // for hdpi and about 4.76 for mdpi.
            return i * factor;
        } else if (density.equals("hdpi")) {
            return i / factor;
        } else if (density.equals("mdpi")) {
            return i / (factor * factor);
        } else if (density.equals("ldpi")) {
            return i / (factor * factor * factor);
        }
        return 0;
    }
}
