/*
 * Whole-file UTF-8 reads and writes, plus create, delete and exists checks, each reporting failure
 * through a false or null result rather than an exception. writeFile and createOrExistsFile create
 * missing parent directories first, and the read and write aliases only forward.
 */
package com.sankuai.ng.commonutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写（UTF-8 文本）
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 文件不存在时创建（含父目录），已存在且是文件时返回 true
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing directory at this path gives false and is left as it is.
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(File file) {
        // A missing file counts as deleted and gives true. A directory is never deleted and gives
        // false.
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    /**
     * 读出全部文本；文件不存在或读失败返回 null
     */
    public static String readFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length at open time, so a file that grows meanwhile is
            // cut at that size. An empty file gives an empty string.
            byte[] buffer = new byte[(int) file.length()];
            int offset = 0;
            int read;
            // read may return fewer bytes than asked, so the loop runs until the buffer is full or
            // the stream ends. offset then marks how many bytes were really read.
            while (offset < buffer.length && (read = in.read(buffer, offset, buffer.length - offset)) > 0) {
                offset += read;
            }
            return new String(buffer, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readString(File file) {
        return readFile(file);
    }

    public static String readFileToString(File file) {
        return readFile(file);
    }

    /**
     * 写入文本（必要时建父目录），成功返回 true
     */
    public static boolean writeFile(File file, String content, boolean append) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            // Null content writes nothing, yet with append false it still truncates the file. If
            // mkdirs failed, opening the stream throws an IOException and false is returned.
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeString(File file, String content, boolean append) {
        return writeFile(file, content, append);
    }

    public static boolean writeFileFromString(File file, String content, boolean append) {
        return writeFile(file, content, append);
    }
}
