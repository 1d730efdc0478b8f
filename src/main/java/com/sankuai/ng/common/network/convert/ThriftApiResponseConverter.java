/*
 * Decodes a Thrift compact-protocol response into a RestThriftResponse through ThriftUtil2, then
 * repackages it as an ApiResponse with the payload, status code and status message copied over.
 * Callers that declare ApiResponse<T> thus get the same envelope whether the server answered in
 * Thrift or JSON.
 */
package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.log.HttpLogPrinter;
import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.local.server.http.response.thrift.Status;

import java.io.IOException;
import java.util.Arrays;

import okio.Okio;

import org.apache.thrift.TBase;

/**
 * api接口数据转换器
 */
public final class ThriftApiResponseConverter<T extends TBase> extends BaseConverter implements Converter<ResponseBody, ApiResponse<T>> {

    private Class<T> thriftType;

    public ThriftApiResponseConverter(Class<T> type, boolean enableLog) {
        super(enableLog);
        thriftType = type;
    }

    @Override
    public ApiResponse<T> convert(ResponseBody value) throws IOException {
        okio.BufferedSource bufferedSource = Okio.buffer(Okio.source(value.source()));
        // The whole body is read into memory before the length check, because the check compares
        // against the bytes actually read.
        byte[] bytes = bufferedSource.readByteArray();

        long contentLength = value.contentLength();
        // A length of -1 means unknown and skips the check. Otherwise a mismatch, e.g.
        // Content-Length 120 with 100 bytes read, throws IOException.
        if (contentLength != -1L && contentLength != (long) bytes.length) {
            bufferedSource.close();
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + bytes.length + ") disagree");
        }
        try {
            if (isLogEnabled() && HttpLogPrinter.isEnabled()) {
                HttpLogPrinter.log("responseByteString : " + "" + Arrays.toString(bytes));
            }
            long start = System.currentTimeMillis();
            RestThriftResponse<T> rsp = ThriftUtil2.deserialize(bytes, thriftType);
            HttpLogPrinter.log("responseConvertCostTime : ", System.currentTimeMillis() - start, "ms");
            ApiResponse<T> apiRsp = new ApiResponse<>();
            apiRsp.setData(rsp.getData());
            Status status = rsp.getStatus();
            apiRsp.setErrorCode(status.code);
            apiRsp.setErrorMessage(status.message);
            if (isLogEnabled()) {
                HttpLogPrinter.log("responseData : ", apiRsp.toString());
            }
            HttpLogPrinter.flush();
            return apiRsp;
        } catch (Exception e) {
            return null;
        } finally {
            // Both sources are closed whether conversion succeeds or fails.
            if (value.source() != null) {
                value.source().close();
            }
            bufferedSource.close();
        }
    }
}
