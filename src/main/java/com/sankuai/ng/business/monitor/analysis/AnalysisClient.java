/*
 * 一个上报通道（techportal/eco/...）上的埋点客户端。getInstance 取 AnalysisManager 的默认通道，with(name) 取指定通道；
 * 曝光、点击、业务事件等都按类型交给 Channel，并带上配置里的默认字段。getReporter/getTracker/getPageTracker 为同一客户端。
 */
package com.sankuai.ng.business.monitor.analysis;

import java.util.HashMap;
import java.util.Map;

/**
 * Every report method passes through withDefaults, so each event carries the configured default
 * fields plus the caller's, and then goes to the Channel method for its event type: BO for report
 * and reportBid, ME for reportEvent, MC for clicks and the titled track, MV for views, and PV for
 * page entry and the option track. The config is read again on each call, so a config change
 * applies to the next event.
 */
public class AnalysisClient implements AnalysisReporter {

    private final String name;
    private final Channel channel;

    public AnalysisClient(String name, Channel channel) {
        this.name = name;
        this.channel = channel;
    }

    public static AnalysisClient getInstance() {
        return AnalysisManager.getInstance().getDefaultReporter();
    }

    /**
     * 指定上报通道的客户端
     */
    public AnalysisClient with(String reporterName) {
        // Although it is an instance method, it ignores this client and returns whatever
        // AnalysisManager holds for reporterName.
        return AnalysisManager.getInstance().getReporter(reporterName);
    }

    public String getName() {
        return name;
    }

    public Channel getChannel() {
        return channel;
    }

    /**
     * getReporter, getTracker and getPageTracker all return this same instance.
     */
    public AnalysisClient getReporter() {
        return this;
    }

    public AnalysisClient getTracker() {
        return this;
    }

    public AnalysisClient getPageTracker() {
        return this;
    }

    /**
     * Routed the same way as reportBid: both send a BO event.
     */
    @Override
    public void report(String tag, String bid, String cid, Map<String, Object> params) {
        channel.reportBo(tag, bid, cid, withDefaults(params));
    }

    /**
     * 页面进入：cid 为页面 id，tag 为页面标识
     */
    public void report(String cid, String tag) {
        // Note the argument order: cid comes first here but second in the Channel call, and no
        // caller params are accepted, so only the configured defaults go out.
        channel.reportPv(tag, cid, withDefaults(null));
    }

    public void reportBid(String tag, String bid, String cid, Map<String, Object> params) {
        channel.reportBo(tag, bid, cid, withDefaults(params));
    }

    public void reportEvent(String tag, String bid, String cid, Map<String, Object> params) {
        channel.reportMe(tag, bid, cid, withDefaults(params));
    }

    public void reportClick(String tag, String bid, String cid) {
        reportClick(tag, bid, cid, null);
    }

    public void reportClick(String tag, String bid, String cid, Map<String, Object> params) {
        channel.reportMc(tag, bid, cid, withDefaults(params));
    }

    public void reportView(String tag, String bid, String cid) {
        reportView(tag, bid, cid, null);
    }

    public void reportView(String tag, String bid, String cid, Map<String, Object> params) {
        channel.reportMv(tag, bid, cid, withDefaults(params));
    }

    /**
     * 曝光，index 为曝光元素的位置
     */
    public void writeModelView(String tag, String bid, String cid, Map<String, Object> params, long index) {
        Map<String, Object> args = withDefaults(params);
        // index is put in after the merge, so it overrides any index key in params or in the
        // defaults.
        args.put("index", index);
        channel.reportMv(tag, bid, cid, args);
    }

    /**
     * 页面上的一个选项：cid 页面 id，value 为选项
     */
    public void track(String tag, String cid, String value) {
        Map<String, Object> args = withDefaults(null);
        args.put("value", value);
        channel.reportPv(tag, cid, args);
    }

    /**
     * 点击一个带标题的入口
     */
    public void track(String tag, String bid, String title, Map<String, Object> params) {
        Map<String, Object> args = withDefaults(params);
        args.put("title", title);
        // title overrides any title in params, and cid is sent as null because this overload takes
        // none.
        channel.reportMc(tag, bid, null, args);
    }

    /**
     * Returns a new HashMap on each call, so adding keys never touches params or the config map.
     * Defaults go in first and params second, so the caller's key wins: defaults {env=prod} with
     * params {env=test, a=1} give {env=test, a=1}.
     */
    private Map<String, Object> withDefaults(Map<String, Object> params) {
        Map<String, Object> args = new HashMap<>();
        // Assumes AnalysisManager already holds a config; a null one would throw
        // NullPointerException here on every report.
        AnalysisConfig config = AnalysisManager.getInstance().getConfig();
        if (config.getCustomDefaultLab() != null) {
            args.putAll(config.getCustomDefaultLab());
        }
        if (params != null) {
            args.putAll(params);
        }
        return args;
    }
}
