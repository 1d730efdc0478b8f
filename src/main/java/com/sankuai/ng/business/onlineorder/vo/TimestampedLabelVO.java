/*
 * Row model for the order log list: a label, a formatted time and a detail value.
 */
package com.sankuai.ng.business.onlineorder.vo;

import com.sankuai.ng.commonutils.MoneyUtils;

/**
 * 订单日志列表项
 */
public class TimestampedLabelVO {

    private String label;
    private String timeText;
    private String value;

    /**
     * The value argument becomes label and detail becomes value; the time text is formatted once
     * here from timestamp.
     */
    public TimestampedLabelVO(String value, long timestamp, String detail) {
        label = value;
        timeText = MoneyUtils.formatTime(timestamp);
        this.value = detail;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
