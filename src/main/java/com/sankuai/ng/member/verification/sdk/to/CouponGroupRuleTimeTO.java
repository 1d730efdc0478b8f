/*
 * Holds the time limits of a coupon rule (denied weekdays, a holiday flag, time ranges and dates)
 * and turns them into display strings. getDateStr joins the weekday numbers and the holiday flag,
 * and getTimeStr joins the time entries. unavailableDate is stored, but neither string method
 * reads it. Both methods only read fields, so they can be called in any order once the setters
 * have run.
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;

/**
 * 优惠券组合规则 - 限制时间
 */
@Keep
public class CouponGroupRuleTimeTO {
    /**
     * 是否不能在节假日使用
     */
    private boolean holidayDenied;
    
    /**
     * 不可用星期列表
     */
    private List<Integer> unavailableWeekdayList;
    
    /**
     * 不可用时间列表
     */
    private List<String> unavailableTimeList;
    
    /**
     * 不可用日期列表
     */
    private List<String> unavailableDate;
    
    public boolean isHolidayDenied() {
        return holidayDenied;
    }
    
    public void setHolidayDenied(boolean holidayDenied) {
        this.holidayDenied = holidayDenied;
    }
    
    public List<Integer> getUnavailableWeekdayList() {
        return unavailableWeekdayList;
    }
    
    public void setUnavailableWeekdayList(List<Integer> unavailableWeekdayList) {
        this.unavailableWeekdayList = unavailableWeekdayList;
    }
    
    public List<String> getUnavailableTimeList() {
        return unavailableTimeList;
    }
    
    public void setUnavailableTimeList(List<String> unavailableTimeList) {
        this.unavailableTimeList = unavailableTimeList;
    }
    
    public List<String> getUnavailableDate() {
        return unavailableDate;
    }
    
    public void setUnavailableDate(List<String> unavailableDate) {
        this.unavailableDate = unavailableDate;
    }
    
    /**
     * Weekdays 1 to 7 map to 周一 through 周日 and are separated by 、; for example [1, 3] with
     * holidayDenied true gives 周一、周三、节假日.
     */
    public String getDateStr() {
        StringBuilder dateStr = new StringBuilder();
        if (!CollectionUtils2.isEmpty(unavailableWeekdayList)) {
            for (int i = 0; i < unavailableWeekdayList.size(); i++) {
                switch (unavailableWeekdayList.get(i)) {
                    case 1:
                        dateStr.append("周一");
                        break;
                    case 2:
                        dateStr.append("周二");
                        break;
                    case 3:
                        dateStr.append("周三");
                        break;
                    case 4:
                        dateStr.append("周四");
                        break;
                    case 5:
                        dateStr.append("周五");
                        break;
                    case 6:
                        dateStr.append("周六");
                        break;
                    case 7:
                        dateStr.append("周日");
                        break;
                    default:
                        break;
                }
                // The separator follows every entry except the last, so no trailing 、 ends the
                // weekday part.
                if (i != unavailableWeekdayList.size() - 1) {
                    dateStr.append("、");
                }
            }
        }
        // With a null or empty weekday list the holiday flag alone yields 节假日, because the 、 is
        // added only when weekday text already exists.
        if (holidayDenied) {
            if (!StringUtils2.isEmpty(dateStr.toString())) {
                dateStr.append("、");
            }
            dateStr.append("节假日");
        }
        return dateStr.toString();
    }
    
    /**
     * Joins the entries in list order with a plain comma and no spaces, unlike the 、 used for
     * weekdays; a null or empty list returns an empty string.
     */
    public String getTimeStr() {
        StringBuilder timeStr = new StringBuilder();
        if (!CollectionUtils2.isEmpty(unavailableTimeList)) {
            for (int i = 0; i < unavailableTimeList.size(); i++) {
                if (i != 0) {
                    timeStr.append(",");
                }
                timeStr.append(unavailableTimeList.get(i));
            }
        }
        return timeStr.toString();
    }
}
