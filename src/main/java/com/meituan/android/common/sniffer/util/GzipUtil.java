/*
 * Compresses a string into a gzip file and decompresses gzip bytes back into a string. Both
 * directions use the platform default charset, via getBytes and an InputStreamReader built without
 * one, so a round trip only matches when that charset is the same at both ends. Failures are
 * printed and swallowed: gzipToFile still returns its File, and gunzip returns null.
 */
package com.meituan.android.common.sniffer.util;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    /**
     * Returns the File for the path even when writing failed, so the caller cannot tell success
     * from the return value alone.
     */
    public static File gzipToFile(String path, String content) {
        File file = new File(path);
        GZIPOutputStream gzipOutputStream = null;
        try {
            // The false flag truncates any existing file at this path instead of appending to it.
            FileOutputStream out = new FileOutputStream(file, false);
            // 使用GZIPOutputStream包装FileOutputStream(用来指定生成gzip压缩文件)
            gzipOutputStream = new GZIPOutputStream(new BufferedOutputStream(out));
            // 写入数据完成gzip压缩
            gzipOutputStream.write(content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (gzipOutputStream != null) {
                    try {
                        // finish writes the gzip trailer; wrapping it in try/finally makes close
                        // run even when finish throws.
                        gzipOutputStream.finish();
                    } finally {
                        gzipOutputStream.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static String gunzip(byte[] data) {
        // Stays null on any failure, for example when the data does not start with a gzip header
        // and the stream constructor throws.
        String decompressed = null;
        BufferedReader in = null;
        InputStreamReader inputStreamReader = null;
        GZIPInputStream gZIPInputStream = null;

        try {
            gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(data));
            inputStreamReader = new InputStreamReader(gZIPInputStream);
            in = new BufferedReader(inputStreamReader);

            StringBuilder s = new StringBuilder();
            // Reads up to 4096 chars per call; the loop stops when read returns -1 at the end of
            // the decompressed stream.
            char[] buf = new char[4096];
            int n;
            // Read raw characters so line terminators are kept as they are.
            while ((n = in.read(buf)) != -1)
                s.append(buf, 0, n);
            decompressed = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (gZIPInputStream != null)
                    gZIPInputStream.close();
                if (inputStreamReader != null)
                    inputStreamReader.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Either the full decompressed text or null, never a partial string, because it is
        // assigned only after the loop completes.
        return decompressed;
    }
}
