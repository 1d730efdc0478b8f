/*
 * Turns compact-protocol bytes into a RestThriftResponse for a given TBase payload class. It keeps
 * one LSTDeserializer per thread in a ThreadLocal.
 */
package com.sankuai.ng.common.network.convert;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.sjst.local.server.http.response.thrift.LSTDeserializer;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TCompactProtocol;

/**
 * thrift反序列化工具类
 */

public final class ThriftUtil2 {

    private static ThreadLocal<LSTDeserializer> deserializerHolder = new ThreadLocal<LSTDeserializer>() {
        @Override
        protected LSTDeserializer initialValue() {
            return createDeserializer();
        }

        protected LSTDeserializer createDeserializer() {
            return new LSTDeserializer(new TCompactProtocol.Factory());
        }
    };

    /**
     * Any exception is logged and mapped to null, so callers must treat null as a failed decode.
     * Both Thrift response converters handle that inside their own catch blocks.
     */
    public static <T extends TBase> RestThriftResponse<T> deserialize(byte[] bytes, Class<T> thriftClass) {
        try {
            return (RestThriftResponse<T>) deserializerHolder.get().deserialize(bytes, thriftClass);
        } catch (Exception e) {
            AppLog.error("LSThriftUtil", "thrift反序列化失败", e);
            return null;
        }
    }

    private ThriftUtil2() {

    }
}
