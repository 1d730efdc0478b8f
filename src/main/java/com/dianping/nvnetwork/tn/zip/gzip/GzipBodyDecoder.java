/*
 * Decompresses a received body through GzipUtils and keeps the sizes of the last decode for
 * getStats, which hands them out and resets them. A null body returns null without touching the
 * counters.
 */
package com.dianping.nvnetwork.tn.zip.gzip;

import com.dianping.nvnetwork.tn.TunnelMonitor;
import com.dianping.nvnetwork.tn.zip.BodyDecoder;
import com.dianping.nvnetwork.tn.zip.CodecStats;

public class GzipBodyDecoder implements BodyDecoder {
    /**
     * Each successful decode overwrites these rather than adding to them, so they reflect only the
     * most recent body.
     */
    private int inputSize = 0;
    private int outputSize = 0;

    @Override
    public byte[] decode(int requestType, boolean isUp, byte[] bytes) throws Exception{
        byte[] outputData;

        if (bytes == null) {
            return null;
        }

        try {
            long start = System.currentTimeMillis();
            outputData = GzipUtils.decompress(bytes);
            long end = System.currentTimeMillis();
            inputSize = bytes.length;
            outputSize = outputData.length;
            TunnelMonitor.reportBodyDecode(isUp, requestType, start, end, inputSize, outputSize);
        } catch (Exception e){
            throw GzipUtils.BODY_DECODE_EXCEPTION;
        }

        return outputData;
    }

    @Override
    public CodecStats getStats() {
        // Reading resets both counts, so a second call with no decode in between returns zeros.
        CodecStats stats = new CodecStats(inputSize, outputSize);
        inputSize = 0;
        outputSize = 0;
        return stats;
    }
}
