/*
 * Describes when a coupon may not be used and formats parts of that rule as text. CertifyCouponVO
 * calls getDateStr for failure code 504 and getTimeStr for 505. Neither method reads
 * unavailableDate.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import android.text.TextUtils;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.io.Serializable;
import java.util.List;

public class CouponGroupRuleTimeVO implements Serializable {

    //1-星期一，...  7-星期日
    public List<Integer> unavailableWeekdayList;
    //节假日不可用
    public boolean holidayDenied;
    //指定时间不可用时间段
    public List<String> unavailableTimeList;
    //指定日期不可用
    public List<String> unavailableDate;

    public CouponGroupRuleTimeVO(){

    }

    /**
     * Maps weekday numbers to Chinese names joined by "、", then adds the holiday label, e.g. [1,
     * 3] with holidayDenied gives "周一、周三、节假日". A number outside 1 to 7 adds no name but still gets
     * a separator, so [1, 9] gives "周一、".
     */
    public String getDateStr(){
        StringBuilder builder = new StringBuilder();
        if(!CollectionUtils2.isEmpty(unavailableWeekdayList)){
            for(int i  = 0 ; i < unavailableWeekdayList.size();++i){
                switch (unavailableWeekdayList.get(i)){
                    case 1:
                        builder.append("周一");
                        break;
                    case 2:
                        builder.append("周二");
                        break;
                    case 3:
                        builder.append("周三");
                        break;
                    case 4:
                        builder.append("周四");
                        break;
                    case 5:
                        builder.append("周五");
                        break;
                    case 6:
                        builder.append("周六");
                        break;
                    case 7:
                        builder.append("周日");
                        break;
                }
                if(i != unavailableWeekdayList.size()-1){
                    builder.append("、");
                }
            }
        }
        if(holidayDenied){
            // Adds the separator only when text already exists, so a holiday-only rule yields just
            // "节假日".
            if(!TextUtils.isEmpty(builder.toString())){
                builder.append("、");
            }
            builder.append("节假日");
        }
        return builder.toString();
    }
    /**
     * Joins the time ranges with commas in list order, e.g. ["11:00-13:00", "17:00-19:00"] gives
     * "11:00-13:00,17:00-19:00"; a null or empty list gives "".
     */
    public String getTimeStr(){
        StringBuilder builder = new StringBuilder();
        if(!CollectionUtils2.isEmpty(unavailableTimeList)){
            for(int i = 0 ; i < unavailableTimeList.size() ; ++i){
                if (i != 0)
                {
                    builder.append(",");
                }
                builder.append(unavailableTimeList.get(i));
            }
        }
        return builder.toString();
    }
}
