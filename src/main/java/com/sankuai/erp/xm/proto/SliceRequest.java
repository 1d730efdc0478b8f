/*
 * Describes one slice transfer: the sender's device type, uid and app id, the task UUID, the
 * target sessions and a data body. LargeDataHandler keys every task by taskUuid, and
 * SessionConverter builds the sender's session from the from fields. Sessions are nested by
 * marshalling each one into its own byte array.
 */
package com.sankuai.erp.xm.proto;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

/**
 * 协议-分片传输请求
 */
public class SliceRequest extends ProtoPacket {
    /**
     * 设备类型
     */
    private byte deviceType;

    /**
     * 发送任务UUID
     */
    private String taskUuid;

    /**
     * 发送方UID
     */
    private long fromUid;

    /**
     * 发送方AppId
     */
    private short fromAppId;

    /**
     * 接收方会话集合
     */
    private SliceSession[] toSessions;

    /**
     * 数据体
     */
    private byte[] data;

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public String getTaskUuid() {
        return taskUuid;
    }

    public void setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public short getFromAppId() {
        return fromAppId;
    }

    public void setFromAppId(short fromAppId) {
        this.fromAppId = fromAppId;
    }

    public SliceSession[] getToSessions() {
        return toSessions;
    }

    public void setToSessions(SliceSession[] toSessions) {
        this.toSessions = toSessions;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] marshall() {
        setUri(ProtoTypes.TYPE_SEND_SLICE_REQ);
        pushByte(deviceType);
        pushString(taskUuid);
        pushLong(fromUid);
        pushShort(fromAppId);
        // A null toSessions is written as an array of length 0; otherwise each session is
        // marshalled separately, so two sessions give two byte arrays.
        byte[][] tmp = new byte[(toSessions == null ? 0 : toSessions.length)][];
        for (int i = 0; i < tmp.length; i++) {
            tmp[i] = toSessions[i].marshall();
        }
        pushBytesArray(tmp);
        pushBytes(data);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] binary) {
        super.unmarshall(binary);

        deviceType = popByte();
        taskUuid = popString();
        fromUid = popLong();
        fromAppId = popShort();

        // If popBytesArray yields null, toSessions is left as it was, null on a new instance;
        // otherwise each element is decoded into a fresh SliceSession.
        byte[][] tmp = popBytesArray();
        if (tmp != null) {
            toSessions = new SliceSession[tmp.length];
            for (int i = 0; i < tmp.length; i++) {
                SliceSession tmpSession = new SliceSession();
                tmpSession.unmarshall(tmp[i]);
                toSessions[i] = tmpSession;
            }
        }
        data = popBytes();
    }

    @Override
    public String toString() {
        // data is shown only as its length, -1 when null; fromUid is included but fromAppId is
        // not.
        return "PDataSendSliceReq{" +
                "mDeviceType=" + deviceType +
                ", mTaskUuid=" + taskUuid +
                ", mFromUid=" + fromUid +
                ", mToSessions=" + Arrays.toString(toSessions) +
                ", mData=" + (data == null ? -1 : data.length) +
                '}';
    }
}
