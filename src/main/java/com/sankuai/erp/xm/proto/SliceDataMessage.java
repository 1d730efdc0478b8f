/*
 * Carries one slice of a payload: its sequence number plus the creation time, retry count and
 * bytes inherited from SliceMessage. unmarshall must pop in the same order marshall pushes: seq,
 * time, retries, data.
 */
package com.sankuai.erp.xm.proto;

/**
 * 协议-分片数据
 */
public class SliceDataMessage extends SliceMessage {

    /**
     * 分片序号
     */
    private short sliceSeq;

    public short getSliceSeq() {
        return sliceSeq;
    }

    public void setSliceSeq(short sliceSeq) {
        this.sliceSeq = sliceSeq;
    }

    @Override
    public byte[] marshall() {
        setUri(ProtoTypes.TYPE_SLICE_DATA);

        pushShort(sliceSeq);
        pushLong(createTime);
        pushByte(retries);
        pushBytes(data);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] binary) {
        super.unmarshall(binary);

        sliceSeq = popShort();
        createTime = popLong();
        retries = popByte();
        data = popBytes();
    }

    @Override
    public String toString() {
        // The payload appears only as its length, or -1 when data is null, so a log line never
        // holds the bytes.
        return "PDataSendSliceData{" +
                "mSliceSeq=" + sliceSeq +
                ", mCts=" + createTime +
                ", mRetries=" + retries +
                ", mData=" + (data == null ? -1 : data.length) +
                '}';
    }
}
