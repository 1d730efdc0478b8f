/*
 * Extracts a zip file into a directory, closes streams while ignoring close errors, and searches a
 * directory tree for a file by name. unzip resolves each entry against the target path and skips
 * entries whose canonical path would fall outside it. It creates directories and writes file
 * contents in 10 KB chunks. Extraction errors are logged and not rethrown, so the caller gets no
 * failure signal and files already written stay on disk.
 */
package com.sankuai.ng.business.setting.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtils {

    private ZipUtils(){}
    public static void unzip(String zipFilePath, String unzippedPath) {

        File zipFile = new File(zipFilePath);
        if (!zipFile.exists()) {
            // A missing zip file returns without logging anything.
            return;
        }
        ZipInputStream zis = null;
        BufferedOutputStream bos = null;
        try {
            zis = new ZipInputStream(new FileInputStream(zipFile));
            // The trailing separator stops a sibling such as /data/outside from passing the prefix
            // check for /data/out.
            String targetDirPath = new File(unzippedPath, "").getCanonicalPath();
            if (!targetDirPath.endsWith(File.separator)) {
                targetDirPath += File.separator;
            }

            while (true) {
                ZipEntry entry = zis.getNextEntry();
                if (entry != null) {
                    File currentFile = new File(unzippedPath, entry.getName());
                    // 跳过解压后会落在目标目录之外的条目
                    if (!currentFile.getCanonicalPath().startsWith(targetDirPath)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        if (!currentFile.exists()) {
                            currentFile.mkdirs();
                        }
                        continue;
                    }
                    // Parents are created because an archive need not contain directory entries
                    // for every path it uses.
                    if (!currentFile.getParentFile().exists()) {
                        currentFile.getParentFile().mkdirs();
                    }
                    int size = -1;
                    byte[] buffer = new byte[1024 * 10];
                    bos = new BufferedOutputStream(new FileOutputStream(
                            currentFile));
                    while ((size = zis.read(buffer, 0, buffer.length)) != -1) {
                        bos.write(buffer, 0, size);
                    }
                    bos.flush();
                    // Each file's stream is closed before the next entry. bos still refers to it,
                    // so the finally block may close it again, with errors ignored.
                    closeQuietly(bos);
                } else {
                    break;
                }

            }
            zis.closeEntry();
        } catch (Exception e) {
            Logger2.error("unZip " + e.getLocalizedMessage());
        } finally {
            closeQuietly(zis, bos);
        }
    }

    /**
     * 处理 网络状态/IO/数据库链接  等资源关闭 , catch 异常 防止程序崩溃
     *
     * @param closeables 需要关闭的资源
     */
    public static void closeQuietly(java.io.Closeable... closeables) {
        try {
            // Null closeables are skipped. The first IOException ends the loop and is swallowed,
            // so closeables after it are not closed.
            if (closeables != null && closeables.length > 0) {
                for (Closeable closeable : closeables) {
                    if (closeable != null) {
                        closeable.close();
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * 查找一个文件包含特殊字符的文件
     *
     * @param dir    待查找目录
     * @param filter 过滤字符
     */
    public static File findFileByName(File dir, String filter) {

        // Breadth-first: the list works as a queue, so a match nearer the top of the tree wins.
        // The start itself is tested when it is a plain file, and null is returned when nothing
        // matches.
        List<File> pendingFiles = new ArrayList<File>();
        pendingFiles.add(dir);
        while (!pendingFiles.isEmpty()) {
            File pendingFile = pendingFiles.remove(0);
            if (pendingFile.isDirectory()) {
                for (File file : pendingFile.listFiles()) {
                    pendingFiles.add(file);
                }
            } else if (StringUtils2.contains(pendingFile.getName(), filter)) {
                return pendingFile;
            }
        }
        return null;
    }
}
