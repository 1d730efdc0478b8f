/*
 * Picks the header and body decoders for an incoming frame from its compression flag byte and runs
 * them, passing along the tunnel config's gzip setting. Every decompress or decompressToString
 * call reselects its decoder from the flag, so the current fields always reflect the most recent
 * flag. onDecompressFailed reports to the owning consumer and resets both fields to the level -1
 * decoders.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvnetwork.tn.zip.BodyDecoder;
import com.dianping.nvnetwork.tn.zip.HeaderDecoder;
import com.dianping.nvnetwork.tn.zip.ZipDecoderFactory;
import com.dianping.nvtunnelkit.logger.LogTags;
import com.dianping.nvtunnelkit.logger.Logger;

class TnDecompressManager<C extends TnBaseConnection> {
    private static final String LOG_TAG = LogTags.tag("TNDecompressManager");
    /**
     * Decoders for levels -1 and 2 are static and shared by every instance; the level-3 header
     * decoder is built per instance in the constructor.
     */
    private static final HeaderDecoder decoderNone = ZipDecoderFactory.createHeaderDecoder(-1);
    private static final BodyDecoder coderNone = ZipDecoderFactory.createBodyDecoder(-1);
    private static final HeaderDecoder decoderLevel2 = ZipDecoderFactory.createHeaderDecoder(2);
    private static final BodyDecoder coderLevel2 = ZipDecoderFactory.createBodyDecoder(2);
    private final HeaderDecoder decoderLevel3;
    private HeaderDecoder currentDecoder;
    private BodyDecoder currentCoder;
    private GroupConsumeResultConsumer<C> owner;
    private boolean gzipEnabled;

    TnDecompressManager(final GroupConsumeResultConsumer<C> owner) {
        this.owner = owner;
        this.gzipEnabled = owner.getTunnelConfig().gzipEnabled;
        this.decoderLevel3 = ZipDecoderFactory.createHeaderDecoder(3);
    }

    /**
     * 当解压数据报出现问题时的处理
     */
    void onDecompressFailed(Exception e) {
        Logger.error(LOG_TAG, "decompress failed", e);
        owner.onZipFailed();
        this.currentDecoder = decoderNone;
        this.currentCoder = coderNone;
    }

    /**
     * Flags 1 and 2 use level 2, and 3, 4 and 104 use level 3; anything else uses level -1. The
     * body mapping below differs, so flag 4 gives a level-3 header with a level-2 body, while flag
     * 1 gives a level-2 header with a level -1 body.
     */
    HeaderDecoder selectDecoder(int flag) {
        switch (flag) {
            case 1:
            case 2:
                this.currentDecoder = decoderLevel2;
                break;
            case 3:
            case 4:
            case 104:
                this.currentDecoder = decoderLevel3;
                break;
            default:
                this.currentDecoder = decoderNone;
                break;
        }
        return this.currentDecoder;
    }

    BodyDecoder selectCoder(int flag) {
        switch (flag) {
            case 2:
            case 4:
            case 5:
                this.currentCoder = coderLevel2;
                break;
            default:
                this.currentCoder = coderNone;
                break;
        }
        return this.currentCoder;
    }

    /**
     * The byte flag widens to int for the switch; 104 still fits in a signed byte, so every listed
     * case is reachable.
     */
    byte[] decompress(byte flag, byte[] body) throws Exception {
        return selectCoder(flag).decode(flag, gzipEnabled, body);
    }

    String decompressToString(byte flag, byte[] header) throws Exception {
        return selectDecoder(flag).decode(flag, gzipEnabled, header);
    }
}
