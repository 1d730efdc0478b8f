/*
 * Turns an outgoing TunnelRequest into an encoded frame, choosing header and body compression per
 * request. compress first runs selectCompression, which looks at the connection's zip type, the
 * fallback flag and the request host. It sets request.zip and picks the encoders. buildFrame then
 * encodes header and body, and TnFrame.encodeFrame serializes them. If anything throws, the
 * request is rebuilt with the level -1 encoders; an HPACK failure also switches compression off
 * for this manager permanently.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.tn.zip.BodyEncoder;
import com.dianping.nvnetwork.tn.zip.CodecStats;
import com.dianping.nvnetwork.tn.zip.HeaderEncoder;
import com.dianping.nvnetwork.tn.zip.ZipEncoderFactory;
import com.dianping.nvnetwork.tn.zip.gzip.GzipEncodingException;
import com.dianping.nvnetwork.tn.zip.hpack.HpackEncodingException;
import com.dianping.nvtunnelkit.logger.LogTags;
import com.dianping.nvtunnelkit.logger.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

final class TnTcpCompressManager<C extends TnBaseConnection>
        implements GoodsStockSynchronizer {
    private static final String LOG_TAG = LogTags.tag("TNTcpCompressManager");
    private static final HeaderEncoder headerEncoderNone = ZipEncoderFactory.createHeaderEncoder(-1);
    private static final BodyEncoder bodyEncoderNone = ZipEncoderFactory.createBodyEncoder(-1);
    private static final HeaderEncoder headerEncoderLevel2 = ZipEncoderFactory.createHeaderEncoder(2);
    private static final BodyEncoder bodyEncoderLevel2 = ZipEncoderFactory.createBodyEncoder(2);
    private final HeaderEncoder headerEncoderLevel3;
    private HeaderEncoder currentHeaderEncoder;
    private BodyEncoder currentBodyEncoder;
    private boolean gzipEnabled;
    private final GroupConsumeResultConsumer<C> connection;
    /**
     * Copy of the configured zipHosts; "*" allows every host, and an empty or missing list allows
     * none, so compression stays off.
     */
    private final Set<String> allowedHosts;
    /**
     * Once set, selectCompression never picks compression again; compareAndSet lets onZipFailed
     * reach the connection only once, even when several failures race.
     */
    private final AtomicBoolean fallbackTriggered;

    TnTcpCompressManager(final GroupConsumeResultConsumer<C> connection) {
        this.gzipEnabled = connection.getTunnelConfig().gzipEnabled;
        this.headerEncoderLevel3 = ZipEncoderFactory.createHeaderEncoder(3);
        final List<String> hosts = connection.getTunnelConfig().zipHosts;
        if (hosts == null) {
            this.allowedHosts = new HashSet<>();
        } else {
            this.allowedHosts = new HashSet<>(hosts);
        }
        this.fallbackTriggered = new AtomicBoolean(false);
        this.connection = connection;
    }

    @Override
    public ByteBuffer compress(TunnelRequest request) throws Exception {
        ByteBuffer temp;
        try {
            selectCompression(request);
            long st = System.currentTimeMillis();

            TnFrame frame = buildFrame(request);

            // Stats are reported only with gzip enabled; the sizes are header plus body totals
            // from the encoders just used.
            if (gzipEnabled) {
                long encodeEt = System.currentTimeMillis();
                final CodecStats headerStats = currentHeaderEncoder.getStats();
                final CodecStats bodyStats = currentBodyEncoder.getStats();
                TunnelMonitor.reportCompress(true, request.zip, st, encodeEt,
                        headerStats.originalSize + bodyStats.originalSize,
                        headerStats.compressedSize + bodyStats.compressedSize);
            }

            temp = encodeFrame(frame);

        } catch (Exception e) {
            Logger.error(LOG_TAG, "Request compress exception", e);
            // A failure inside the fallback rebuild is not caught here and propagates to the
            // caller.
            temp = onCompressFailure(e, request);
        }
        return temp;
    }

    private TnFrame buildFrame(TunnelRequest request) throws Exception {
        TnFrame.TnFrameBuilder builder = new TnFrame.TnFrameBuilder();
        builder.setFrameType(request.frameType)
                .setFlags(request.flag)
                .setStreamId(Integer.parseInt(request.id));
        byte[] header = currentHeaderEncoder.encode(request, gzipEnabled);
        byte[] body = currentBodyEncoder.encode(request, gzipEnabled);
        // Null encoder results become empty arrays, so the lengths and buffers below are always
        // set; a request with no body gets body length 0.
        if (header == null) {
            header = TnFrame.EMPTY_BYTES;
        }
        if (body == null) {
            body = TnFrame.EMPTY_BYTES;
        }
        builder.setStreamFlags(request.zip);

        // Lengths come from the encoded arrays, so they give the compressed sizes the receiver
        // must read.
        builder.setHeaderLength(header.length).setBodyLength(body.length);

        builder.setHeaderBuffer(ByteBuffer.wrap(header)).setBodyBuffer(ByteBuffer.wrap(body));
        return builder.build();
    }

    private ByteBuffer encodeFrame(TnFrame frame) {
        return TnFrame.encodeFrame(frame);
    }

    private ByteBuffer onCompressFailure(Exception e, TunnelRequest request)
            throws Exception {
        TunnelMonitor.reportCompressError(gzipEnabled, e);
        this.currentHeaderEncoder = headerEncoderNone;
        this.currentBodyEncoder = bodyEncoderNone;

        if (e instanceof HpackEncodingException) {
            disableCompression();

        } else if (e instanceof GzipEncodingException) {
        }
        // The encoders were reset above, so the retry encodes with the level -1 encoders;
        // request.zip is set to -1 so the stream flags match.
        request.zip = -1;
        return encodeFrame(buildFrame(request));
    }

    private void selectCompression(TunnelRequest request) {
        int refZip = connection.getZipType();
        // A zip type of 0 or -1, or an earlier HPACK fallback, sends the request with zip -1 and
        // the level -1 encoders.
        if (refZip == 0 || refZip == -1 || fallbackTriggered.get()) {
            request.zip = -1;
            this.currentHeaderEncoder = headerEncoderNone;
            this.currentBodyEncoder = bodyEncoderNone;
            return;
        }

        final String host;
        try {
            URL url = new URL(request.url);
            host = url.getHost();
        } catch (MalformedURLException e) {
            request.zip = -1;
            this.currentHeaderEncoder = headerEncoderNone;
            this.currentBodyEncoder = bodyEncoderNone;
            return;
        }

        final boolean hostAllowed = allowedHosts.contains("*") || allowedHosts.contains(host);
        if (!hostAllowed) {
            request.zip = -1;
            this.currentHeaderEncoder = headerEncoderNone;
            this.currentBodyEncoder = bodyEncoderNone;
            return;
        }

        // This uses the same mapping as decompression. For example, zip type 4 for an allowed host
        // gives the level-3 header encoder, the level-2 body encoder and streamFlags 4, while type
        // 5 compresses only the body.
        request.zip = (byte) refZip;
        switch (refZip) {
            case 1:
            case 2:
                this.currentHeaderEncoder = headerEncoderLevel2;
                break;
            case 3:
            case 4:
            case 104:
                this.currentHeaderEncoder = headerEncoderLevel3;
                break;
            default:
                this.currentHeaderEncoder = headerEncoderNone;
                break;
        }
        switch (refZip) {
            case 2:
            case 4:
            case 5:
                this.currentBodyEncoder = bodyEncoderLevel2;
                break;
            default:
                this.currentBodyEncoder = bodyEncoderNone;
                break;
        }
    }

    private void disableCompression() {
        if (fallbackTriggered.compareAndSet(false, true)) {
            connection.onZipFailed();
        }
    }
}
