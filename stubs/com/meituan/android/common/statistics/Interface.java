package com.meituan.android.common.statistics;

/**
 * 替身（stand-in for the maker's statistics SDK）：统计环境的接口集合。
 */
public final class Interface {
    private Interface() {
    }

    /**
     * 统计上报附带的应用与位置信息。
     */
    public abstract static class StatisticsEnvironment {
        public abstract String getAppName();

        public abstract String getLch();

        public abstract String getCh();

        public abstract String getLng();

        public abstract String getLat();
    }
}
