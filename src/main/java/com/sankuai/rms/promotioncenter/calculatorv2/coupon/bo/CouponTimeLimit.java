/*
 * Describes when a coupon may not be used: by weekday, by time of day and on excluded dates,
 * stored as raw Integer and String values with no parsing or checks in this class. clone copies
 * the object and gives each of the three lists its own new instance.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@Data
@ToString
public class CouponTimeLimit implements Cloneable {
    /**
     * 限制星期
     */
    private List<Integer> unavailableWeekdayList;
    /**
     * 限制时间
     */
    private List<String> unavailableTimeList;

    /**
     * 排除日期
     */
    private List<String> unavailableDate;

    @Override
    protected CouponTimeLimit clone() throws CloneNotSupportedException {

        // Apart from the three lists, the object has no other fields, so after super.clone only
        // the lists need replacing.
        CouponTimeLimit couponTimeLimit = (CouponTimeLimit) super.clone();

        // Each list is handled the same way: when isEmpty holds, the clone gets a new empty
        // ArrayList, otherwise a copy holding the same elements.
        if (CollectionUtils.isEmpty(unavailableWeekdayList)) {
            couponTimeLimit.setUnavailableWeekdayList(new ArrayList<>());
        } else {
            couponTimeLimit.setUnavailableWeekdayList(Lists.newArrayList(unavailableWeekdayList));
        }

        if (CollectionUtils.isEmpty(unavailableTimeList)) {
            couponTimeLimit.setUnavailableTimeList(new ArrayList<>());
        } else {
            couponTimeLimit.setUnavailableTimeList(Lists.newArrayList(unavailableTimeList));
        }

        if (CollectionUtils.isEmpty(unavailableDate)) {
            couponTimeLimit.setUnavailableDate(new ArrayList<>());
        } else {
            couponTimeLimit.setUnavailableDate(Lists.newArrayList(unavailableDate));
        }

        // The returned object shares no list with the original, so changes to one never reach the
        // other.
        return couponTimeLimit;

    }

}
