/*
 * Static helpers for the logging code: null-safe text checks and comparison, turning throwables
 * and array values into readable text, level numbers into names, and creating, closing and
 * deleting files and directories. File failures are reported to standard output or the log instead
 * of being thrown.
 */
package com.sankuai.print.log.impl;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;
import com.sankuai.print.log.event.Level;

import java.io.Closeable;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;

final class LogUtils {
    /**
     * Shared logger named "Utils"; deleteRecursively logs every path it visits through it.
     */
    private static final Logger2 LOGGER = LoggerFactory2.getLogger("Utils");

    private LogUtils() {

    }

    static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * Identical references, including two nulls, are equal and one null is not; a String and a
     * StringBuilder holding the same characters, e.g. "ab", count as equal.
     */
    static boolean contentEquals(CharSequence charSequence, CharSequence other) {
        if (charSequence == other) {
            return true;
        }
        if (charSequence == null || other == null) {
            return false;
        }
        final int length = charSequence.length();
        if (length != other.length()) {
            return false;
        }
        // Two Strings use String.equals; any other pairing falls back to a char-by-char
        // comparison.
        if (charSequence instanceof String && other instanceof String) {
            return charSequence.equals(other);
        }
        int i = 0;
        while (i < length) {
            // Both charAt calls read the same index, because i is incremented only after the
            // right-hand read.
            if (charSequence.charAt(i) != other.charAt(i++)) {
                return false;
            }
        }
        return true;
    }


    static String stackTraceToString(final Throwable t) {
        // A null argument gives an empty string, and so does any throwable whose cause chain
        // contains an UnknownHostException; otherwise the printStackTrace output is captured in
        // memory.
        if (t != null) {
            // check network error
            Throwable cause = t;
            while (cause != null) {
                if (cause instanceof UnknownHostException) {
                    return "";
                }
                cause = cause.getCause();
            }

            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }
        return "";
    }


    /**
     * Converts the passed object to a string to build up a message. Arrays are correctly dumped instead of resulting
     * in something like {@code [[B@1ef80dbc]}.
     */
    static String valueToString(final Object param) {
        if (param == null) {
            return "null";
        }
        // Arrays need the typed Arrays.toString overloads; Object[] goes through deepToString so
        // nested arrays are expanded too, e.g. new int[][]{{1, 2}} gives "[[1, 2]]".
        if (!param.getClass().isArray()) {
            return param.toString();
        } else if (param instanceof boolean[]) {
            return Arrays.toString((boolean[]) param);
        } else if (param instanceof byte[]) {
            return Arrays.toString((byte[]) param);
        } else if (param instanceof char[]) {
            return Arrays.toString((char[]) param);
        } else if (param instanceof short[]) {
            return Arrays.toString((short[]) param);
        } else if (param instanceof int[]) {
            return Arrays.toString((int[]) param);
        } else if (param instanceof long[]) {
            return Arrays.toString((long[]) param);
        } else if (param instanceof float[]) {
            return Arrays.toString((float[]) param);
        } else if (param instanceof double[]) {
            return Arrays.toString((double[]) param);
        } else if (param instanceof Object[]) {
            return Arrays.deepToString((Object[]) param);
        }
        return "Couldn't find a correct type for the object";
    }


    static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }


    /**
     * Returns true for a bare name with no parent; otherwise the mkdirs result is ignored and
     * existence decides, so a parent that already exists counts as success.
     */
    static boolean ensureParentDirs(File fileName) {
        File parentFile = fileName.getParentFile();
        if (parentFile == null) {
            return true;
        }
        parentFile.mkdirs();
        return parentFile.exists();
    }

    /**
     * 创建文件夹
     *
     * @param file 文件夹
     */
    static void ensureDirs(File file) {
        // A failure to create the directory is only printed to standard output; the caller gets no
        // signal.
        if (!file.exists()) {
            boolean ret = file.mkdirs();
            if (!ret) {
                System.out.println(String.format("make dir failed %s", file.getName()));
            }
        }
    }

    /**
     * Numbers matching no known Level come back as decimal text, e.g. 42 gives "42".
     */
    static String levelName(int level) {
        if (level == Level.DEBUG.toInt()) {
            return "DEBUG";
        } else if (level == Level.INFO.toInt()) {
            return "INFO";
        } else if (level == Level.TRACE.toInt()) {
            return "TRACE";
        } else if (level == Level.WARN.toInt()) {
            return "WARN";
        } else if (level == Level.ERROR.toInt()) {
            return "ERROR";
        } else {
            return level + "";
        }
    }


    /**
     * Null is ignored, and close failures are printed, never rethrown.
     */
    static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * File.delete removes a directory only when it is empty, so a non-empty one is reported as
     * failed.
     */
    static void deleteEmptyDir(String dir) {
        File file = new File(dir);
        if (file.delete()) {
            System.out.println("Successfully deleted empty directory: " + dir);
        } else {
            System.out.println("Failed to delete empty directory: " + dir);
        }
    }


    /**
     * Deletes children depth-first before the directory itself and returns false at the first
     * failure, leaving everything not yet visited in place.
     */
    static boolean deleteRecursively(File dir) {
        boolean ret;
        LOGGER.info("delete dir {}", dir.getAbsolutePath());
        if (dir.isDirectory()) {
            final String[] children = dir.list();
            for (final String child : children) {
                final boolean success = deleteRecursively(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            ret = dir.delete();
        } else {
            ret = dir.delete();
        }

        return ret;
    }
}
