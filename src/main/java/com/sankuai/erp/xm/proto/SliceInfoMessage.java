/*
 * Opening packet of a slice transfer, giving the total size and slice count together with the
 * time, retry count and data fields from SliceMessage. In LargeDataHandler its arrival is what
 * creates the ReceiveTask for a UUID.
 */
package com.sankuai.erp.xm.proto;

/**
 * 协议-分片信息
 */
public class SliceInfoMessage extends SliceMessage {

    /**
     * 分片总大小
     */
    private int size;

    /**
     * 分片数
     */
    private short slices;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public short getSlices() {
        return slices;
    }

    public void setSlices(short slices) {
        this.slices = slices;
    }

    @Override
    public byte[] marshall() {
        setUri(ProtoTypes.TYPE_SLICE_INFO);

        // slices is written as a short, so one transfer can announce at most 32767 slices.
        pushInt(size);
        pushShort(slices);
        pushLong(createTime);
        pushByte(retries);
        pushBytes(data);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] binary) {
        super.unmarshall(binary);

        size = popInt();
        // The order size, slices, createTime, retries, data must match marshall field for field,
        // or every later field is read from the wrong bytes.
        slices = (short) popShort();
        createTime = popLong();
        retries = (byte) popByte();
        data = popBytes();
    }

    @Override
    public String toString() {
        return "PDataSendSliceInfo{" +
                "mSize=" + size +
                ", mSlices=" + slices +
                ", mCts=" + createTime +
                ", mRetries=" + retries +
                ", mData=" + (data == null ? -1 : data.length) +
                '}';
    }
}
