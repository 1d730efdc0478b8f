/*
 * Holds the shared key names for trace id, load-test and security-scan markers, plus one boolean
 * flag read at class load.
 */
package com.meituan.inf.xmdlog;

import org.apache.logging.log4j.util.PropertiesUtil;

public class LogConstants {
    /**
     * xmd用的traceId的name
     */
    public static final String TRACE_ID_KEY = "__traceId__";
    /**
     * 压测标志
     */
    public static final String PT_TEST_KEY = "__ptTest__";
    /**
     * 安全扫描标志
     */
    public static final String SEC_SCAN_KEY = "__secScan__";
    /**
     * cat用的页面类型
     */
    public static final String CAT_PAGE_TYPE = "Cat-Page-Type";

    public static final boolean STRING_CAPACITY_STATISTICS;

    static {
        // The value is read only once, so changing the property later has no effect; when the
        // property is absent the flag is false.
        STRING_CAPACITY_STATISTICS = PropertiesUtil.getProperties().getBooleanProperty("log4j.string.capacity.statistics", false);
    }


}
