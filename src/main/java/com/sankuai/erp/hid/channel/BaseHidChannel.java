/*
 * Turns a raw HID transport into a CommChannel whose reads and writes may carry a leading
 * report-ID byte. Subclasses supply hasReportId, readRaw and writeRaw. read and write check buffer
 * sizes and, when hasReportId accepts the configured ID, put that ID in front of the payload. They
 * then take that byte off the returned count, so callers only see payload lengths.
 */
package com.sankuai.erp.hid.channel;

import com.sankuai.erp.hid.CommChannel;
import com.sankuai.erp.hid.log.HIDLog;

import java.util.Arrays;

/**
 * <p>
 * 标准的hid channel类
 * <p>
 */
public abstract class BaseHidChannel extends CommChannel {
    private static final String LOG_TAG = "BaseHidChannel";

    protected abstract boolean hasReportId(byte reportId);

    protected abstract int writeRaw(byte[] data, int len, int timeout);

    protected abstract int readRaw(byte[] data, int len, int timeout);

    @Override
    public int read(byte[] readBuf, int size, int timeout) {
        // A null buffer or one shorter than size is rejected before any I/O happens.
        if (readBuf == null || readBuf.length < size) {
            throw new IllegalArgumentException("data is null, or data space not enough!");
        }
        int readLen;
        // With a report ID, readRaw fills a temp array one byte longer with the ID at index 0.
        // Example: size 8 asks readRaw for 9 bytes; a return of 9 becomes 8.
        if (hasReportId(config.inReportId)) {
            byte[] readBuffTemp = new byte[readBuf.length + 1];
            readBuffTemp[0] = config.inReportId;
            readLen = readRaw(readBuffTemp, size + 1, timeout);
            HIDLog.d(LOG_TAG, "read length -> " + readLen + ", read data -> " + Arrays.toString(readBuffTemp));
            // Exactly size bytes are copied from index 1 whatever readLen is, so positions not
            // received keep the temp array's initial zeros.
            System.arraycopy(readBuffTemp, 1, readBuf, 0, size);
            // Only positive counts are decremented, so 0 and negative results pass through
            // unchanged.
            if (readLen > 0) {
                --readLen;
            }
        } else {
            readLen = readRaw(readBuf, size, timeout);
        }
        return readLen;
    }

    @Override
    public int write(byte[] writeBuffer, int maxLength, int timeout) {
        if (writeBuffer == null || writeBuffer.length < maxLength) {
            throw new IllegalArgumentException("data is null, or data space not enough!");
        }
        int writtenLen;
        // Write example: maxLength 5 sends 6 bytes, with outReportId at index 0 and the payload at
        // 1..5. A return of 6 is reported as 5.
        if (hasReportId(config.outReportId)) {
            byte[] dataWriteTemp = new byte[writeBuffer.length + 1];
            dataWriteTemp[0] = config.outReportId;
            System.arraycopy(writeBuffer, 0, dataWriteTemp, 1, maxLength);
            HIDLog.d(LOG_TAG, "Write data -> " + Arrays.toString(dataWriteTemp));
            writtenLen = writeRaw(dataWriteTemp, maxLength + 1, timeout);
            if (writtenLen > 0) {
                --writtenLen;
            }
            HIDLog.d(LOG_TAG, "Written length -> " + writtenLen);
        } else {
            writtenLen = writeRaw(writeBuffer, maxLength, timeout);
        }
        return writtenLen;
    }
}
