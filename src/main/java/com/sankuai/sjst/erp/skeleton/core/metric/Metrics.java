/*
 * Writes business metrics as single tagged lines at INFO to the logger named "metric". Every
 * overload funnels into one of three full methods, timeElapsed, success and fail. Each puts the
 * app key, the business name, one measurement and a creation timestamp into a tag-format builder,
 * then appends the caller's tags. The shorter overloads default count to 1 and tags to an empty
 * map. Nothing is aggregated here, so each call yields exactly one record.
 */
package com.sankuai.sjst.erp.skeleton.core.metric;

import com.meituan.inf.xmdlog.XMDLogFormat;
import com.sankuai.meituan.util.ConfigUtilAdapter;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 指标收集。
 * 使用xmdlog收集指标。
 */
public class Metrics {

    /**
     * 指标Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("metric");

    /**
     * 时间 格式化器
     */
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * 服务appkey
     */
    private static final String APP_KEY = "appkey";

    /**
     * 业务 key
     */
    private static final String BUSINESS_KEY = "business";

    /**
     * 同一个业务在这段时间内成功的值
     */
    private static final String SUCCESS_COUNT = "success_count";

    /**
     * 同一个业务在这段时间内失败的值
     */
    private static final String FAIL_COUNT = "fail_count";

    /**
     * 业务处理耗时
     */
    private static final String TIME_ELAPSED = "time_elapsed";

    /**
     * 创建时间
     */
    private static final String CREATED_TIME = "created_time";

    /**
     * 服务 appkey
     */
    private static String JETTY_APP_KEY = ConfigUtilAdapter.getString("jetty.appkey");

    /**
     * No instances are made; every entry point is static.
     */
    private Metrics() {}

    /**
     * 单个业务处理操作，时间指标，单位毫秒。
     * @param business 业务。
     * @param timeElapsed 时间
     */
    public static void timeElapsed(String business, Long timeElapsed) {
        timeElapsed(business, timeElapsed, Collections.emptyMap());
    }

    /**
     * 单个业务处理操作，时间指标，单位毫秒。
     * @param business 业务
     * @param timeElapsed 时间
     * @param tags 拓展 tags.
     */
    public static void timeElapsed(String business, Long timeElapsed, Map<String, String> tags) {
        // timeElapsed must be non-null because toString is called on it. The timestamp is the
        // local clock at logging time, formatted by the shared formatter, which is immutable and
        // so can be shared across threads. The app key is the value of configuration key
        // jetty.appkey, read once when the class loads.
        LOGGER.info(XMDLogFormat.build()
                                .putTag(APP_KEY, JETTY_APP_KEY)
                                .putTag(BUSINESS_KEY, business)
                                .putTag(TIME_ELAPSED, timeElapsed.toString())
                                .putTag(CREATED_TIME, DATE_TIME_FORMATTER.format(LocalDateTime.now()))
                                .putTags(tags)
                                .toString()
                   );
    }

    /**
     * 单个业务统计，累计成功次数
     * @param business 业务
     */
    public static void success(String business) {
        // A single success counts as 1, so success("pay") logs success_count=1 with no extra tags.
        success(business, 1);
    }

    /**
     * 单个业务统计，累计成功次数
     * @param business 业务
     * @param count 数量
     */
    public static void success(String business, Integer count) {
        success(business, count, Collections.emptyMap());
    }

    /**
     * 单个业务统计，累计成功次数
     * @param business 业务
     * @param count 数量
     * @param tags 拓展 tags.
     */
    public static void success(String business, Integer count, Map<String, String> tags) {
        // count must be non-null because toString is called on it. The caller's tags are added
        // after the fixed appkey, business, success_count and created_time tags.
        LOGGER.info(XMDLogFormat.build()
                                .putTag(APP_KEY, JETTY_APP_KEY)
                                .putTag(BUSINESS_KEY, business)
                                .putTag(SUCCESS_COUNT, count.toString())
                                .putTag(CREATED_TIME, DATE_TIME_FORMATTER.format(LocalDateTime.now()))
                                .putTags(tags)
                                .toString()
                   );
    }

    /**
     * 单个业务统计，累计失败次数
     * @param business 业务
     */
    public static void fail(String business) {
        // Mirrors success: one failure is logged as fail_count=1.
        fail(business, 1);
    }

    /**
     * 单个业务统计，累计失败次数
     * @param business 业务
     * @param count 数量
     */
    public static void fail(String business, Integer count) {
        fail(business, count, Collections.emptyMap());
    }

    /**
     * 单个业务统计，累计失败次数
     * @param business 业务
     * @param count 数量
     * @param tags 拓展 tags.
     */
    public static void fail(String business, Integer count, Map<String, String> tags) {
        // Same record shape as success, except that the count goes under fail_count, so a consumer
        // tells the two apart by which key is present.
        LOGGER.info(XMDLogFormat.build()
                                .putTag(APP_KEY, JETTY_APP_KEY)
                                .putTag(BUSINESS_KEY, business)
                                .putTag(FAIL_COUNT, count.toString())
                                .putTag(CREATED_TIME, DATE_TIME_FORMATTER.format(LocalDateTime.now()))
                                .putTags(tags)
                                .toString()
                   );
    }
}
