/*
 * Mutable record of one Cat monitoring sample, filled field by field through setters that do no
 * checking. Unset fields keep Java defaults: zero for the numbers and null for api and extra.
 */
package com.sankuai.ng.business.common.monitor.cat;

/**
 * 一条 Cat 监控记录：接口名、业务码、HTTP 状态码、耗时（毫秒）与附加信息（JSON 文本），以及网络类型、开始时刻、
 * 通道与请求/响应字节数，交给 CatReporter 上报
 */
public class CatInfo {

    private String api;
    private int code;
    private int statusCode;
    /**
     * costTime, like the other counters here, is an int, so a value above Integer.MAX_VALUE cannot
     * be stored; only startTime is a long.
     */
    private int costTime;
    /**
     * Stored as given; nothing here checks that the text is valid JSON or limits its length.
     */
    private String extra;
    private int networkType;
    private long startTime;
    private int tunnel;
    private int requestBytes;
    private int responseBytes;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getCostTime() {
        return costTime;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTunnel(int tunnel) {
        this.tunnel = tunnel;
    }

    public void setRequestBytes(int requestBytes) {
        this.requestBytes = requestBytes;
    }

    public void setResponseBytes(int responseBytes) {
        this.responseBytes = responseBytes;
    }
}
