package com.melveren.pianoclass_tearcher.utils;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class CmdUtils {
    /** True while a command's output is being written to its file. */
    public static volatile boolean isloghasout = false;
    /** Set to true to stop the running command. */
    public static volatile boolean needend = false;

    /**
     * Runs the command and appends each line it prints to the file, until the command ends or
     * needend is set. Blocks the calling thread.
     */
    public static void execLogcatSilent(String cmd, String filePath) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            isloghasout = true;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                 FileWriter writer = new FileWriter(filePath, true)) {
                String line;
                while (!needend && (line = reader.readLine()) != null) {
                    writer.write(line);
                    writer.write("\n");
                    writer.flush();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            isloghasout = false;
            if (process != null) {
                process.destroy();
            }
        }
    }
}
