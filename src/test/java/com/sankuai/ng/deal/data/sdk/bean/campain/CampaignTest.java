/*
 * Checks that a Campaign built from a full-reduce rule derives its time state from the rule's
 * start and end dates, compared with the TimeManager clock. A clock is installed once for the
 * class before any test runs. Each case then builds a date window relative to the current moment.
 * Windows entirely in the past and entirely in the future both report TIMEOUT; only a window
 * containing today reports NORMAL.
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import static org.junit.Assert.assertEquals;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.time.TimeProvider;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;

import org.junit.BeforeClass;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 优惠面板按活动的时间状态把过期活动置灰：活动的时间状态取自活动规则的生效日期（每天全天可用）与当前时间。
 */
public class CampaignTest {

    /**
     * One day in milliseconds, used to move the window by whole days.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    /**
     * Must run before any test, because the test reads the current time through
     * TimeManager.getInstance.
     */
    @BeforeClass
    public static void clock() {
        // 应用启动时由时间同步建好的时钟；这里用本机时间（已建好时沿用）
        TimeManager.createInstance(new TimeProvider() {
            @Override
            public void initialize() {
            }

            @Override
            public void shutdown() {
            }

            @Override
            public long currentTimeMillis() {
                return System.currentTimeMillis();
            }
        });
    }

    private static Campaign campaignBetween(long startMillis, long endMillis) {
        // Dates are formatted as yyyyMMdd in the default time zone, so only the day counts.
        // Offsets of at least one whole day keep each case on the intended side of today.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        TimeLimit timeLimit = new TimeLimit();
        timeLimit.setStartDate(day.format(new Date(startMillis)));
        timeLimit.setEndDate(day.format(new Date(endMillis)));
        // All seven weekdays are listed so that the weekday rule cannot make a date-valid window
        // fail.
        timeLimit.setWeekdays(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
        OrderFullReduceCampaign rule = new OrderFullReduceCampaign();
        rule.setCampaignId(7L);
        rule.setTitle("满100减10");
        rule.setTimeLimit(timeLimit);
        return new Campaign.Builder().setCampaignRule(rule).build();
    }

    @Test
    public void timeStateFollowsTheRulesDates() {
        long now = TimeManager.getInstance().currentTimeMillis();

        assertEquals(CampaignTimeState.NORMAL, campaignBetween(now - DAY, now + DAY).getCampaignTimeState());
        assertEquals(CampaignTimeState.TIMEOUT, campaignBetween(now - 3 * DAY, now - 2 * DAY).getCampaignTimeState());
        // A window that has not started yet also reports TIMEOUT, the same as an expired one.
        assertEquals(CampaignTimeState.TIMEOUT, campaignBetween(now + 2 * DAY, now + 3 * DAY).getCampaignTimeState());
    }
}
