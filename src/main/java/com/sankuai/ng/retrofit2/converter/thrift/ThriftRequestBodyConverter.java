/*
 * Serializes a Thrift TBase object with the compact protocol into a request body labelled
 * application/x-thrift, keeping one TSerializer per thread.
 */
package com.sankuai.ng.retrofit2.converter.thrift;

import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.MediaType;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.RequestBodyBuilder;

import java.io.IOException;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

/**
 * Thrift 请求消息体转换器
 *
 * @param <T>
 */
public final class ThriftRequestBodyConverter<T extends TBase> implements Converter {

    @Override
    public Object convert(Object object) throws IOException {
        return serialize((T) object);
    }

    private static final MediaType CONTENT_TYPE = MediaType.parse("application/x-thrift");

    /**
     * Each thread gets its own TSerializer, created on that thread's first serialize call, so no
     * serializer instance is shared between threads.
     */
    private static ThreadLocal<TSerializer> serializers = new ThreadLocal<TSerializer>() {
        @Override
        protected TSerializer initialValue() {
            return createSerializer();
        }

        protected TSerializer createSerializer() {
            return new TSerializer(new TCompactProtocol.Factory());
        }
    };

    public ThriftRequestBodyConverter() {
    }

    public RequestBody serialize(T value) throws IOException {
        try {
            // The compact protocol here has to match what the receiving side decodes. A TException
            // from Thrift is rethrown as IOException, so callers see a single exception type.
            byte[] serialized = serializers.get().serialize(value);
            return RequestBodyBuilder.build(serialized, CONTENT_TYPE.toString());
        } catch (TException exception) {
            throw new IOException(exception);
        }
    }

}
