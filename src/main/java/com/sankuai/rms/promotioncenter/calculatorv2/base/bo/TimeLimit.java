package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class TimeLimit implements Cloneable {

    private String              startDate;

    private String              endDate;

    List<String>                availableTime;

    private List<Integer>       weekdays;

    /**
     * 不可用日期
     */
    private List<String>        unavailableDate;

    /**
     * Copies all three lists so that changing the clone's lists never changes this object's lists. A
     * null or empty list becomes a new empty list, so the clone never holds a null list.
     */
    public TimeLimit clone() throws CloneNotSupportedException {
        TimeLimit timeLimit = (TimeLimit) super.clone();

        if (CollectionUtils.isEmpty(availableTime)) {
            timeLimit.setAvailableTime(new ArrayList<>());
        } else {
            timeLimit.setAvailableTime(Lists.newArrayList(availableTime));
        }

        if (CollectionUtils.isEmpty(weekdays)) {
            timeLimit.setWeekdays(new ArrayList<>());
        } else {
            timeLimit.setWeekdays(Lists.newArrayList(weekdays));
        }

        if (CollectionUtils.isEmpty(unavailableDate)) {
            timeLimit.setUnavailableDate(new ArrayList<>());
        } else {
            timeLimit.setUnavailableDate(Lists.newArrayList(unavailableDate));
        }

        return timeLimit;
    }
}
