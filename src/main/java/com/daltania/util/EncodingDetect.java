/*
 * Detects a file's character encoding and prints a file's text. getJavaEncode uses the value from
 * BytesEncodingDetect as an index into Encoding.javaname to get a Java charset name. readFile
 * decodes with a given or default encoding and echoes the lines to standard output.
 */
package com.daltania.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class EncodingDetect {
    public static String getJavaEncode(String path) {
        BytesEncodingDetect s = new BytesEncodingDetect();
        return Encoding.javaname[s.detectEncoding(new File(path))];
    }
    
    public static void readFile(String path, String encode) {
        FileInputStream fis = null;
        try {
            // A null or empty encoding falls back to UTF8, a Java alias of UTF-8.
            encode = encode != null && !"".equals(encode) ? encode : "UTF8";
            fis = new FileInputStream(path);
            InputStreamReader ids = new InputStreamReader(fis, encode);
            BufferedReader bufr = new BufferedReader(ids);
            String line = null;
            int i = 1;
            // Reading stops at end of file or at the first blank or whitespace-only line, and that
            // line is not printed.
            while((line = bufr.readLine()) != null && line.trim().length() > 0) {
                // 首行去掉第一个字符
                if(i == 1) {
                    // Blank lines never get this far, so the line always has at least one
                    // character to drop.
                    line = line.substring(1);
                    i++;
                }
                System.out.println(line);
            }
            bufr.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Errors are printed rather than thrown, and the stream is closed in finally whenever
            // it was opened.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
