/*
 * Serializable, public-field copy of the coupon time limits that CertifyCouponVO keeps in
 * timeLimit and reads when building its unusable reasons. getDateStr renders the denied weekdays
 * and the holiday flag, and getTimeStr renders the time entries. unavailableDate is held, but
 * neither method reads it.
 */
package com.sankuai.ng.member.vo;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券组合规则 - 限制时间
 */
@Keep
public class CouponGroupRuleTimeVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored serialized copies compatible across changes to this
     * class.
     */
    private static final long serialVersionUID = 8933776135220308131L;
    /**
     * 是否不能在节假日使用
     */
    public boolean holidayDenied;
    
    /**
     * 不可用星期列表
     */
    public List<Integer> unavailableWeekdayList;
    
    /**
     * 不可用时间列表
     */
    public List<String> unavailableTimeList;
    
    /**
     * 不可用日期列表
     */
    public List<String> unavailableDate;
    
    /**
     * Produces text such as 周六、周日、节假日 for weekdays [6, 7] with holidayDenied true, or just 节假日
     * when no weekdays are listed.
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
                    // The empty default simply leaves the switch, so an unmapped number adds no
                    // name.
                    default:
                }
                if (i != unavailableWeekdayList.size() - 1) {
                    dateStr.append("、");
                }
            }
        }
        if (holidayDenied) {
            if (!StringUtils2.isEmpty(dateStr.toString())) {
                dateStr.append("、");
            }
            dateStr.append("节假日");
        }
        return dateStr.toString();
    }

    /**
     * Comma-joins the entries in order without spaces and gives an empty string for a null or
     * empty list; CertifyCouponVO puts this text after its 505 label.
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
