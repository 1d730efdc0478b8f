/*
 * Converts a timestamp into a signed day offset from DateUtils.getTodayStartTime(), logging each
 * intermediate value.
 */
package com.sankuai.sjst.rms.ls.market.util;

import com.sankuai.sjst.local.server.utils.DateUtils;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class MaketDateUtils {

    /**
     * 毫秒转换为天数的常量
     */
    public static final Integer SECOND_NUM = 86400000;

    /**
     * 当前日期与传入日期比较，相差多少天
     * @param endTime　要比较日期的时间戳
     */
    public static int getDays(final long endTime) {
        long nowDate = DateUtils.getTodayStartTime();
        long betwWDate = (endTime - nowDate) / SECOND_NUM;
        log.info("betweenDays={},endTime={},nowDate={}", betwWDate, endTime, nowDate);
        // Long division truncates toward zero, so one hour before the reference yields 0, which
        // this step turns into -1.
        if (endTime - nowDate < 0) {
            log.info("小于0，加一");
            betwWDate = -1 + betwWDate;
        }

        // Throws NumberFormatException if the offset is outside int range.
        Integer value = Integer.parseInt(String.valueOf(betwWDate));
        log.info("value = {}", value);
        return value;
    }
}
