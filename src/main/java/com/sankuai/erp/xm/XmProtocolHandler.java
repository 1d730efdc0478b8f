/*
 * Decodes one incoming slice-request packet and routes the message it carries to the
 * LargeDataController singleton. The outer SliceRequest is unmarshalled first. Its data bytes are
 * then read twice: once as a bare ProtoPacket to get the uri, and once as the concrete message
 * type that uri selects. Each of the four slice uris calls a different controller method with both
 * the request and the decoded message.
 */
package com.sankuai.erp.xm;

import com.sankuai.erp.xm.proto.ProtoTypes;
import com.sankuai.erp.xm.proto.SliceDataAck;
import com.sankuai.erp.xm.proto.SliceDataMessage;
import com.sankuai.erp.xm.proto.SliceInfoAck;
import com.sankuai.erp.xm.proto.SliceInfoMessage;
import com.sankuai.erp.xm.proto.SliceRequest;
import com.sankuai.xm.base.proto.protobase.ProtoPacket;

/**
 * 大消息协议包的解析：收到的分片请求包按所带消息的类型（分片信息、信息应答、分片数据、数据应答）交给大消息控制器。
 */
public class XmProtocolHandler {

    public void handle(byte[] payload) {
        SliceRequest request = new SliceRequest();
        request.unmarshall(payload);
        byte[] body = request.getData();
        // With no inner body there is nothing to dispatch, so the packet is dropped.
        if (body == null) {
            return;
        }
        // 先读出所带消息的类型
        ProtoPacket head = new ProtoPacket();
        head.unmarshall(body);
        LargeDataController controller = LargeDataController.getInstance();
        switch (head.getUri()) {
            case ProtoTypes.TYPE_SLICE_INFO:
                SliceInfoMessage info = new SliceInfoMessage();
                info.unmarshall(body);
                controller.onStatusReceived(request, info);
                break;
            case ProtoTypes.TYPE_SLICE_INFO_ACK:
                SliceInfoAck infoAck = new SliceInfoAck();
                infoAck.unmarshall(body);
                controller.onFinishReceived(request, infoAck);
                break;
            case ProtoTypes.TYPE_SLICE_DATA:
                SliceDataMessage data = new SliceDataMessage();
                data.unmarshall(body);
                controller.onAckReceived(request, data);
                break;
            case ProtoTypes.TYPE_SLICE_DATA_ACK:
                SliceDataAck dataAck = new SliceDataAck();
                dataAck.unmarshall(body);
                controller.onDataReceived(request, dataAck);
                break;
            // An unknown uri is ignored silently; the controller is not called.
            default:
                break;
        }
    }
}
