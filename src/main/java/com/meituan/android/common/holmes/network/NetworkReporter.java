/*
 * Builds network report entries for a finished nvnetwork request whose URL has registered report
 * keys, then hands them to Reporter. report either reads the body of a successful response or
 * collects the error object of a failed one. It then creates one Data entry per key carrying the
 * status code and whatever body, throwables or error text it gathered. readBody decodes the body
 * only when hasBody and isEncodingReadable allow it, inflates gzip, takes the charset from
 * Content-Type and drops payloads that isTextBody judges binary. All header lookups go through
 * findHeader, which matches names case-insensitively.
 */
package com.meituan.android.common.holmes.network;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.meituan.android.common.holmes.HolmesReportRegistry;
import com.meituan.android.common.holmes.Reporter;
import com.meituan.android.common.holmes.bean.Data;
import com.squareup.okhttp.MediaType;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class NetworkReporter {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Lower bound of the 1xx range; together with 200 it marks the status codes hasBody treats as
     * bodiless by default.
     */
    private static final int INFORMATIONAL_MIN = 100;

    NetworkReporter() {
    }

    public static Response report(Request request, Response response) {
        // Null means the URL has no report keys, so nothing is read or reported and the response
        // passes straight through.
        Set<String> keys = HolmesReportRegistry.getReportKeys(request.url());
        if (keys != null) {
            List<Data> dataList = new ArrayList<>();
            List<Throwable> throwables = new ArrayList<>();
            String body = null;
            String responseBodyString = null;
            if (response.isSuccess()) {
                try {
                    // Any failure while decoding, such as a broken gzip stream, is recorded as an
                    // error entry instead of propagating into the network call.
                    body = readBody(request, response);
                } catch (Throwable throwable) {
                    throwables.add(throwable);
                }
            } else {
                // The error object may be a Throwable, which is reported as an error, or any other
                // object, which is reported as text through toString.
                Object responseBodyObj = response.error();
                if (responseBodyObj != null) {
                    if (responseBodyObj instanceof Throwable) {
                        throwables.add((Throwable) responseBodyObj);
                    } else {
                        responseBodyString = responseBodyObj.toString();
                    }
                }
            }
            // Body, throwables and error text are gathered once, so every key receives identical
            // content.
            for (String key : keys) {
                Data data = new Data(key, "network");
                data.setCode(response.statusCode());
                if (body != null) {
                    data.setResponse(body);
                }
                for (Throwable throwable : throwables) {
                    data.addError(throwable);
                }
                if (responseBodyString != null) {
                    data.addInfo(responseBodyString);
                }
                dataList.add(data);
            }
            Reporter.report(dataList);
        }
        // Returns the same response object, which lets RxReportInterceptor use this call inside
        // its Func1.
        return response;
    }


    private static String readBody(Request request, Response response) throws IOException {
        String responseString = null;
        // Holds -1 when the header is missing or not a number.
        long contentLength = contentLength(response.headers());
        if (hasBody(request, response, contentLength)) {
            if (isEncodingReadable(response.headers())) {
                Charset charset = UTF_8;
                String contentType = findHeader(response.headers(), "Content-Type");
                MediaType mediaType = contentType != null ? MediaType.parse(contentType) : null;
                try {
                    if (mediaType != null) {
                        charset = mediaType.charset(UTF_8);
                    }
                } catch (UnsupportedCharsetException e) {
                    // A Content-Type naming a charset this runtime lacks makes the body
                    // unreportable, so null is returned.
                    return responseString;
                }
                Buffer buffer = new Buffer();
                BufferedSource bufferedSource = null;
                try {
                    // Decodes from the raw byte array, not from a stream the response owns.
                    Source source = Okio.source(new ByteArrayInputStream(response.rawData()));
                    if ("gzip".equalsIgnoreCase(findHeader(response.headers(), "Content-Encoding"))) {
                        GzipSource gzippedResponseBody = new GzipSource(source);
                        bufferedSource = Okio.buffer(gzippedResponseBody);
                        bufferedSource.readAll(buffer);
                    } else {
                        bufferedSource = Okio.buffer(source);
                        bufferedSource.readAll(buffer);
                    }
                } finally {
                    if (bufferedSource != null) {
                        bufferedSource.close();
                    }
                }
                if (!isTextBody(buffer)) {
                    return responseString;
                }
                // A declared length of 0 yields null even when bytes were read, while an unknown
                // length of -1 still decodes the buffer.
                if (contentLength != 0) {
                    responseString = buffer.readString(charset);
                }
            }
        }
        return responseString;
    }

    // Treats the body as text when its first code points contain no control characters.
    private static boolean isTextBody(Buffer buffer) {
        // Looks at no more than the first 64 bytes and 16 code points; an empty buffer stops the
        // loop at once and counts as text.
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.a() < 64 ? buffer.a() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.v();
                // Tab, newline and other whitespace controls are allowed; any other ISO control
                // character marks the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private static boolean isEncodingReadable(HashMap<String, String> headers) {
        String contentEncoding = findHeader(headers, "Content-Encoding");
        // A missing Content-Encoding, identity or gzip is readable; any other encoding, such as
        // deflate, skips the body.
        return contentEncoding == null || contentEncoding.equalsIgnoreCase("identity") || contentEncoding.equalsIgnoreCase("gzip");
    }

    private static boolean hasBody(Request request, Response response, long contentLength) {
        // HEAD requests never yield a body regardless of the response headers.

        if (request.method().equals("HEAD")) {
            return false;
        }

        int responseCode = response.statusCode();
        // Any code outside 100 to 199, except 204 and 304, counts as having a body; for example
        // 200 returns here, while 101 or 204 falls through.
        if ((responseCode < INFORMATIONAL_MIN || responseCode >= 200)
                && responseCode != 204
                && responseCode != 304) {
            return true;
        }

        // Status codes that normally carry no body still count when the headers announce one.
        if (contentLength != -1 || "chunked".equalsIgnoreCase(findHeader(response.headers(), "Transfer-Encoding"))) {
            // A 204 with Content-Length 0 passes here, yet readBody still returns null through its
            // zero-length check.
            return true;
        }
        return false;
    }

    private static String findHeader(HashMap<String, String> headers, String headerName) {
        if (headers != null) {
            // Linear scan where the first case-insensitive match wins; a null map yields null.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (headerName.equalsIgnoreCase(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }

        return null;
    }

    private static long contentLength(HashMap<String, String> headers) {
        String length = findHeader(headers, "Content-Length");
        return parseLength(length);
    }

    private static long parseLength(String head) {
        try {
            // Text such as "abc" maps to -1, but a negative number such as "-5" is returned as is
            // and counts as an announced body in hasBody.
            return head != null ? Long.parseLong(head) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
