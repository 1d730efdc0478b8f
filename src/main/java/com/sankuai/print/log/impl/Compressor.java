/*
 * 打印组件日志文件的归档压缩：把写满的日志文件按压缩方式压成归档文件（文件名加上该方式的后缀），
 * 压缩成功后删去原文件，之后的日志从空文件重新写起。
 */
package com.sankuai.print.log.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

class Compressor {

    enum CompressionMode {
        GZ(".gz");

        private final String suffix;

        CompressionMode(String suffix) {
            this.suffix = suffix;
        }

        String getSuffix() {
            return suffix;
        }
    }

    private final CompressionMode mode;

    Compressor(CompressionMode mode) {
        this.mode = mode;
    }

    /**
     * entryName names the archived file inside the archive; a gzip stream holds a single file
     * with no name of its own.
     */
    void compress(String srcPath, String targetPath, String entryName) {
        File src = new File(srcPath);
        File target = new File(targetPath);
        // getParentFile is null for a bare relative name; the file then goes in the current
        // directory.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        byte[] buffer = new byte[8192];
        // The source is opened first, so a missing source fails before any target file is created.
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new GZIPOutputStream(new FileOutputStream(target))) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On any read or write error the source is kept, although a partly written target may
            // remain.
            e.printStackTrace();
            return;
        }
        // Reached only after try-with-resources closed the gzip stream, which writes its trailer,
        // so the archive is complete before the source is removed.
        src.delete();
    }
}
