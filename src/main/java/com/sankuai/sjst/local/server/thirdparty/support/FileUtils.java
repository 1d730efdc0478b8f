/*
 * Static helpers for reading and writing whole text files and for creating a file along with its
 * parent directories. Failures are logged and reported as null or false rather than thrown.
 */
package com.sankuai.sjst.local.server.thirdparty.support;

import com.sankuai.ng.common.log.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {


    public static boolean isFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * Joins the lines with no separators, because readLine strips terminators, so "a\nb" reads
     * back as "ab". FileReader decodes with the platform default charset, and any failure returns
     * null.
     */
    public static String read(File file) {
        String data = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        StringBuilder sb = null;
        try {
            sb = new StringBuilder();
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
        } catch (Exception e) {
            Logger2.error("read error", e);
        } finally {
            //关闭数据流
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                Logger2.error("read error", e);
            }
        }
        return data;
    }

    /**
     * With append false the file is truncated first. The result is true once write returns; a
     * later flush or close failure is only logged and does not change it.
     */
    public static boolean write(File file, String content, boolean append) {
        FileWriter fileWriter = null;
        boolean written = false;
        try {
            fileWriter = new FileWriter(file, append);
            fileWriter.write(content);
            written = true;
        } catch (Exception e) {
            Logger2.error("write error", e);
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.flush();
                    fileWriter.close();
                }
            } catch (IOException e) {
                Logger2.error("write error", e);
            }
        }
        return written;
    }

    /**
     * Create a file if it doesn't exist, otherwise nothing happens.
     *
     * @param file The file.
     * @return {@code true}: exists or creates successfully<br>{@code false}: otherwise
     */
    public static boolean createOrExistsFile(final File file) {
        // A bare name such as new File("a.json") has a null parent, so createOrExistsDir fails and
        // this returns false; the path needs a directory part.
        if (file == null) return false;
        // 如果存在，则返回是否为文件
        if (file.exists()) return file.isFile();
        // 如果不存在，则创建文件夹录
        if (!createOrExistsDir(file.getParentFile())) return false;
        // createNewFile returns false if the file appeared after the exists check, so losing that
        // race yields false even though the file exists.
        try {
            // 创建文件
            return file.createNewFile();
        } catch (IOException e) {
            Logger2.error("createOrExistsFile error", e);
            return false;
        }
    }

    /**
     * Create a directory if it doesn't exist, otherwise nothing happens.
     *
     * @param file The file.
     * @return {@code true}: exists or creates successfully<br>{@code false}: otherwise
     */
    public static boolean createOrExistsDir(final File file) {
        // 如果存在，是目录则返回 true，是文件则返回 false，不存在则返回是否创建成功
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }


}
