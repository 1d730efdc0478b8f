/*
 * Sends analytics events through a statistics library once initStatisticsFull has passed it the
 * app, id, channel and lifecycle callbacks, so an init method must run before any event is sent.
 * Each sender fills an event object and funnels it through dispatchEvent, which may show a debug
 * toast and stamp a custom level before handing the event to the library. Static maps hold per-cid
 * extras and per-bid start times, shared by all callers without locking, and two flags (debug
 * mode, custom level) alter every dispatch.
 */
package com.sankuai.erp.platform.util;

import android.app.Application;
import android.support.annotation.NonNull;

import com.meituan.android.common.statistics.entity.EventLevel;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.unionid.AbsNetworkHandler;
import com.meituan.android.common.unionid.HttpNetworkHandler;
import com.sankuai.erp.platform.CommonParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 * 数据统计工具类（方法非同步，请勿在子线程中调用！）。
 */

public class StatUtil {
    private static final String TAG = "StatisticsLogUtil";
    private static final String EVENT_DURATION_KEY = "event_duration";
    //默认统计级别0
    private static final int DEFAULT_EVENT_LEVEL = 0;
    /**
     * Start times keyed by bid, filled by startTiming and consumed by endTiming.
     */
    private static HashMap<String, Long> startTimes = new HashMap<>();
    /**
     * Extras cached per cid, so an extra given once is reused by later sendMptEvent and MGE calls
     * with the same cid.
     */
    private static HashMap<String, com.meituan.android.common.statistics.entity.b> eventExtras = new HashMap<>();
    private static boolean debugMode = false;

    //测试模式下快速连续点击计数，用于切换调试模式
    private static int clickCount = 0;
    private static long lastClickTime;
    /**
     * A nonzero value is written into each dispatched event's extra; zero leaves events untouched.
     */
    private static int customLevel = DEFAULT_EVENT_LEVEL;

    /**
     * Equivalent to <code>initStatisticsFull(app, appId, channel, null, new HttpNetworkHandler())</code>.
     */
    public static void initStatistics(Application app, String appId, String channel) {
        initStatisticsFull(app, appId, channel, (com.meituan.android.common.statistics.Interface.b) null,
                new HttpNetworkHandler());
    }

    /**
     * Equivalent to <code>initStatisticsFull(app, appId, channel, listener, new HttpNetworkHandler())</code>.
     */
    public static void initStatisticsWithListener(Application app, String appId, String channel,
            com.meituan.android.common.statistics.Interface.b listener) {
        initStatisticsFull(app, appId, channel, listener, new HttpNetworkHandler());
    }

    /**
     * Equivalent to <code>initStatisticsFull(app, appId, channel, null, handler)</code>.
     */
    public static void initStatisticsWithHandler(Application app, String appId, String channel,
            AbsNetworkHandler handler) {
        initStatisticsFull(app, appId, channel, (com.meituan.android.common.statistics.Interface.b) null, handler);
    }

    /**
     * 初始化数据统计功能。
     *
     * @param app      当前的app引用
     * @param appId    appId
     * @param channel  渠道号
     * @param listener 附加数据的回调监听器
     * @param handler  如何处理网络请求的回调
     */
    public static void initStatisticsFull(Application app, String appId, String channel,
            com.meituan.android.common.statistics.Interface.b listener, AbsNetworkHandler handler) {
        // Lifecycle callbacks are registered last, after the listener, handler, appId and channel
        // have been passed to the library.
        com.meituan.android.common.statistics.d.a(app, listener, handler);
        com.meituan.android.common.statistics.d.d(appId);
        com.meituan.android.common.statistics.d.c(channel);
        app.registerActivityLifecycleCallbacks(new com.meituan.android.common.statistics.e());
    }

    public static void setEventExtra(String eventName, com.meituan.android.common.statistics.entity.b extra) {
        eventExtras.put(eventName, extra);
    }

    /**
     * 发送一条MPT事件，是最基本的统计方式。
     *
     * @param cid 事件名称（需要与埋点平台保持一致，否则看不到）
     */
    public static void sendMptEvent(@NonNull String cid) {
        // Reuses the extra last cached for this cid, if any; with none cached the event goes out
        // without an extra.
        sendMptEventWithExtra(cid, eventExtras.get(cid));
    }

