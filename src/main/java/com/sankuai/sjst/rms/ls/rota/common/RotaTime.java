/*
 * Holds a handover's time span and the window actually used for statistics, which is capped to the
 * most recent seven days.
 */
package com.sankuai.sjst.rms.ls.rota.common;

import java.util.concurrent.TimeUnit;

import lombok.Data;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@Data
@ToString
@Slf4j
public class RotaTime {

    private static final Long EXPIRED_MILLIS = TimeUnit.DAYS.toMillis(7);
    /**
     * 交班开始时间
     */
    private long rotaBeginTime;

    /**
     * 交班结束时间
     */
    private long rotaEndTime;

    /**
     * 统计开始时间
     */
    private long statsBeginTime;
    /**
     * 统计结束时间
     */
    private long statsEndTime;

    public RotaTime(long rotaBeginTime, long rotaEndTime) {
        this.rotaBeginTime = rotaBeginTime;
        this.rotaEndTime = rotaEndTime;
        this.statsEndTime = rotaEndTime;
        this.statsBeginTime = rotaBeginTime;
        // A span of exactly seven days also counts as expired, because the check uses >=.
        if (expired(rotaBeginTime, rotaEndTime)) {
            log.info("交班超过7天 ，只统计最近7天内数据 {}, {}", rotaBeginTime, rotaEndTime);
            // For example, with begin at day 0 and end at day 10, the stats window starts at day 3
            // and still ends at day 10.
            statsBeginTime = rotaEndTime - EXPIRED_MILLIS;
        }
    }

    private boolean expired(Long beginTime, Long endTime) {
        return endTime - beginTime >= EXPIRED_MILLIS;
    }

    public boolean isExpired() {
        return expired(getRotaBeginTime(), getRotaEndTime());
    }

}
