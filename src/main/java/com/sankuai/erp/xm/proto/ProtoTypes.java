/*
 * Holds the uri codes that each slice packet class sets in its marshall() to tag its type: one for
 * the send request, one each for info, info ack, data and data ack, and one for the session.
 */
package com.sankuai.erp.xm.proto;

/**
 * 大消息协议类型
 *
 */
public final class ProtoTypes {

    /**
     * 发送分片请求
     */
    public static final int TYPE_SEND_SLICE_REQ = 72155148;

    /**
     * 传送分片信息
     */
    public static final int TYPE_SLICE_INFO = 72155149;

    /**
     * 传送分片信息回复
     */
    public static final int TYPE_SLICE_INFO_ACK = 72155150;

    /**
     * 传送分片数据
     */
    public static final int TYPE_SLICE_DATA = 72155151;

    /**
     * 传送分片数据回复
     */
    public static final int TYPE_SLICE_DATA_ACK = 72155152;

    /**
     * 大消息会话信息
     */
    public static final int TYPE_SLICE_SESSION = 72155153;

    private ProtoTypes() {
    }
}
