/*
 * One entry of an order's operation log, holding the time, operator, device and log text. The
 * four-argument constructor builds the summary line once, turning null parts into empty strings,
 * and later setters do not rebuild it; the no-argument constructor leaves the summary null until
 * setSummary is called. The remaining methods check the log's length and cut it short around a
 * 50-character limit.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import android.text.TextUtils;

import com.sankuai.ng.business.order.utils.OrderDisplayUtils;

public class OrderOperatorLogItemVO {
    // 操作日志项
    /**
     * 操作日志时间
     */
    private String times;

    /**
     * 操作日志操作人
     */
    private String operatorName;

    /**
     * 操作日志设备
     */
    private String equipmentName;

    /**
     * 操作日志的操作行为
     */
    private String log;

    private String summary;

    /**
     * The limit shared by isLogWithinLimit and getShortLog.
     */
    private static final int MAX_LOG_LENGTH = 50;

    public String getSummary() {
        return summary;
    }

    public OrderOperatorLogItemVO(String times, String operatorName, String equipmentName, String log) {
        this.times = times;
        this.operatorName = operatorName;
        this.equipmentName = equipmentName;
        this.log = log;
        // The summary is fixed at construction, so calling setTimes, setOperatorName or
        // setEquipmentName afterwards leaves it stale unless setSummary is also called.
        this.summary = OrderDisplayUtils.formatString("%s   操作人：%s   %s", times == null ? "" : times, operatorName == null ? "" : operatorName, equipmentName == null ? "" : equipmentName);
    }

    public OrderOperatorLogItemVO() {

    }

    /**
     * 检查日志长度是否在指定限制之内。
     *
     * @return 如果日志长度在指定限制之内，则返回true；否则返回false。
     */
    public boolean isLogWithinLimit() {
        return checkLength(getMaxLogLength() + 1);
    }

    /**
     * 检查日志长度是否在给定的限制阈之间。
     * @param length 阈值，用于判断日志长度是否在限制之内。
     * @return 如果日志长度在给定的阈值内，则返回true；否则返回false。
     */
    public boolean isLogShorterThan(int length) {
        return checkLength(length);
    }

    private boolean checkLength(int length) {
        // An empty or null log always fails the check. The comparison is strict, so with limit 50
        // a 49-character log passes and a 50-character log fails.
        return !TextUtils.isEmpty(log) && log.length() < length;
    }

    /**
     * 获取日志内容或空字符串
     *
     * @return 如果日志不为空，返回日志内容；如果日志为空或未设置，返回空字符串。
     */
    public String getLogOrEmpty() {
        return TextUtils.isEmpty(log) ? "" : log;
    }

    /**
     * 截取日志文本，返回指定长度的日志片段。
     * 如果日志文本为空，返回空字符串。
     * 如果日志文本长度超过指定长度，返回截取后的日志片段，并添加省略号。
     * 如果日志文本长度未超过指定长度，返回原始日志文本。
     *
     * @param maxLength 指定返回的日志片段的最大长度。
     * @return 截取后的日志片段，或原始日志文本。
     */
    public String getTruncatedLog(int maxLength) {
        // Text longer than maxLength is cut and "..." is added, so a 60-character log with max 50
        // becomes 53 characters. A log of exactly 50 characters comes back whole, and
        // isLogWithinLimit accepts it.
        return TextUtils.isEmpty(log) ? "" : log.length() > maxLength ? log.substring(0, maxLength) + "..." : log;
    }

    /**
     * 获取简短的日志文本，长度不超过{@link #getMaxLogLength()}.
     *
     * @return 简短的日志文本
     */
    public String getShortLog() {
        return getTruncatedLog(getMaxLogLength());
    }

    public void setLog(String log) {
        this.log = log;
    }

    @Override
    public String toString() {
        return "OrderOperatorLogItemVO{" +
                "times='" + times + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", equipmentName='" + equipmentName + '\'' +
                ", log='" + log + '\'' +
                '}';
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public static int getMaxLogLength() {
        return MAX_LOG_LENGTH;
    }
}
