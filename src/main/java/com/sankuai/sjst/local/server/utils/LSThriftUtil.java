/*
 * Writes a thrift struct and a status, wrapped together, into an in-memory byte array.
 */
package com.sankuai.sjst.local.server.utils;

import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.local.server.http.response.thrift.Status;

import java.io.ByteArrayOutputStream;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 本地服务 thrift 返回体序列化：状态与数据包成 {@link RestThriftResponse}，compact 协议
 */
public class LSThriftUtil {

    private LSThriftUtil() {
    }

    public static byte[] serialize(TBase data, Status status) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The field layout of the wrapped message is set by RestThriftResponse.write; only the
            // compact encoding is chosen here.
            new RestThriftResponse<>(status, data).write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            // Rethrown unchecked, so callers need no TException handling.
            throw new IllegalStateException("thrift serialize fail", e);
        }
        return out.toByteArray();
    }
}
