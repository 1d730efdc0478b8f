/*
 * Acknowledges slice data with a creation time and the set of slice sequence numbers it confirms.
 */
package com.sankuai.erp.xm.proto;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Set;

/**
 * 协议-分片数据ACK
 */
public class SliceDataAck extends ProtoPacket {
    /**
     * Ack创建时间
     */
    private long createTime;

    /**
     * 确认的序号集合
     */
    private Set<Short> seqIds;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Set<Short> getSeqIds() {
        return seqIds;
    }

    public void setSeqIds(Set<Short> seqIds) {
        this.seqIds = seqIds;
    }

    @Override
    public byte[] marshall() {
        // The uri is set before the fields are pushed, tagging the packet as a data ack.
        setUri(ProtoTypes.TYPE_SLICE_DATA_ACK);

        pushLong(createTime);
        pushSet(seqIds);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] binary) {
        // Fields are read back in the order marshall pushed them, createTime then seqIds; changing
        // one side needs the same change on the other.
        super.unmarshall(binary);

        createTime = popLong();
        seqIds = popSet(Short.valueOf((short) 1));
    }
}