    /**
     * 发送一条MPT事件，额外上传附加字段。
     *
     * @param cid   事件名称（需要与埋点平台保持一致，否则看不到）
     * @param extra 额外上传的字段
     */
    public static void sendMptEventWithExtra(@NonNull String cid, com.meituan.android.common.statistics.entity.b extra) {
        com.meituan.android.common.statistics.entity.c event = new com.meituan.android.common.statistics.entity.c();
        event.a = EventName.MPT;
        event.c = cid;
        if (extra != null) {
            // Caching here means a later sendMptEvent(cid) without an extra repeats this one.
            eventExtras.put(cid, extra);
            event.e = extra;
        }
        // Only MPT events set n explicitly; MPT and MGE set q to the current server time, while
        // order and pay clicks leave it unset.
        event.n = DEFAULT_EVENT_LEVEL;
        event.q = DateUtils2.currentServerTimeMillis();
        dispatchEvent(event);
    }

    /**
     * 发送一条订单点击事件，不带附加字段。
     */
    public static void sendMgeEventBasic(@NonNull String bid, @NonNull String orderId) {
        sendOrderClick(bid, orderId, null);
    }

    /**
     * 发送一条MGE事件，基本用法。
     *
     * @param cid    页面参数
     * @param bid    点击模块
     * @param action 事件动作
     */
    public static void sendMgeEvent(@NonNull String cid, @NonNull String bid, @NonNull String action) {
        sendMgeEventWithValues(cid, bid, action, null);
    }

    /**
     * 发送一条MGE事件，额外上传附加字段。
     *
     * @param cid    页面参数
     * @param bid    点击模块
     * @param action 事件动作
     * @param values 额外上传的字段列表
     */
    public static void sendMgeEventWithValues(@NonNull String cid, @NonNull String bid, @NonNull String action,
            HashMap<String, Object> values) {
        com.meituan.android.common.statistics.entity.c event = new com.meituan.android.common.statistics.entity.c();
        event.a = EventName.MGE;
        event.c = cid;
        event.h_3 = bid;
        event.k = action;
        // MGE events never add to the cache; they only read whatever extra was stored for this cid
        // earlier.
        com.meituan.android.common.statistics.entity.b extra = eventExtras.get(cid);
        if (extra != null) {
            event.e = extra;
        }
        // A null or empty values map is left out rather than sent empty.
        if (!CollectionUtils2.isEmpty(values)) {
            event.g_3 = values;
        }
        event.q = DateUtils2.currentServerTimeMillis();
        dispatchEvent(event);
    }

    public static void sendOrderClick(@NonNull String bid, @NonNull String orderId, HashMap<String, Object> values) {
        com.meituan.android.common.statistics.entity.c event = new com.meituan.android.common.statistics.entity.c();
        event.a = EventName.ORDER;
        event.h_3 = bid;
        event.k = "click";
        // A non-empty caller map is used as is, so order_id is added to the caller's own map; a
        // null or empty one is replaced by a fresh map.
        event.g_3 = values;
        if (CollectionUtils2.isEmpty(event.g_3)) {
            event.g_3 = new HashMap<>();
        }
        event.g_3.put("order_id", orderId);
        dispatchEvent(event);
    }

    public static void sendPayClick(@NonNull String bid, @NonNull String orderId) {
        sendPayClickWithValues(bid, orderId, null);
    }

    public static void sendPayClickWithValues(@NonNull String bid, @NonNull String orderId,
            HashMap<String, Object> values) {
        com.meituan.android.common.statistics.entity.c event = new com.meituan.android.common.statistics.entity.c();
        event.a = EventName.PAY;
        event.h_3 = bid;
        event.k = "click";
        event.g_3 = values;
        if (CollectionUtils2.isEmpty(event.g_3)) {
            event.g_3 = new HashMap<>();
        }
        event.g_3.put("order_id", orderId);
        // This level is overwritten with IMMEDIATE by dispatchEvent when test mode and debug mode
        // are both on.
        event.b = EventLevel.HIGH;
        dispatchEvent(event);
    }

    /**
     * 开始用户操作计时。
     *
     * @param bid 点击模块，不应为{@code null}
     */
    public static void startTiming(@NonNull String bid) {
        // Calling again for the same bid before endTiming restarts the timer from now.
        startTimes.put(bid, DateUtils2.currentServerTimeMillis());
    }

    /**
     * 结束用户操作计时，不带任何附加字段。
     *
     * @param cid    页面参数
     * @param bid    点击模块
     * @param action 点击事件
     */
    public static void endTimingBasic(@NonNull String cid, @NonNull String bid, @NonNull String action) {
        endTiming(cid, bid, action, null);
    }

