/*
 * 订单详情里的一条操作记录（由订单日志转来）：类型、操作人、原因、时间与附加信息（JSON 文本）。
 */
package com.sankuai.ng.business.order.common.data.to.instore;

/**
 * A mutable bean with a getter and setter for each field; every field starts at zero or null until
 * it is set.
 */
public class OrderHistoryLog {

    private int type;
    private String person;
    private String reason;
    /**
     * A raw long timestamp, whereas BackLog and StrikeLog show the time as a formatted string.
     */
    private long time;
    /**
     * Kept as raw JSON text; the new reason shown in BackLog and StrikeLog is parsed from it.
     */
    private String extra;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
