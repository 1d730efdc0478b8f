package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.network.log.HttpLogPrinter;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.h;
import com.sankuai.ng.retrofit2.q;
import com.sankuai.ng.retrofit2.v;
import com.sankuai.ng.retrofit2.w;

import java.io.IOException;
import java.util.Arrays;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.u;

/**
 * thrift请求转换器
 */

public final class ThriftRequestBodyConverter<T extends TBase> extends BaseConverter implements h<T, v> {
    private static final q MEDIA_TYPE = q.a("application/x-thrift;charset=utf-8");

    /**
     * One serializer per thread, so concurrent requests never share an instance.
     */
    private static ThreadLocal<u> serializerHolder = new ThreadLocal<u>() {
        @Override
        protected u initialValue() {
            return createSerializer();
        }

        protected u createSerializer() {
            // Compact protocol; it must match the deserializer in ThriftUtil2.
            return new u(new TCompactProtocol.Factory());
        }
    };

    public ThriftRequestBodyConverter(boolean enableLog) {
        super(enableLog);
    }

    @Override
    public v b(T value) throws IOException {
        try {
            // Starts a fresh log record for this request.
            HttpLogPrinter.reset();
            HttpLogPrinter.log("currentThread : ", Thread.currentThread().getName());
            if (isLogEnabled()) {
                HttpLogPrinter.log("requestData : ", value.toString());
            }
            long start = System.currentTimeMillis();
            byte[] requestBodyBytes = serializerHolder.get().a(value);
            HttpLogPrinter.log("requestConvertCostTime : ", System.currentTimeMillis() - start, "ms");
            if (isLogEnabled() && HttpLogPrinter.isEnabled()) {
                HttpLogPrinter.log("requestByteString : ", Arrays.toString(requestBodyBytes));
            }
            return w.a(requestBodyBytes, MEDIA_TYPE.toString());
        } catch (TException e) {
            HttpLogPrinter.log("ErpThriftRequestBodyConverter::convert error", StringUtils2.getStackTrace(e));
        }
        return w.a("".getBytes(), MEDIA_TYPE.toString());
    }

}
