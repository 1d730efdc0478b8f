package com.sankuai.ng.business.common.monitor.cat;

/**
 * 一条 Cat 监控记录：接口名、业务码、HTTP 状态码、耗时（毫秒）与附加信息（JSON 文本），交给 CatReporter 上报
 */
public class CatInfo {

    private String api;
    private int code;
    private int statusCode;
    private int costTime;
    private String extra;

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
}
