/*
 * 日志收集服务 Thrift 接口的替身（stand-in for the log collector's generated Thrift code):
 * 一条日志，字段 1 category、2 message，丢失检查时另带 3 lossFlag、4 eventTime、5 headers、6 host。
 */
package com.meituan.scribe.thrift;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class LogEntry {
    private static final TStruct STRUCT_DESC = new TStruct("LogEntry");
    private static final TField CATEGORY_FIELD = new TField("category", TType.STRING, (short) 1);
    private static final TField MESSAGE_FIELD = new TField("message", TType.STRING, (short) 2);
    private static final TField LOSS_FLAG_FIELD = new TField("lossFlag", TType.I32, (short) 3);
    private static final TField EVENT_TIME_FIELD = new TField("eventTime", TType.I64, (short) 4);
    private static final TField HEADERS_FIELD = new TField("headers", TType.MAP, (short) 5);
    private static final TField HOST_FIELD = new TField("host", TType.STRING, (short) 6);

    public String category;
    public String message;
    public int lossFlag;
    public long eventTime;
    public Map<String, String> headers;
    public String host;

    public LogEntry() {
    }

    public LogEntry(String category, String message) {
        this.category = category;
        this.message = message;
    }

    public LogEntry setLossFlag(int lossFlag) {
        this.lossFlag = lossFlag;
        return this;
    }

    public LogEntry setEventTime(long eventTime) {
        this.eventTime = eventTime;
        return this;
    }

    public LogEntry setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public LogEntry setHost(String host) {
        this.host = host;
        return this;
    }

    public void write(TProtocol out) throws TException {
        out.writeStructBegin(STRUCT_DESC);
        writeString(out, CATEGORY_FIELD, category);
        writeString(out, MESSAGE_FIELD, message);
        if (lossFlag != 0) {
            out.writeFieldBegin(LOSS_FLAG_FIELD);
            out.writeI32(lossFlag);
            out.writeFieldEnd();
            out.writeFieldBegin(EVENT_TIME_FIELD);
            out.writeI64(eventTime);
            out.writeFieldEnd();
        }
        if (headers != null) {
            out.writeFieldBegin(HEADERS_FIELD);
            out.writeMapBegin(new TMap(TType.STRING, TType.STRING, headers.size()));
            for (Map.Entry<String, String> header : headers.entrySet()) {
                out.writeString(header.getKey());
                out.writeString(header.getValue() == null ? "" : header.getValue());
            }
            out.writeMapEnd();
            out.writeFieldEnd();
        }
        writeString(out, HOST_FIELD, host);
        out.writeFieldStop();
        out.writeStructEnd();
    }

    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        while (true) {
            TField field = in.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.STRING) {
                category = in.readString();
            } else if (field.id == 2 && field.type == TType.STRING) {
                message = in.readString();
            } else if (field.id == 3 && field.type == TType.I32) {
                lossFlag = in.readI32();
            } else if (field.id == 4 && field.type == TType.I64) {
                eventTime = in.readI64();
            } else if (field.id == 5 && field.type == TType.MAP) {
                TMap map = in.readMapBegin();
                headers = new HashMap<String, String>(2 * map.size);
                for (int i = 0; i < map.size; i++) {
                    headers.put(in.readString(), in.readString());
                }
                in.readMapEnd();
            } else if (field.id == 6 && field.type == TType.STRING) {
                host = in.readString();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    private static void writeString(TProtocol out, TField field, String value) throws TException {
        if (value != null) {
            out.writeFieldBegin(field);
            out.writeString(value);
            out.writeFieldEnd();
        }
    }

    @Override
    public String toString() {
        return "LogEntry(category:" + category + ", message:" + message + ")";
    }
}
