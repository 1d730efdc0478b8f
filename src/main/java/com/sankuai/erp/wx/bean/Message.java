/*
 * Message exchanged between the service and a Te, holding routing ids, a numeric type, a payload
 * and an optional Dispatcher target. sendToTarget() hands the message to that target's dispatch().
 * The static obtain() methods build new messages: a blank one with type -1, a copy of another
 * message's routing fields, or a reply with sender and receiver swapped. Copies can be shallow
 * through clone() or deep through Java serialization.
 */
package com.sankuai.erp.wx.bean;

import com.sankuai.erp.wx.driver.Dispatcher;
import com.sankuai.erp.wx.util.MtCoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

/**
 * service 与 Te 之间传递的消息
 */
public class Message implements Serializable, Cloneable {

    /**
     * Public as well as behind accessors; obtain(Message) leaves it at its default false, and
     * obtainResponseMessage sets it false explicitly.
     */
    public boolean isRcvdMessage;
    private byte srcId;
    private byte dstId;
    /**
     * Queue used by sendToTarget(); when null, sendToTarget() does nothing.
     */
    private Dispatcher target;
    private BaseTeResponse response;
    /**
     * Optional override; when null, getTypeEnum() derives the enum from type.
     */
    private MessageTypeEnum typeEnum;
    /**
     * Numeric code matched against MessageTypeEnum codes; the -1 from obtain() maps to UNKNOW.
     */
    private int type;
    private byte teId;
    private byte[] data;
    private int priority = 0;
    private byte serNumberId;
    private byte fromId;
    private byte toId;
    /**
     * Set through setDataLen separately from data, so it need not equal data.length.
     */
    private int len;
    /**
     * Defaults to true; neither obtain(Message) nor obtainResponseMessage copies it, so their
     * results are always true.
     */
    private boolean isMTWx = true;


    private long lastMessageRelativeTime;

    private String uniqueKey;

    public Message(int type) {
        this.type = type;
    }


    public int getCheckCode() {
        // A null payload gives 0 without calling MtCoder.
        return this.data == null ? 0 : MtCoder.computeCheckCode(this.data);
    }

    public MessageTypeEnum getMessageTypeEnum() {
        // Scans the enum on every call; unmatched codes give UNKNOW.
        return MessageTypeEnum.getMessageType(type);
    }


    /**
     * 加入指定队列
     */
    public void sendToTarget() {
        if (target != null) {
            target.dispatch(this);
        }
    }

    public BaseTeResponse getResponse() {
        return this.response;
    }

    public void setTarget(Dispatcher target) {
        this.target = target;
    }

    public Dispatcher getTarget() {
        return this.target;
    }

