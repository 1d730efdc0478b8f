/*
 * Compresses a request body with GzipUtils. For request types 4 and 5 it may instead return the
 * raw body and rewrite the request's type to 104 or 105. A null request or body yields the shared
 * empty array. The raw path is taken on an excluded content header or when compression makes the
 * data larger. Other types always get compressed output. getStats returns the last sizes and
 * resets them.
 */
package com.dianping.nvnetwork.tn.zip.gzip;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tn.TunnelManager;
import com.dianping.nvnetwork.tn.TunnelMonitor;
import com.dianping.nvnetwork.tn.zip.BodyEncoder;
import com.dianping.nvnetwork.tn.zip.CodecStats;
import com.dianping.nvnetwork.tn.zip.ZipHelper;
import com.dianping.nvtunnelkit.logger.LogTagUtils;
import com.dianping.nvtunnelkit.logger.Logger;

import java.util.Iterator;

import org.json.JSONObject;

public class GzipBodyEncoder implements BodyEncoder {
    private static final String logTag = LogTagUtils.getTag("GzipBodyEncoder");

    private int inputSize = 0;
    private int outputSize = 0;

    @Override
    public byte[] encode(final TunnelRequest request, boolean isUp) throws Exception{
        byte[] inputData;
        byte[] outputData;

        if (request == null) {
            return ZipHelper.EMPTY_BYTES;
        }

        // Both checks run before the null-body test, so they apply even to requests with no body.
        ZipHelper.checkBodyEncoding(request);
        TunnelManager.getInstance().checkConfig();


        // Captured before any rewrite, so later tests see the original type; 104 and 105 still fit
        // in the byte field.
        byte requestType = request.reqType;
        if (request.body == null) {
            return ZipHelper.EMPTY_BYTES;
        }
        inputData = request.body;

        // Bodies already gzip-encoded or with a content type other than json or text are sent
        // uncompressed for request types 4 and 5.
        if (request.headers != null) {
            JSONObject headerObject = request.headers;
            Iterator<String> it = headerObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = headerObject.getString(key);
                // A header triggers the fallback when it is content-encoding with a value
                // containing gzip, or content-type with a value containing neither json nor text.
                // For example, content-type image/png triggers it and application/json does not.
                // Keys match without regard to case, but values are case-sensitive.
                if ((!key.equalsIgnoreCase("content-encoding") || !value.contains("gzip")) && (
                        !key.equalsIgnoreCase("content-type") || value.contains("json") || value.contains("text"))) {
                    continue;
                }
                if (requestType == 4) {
                    request.reqType = 104;
                    return inputData;
                }
                if (requestType == 5) {
                    request.reqType = 105;
                    return inputData;
                }
            }
        }

        try {
            long start = System.currentTimeMillis();
            outputData = GzipUtils.compress(inputData);
            inputSize = inputData.length;
            outputSize = outputData.length;
            long end = System.currentTimeMillis();
            // For request types 4 and 5, compressed data larger than the input is not used.
            if (inputData.length < outputData.length) {
                if (requestType == 4) {
                    request.reqType = 104;
                    return inputData;
                }
                if (requestType == 5) {
                    request.reqType = 105;
                    return inputData;
                }
            }
            TunnelMonitor.reportBodyEncode(isUp, requestType, start, end, inputData.length, outputData.length);

            Logger.info(logTag, "HPACK-Gzip: gzip body encoder, before: " + inputData.length + " after: " + outputData.length);
        } catch (Exception e) {
            Logger.error(logTag, "body gzip compressing failed");
            throw GzipUtils.BODY_ENCODE_EXCEPTION;
        }

        return outputData;
    }

    @Override
    public CodecStats getStats() {
        CodecStats stats = new CodecStats(inputSize, outputSize);
        inputSize = 0;
        outputSize = 0;
        return stats;
    }
}
