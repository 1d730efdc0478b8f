/*
 * 一条点餐监控记录：动作、描述、参数和异常，report() 时写入日志（标签 DealMonitor）；记了开始时间的，参数里另带耗时（cost）。
 */
package com.sankuai.ng.deal.common.sdk.monitor;

import com.sankuai.ng.common.log.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;

public class MonitorBuilder {

    /**
     * Package-visible, so other monitor classes can log under the same tag.
     */
    static final String TAG = "DealMonitor";

    /**
     * Defaults to an empty string, so report prints nothing rather than "null" when no action was
     * set.
     */
    private String action = "";

    private String desc = "";

    /**
     * Insertion order is kept, so parameters are logged in the order they were added. Putting a
     * key again replaces its value but keeps its first position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    private Throwable error;

    /**
     * Zero means untimed. Only a positive value makes report add the "cost" entry.
     */
    private long startTime;

    public MonitorBuilder action(String action) {
        this.action = action;
        return this;
    }

    public MonitorBuilder desc(String desc) {
        this.desc = desc;
        return this;
    }

    /**
     * action、desc 在另一些调用处的名字
     */
    public MonitorBuilder event(String event) {
        return action(event);
    }

    public MonitorBuilder message(String message) {
        return desc(message);
    }

    /**
     * A null map is ignored. Otherwise entries are merged, and keys already present take the new
     * value.
     */
    public MonitorBuilder params(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    /**
     * 加一项参数（tag 同此）
     */
    public MonitorBuilder extra(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public MonitorBuilder tag(String key, Object value) {
        return extra(key, value);
    }

    public MonitorBuilder time(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public MonitorBuilder start() {
        // Stamps the current time. For example, start at 1000 ms followed by report at 1250 ms
        // logs cost=250.
        return time(System.currentTimeMillis());
    }

    public MonitorBuilder error(Throwable error) {
        this.error = error;
        return this;
    }

    /**
     * error、report 在另一些调用处的名字
     */
    public MonitorBuilder exception(Throwable error) {
        return error(error);
    }

    public void send() {
        report();
    }

    public String getAction() {
        return action;
    }

    public String getDesc() {
        return desc;
    }

    public void report() {
        // cost is written into params itself, so each report call recomputes it from the same
        // start and overwrites the earlier value.
        if (startTime > 0) {
            params.put("cost", System.currentTimeMillis() - startTime);
        }
        // The log level depends only on whether an error was given: info without one, error with
        // one.
        if (error == null) {
            Logger2.info(TAG, "action=", action, " desc=", desc, " params=", params);
        } else {
            Logger2.error(TAG, "action=", action, " desc=", desc, " params=", params, " error=", error);
        }
    }
}
