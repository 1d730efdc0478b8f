/*
 * Reads a whole Thrift compact-protocol response body and checks it against Content-Length. It
 * then decodes the body into a RestThriftResponse via ThriftUtil2, for interfaces that declare a
 * TBase or RestThriftResponse return type. Bytes, timing and the decoded value are logged before
 * the request's log record is flushed.
 */
package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.network.log.HttpLogPrinter;
import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import java.io.IOException;
import java.util.Arrays;

import okio.Okio;

import org.apache.thrift.TBase;

/**
 * thrift格式响应实体转换器
 */

public final class ThriftResponseConverter<T extends TBase> extends BaseConverter implements Converter<ResponseBody, RestThriftResponse<T>> {

    private Class<T> thriftType;

    public ThriftResponseConverter(Class<T> type, boolean enableLog) {
        super(enableLog);
        thriftType = type;
    }

    @Override
    public RestThriftResponse<T> convert(ResponseBody value) throws IOException {
        okio.BufferedSource bufferedSource = Okio.buffer(Okio.source(value.source()));
        byte[] bytes = bufferedSource.readByteArray();

        long contentLength = value.contentLength();
        // A known Content-Length that differs from the bytes read, e.g. 120 declared but 100 read,
        // closes both sources and throws IOException before any decoding.
        if (contentLength != -1L && contentLength != (long) bytes.length) {
            if (value.source() != null) {
                value.source().close();
            }
            bufferedSource.close();
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + bytes.length + ") disagree");
        }
        try {
            // Bytes are dumped only when this converter's flag and HttpLogPrinter's own switch are
            // both on.
            if (isLogEnabled() && HttpLogPrinter.isEnabled()) {
                HttpLogPrinter.log("responseByteString : ", Arrays.toString(bytes));
            }
            long start = System.currentTimeMillis();
            RestThriftResponse<T> rsp =  ThriftUtil2.deserialize(bytes, thriftType);
            HttpLogPrinter.log("responseConvertCostTime : ", System.currentTimeMillis() - start, "ms");
            if (isLogEnabled()) {
                HttpLogPrinter.log("responseData : ", rsp.toString());
            }
            // Flushed only on success; the path that returns null does not flush.
            HttpLogPrinter.flush();
            return rsp;
        } catch (Exception e) {
            // Any failure, including a null from deserialize, returns null.
            return null;
        } finally {
            // Runs on success and on failure alike, so the body's source is released either way.
            if (value.source() != null) {
                value.source().close();
            }
            bufferedSource.close();
        }
    }
}
