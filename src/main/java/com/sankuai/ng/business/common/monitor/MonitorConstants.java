/*
 * Groups the string and int constants the monitor uses into nested holder classes, each with a
 * private constructor so none can be created. SDK_VERSION is copied into every CommonRmsInfo.
 * Empty.VALUE is passed as the second argument of cat reports. The ReportChannel names and keys
 * are picked as one set by the debug flag when analysis messages are sent.
 */
package com.sankuai.ng.business.common.monitor;

/**
 * rms监控相关的常量。
 */
public final class MonitorConstants {
    /**
     * Sent as sdk_version in every report body, because CommonRmsInfo copies it in its AppInfo
     * constructor.
     */
    public static final String SDK_VERSION = "1.0.0";

    private MonitorConstants() {
        // no-op
    }

    /**
     * 监控信息空的表示。
     */
    public static final class Empty {
        public static final String VALUE = "";

        private Empty() {

        }
    }

    /**
     * Each channel name has its own biz key and cat key, and reportAnalysis always passes them as
     * a matched triple, never mixing eco and techportal values.
     */
    public static final class ReportChannel {
        /**
         * eco通道。非debug模式使用。
         */
        public static final String ECO_CHANNEL = "eco";

        /**
         * techportal通道。debug模式使用。
         */
        public static final String TECHPORTAL_CHANNEL = "techportal";

        /**
         * eco通道BIZ_KEY
         */
        public static final String ECO_BIZ_KEY = "b_eco_9asjiykl_mc";

        /**
         * eco通道CAT_KEY
         */
        public static final String ECO_CAT_KEY = "c_eco_t6z90mfn";

        /**
         * techportal通道BIZ_KEY
         */
        public static final String TECHPORTAL_BIZ_KEY = "b_techportal_1juom9p4_mc";

        /**
         * techportal通道CAT_KEY
         */
        public static final String TECHPORTAL_CAT_KEY = "c_techportal_5ec85pjm";

        private ReportChannel() {

        }
    }

    /**
     * 监控上报模式。{@link MonitorConstants.Mode#FIRST}、{@link MonitorConstants.Mode#SECOND}
     */
    public static final class Mode {
        public static final int FIRST = 1;

        public static final int SECOND = 2;

        private Mode() {
            //no-op
        }
    }

    public static final class Platform {
        public static final String ANDROID = "android";
        public static final String WINDOWS = "windows";

        private Platform() {

        }
    }
}
