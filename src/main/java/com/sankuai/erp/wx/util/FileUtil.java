/*
 * Reads a whole file into a byte array, and writes a byte range to a file, replacing its contents.
 */
package com.sankuai.erp.wx.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.sankuai.erp.device.DeviceBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {
    private static final Logger LOG = LoggerFactory.getLogger("dcb.FileUtil");

    /**
     * Any read failure is logged, and the bytes read before it are still returned, so a missing
     * file gives an empty array instead of an exception.
     */
    public static byte[] readFile(File file) {
        DeviceBuffer writer = new DeviceBuffer(1024);
        BufferedInputStream bistream = null;
        try {
            bistream = new BufferedInputStream(new FileInputStream(file));
            byte[] buffer = new byte[2048];
            int read;
            while ((read = bistream.read(buffer, 0, buffer.length)) != -1) {
                writer.write(buffer, 0, read);
            }
        } catch (Exception e) {
            LOG.error("readFile error", e);
        } finally {
            if (bistream != null) {
                try {
                    bistream.close();
                } catch (IOException e) {
                    LOG.error("close error", e);
                }
            }
        }
        return writer.toByteArray();
    }

    /**
     * Opening or closing the file can throw IOException to the caller, but a failure during the
     * write is only logged. Closing in finally flushes the buffered bytes to the file.
     */
    public static void writeFile(File file, byte[] data, int offset, int length) throws IOException {
        file.setWritable(true);
        // append=false
        BufferedOutputStream bostream = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bostream.write(data, offset, length);
        } catch (Exception e) {
            LOG.error("writeFile", e);
        } finally {
            bostream.close();
        }
    }
}
