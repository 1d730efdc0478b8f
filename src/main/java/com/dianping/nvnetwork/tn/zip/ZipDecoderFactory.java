/*
 * Picks a header decoder and a body decoder for a request type, and each choice is made
 * separately. Header types 1 and 2 get gzip, and 3 and 4 get HPACK. Body types 2, 4 and 5 get
 * gzip. Every other value, including 0 and negatives, gets a pass-through decoder.
 */
package com.dianping.nvnetwork.tn.zip;

import com.dianping.nvnetwork.tn.zip.gzip.GzipBodyDecoder;
import com.dianping.nvnetwork.tn.zip.gzip.GzipHeaderDecoder;
import com.dianping.nvnetwork.tn.zip.hpack.HpackDecoder;
import com.dianping.nvnetwork.tn.zip.none.NoneBodyDecoder;
import com.dianping.nvnetwork.tn.zip.none.NoneHeaderDecoder;

public class ZipDecoderFactory {
    /**
     * Each call returns a new instance, so decoder state is never shared between callers.
     */
    public static HeaderDecoder createHeaderDecoder(int requestType)
    {
        HeaderDecoder headerDecoder;

        switch (requestType) {
        case 1:
        case 2:
            headerDecoder = new GzipHeaderDecoder();
            break;

        case 3:
        case 4:
            headerDecoder = new HpackDecoder();
            break;

        default:
            headerDecoder = new NoneHeaderDecoder();

            break;
        }

        return headerDecoder;
    }

    public static BodyDecoder createBodyDecoder(int requestType)
    {
        BodyDecoder bodyDecoder;

        // Type 5 gets a gzip body but the default header decoder, while types 1 and 3 leave the
        // body as it is.
        switch (requestType) {
            case 2:
            case 4:
            case 5:
                bodyDecoder = new GzipBodyDecoder();
                break;

            default:
                bodyDecoder = new NoneBodyDecoder();
                break;
        }

        return bodyDecoder;
    }
}
