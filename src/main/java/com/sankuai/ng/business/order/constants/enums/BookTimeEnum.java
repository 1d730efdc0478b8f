/*
 * Turns each booking-time filter label into a millisecond time window. The window is computed
 * again on every call, so it moves with the clock. Each constant overrides getBookStartTime and
 * getBookEndTime, and getTimeBookEnum finds a constant from its label. Windows overlap:
 * SIXTY_MINUTES usually lies inside TODAY, so one booking can match more than one filter.
 */
package com.sankuai.ng.business.order.constants.enums;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;

public enum BookTimeEnum {

    SIXTY_MINUTES("60分钟之内") {
        @Override
        public long getBookStartTime() {
            return TimeManager.getInstance().currentTimeMillis();
        }

        @Override
        public long getBookEndTime() {
            // 60 * 60 * 1000L is 3,600,000 ms, and the L suffix makes the product long. If now is
            // 1,000,000, the window runs from 1,000,000 to 4,600,000.
            return TimeManager.getInstance().currentTimeMillis() + 60 * 60 * 1000L;
        }
    },
    OVER_BOOK_TIME("已过预订时间") {
        @Override
        public long getBookStartTime() {
            // A start of zero means every booking time up to now qualifies.
            return 0;
        }

        @Override
        public long getBookEndTime() {
            return TimeManager.getInstance().currentTimeMillis();
        }
    },
    TODAY("今天") {
        @Override
        public long getBookStartTime() {
            return DateUtils.getTodayStartTime();
        }

        @Override
        public long getBookEndTime() {
            return DateUtils.getTodayEndTime();
        }
    },
    TOMORROW("明天") {
        @Override
        public long getBookStartTime() {
            // Day offsets count today as 0, so tomorrow is 1 and FOURTH_DAY uses 3.
            return DateUtils.getDayStartTime(DateUtils.getDateAfterDays(1));
        }

        @Override
        public long getBookEndTime() {
            return DateUtils.getDayEndTime(DateUtils.getDateAfterDays(1));
        }
    },
    AFTER_TOMORROW("后天") {
        @Override
        public long getBookStartTime() {
            return DateUtils.getDayStartTime(DateUtils.getDateAfterDays(2));
        }

        @Override
        public long getBookEndTime() {
            return DateUtils.getDayEndTime(DateUtils.getDateAfterDays(2));
        }
    },
    FOURTH_DAY("第4天") {
        @Override
        public long getBookStartTime() {
            return DateUtils.getDayStartTime(DateUtils.getDateAfterDays(3));
        }

        @Override
        public long getBookEndTime() {
            return DateUtils.getDayEndTime(DateUtils.getDateAfterDays(3));
        }
    },
    FIFTH_DAY("第5天") {
        @Override
        public long getBookStartTime() {
            return DateUtils.getDayStartTime(DateUtils.getDateAfterDays(4));
        }

        @Override
        public long getBookEndTime() {
            return DateUtils.getDayEndTime(DateUtils.getDateAfterDays(4));
        }
    },
    SIXTH_DAY("第6天") {
        @Override
        public long getBookStartTime() {
            return DateUtils.getDayStartTime(DateUtils.getDateAfterDays(5));
        }

        @Override
        public long getBookEndTime() {
            return DateUtils.getDayEndTime(DateUtils.getDateAfterDays(5));
        }
    },
    SEVEN_DAY_LATER("7天后") {
        @Override
        public long getBookStartTime() {
            // Offset 6 is the seventh calendar day, counting today as the first. The end of
            // Long.MAX_VALUE leaves the window open, so every later day falls in it too.
            return DateUtils.getDayStartTime(DateUtils.getDateAfterDays(6));
        }

        @Override
        public long getBookEndTime() {
            return Long.MAX_VALUE;
        }
    };

    /**
     * This label is given per constant, and getTimeBookEnum matches against it exactly.
     */
    private String name;

    public String getName() {
        return name;
    }

    BookTimeEnum(String name) {
        this.name = name;
    }

    public abstract long getBookStartTime();

    public abstract long getBookEndTime();

    /**
     * Looks up a constant by its exact label, scanning in declaration order. A label that
     * StringUtils2.isEmpty rejects throws IllegalArgumentException. A label that matches nothing
     * returns null, so callers must check the result.
     */
    public static BookTimeEnum getTimeBookEnum(String name) {

        if (StringUtils2.isEmpty(name)) {
            throw new IllegalArgumentException("name is null,please check it");
        }
        for (BookTimeEnum bte : BookTimeEnum.values()) {
            if (StringUtils2.isEqual(bte.name, name)) {
                return bte;
            }
        }
        return null;
    }

}
