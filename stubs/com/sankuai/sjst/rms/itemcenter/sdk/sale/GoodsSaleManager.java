/*
 * 代替品：代替物品中心售卖 SDK 的售卖时段判断（该 SDK 不在本项目中）。
 * 任一售卖时段在给定时刻生效即为在售：日期在起止日期内、星期在生效星期中（未配置时不限）、
 * 时刻在当天的起止时间内（未配置时全天；结束早于开始时跨零点）。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.sale;

import com.sankuai.sjst.rms.itemcenter.sdk.sale.param.SaleTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class GoodsSaleManager {

    private GoodsSaleManager() {
    }

    public static boolean isDuringGoodsSaleTime(List<SaleTime> saleTimes, long time) {
        if (saleTimes == null || saleTimes.isEmpty()) {
            return true;
        }
        for (SaleTime saleTime : saleTimes) {
            if (saleTime != null && isDuring(saleTime, time)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isDuring(SaleTime saleTime, long time) {
        Date date = new Date(time);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
        if (saleTime.getBeginDate() != null && day.compareTo(saleTime.getBeginDate()) < 0) {
            return false;
        }
        if (saleTime.getEndDate() != null && day.compareTo(saleTime.getEndDate()) > 0) {
            return false;
        }
        if (saleTime.getWeekdays() != null && !saleTime.getWeekdays().isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            short weekday = (short) (dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1);
            if (!saleTime.getWeekdays().contains(weekday)) {
                return false;
            }
        }
        if (saleTime.getBeginTime() == null || saleTime.getEndTime() == null) {
            return true;
        }
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (saleTime.getBeginTime().compareTo(saleTime.getEndTime()) <= 0) {
            return clock.compareTo(saleTime.getBeginTime()) >= 0 && clock.compareTo(saleTime.getEndTime()) <= 0;
        }
        return clock.compareTo(saleTime.getBeginTime()) >= 0 || clock.compareTo(saleTime.getEndTime()) <= 0;
    }
}
