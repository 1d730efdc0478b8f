/*
 * Chooses the encoders on the sending side, using the same case lists as ZipDecoderFactory. Header
 * types 1 and 2 use gzip, and 3 and 4 use HPACK. Body types 2, 4 and 5 use gzip, and anything else
 * passes through.
 */
package com.dianping.nvnetwork.tn.zip;

import com.dianping.nvnetwork.tn.zip.gzip.GzipBodyEncoder;
import com.dianping.nvnetwork.tn.zip.gzip.GzipHeaderEncoder;
import com.dianping.nvnetwork.tn.zip.hpack.HpackHeaderEncoder;
import com.dianping.nvnetwork.tn.zip.none.NoneBodyEncoder;
import com.dianping.nvnetwork.tn.zip.none.NoneHeaderEncoder;

public class ZipEncoderFactory {

    /**
     * A new encoder is built on every call, so callers own its state.
     */
    public static HeaderEncoder createHeaderEncoder(final int class_of_requestType)
    {
        HeaderEncoder headerEncoder;

        switch (class_of_requestType) {
        case 1:
        case 2:
            headerEncoder = new GzipHeaderEncoder();
            break;
        case 3:
        case 4:
            headerEncoder = new HpackHeaderEncoder();
            break;

        default:
            headerEncoder = new NoneHeaderEncoder();
        }

        return headerEncoder;
    }

    public static BodyEncoder createBodyEncoder(final int requestType)
    {
        BodyEncoder bodyEncoder;

        // Example: type 3 yields an HPACK header encoder with a pass-through body, and type 5
        // yields a pass-through header with a gzip body.
        switch (requestType) {
            case 2:
            case 4:
            case 5:
                bodyEncoder = new GzipBodyEncoder();
                break;

            default:
                bodyEncoder = new NoneBodyEncoder();
                break;
        }

        return bodyEncoder;
    }
}
