/*
 * Static helpers for the local server's file I/O: resolving paths under the jetty.webroot system
 * property, reading class-path or webroot resources, reading and writing whole or partial files,
 * and creating, clearing and deleting files and directories. Every path built through getPath goes
 * through normalizeAndCheck, which merges repeated slashes, drops trailing slashes and rejects NUL
 * characters before a File is made. Most helpers log a failure and return null, false or an empty
 * array rather than throwing. The exceptions are createFile, getPath (through checkNotNul),
 * write(File, String) and deleteFileOrFolder, which let exceptions out. clearDir and deleteDir
 * call each other to empty a tree depth-first. The byte and stream write helpers call setWriteAble
 * first so that an existing read-only file can be overwritten.
 */
package com.sankuai.sjst.local.server.utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 普通文件及资源文件的操作工具
 */
public class FileUtils {

    /** 资源文件相对于 jetty.webroot 的目录 */
    public static final String RES_PATH = "/WEB-INF/classes";

    /**
     * Both loggers are bound to FileUtils; the resource and readBytes helpers use LOGGER, while
     * write, append, read and setWriteAble use log.
     */
    private final static Logger log = LoggerFactory.getLogger(FileUtils.class);

    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtils.class);

    /**
     * 根据资源文件路径读取字符串
     *
     * @param resPath
     * @return
     */
    public static String getResString(String resPath) {
        // Returns null only when the resource cannot be found; if reading fails partway, the error
        // is logged and the text read so far is still returned.
        String result = null;
        InputStream resStream = getResStream(resPath);
        if (resStream != null) {
            StringBuilder sb = new StringBuilder();
            BufferedReader reader = null;
            try {
                // No charset is given, so the platform default charset decodes the resource.
                reader = new BufferedReader(new InputStreamReader(resStream));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line terminators and none are added back, so a resource with
                    // lines "a" and "b" yields "ab".
                    sb.append(line);
                }
            } catch (IOException e) {
                LOGGER.error(MessageFormat.format("读取资源文件{0}出现异常", resPath), e);
            } finally {
                if (reader != null) {
                    try {
                        // Closing the reader also closes resStream, so the caller of getResString
                        // never has to.
                        reader.close();
                    } catch (IOException e) {
                        LOGGER.error(MessageFormat.format("关闭资源文件{0}出现异常,", resPath), e);
                    }
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /** 相对于 jetty.webroot 目录的文件 */
    public static File getWebRootFile(String file) {
        // getPath skips empty segments, so an empty file argument yields just the normalized
        // webroot path.
        return new File(getPath(System.getProperty("jetty.webroot"), file));
    }

    /**
     * 获取资源文件
     *
     * @param file
     * @return
     */
    public static File getResFile(String file) {
        return new File(getPath(System.getProperty("jetty.webroot"), RES_PATH, file));
    }

    /**
     * 获取资源文件
     *
     * @param resPath
     * @return inputStream
     */
    public static InputStream getResStream(String resPath) {
        InputStream stream = null;
        // When PlatformUtils.isAndroid() is true, resources come from the file system under the
        // webroot's WEB-INF/classes; otherwise they come from the context class loader. Either way
        // the caller must close the returned stream, and null means not found.
        if (PlatformUtils.isAndroid()) {
            File file = new File(getPath(System.getProperty("jetty.webroot"), RES_PATH, resPath));
            try {
                // Checking exists first makes a missing file return null without logging; the
                // catch only covers a file that cannot be opened after the check.
                if (file.exists()) {
                    stream = new FileInputStream(file);
                }

            } catch (FileNotFoundException e) {
                LOGGER.error("资源文件{}不存在", file.getPath(), e);
            }
        } else {
            stream = Thread.currentThread().getContextClassLoader().getResourceAsStream(resPath);
        }
        return stream;
    }

    /**
     * A null or missing path is a no-op; a single file is simply deleted, and for a directory
     * every entry is deleted before the directory itself.
     */
    public static void deleteFileOrFolder(Path path) throws IOException {
        if ((path != null) && (path.toFile().exists())) {
            Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    // A Files.delete failure here is not caught and leaves walkFileTree as this
                    // method's IOException.
                    Files.delete(file);
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
                    return handleException(exc);
                }

                // Any unreadable entry or failed directory listing stops the whole walk, prints a
                // stack trace and is thrown out of deleteFileOrFolder.
                private FileVisitResult handleException(IOException e) throws IOException {
                    e.printStackTrace();
                    throw e;
                }

                @Override
                public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                    if (exc != null) {
                        return handleException(exc);
                    }
                    // postVisitDirectory runs after all children are visited, so the directory is
                    // already empty when it is deleted.
                    Files.delete(dir);
                    return FileVisitResult.CONTINUE;
                }

            });
        }
    }

    /**
     * 拼接path文件路径
     */
    public static String getPath(String base, String... paths) {
        // With no extra segments base is only normalized, e.g. getPath("a//b/") gives "a/b".
        if ((paths.length != 0)) {
            StringBuilder sb = new StringBuilder();
            sb.append(base);
            for (String tmp : paths) {
                // Empty segments are skipped so they add no separator; segments must not be null,
                // since length() is called on each.
                if (tmp.length() > 0) {
                    if (sb.length() > 0) {
                        // A slash is added only when something precedes it, so an empty base gains
                        // no leading slash; it is added even if one is already there, e.g. "/web"
                        // + "/WEB-INF/classes" + "x.txt" builds "/web//WEB-INF/classes/x.txt",
                        // which normalizes to "/web/WEB-INF/classes/x.txt".
                        sb.append('/');
                    }
                    sb.append(tmp);
                }
            }
            base = sb.toString();
        }
        // 规范化斜杠并检查 nul 字符
        return normalizeAndCheck(base);
    }

    /**
     * 读取文件byte
     *
     * @param file
     * @return
     */
    public static byte[] readBytes(File file) {
        // Never returns null: a missing or unreadable file leaves this empty array as the result,
        // just like an empty file.
        byte[] imgBytes = new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            // The file is copied in 1024-byte chunks into the in-memory buffer, so the whole
            // content must fit in memory.
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            imgBytes = out.toByteArray();
        } catch (Exception e) {
            LOGGER.error("file={}, 读取图片发生异常", file.getPath(), e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return imgBytes;
    }

    /**
     * 根据输入流读取内容字节数组
     *
     * @param is 不可空
     * @return
     */
    public static byte[] readBytes(InputStream is) {
        // The stream is read to its end but never closed, so the caller keeps ownership; on a read
        // error the bytes gathered before the failure are returned.
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            int len = -1;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (Exception e) {
            LOGGER.error("readByte exception ", e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    LOGGER.error("close stream exception ", e);
                }
            }
        }
        return bos.toByteArray();
    }

    /**
     * 规范化路径: 合并连续的斜杠, 去掉末尾的斜杠, 并检查 nul 字符
     * 
     * @param path
     * @return normalized file path
     */
    private static String normalizeAndCheck(String path) {
        // Scans once; on the first doubled slash or a trailing slash it hands off to normalize
        // with the index where rewriting must start, and otherwise returns the very same string.
        int n = path.length();
        char prevChar = 0;
        for (int i = 0; i < n; i++) {
            char current = path.charAt(i);
            // For "a//b", i is 2 at the second slash, so i - 1 = 1 points at the first slash of
            // the pair and "a" is kept as already checked.
            if (current == '/' && prevChar == '/') {
                // 出现连续的两个/ 需要修复
                return normalize(path, n, i - 1);
            }
            // 检查 nul 字符
            checkNotNul(path, current);

            prevChar = current;
        }
        // Reached only when no doubled slash exists, so at most one trailing slash is present,
        // e.g. "a/b/" goes to normalize with start 3 and becomes "a/b".
        if (prevChar == '/') {
            // 去掉末尾的斜杠
            return normalize(path, n, n - 1);
        }
        return path;
    }

    /**
     * uniqueSlash is the first index to rewrite; characters before it are copied unchanged without
     * another NUL check, because normalizeAndCheck already scanned them.
     */
    private static String normalize(String path, int n, int uniqueSlash) {
        char prevChar = 0;
        int end = n;
        // An empty path is returned as is.
        if (end == 0) {
            return path;
        }

        // 去除末尾的斜杠
        while (end > 0 && path.charAt(end - 1) == '/') {
            end--;
        }
        // A path made only of slashes, such as "/" or "///", collapses to "/".
        if (end == 0) {
            return "/";
        }

        StringBuilder builder = new StringBuilder(path.length());
        // uniqueSlash 之前的部分已检查过 原样保留
        if (uniqueSlash > 0) {
            builder.append(path.substring(0, uniqueSlash));
        }

        // 合并连续斜杠并检查 nul 字符
        for (int i = uniqueSlash; i < end; i++) {
            char ch = path.charAt(i);
            // prevChar starts at 0, so the slash at uniqueSlash is kept and each slash right after
            // it is dropped; for "a//b" this keeps "a", then appends "/" and "b", while trailing
            // slashes are already excluded by end.
            if (ch != '/' || prevChar != '/') {
                checkNotNul(path, ch);
                builder.append(ch);
                prevChar = ch;
            }
        }
        return builder.toString();
    }

    /**
     * 路径中不允许出现 nul 字符
     * 
     * @param path
     * @param ch
     */
    private static void checkNotNul(String path, char ch) {
        if (ch == 0) {
            // The exception is unchecked, so getPath and every helper built on it can throw on a
            // NUL in any segment; the message is the path followed directly by the text.
            throw new RuntimeException(path + "Nul character not allowed");
        }
    }

    /**
     * 根据文件后缀查找文件
     *
     * @param path
     * @param suffix
     * @return
     */
    public static File[] findFiles(String path, String suffix) {
        // As with File.listFiles, the result is null when path is not a readable directory.
        File dir = new File(path);
        return dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                // A plain case-sensitive endsWith on the name, so subdirectories whose names end
                // in suffix are returned too.
                return filename.endsWith(suffix);
            }
        });
    }

    /**
     * 文件命名
     *
     * @param oldFile 老文件
     * @param newFile 新文件
     */
    public static void rename(String oldFile, String newFile) {
        File oldFileName = new File(oldFile);
        File newFileName = new File(newFile);
        oldFileName.renameTo(newFileName);
    }

    /**
     * 创建文件
     *
     * @param file 文件参数
     */
    public static void createFile(String file) {
        File fileName = new File(file);
        // 如果父目录不存在 创建父目录
        File parent = fileName.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            // An existing file is left untouched: createNewFile then returns false and nothing is
            // thrown.
            fileName.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException("创建文件失败", e);
        }
    }

    /**
     * 创建文件夹
     *
     * @param path 文件路径
     */
    public static void createDir(String path) {
        File file = new File(path);
        file.mkdirs();
    }

    /**
     * 删除文件
     *
     * @param path 文件路径
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        boolean d = false;
        // Only regular files are deleted; a directory or a missing path returns false and nothing
        // changes.
        if (file.exists() && file.isFile()) {
            d = file.delete();
        }
        return d;
    }

    /**
     * 清空目录文件以及子目录 不是目录则创建该目录
     *
     * @param dir 删除文件夹名称
     * @return boolean 标识是否删除成功
     */
    public static boolean clearDir(File dir) {
        // Null gives false; when dir is not a directory it is created instead, and the result is
        // whether mkdirs succeeded, which is false if dir is an existing regular file.
        boolean del = false;
        if (dir != null) {
            boolean success = true;
            if (!dir.isDirectory()) {
                del = dir.mkdirs();
            } else {
                File[] files = dir.listFiles();
                // An empty directory, or one whose listing fails, counts as already clear.
                if ((files == null) || (files.length < 1)) {
                    return true;
                }
                // A failed entry marks the result false, but the loop goes on so that as much as
                // possible is removed.
                for (File file : files) {
                    if (file.isFile() && !file.delete()) {
                        success = false;
                        continue;
                    }
                    // deleteDir calls back into clearDir for the subdirectory first, so the tree
                    // is emptied bottom-up.
                    if (file.isDirectory() && !deleteDir(file)) {
                        success = false;
                        continue;
                    }
                }
                del = success;
            }
        }
        return del;
    }

    /**
     * 删除文件夹
     *
     * @param dir 删除的文件夹
     * @return boolean值
     */
    public static boolean deleteDir(File dir) {
        // The directory itself is deleted only when clearDir reports every entry removed;
        // otherwise it stays and false is returned.
        if ((dir != null) && dir.isDirectory() && clearDir(dir)) {
            return dir.delete();
        }
        return false;
    }

    /**
     * 判断文件是否存在
     *
     * @param pathname
     * @return
     */
    public static boolean exist(String pathname) {
        File file = new File(pathname);
        return file.exists();
    }

    /**
     * 将字符串写入文件
     *
     * @param file
     * @param content
     */
    public static void write(File file, String content) throws FileNotFoundException {
        // Overwrites the file with content in the platform default charset; PrintWriter does not
        // throw on write errors, so only a failure to open the file is thrown.
        try (PrintWriter out = new PrintWriter(new FileOutputStream(file), true);) {
            out.write(content);
        }
    }

    /** 保证文件具有写的权限 */
    public static void setWriteAble(File file) {
        // Only existing regular files are touched; a missing file is skipped so that the following
        // write can still create it.
        if (file.isFile()) {
            if (!file.setWritable(true)) {
                log.warn("setWritable fail {}", file);
            }
        }
    }

    /**
     * 写入文件
     *
     * @param file
     * @param data
     * @return
     */
    public static boolean write(File file, byte[] data) {
        setWriteAble(file);
        // Opening without append truncates any existing content.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            log.error("write file fail file=" + file, e);
            return false;
        }
        return true;
    }

    /**
     * 写入文件
     *
     * @param file
     * @param in
     * @return
     */
    public static boolean write(File file, InputStream in) {
        // A null file or stream returns false before anything is opened; the input stream is read
        // to its end but left open for the caller.
        if ((in == null) || (file == null)) {
            return false;
        }
        setWriteAble(file);
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int count;
            while ((count = in.read(buf)) > 0) {
                out.write(buf, 0, count);
            }
        } catch (IOException e) {
            log.error("write file fail path=" + file.getAbsolutePath(), e);
            return false;
        }
        return true;
    }

    /**
     * 附加在文件后面 不存在则创建
     * 
     * @param file file
     * @param data data
     * @return true 成功 false 失败
     */
    public static boolean append(File file, byte[] data) {
        setWriteAble(file);
        // Opening with append set to true creates the file when it is absent and writes after the
        // existing bytes.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(data);
        } catch (IOException e) {
            log.error("append file fail file=" + file, e);
            return false;
        }
        return true;
    }

    /**
     * 读取文件
     *
     * @param file
     * @param start
     * @param maxLength
     * @return byte[]
     */
    public static byte[] read(File file, int start, int maxLength) {
        byte[] data = null;
        if ((file != null) && file.isFile()) {
            try {
                // A negative start means from the beginning, and a negative maxLength means no
                // limit.
                if (start < 0) {
                    start = 0;
                }
                if (maxLength < 0) {
                    maxLength = Integer.MAX_VALUE;
                }
                try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                    // For a 100-byte file with start 90 and maxLength 50, len is 10, the last ten
                    // bytes; a start at or past the end gives a non-positive len and an empty
                    // array.
                    int len = (int) (raf.length() - start);
                    len = Math.min(len, maxLength);
                    if (len > 0) {
                        data = new byte[len];
                        raf.seek(start);
                        raf.readFully(data);
                    } else {
                        data = new byte[0];
                    }
                }
            } catch (Exception | OutOfMemoryError e) {
                // Any failure, including running out of memory for the buffer, yields null; a null
                // or non-file argument also yields null, distinct from the empty array above.
                log.error("readFile fail", e);
                data = null;
            }
        }
        return data;
    }

}
