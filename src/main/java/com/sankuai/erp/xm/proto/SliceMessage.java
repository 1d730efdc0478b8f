/*
 * Base for the info and data packets, holding the fields both carry: creation time, retry count
 * and raw bytes. Each subclass pushes and pops these fields itself inside its own marshall and
 * unmarshall.
 */
package com.sankuai.erp.xm.proto;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

/**
 * 分片消息基类
 *
 */
public abstract class SliceMessage extends ProtoPacket {

    /**
     * 创建时间
     */
    protected long createTime;

    /**
     * 重试次数
     */
    protected byte retries;

    /**
     * 数据
     */
    protected byte[] data;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public byte getRetries() {
        return retries;
    }

    public void setRetries(byte retries) {
        this.retries = retries;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
