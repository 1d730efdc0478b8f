/*
 * Packs the request's method, headers, URL and id into a JSON object under the keys m, h, u and i,
 * then gzips its text. Missing headers become an empty object. Any failure becomes the shared
 * HEADER_ENCODE_EXCEPTION. No sizes are tracked, so getStats always returns ZipHelper.EMPTY_STATS.
 */
package com.dianping.nvnetwork.tn.zip.gzip;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tn.zip.CodecStats;
import com.dianping.nvnetwork.tn.zip.HeaderEncoder;
import com.dianping.nvnetwork.tn.zip.ZipHelper;

import org.json.JSONObject;

public final class GzipHeaderEncoder implements HeaderEncoder {
    @Override
    public byte[] encode(final TunnelRequest request, boolean isUp) throws Exception {
        if (request == null) {
            return new byte[0];
        }

        byte[] headersData;
        try {
            ZipHelper.checkHeaderEncoding(request);

            JSONObject headerObject = new JSONObject();
            headerObject.put("m", request.method);
            headerObject.put("h", (request.headers == null) ? new JSONObject() : request.headers);
            headerObject.put("u", request.url);
            headerObject.put("i", request.id);
            // String.getBytes() with no argument uses the platform default charset.
            headersData = GzipUtils.compress(headerObject.toString().getBytes());
        } catch (Exception e) {
            throw GzipUtils.HEADER_ENCODE_EXCEPTION;
        }

        return headersData;
    }

    @Override
    public CodecStats getStats() {
        return ZipHelper.EMPTY_STATS;
    }
}
