/*
 * GzipUtil.gunzip gives back the gzipped text as it was, line breaks included.
 */
package com.meituan.android.common.sniffer.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtilTest {

    @Test
    public void gunzipKeepsLineBreaks() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        // The text holds both a bare LF and a CRLF, so a decoder that read line by line and
        // rejoined the lines would change it and fail the comparison.
        gzip.write("{\"a\":1,\n\"b\":2}\r\n".getBytes());
        // Closing writes the gzip trailer; without it the compressed bytes would be incomplete.
        gzip.close();
        assertEquals("{\"a\":1,\n\"b\":2}\r\n", GzipUtil.gunzip(bytes.toByteArray()));
    }
}
