package com.meituan.android.common.statistics;

import android.app.Application;

import java.util.Map;

/**
 * 替身（stand-in for the maker's statistics SDK）：没有统计服务，环境、UUID 与渠道都不记，不上报。
 */
public final class Statistics {

    private static final String DEFAULT_CHANNEL = "default";

    private Statistics() {
    }

    private static boolean initialized;

    public static void init(Application application, Interface.StatisticsEnvironment environment) {
        initialized = true;
    }

    /**
     * init 之后为 true；统计各接口调用前先问它
     */
    public static boolean isInitialized() {
        return initialized;
    }

    public static void setAppKey(String appKey) {
    }

    /**
     * 默认上报通道的名字
     */
    public static String getDefaultChannelName() {
        return DEFAULT_CHANNEL;
    }

    /**
     * 默认上报通道
     */
    public static Channel getChannel() {
        return new Channel(DEFAULT_CHANNEL);
    }

    /**
     * 记下当前页面（之后的事件归到这个页面）；没有统计服务，不记
     */
    public static void resetPageName(String pageKey) {
    }

    /**
     * 给页面设业务分类；没有统计服务，不记
     */
    public static void setCategory(String cid, String category) {
    }

    /**
     * 直接上报一个页面上的事件；没有统计服务，不报
     */
    public static void writeEvent(String cid, String bid) {
    }

    /**
     * 上报一个只带参数的事件；没有统计服务，不报
     */
    public static void writeSimpleEvent(String type, Map<String, Object> valLab) {
    }

    public static void setUuid(String uuid) {
    }

    public static void setChannel(String channel) {
    }

    /**
     * 按名字取上报通道；没有统计服务，通道收下的事件都丢掉
     */
    public static Channel getChannel(String name) {
        return new Channel(name);
    }

    /**
     * 统计 SDK 向服务端登记后得到的设备统一标识；没有统计服务，所以没有
     */
    public static String getUnionId() {
        return null;
    }

    /**
     * 页面回到前台（按页面 key 记页面停留）；没有统计服务，不记
     */
    public static void onPageResume(String pageInfoKey) {
    }

    /**
     * 页面离开前台；没有统计服务，不记
     */
    public static void onPagePause(String pageInfoKey) {
    }

    /**
     * 上报子页面（页面名与类名）；没有统计服务，不报
     */
    public static void reportPageInfo(String pageName, String className) {
    }
}
