/*
 * Reads a whole response body into memory and decodes it with the Thrift compact protocol into a
 * new instance of the expected TBase class. deserialize drains the stream in chunks through
 * readFully and closes the source on every path. It then checks the byte count against the
 * declared length and fills a fresh message using a per-thread TDeserializer.
 */
package com.sankuai.ng.retrofit2.converter.thrift;

import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.protocol.TCompactProtocol;

/**
 * Thrift 响应消息解析器
 *
 * @param <T>
 */
public final class ThriftResponseBodyConverter<T extends TBase> implements Converter {
    @Override
    public Object convert(Object object) throws IOException {
        return deserialize((ResponseBody) object);
    }

    private static ThreadLocal<TDeserializer> deserializers = new ThreadLocal<TDeserializer>() {
        @Override
        protected TDeserializer initialValue() {
            return createDeserializer();
        }

        protected TDeserializer createDeserializer() {
            return new TDeserializer(new TCompactProtocol.Factory());
        }
    };

    /**
     * Needs an accessible no-argument constructor, because deserialize creates each message with
     * newInstance.
     */
    private Class<T> messageType;

    public ThriftResponseBodyConverter(Class<T> type) {
        this.messageType = type;
    }

    /**
     * Keeps reading until len bytes are stored at offset or the stream ends, because a single read
     * may return fewer bytes. The count it returns falls below len only at end of stream.
     */
    public static int readFully(InputStream in, byte[] b, int offset, int len) throws IOException {
        int total = 0;
        while (total < len) {
            int result = in.read(b, offset + total, len - total);
            if (result < 0) {
                break;
            }
            total += result;
        }
        return total;
    }

    public T deserialize(ResponseBody value) throws IOException {
        long contentLength = value.contentLength();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        long readed = 0;
        try {
            InputStream in = value.source();
            while (contentLength < 0 || readed < contentLength) {
                // A negative length means unknown, so full 8192-byte chunks are read until the
                // stream ends; otherwise each chunk is capped by what remains. For a length of
                // 20000 the chunks are 8192, 8192 and 3616.
                int len = contentLength < 0 ? buffer.length : (int) Math.min(buffer.length, contentLength - readed);
                int result = readFully(in, buffer, 0, len);
                if (result <= 0) {
                    break;
                }
                output.write(buffer, 0, result);
                readed += result;
            }
        } finally {
            // Runs whether reading succeeded or threw; any failure while closing is ignored so it
            // cannot replace the read result or the original error.
            try {
                if (value.source() != null) {
                    value.source().close();
                }
            } catch (Throwable ex) {
                // ignore
            }
        }

        // Only a length of exactly -1 skips this check, so a body that ends before its declared
        // length fails here, before any decoding.
        if (value.contentLength() != -1 && value.contentLength() != readed) {
            throw new IOException("Content-Length (" + value.contentLength() + ") and stream length (" + readed + ") disagree");
        }
        byte[] source = output.toByteArray();

        try {
            T message = messageType.newInstance();
            // Any failure, whether in creating the instance or in decoding, is wrapped in
            // IOException.
            deserializers.get().deserialize(message, source);
            return message;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
