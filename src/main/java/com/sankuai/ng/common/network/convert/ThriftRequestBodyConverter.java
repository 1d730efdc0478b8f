/*
 * Encodes a Thrift object into a request body with the compact protocol. It logs the thread, the
 * object and its bytes when enabled, and the encoding time.
 */
package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.network.log.HttpLogPrinter;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.RequestBodyBuilder;

import java.io.IOException;
import java.util.Arrays;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.TSerializer;

/**
 * thrift请求转换器
 */

public final class ThriftRequestBodyConverter<T extends TBase> extends BaseConverter implements Converter<T, RequestBody> {
    private static final String MEDIA_TYPE = "application/x-thrift;charset=utf-8";

    /**
     * TSerializer keeps internal buffer state and is not thread-safe, so each thread gets its own
     * compact-protocol instance. That instance is created on first use and reused for every later
     * request on the same thread.
     */
    private static ThreadLocal<TSerializer> serializerHolder = new ThreadLocal<TSerializer>() {
        @Override
        protected TSerializer initialValue() {
            return createSerializer();
        }

        protected TSerializer createSerializer() {
            return new TSerializer(new TCompactProtocol.Factory());
        }
    };

    public ThriftRequestBodyConverter(boolean enableLog) {
        super(enableLog);
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        try {
            // Starts a new log record for this request before anything else is logged.
            HttpLogPrinter.reset();
            HttpLogPrinter.log("currentThread : ", Thread.currentThread().getName());
            if (isLogEnabled()) {
                HttpLogPrinter.log("requestData : ", value.toString());
            }
            long start = System.currentTimeMillis();
            byte[] requestBodyBytes = serializerHolder.get().serialize(value);
            HttpLogPrinter.log("requestConvertCostTime : ", System.currentTimeMillis() - start, "ms");
            // Byte dumps are written only when both this converter's flag and HttpLogPrinter's own
            // switch are on.
            if (isLogEnabled() && HttpLogPrinter.isEnabled()) {
                HttpLogPrinter.log("requestByteString : ", Arrays.toString(requestBodyBytes));
            }
            return RequestBodyBuilder.build(requestBodyBytes, MEDIA_TYPE.toString());
        } catch (TException e) {
            HttpLogPrinter.log("ErpThriftRequestBodyConverter::convert error", StringUtils2.getStackTrace(e));
            throw new IOException(e);
        }
    }

}
