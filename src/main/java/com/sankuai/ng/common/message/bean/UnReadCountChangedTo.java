/*
 * Gson model for an unread-count change received by push. The SerializedName keys map the JSON
 * fields timeStamp, trusted and unreadCount onto plain fields, each with a getter and setter, and
 * toString prints all three.
 */
package com.sankuai.ng.common.message.bean;

import com.google.gson.annotations.SerializedName;

/**
* 收到推送消息后数据解析的实体类
*
*/
public class UnReadCountChangedTo {

    /**
     * A JSON key that is absent leaves the Java default: 0 for timeStamp, false for trusted and 0
     * for unreadCount.
     */
    @SerializedName("timeStamp")
    private long timeStamp;
    @SerializedName("trusted")
    private boolean trusted;
    @SerializedName("unreadCount")
    private int unreadCount;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isTrusted() {
        return trusted;
    }

    public void setTrusted(boolean trusted) {
        this.trusted = trusted;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UnReadCountChangedTo{");
        sb.append("timeStamp=").append(timeStamp);
        sb.append(", trusted=").append(trusted);
        sb.append(", unreadCount=").append(unreadCount);
        sb.append('}');
        return sb.toString();
    }
}
