/*
 * Snapshots one moment as epoch milliseconds together with its date string, time string and
 * Monday-based weekday, all fixed at construction. The no-argument newInstance uses the dinner
 * reservation time from OrderManager when the deal host's business type is DINNER_RESERVATION and
 * that time is positive. Otherwise, like newInstanceDefaultTime, it takes TimeManager's current
 * time plus five seconds. newInstance(long) uses the given timestamp unchanged.
 */
package com.sankuai.ng.business.goods.common.bean;

import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.deal.host.common.interfaces.IDealHostModule;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.deal.common.sdk.order.OrderManager;

import java.util.Calendar;

/**
 * 系统当前时间对象
 */
public final class CurrentClock {
    /**
     * 基准时间延迟5s
     */
    private static final int TIME_DIFF = 5 * 1000;
    /**
     * 基准时间
     */
    private long mCurrentTimeInMillis;
    /**
     * 当前日期"yyyyMMdd"
     */
    private String mCurrentDate;
    /**
     * 当前时间"HH:mm"
     */
    private String mCurrentTime;
    /**
     * 当前星期，1~7分别表示周一到周日
     */
    private int mDayOfWeek;


    public static CurrentClock newInstance() {
        long timeStamp = getDinnerReservationTime();
        if (!isValidDinnerReservationTime(timeStamp)) {
            // Reached both outside reservation state, where getDinnerReservationTime returns 0,
            // and when the stored reservation time is 0 or below.
            timeStamp = TimeManager.getInstance().currentTimeMillis() + TIME_DIFF;
        }
        return new CurrentClock(timeStamp);
    }

    public static CurrentClock newInstance(long timeStamp) {
        return new CurrentClock(timeStamp);
    }



    public static CurrentClock newInstanceDefaultTime() {
        return new CurrentClock(TimeManager.getInstance().currentTimeMillis() + TIME_DIFF);
    }

    /**
     * 通过给定的整型（long）时间戳得到系统当前时间，客户不能直接构造该对象
     * @param currentTimeInMillis 从1970-1-1 00:00:00开始到当前的毫秒数
     */
    private CurrentClock(long currentTimeInMillis) {
        // Calendar.getInstance uses the device's default time zone, so the weekday follows local
        // time.
        Calendar calendar = Calendar.getInstance();
        mCurrentTimeInMillis = currentTimeInMillis;
        calendar.setTimeInMillis(mCurrentTimeInMillis);
        mCurrentDate = DateUtils.format(calendar.getTimeInMillis(), "yyyyMMdd");
        mCurrentTime = DateUtils.format(calendar.getTimeInMillis(), "HH:mm");
        //Calendar.DAY_OF_WEEK返回值：1-星期日  2-星期一  3-星期二  4-星期三  5-星期四  6-星期五  7-星期六
        mDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Turns the Sunday-first Calendar value into 1 (Monday) through 7 (Sunday): Wednesday
        // gives 4 - 1 = 3, while Sunday gives 1 - 1 = 0 and then becomes 7.
        if (mDayOfWeek == 0) {
            mDayOfWeek = 7;
        }


    }

    /**
     * 预点状态下取预点时间，否则返回0
     */
    private static long getDinnerReservationTime() {
        long reservationTime = 0;
        if (isDinnerReservationState()) {
            reservationTime = OrderManager.getInstance().getDinnerReservationTime();
        }

        return reservationTime;
    }

    private static boolean isValidDinnerReservationTime(long timeStamp) {
        return timeStamp > 0;
    }

    private static boolean isDinnerReservationState() {
        return ServiceLocator.getService(IDealHostModule.class).getDealHostState().getBusinessType() == BusinessType.DINNER_RESERVATION;
    }

    public long getCurrentTimeInMillis() {
        return this.mCurrentTimeInMillis;

    }
    public String getCurrentDate() {
        return mCurrentDate;
    }

    public String getCurrentTime() {
        return mCurrentTime;
    }

    public int getDayOfWeek() {
        return mDayOfWeek;
    }



    @Override
    public String toString() {
        // Joins date, time and millis with single spaces, in that order.
        return mCurrentDate + " " + mCurrentTime+ " " + mCurrentTimeInMillis;
    }
}