    /**
     * 结束用户操作计时。
     *
     * @param cid    页面参数
     * @param bid    点击模块
     * @param action 点击事件
     * @param values 上传额外的属性
     */
    public static void endTiming(@NonNull String cid, @NonNull String bid, @NonNull String action,
            HashMap<String, Object> values) {
        Long start = startTimes.get(bid);
        if (start != null) {
            // Removing the start means a second endTiming for the same bid sends nothing until
            // startTiming runs again.
            startTimes.remove(bid);
            // Duration is in milliseconds of server time, e.g. a start of 10000 and an end of
            // 10450 upload event_duration 450.
            Long duration = DateUtils2.currentServerTimeMillis() - start;
            // As in sendOrderClick, a non-empty caller map receives the duration entry itself.
            if (CollectionUtils2.isEmpty(values)) {
                values = new HashMap<>();
            }
            values.put(EVENT_DURATION_KEY, duration);
            sendMgeEventWithValues(cid, bid, action, values);
        }
    }

    /**
     * 上报数据统计事件（仅在全新的事件需要封装时使用）。
     *
     * @param event 应设置好各个统计字段
     */
    public static void sendEvent(@NonNull com.meituan.android.common.statistics.entity.c event) {
        // Caches the event's extra under its cid, like sendMptEventWithExtra, so later MPT and MGE
        // calls for that cid pick it up.
        if (event.e != null) {
            eventExtras.put(event.c, event.e);
        }
        dispatchEvent(event);
    }

    private static void dispatchEvent(@NonNull com.meituan.android.common.statistics.entity.c event) {

        // Debug output needs both test mode and the flag flipped by toggleDebugMode; it forces the
        // event level to IMMEDIATE and toasts the cid, bid and values.
        if (CommonParams.isTestMode() && debugMode) {
            event.b = EventLevel.IMMEDIATE;
            StringBuilder builder = new StringBuilder("【dubug】上报埋点事件" + event.k);
            if (!StringUtil2.isEmpty(event.c)) {
                builder.append("cid=").append(event.c);
            }
            if (!StringUtil2.isEmpty(event.h_3)) {
                builder.append("\nbid=").append(event.h_3);
            }
            if (!CollectionUtils2.isEmpty(event.g_3)) {
                builder.append("\nval_lab=").append(event.g_3.toString());
            }
            ToastUtils.show(builder.toString());
        }

        // A nonzero customLevel is stored as text in field e of the event's extra, creating an
        // extra when none exists; e.g. level 3 writes "3". A cached extra is the same object, so
        // the cache keeps the value too.
        if (customLevel != DEFAULT_EVENT_LEVEL) {
            if (event.e == null) {
                com.meituan.android.common.statistics.entity.b extra = new com.meituan.android.common.statistics.entity.b();
                extra.e = String.valueOf(customLevel);
                event.e = extra;
            } else {
                event.e.e = String.valueOf(customLevel);
            }
        }

        com.meituan.android.common.statistics.d.b().a(event);
    }

    /**
     * Outside test mode clicks are ignored and the counter is left as is.
     */
    public static void toggleDebugMode() {
        if (CommonParams.isTestMode()) {
            long nowTime = DateUtils2.currentServerTimeMillis();
            // The first click never counts, because lastClickTime starts at 0. A slow click
            // resets the count. Debug mode toggles on the fifth consecutive click that follows its
            // predecessor within 1000 ms, which is six quick clicks in a row.
            if (nowTime - lastClickTime < 1000) {
                clickCount++;
            } else {
                clickCount = 0;
            }
            lastClickTime = nowTime;
            // After a toggle the count restarts, so five more clicks, each within 1000 ms of the
            // one before, flip the mode back.
            if (clickCount > 4) {
                clickCount = 0;
                debugMode = !debugMode;
                if (debugMode) {
                    ToastUtils.show("【dubug】您已开启调试模式，可以查看上报埋点");
                } else {
                    ToastUtils.show("【dubug】您已关闭调试模式");
                }
            }
        }
    }

    /**
     * The new level applies to every event dispatched afterwards; setting it back to 0 stops the
     * stamping but leaves values already written into cached extras.
     */
    public static synchronized void setCustomLevel(int customLevel) {
        StatUtil.customLevel = customLevel;
    }

    /**
     * Retained only in source, so the annotation has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }
}
