/*
 * 日志收集服务 Thrift 接口的替身（stand-in for the log collector's generated Thrift code):
 * 服务只有一个方法 log(list<LogEntry>) -> ResultCode。Client 供日志 appender 发送，
 * Processor 供收集端（见 com.meituan.scribe.collector.ScribeCollector）接收。
 */
package com.meituan.scribe.thrift;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MTLog {
    private static final String METHOD_LOG = "log";
    private static final TField MESSAGES_FIELD = new TField("messages", TType.LIST, (short) 1);
    private static final TField SUCCESS_FIELD = new TField("success", TType.I32, (short) 0);

    public interface Iface {
        ResultCode log(List<LogEntry> messages) throws TException;
    }

    public static class Client implements Iface {
        private final TProtocol in;
        private final TProtocol out;
        private int seqId;

        public Client(TProtocol in, TProtocol out) {
            this.in = in;
            this.out = out;
        }

        @Override
        public ResultCode log(List<LogEntry> messages) throws TException {
            out.writeMessageBegin(new TMessage(METHOD_LOG, TMessageType.CALL, ++seqId));
            out.writeStructBegin(new TStruct("log_args"));
            out.writeFieldBegin(MESSAGES_FIELD);
            out.writeListBegin(new TList(TType.STRUCT, messages.size()));
            for (LogEntry entry : messages) {
                entry.write(out);
            }
            out.writeListEnd();
            out.writeFieldEnd();
            out.writeFieldStop();
            out.writeStructEnd();
            out.writeMessageEnd();
            out.getTransport().flush();

            // Thrift's generated clients reject a reply whose seqid differs from the call's with
            // BAD_SEQUENCE_ID; this stub never compares reply.seqid.
            TMessage reply = in.readMessageBegin();
            if (reply.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(in);
                in.readMessageEnd();
                throw x;
            }
            ResultCode result = null;
            in.readStructBegin();
            while (true) {
                TField field = in.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 0 && field.type == TType.I32) {
                    result = ResultCode.findByValue(in.readI32());
                } else {
                    TProtocolUtil.skip(in, field.type);
                }
                in.readFieldEnd();
            }
            in.readStructEnd();
            in.readMessageEnd();
            if (result == null) {
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "log failed: unknown result");
            }
            return result;
        }
    }

    public static class Processor implements TProcessor {
        private final Iface iface;

        public Processor(Iface iface) {
            this.iface = iface;
        }

        @Override
        public boolean process(TProtocol in, TProtocol out) throws TException {
            TMessage call = in.readMessageBegin();
            if (!METHOD_LOG.equals(call.name)) {
                TProtocolUtil.skip(in, TType.STRUCT);
                in.readMessageEnd();
                TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD,
                        "Invalid method name: '" + call.name + "'");
                out.writeMessageBegin(new TMessage(call.name, TMessageType.EXCEPTION, call.seqid));
                x.write(out);
                out.writeMessageEnd();
                out.getTransport().flush();
                return true;
            }
            List<LogEntry> messages = new ArrayList<LogEntry>();
            in.readStructBegin();
            while (true) {
                TField field = in.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 1 && field.type == TType.LIST) {
                    TList list = in.readListBegin();
                    for (int i = 0; i < list.size; i++) {
                        LogEntry entry = new LogEntry();
                        entry.read(in);
                        messages.add(entry);
                    }
                    in.readListEnd();
                } else {
                    TProtocolUtil.skip(in, field.type);
                }
                in.readFieldEnd();
            }
            in.readStructEnd();
            in.readMessageEnd();

            // A generated Thrift processor catches an exception from the handler and replies with
            // an INTERNAL_ERROR exception; here the exception leaves process and no reply is
            // written.
            ResultCode result = iface.log(messages);
            out.writeMessageBegin(new TMessage(METHOD_LOG, TMessageType.REPLY, call.seqid));
            out.writeStructBegin(new TStruct("log_result"));
            out.writeFieldBegin(SUCCESS_FIELD);
            out.writeI32(result.getValue());
            out.writeFieldEnd();
            out.writeFieldStop();
            out.writeStructEnd();
            out.writeMessageEnd();
            out.getTransport().flush();
            return true;
        }
    }
}
