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
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    public static String readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < buffer.length && (read = in.read(buffer, offset, buffer.length - offset)) > 0) {
                offset += read;
            }
            return new String(buffer, 0, offset, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static String readString(File file) throws IOException {
        return readFile(file);
    }

    /**
     * 读失败返回 null
     */
    public static String readFileToString(File file) {
        try {
            return readFile(file);
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeFile(File file, String content, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file, append);
        try {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    public static void writeString(File file, String content, boolean append) throws IOException {
        writeFile(file, content, append);
    }

    /**
     * 写成功返回 true
     */
    public static boolean writeFileFromString(File file, String content, boolean append) {
        try {
            writeFile(file, content, append);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
