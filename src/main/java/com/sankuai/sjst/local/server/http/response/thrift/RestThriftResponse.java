/*
 * Hand-written thrift serialization for a two-field response made of a Status and a data struct.
 * write emits whichever fields are set and ends with a stop marker. The static read consumes
 * fields until that marker, filling status and a new instance of the given data class.
 */
package com.sankuai.sjst.local.server.http.response.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * 本地服务 thrift 格式的返回体：1 为状态 {@link Status}，2 为数据（thrift 结构；旧版客户端按 JSON 收的数据也可以是普通对象，
 * 只有 thrift 读写要求它是 thrift 结构）
 */
public class RestThriftResponse<T> {

    /**
     * Field ids 1 and 2 must match what read expects, and both are written with type STRUCT.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RestThriftResponse");
    private static final TField STATUS_FIELD_DESC = new TField("status", TType.STRUCT, (short) 1);
    private static final TField DATA_FIELD_DESC = new TField("data", TType.STRUCT, (short) 2);

    private Status status;
    private T data;

    public RestThriftResponse() {
    }

    public RestThriftResponse(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        // A null status or data is left out of the output, so read then leaves the matching field
        // null.
        if (status != null) {
            oprot.writeFieldBegin(STATUS_FIELD_DESC);
            status.write(oprot);
            oprot.writeFieldEnd();
        }
        if (data != null) {
            oprot.writeFieldBegin(DATA_FIELD_DESC);
            ((TBase) data).write(oprot);
            oprot.writeFieldEnd();
        }
        // The stop marker ends the field list; read loops until it sees it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * 按数据类型读取返回体，未知字段跳过
     */
    public static <T extends TBase> RestThriftResponse<T> read(TProtocol iprot, Class<T> dataClass) throws Exception {
        RestThriftResponse<T> response = new RestThriftResponse<>();
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.STRUCT) {
                Status status = new Status();
                status.read(iprot);
                response.status = status;
            } else if (field.id == 2 && field.type == TType.STRUCT) {
                T data = dataClass.newInstance();
                data.read(iprot);
                response.data = data;
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        return response;
    }

    @Override
    public String toString() {
        return "RestThriftResponse(status=" + status + ", data=" + data + ")";
    }
}
