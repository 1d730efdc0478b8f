/*
 * Serializes Thrift objects to bytes and back with the compact protocol, keeping one serializer
 * and one deserializer per thread. Both methods swallow failures: they log a warning and return an
 * empty array or null instead of throwing.
 */
package com.sankuai.sjst.local.server.utils;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThriftUtil {

    private static final Logger log = LoggerFactory.getLogger(ThriftUtil.class);
    private static final Logger LOGGER = LoggerFactory.getLogger(PlatformUtils.class);
    /**
     * Each thread lazily builds its own deserializer on its first get(), so calls from different
     * threads never share an instance.
     */
    private static ThreadLocal<TDeserializer> deserializerProvider = new ThreadLocal<TDeserializer>(){
        @Override
        protected TDeserializer initialValue() {
            return new TDeserializer(new TCompactProtocol.Factory());
        }
    };

    private static ThreadLocal<TSerializer> serializerProvider = new ThreadLocal<TSerializer>(){
        @Override
        protected TSerializer initialValue() {
            return new TSerializer(new TCompactProtocol.Factory());
        }
    };

    /**
     * Returns a zero-length array instead of throwing when serialization fails.
     */
    public static <T extends TBase> byte[] serialize(T value) {
        byte[] binary;
        try {
            binary = serializerProvider.get().serialize(value);
        } catch (TException e) {
            LOGGER.warn("序列化失败", e);
            binary = new byte[0];
        }
        return binary;
    }

    public static <T> T deserialize(byte[] data, Class<T> type) {
        T object;
        try {
            // type must have an accessible no-arg constructor and implement TBase; otherwise the
            // reflection or the cast fails, is caught below, and null is returned.
            object = type.newInstance();
            deserializerProvider.get().deserialize((TBase)object, data);
        } catch (Exception e) {
            LOGGER.warn("反序列化失败", e);
            object = null;
        }
        return object;
    }
}