    public void setResponse(BaseTeResponse response) {
        this.response = response;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte getSrcId() {
        return srcId;
    }

    public void setSrcId(byte srcId) {
        this.srcId = srcId;
    }

    public byte getDstId() {
        return dstId;
    }

    public void setDstId(byte dstId) {
        this.dstId = dstId;
    }

    public byte getFromId() {
        return fromId;
    }

    public void setFromId(byte fromId) {
        this.fromId = fromId;
    }

    public byte getToId() {
        return toId;
    }

    public void setToId(byte toId) {
        this.toId = toId;
    }

    public byte getTeId() {
        return this.teId;
    }

    public void setTeId(byte teId) {
        this.teId = teId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte getSerNumberId() {
        return serNumberId;
    }

    public void setSerNumberId(byte serNumberId) {
        this.serNumberId = serNumberId;
    }

    public int getDataLen() {
        return len;
    }

    public void setDataLen(int len) {
        this.len = len;
    }


    public boolean isMTWx() {
        return isMTWx;
    }

    public void setMTWx(boolean MTWx) {
        isMTWx = MTWx;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public static Message obtain() {
        // Type -1 matches UNKNOW, so a fresh message reports UNKNOW until its type or typeEnum is
        // set.
        return new Message(-1);
    }

    public long getLastMessageRelativeTime() {
        return lastMessageRelativeTime;
    }

    public void setLastMessageRelativeTime(long lastMessageRelativeTime) {
        this.lastMessageRelativeTime = lastMessageRelativeTime;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public boolean isRcvdMessage() {
        return isRcvdMessage;
    }

    public void setRcvdMessage(boolean rcvdMessage) {
        isRcvdMessage = rcvdMessage;
    }

    /**
     * 复制消息的路由信息
     *
     * @param messageFrom
     * @return
     */
    public static Message obtain(Message messageFrom) {
        // Copies routing and identity fields only; payload, length, teId, priority, response and
        // the flags keep their defaults, so data must be set again.
        Message message = Message.obtain();

        message.target = messageFrom.target;

        message.typeEnum = messageFrom.typeEnum;

        message.srcId = messageFrom.srcId;
        message.dstId = messageFrom.dstId;
        message.fromId = messageFrom.fromId;
        message.toId = messageFrom.toId;

        message.type = messageFrom.type;

        message.serNumberId = messageFrom.serNumberId;
        message.uniqueKey = messageFrom.uniqueKey;
        return message;
    }

    /**
     * 生成回复消息，收发方互换
     *
     * @param messageFrom
     * @return
     */
    public static Message obtainResponseMessage(Message messageFrom) {
        Message message = Message.obtain();

        message.typeEnum = messageFrom.typeEnum;

        // Both id pairs are swapped: a message with srcId 1 and dstId 5 yields a reply with srcId
        // 5 and dstId 1.
        message.srcId = messageFrom.dstId;
        message.dstId = messageFrom.srcId;

        message.fromId = messageFrom.toId;
        message.toId = messageFrom.fromId;

        message.type = messageFrom.type;

        message.isRcvdMessage = false;
        message.target = messageFrom.target;
        message.serNumberId = messageFrom.serNumberId;
        // Unlike obtain(Message), the reply shares the original's response object by reference.
        message.response = messageFrom.response;
        message.uniqueKey = (messageFrom.uniqueKey);
        return message;
    }

    public void setTypeEnum(MessageTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

    public MessageTypeEnum getTypeEnum() {
        // An explicitly set enum wins over the code in type, so the two can disagree.
        return typeEnum != null ? typeEnum : getMessageTypeEnum();
    }

    @Override
    public Message clone() throws CloneNotSupportedException {
        // Shallow: the clone shares data, target and response with this message.
        return (Message) super.clone();
    }

    /**
     * 深度 Clone
     *
     * @return
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public Message deepClone() throws IOException, ClassNotFoundException {
        // 将对象写到流里
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // Serializes the whole object graph, so target and response must also be Serializable or
        // writeObject throws NotSerializableException; the copy gets its own target and response
        // instances.
        ObjectOutputStream oos = new ObjectOutputStream(bao);
        oos.writeObject(this);
        // 从流里读回来
        ByteArrayInputStream bis = new ByteArrayInputStream(bao.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bis);
        return (Message) ois.readObject();
    }

    @Override
    public String toString() {
        // Uses getTypeEnum(), so it shows the derived enum when none was set; priority and
        // lastMessageRelativeTime are not printed.
        return "Message{" +
                "typeEnum=" + getTypeEnum() +
                ", teId=" + teId +
                ", srcId=" + srcId +
                ", dstId=" + dstId +
                ", fromId=" + fromId +
                ", target=" + target +
                ", response=" + response +
                ", isMTWx=" + isMTWx +
                ", type=" + type +
                ", serNumberId=" + serNumberId +
                ", len=" + len +
                ", data=" + Arrays.toString(data) +
                ", toId=" + toId +
                ", isRcvdMessage=" + isRcvdMessage +
                ", uniqueKey=" + uniqueKey +
                '}';
    }
}
