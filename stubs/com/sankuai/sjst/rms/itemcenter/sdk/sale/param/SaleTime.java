/*
 * 代替品：代替物品中心售卖 SDK 的售卖时段参数（该 SDK 不在本项目中）。
 * 起止日期（yyyyMMdd）、每周生效的星期（1 为周一，7 为周日）与每天的起止时间（HH:mm）。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale.param;

import java.util.List;

public class SaleTime {

    private String beginDate;
    private String endDate;
    private String beginTime;
    private String endTime;
    private List<Short> weekdays;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<Short> getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(List<Short> weekdays) {
        this.weekdays = weekdays;
    }
}
