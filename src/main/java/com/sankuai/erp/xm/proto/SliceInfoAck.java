/*
 * Reply to a slice info message, holding a creation time and a success flag; LargeDataHandler
 * forwards it to the matching SendTask.
 */
package com.sankuai.erp.xm.proto;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

/**
 * 协议-分片信息ACK
 */
public class SliceInfoAck extends ProtoPacket {

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 是否接收成功
     */
    private boolean success;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public byte[] marshall() {
        // Pushes createTime then success after tagging the uri; unmarshall pops them in that same
        // order.
        setUri(ProtoTypes.TYPE_SLICE_INFO_ACK);

        pushLong(createTime);
        pushBool(success);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] binary) {
        super.unmarshall(binary);

        createTime = popLong();
        success = popBool();
    }
}
