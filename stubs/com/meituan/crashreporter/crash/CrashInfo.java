package com.meituan.crashreporter.crash;

/**
 * 替身（stand-in for the crash reporter SDK's CrashInfo）：一条缓存在 tb_crash 中的崩溃记录。
 * 上报时 activity 作为页面栈、option 作为附加信息（JSON）、ch 作为渠道、os 作为系统版本、ts 作为发生时间。
 */
public class CrashInfo {
    private String log;
    private String guid;
    private String activity;
    private String version;
    private String option = "";
    private long ts;
    private String ch;
    private long city;
    private String os;
    private String net;
    private String uuid;

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public long getCity() {
        return city;
    }

    public void setCity(long city) {
        this.city = city;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOsVersion() {
        return os;
    }

    public long getTimestamp() {
        return ts;
    }

    public String getPageStack() {
        return activity;
    }

    public String getExtraInfo() {
        return option;
    }

    public String getAppStore() {
        return ch;
    }
}
