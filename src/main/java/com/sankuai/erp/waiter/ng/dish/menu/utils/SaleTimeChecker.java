/*
 * Decides whether a sale time, or any of a menu's sale times, covers the current time from
 * ServerTimeUtils. That moment is read in the fixed GMT+8 zone, and a sale time must pass a date
 * range, a weekday set and a clock range, in that order.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import android.text.TextUtils;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMenusV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSaleTimeV1TO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 美食售卖时间工具
 */
public final class SaleTimeChecker {
    private static final TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    static {
        dateFormat.setTimeZone(timeZone);
        timeFormat.setTimeZone(timeZone);
    }

    /**
     * 判断 {@code PosSaleTimeV1TO} 是否在当前时间
     *
     * @param saleTime 售卖时间
     * @return true 在时间内; false 不在时间内
     */
    public static boolean isInSaleTime(PosSaleTimeV1TO saleTime) {
        Date date = new Date(com.meituan.android.time.ServerTimeUtils.currentTimeMillis());

        // 判断日期
        String serverDate = dateFormat.format(date);
        // Date bounds apply only when both are set; the fixed-width yyyyMMdd strings compare in
        // calendar order, inclusive at both ends.
        if (!TextUtils.isEmpty(saleTime.beginDate) && !TextUtils.isEmpty(saleTime.endDate)) {
            if ((serverDate.compareTo(saleTime.beginDate) < 0) || (serverDate.compareTo(saleTime.endDate) > 0)) {
                return false;
            }
        }

        // 判断周期
        if (!CollectionUtils2.isEmpty(saleTime.weekdays)) {
            Calendar calendar = Calendar.getInstance(timeZone);
            calendar.setTime(date);
            // DAY_OF_WEEK counts Sunday as 1 through Saturday as 7; subtracting one gives Monday 1
            // to Saturday 6 and Sunday 0, which then becomes 7.
            short week = (short) (calendar.get(Calendar.DAY_OF_WEEK) - 1);
            if (week <= 0) {
                week = 7;
            }

            if (!saleTime.weekdays.contains(week)) {
                return false;
            }
        }

        // 判断时间
        String serverTime = timeFormat.format(date);
        if (!TextUtils.isEmpty(saleTime.beginTime) && !TextUtils.isEmpty(saleTime.endTime)) {
            // The comparison is inclusive and works to the minute: with beginTime "10:00" and
            // endTime "14:00", the moment 14:00:59 formats as "14:00" and still matches.
            return (serverTime.compareTo(saleTime.beginTime) >= 0) && (serverTime.compareTo(saleTime.endTime) <= 0);
        }

        // Without both time bounds the result is false, even after the date and weekday checks
        // pass.
        return false;
    }

    /**
     * 判断菜单是否在售卖时间内; 售卖时间列表为空时按单个售卖时间判断
     */
    public static boolean isInMenuSaleTime(PosMenusV1TO menu) {
        // An empty list falls back to menuSaleTime, which must then be non-null.
        if (CollectionUtils2.isEmpty(menu.menuSaleTimeList)) {
            return isInSaleTime(menu.menuSaleTime);
        }

        for (PosSaleTimeV1TO it : menu.menuSaleTimeList) {
            if (isInSaleTime(it)) {
                return true;
            }
        }

        return false;
    }
}
