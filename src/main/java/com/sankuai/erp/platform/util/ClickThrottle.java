/*
 * Throttles clicks per string key with one process-wide map holding each key's last allowed click
 * time from SystemClock.elapsedRealtime, or -1 for a locked key. isClickAllowed checks and updates
 * that map, and lockClick runs the same check and then locks the key. holdClick locks without
 * checking, and unlockClick or resetClick remove entries to allow clicks again. Empty or null keys
 * are always allowed and never stored.
 */
package com.sankuai.erp.platform.util;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 防止按钮点击过于频繁的辅助类
 *
 */

public class ClickThrottle {
    public static final String BUTTON_CLICK_KEY = "click:button-click";

    /**
     * Default interval in milliseconds.
     */
    private static final int DEFAULT_INTERVAL = 750;
    // 值为-1L表示该点击已被锁定
    private static ConcurrentHashMap<String, Long> lastClickTimes = new ConcurrentHashMap<>();

    /**
     * 使用默认时间间隔来检查点击是否过于频繁
     *
     * @param key 用于点击测试的键值
     * @return true表示未过于频繁, false表示点击过于频繁
     */
    public static boolean isClickAllowed(String key) {
        return TextUtils.isEmpty(key) || isClickAllowed(key, DEFAULT_INTERVAL);
    }

    /**
     * 使用指定时间间隔来检查点击是否过于频繁
     *
     * @param key                 用于点击测试的键值
     * @param intervalMillisecond 指定的时间间隔, 用于判断点击是否过于频繁
     * @return true表示未过于频繁, false表示点击过于频繁
     */
    public static boolean isClickAllowed(String key, int intervalMillisecond) {
        boolean result;
        if (TextUtils.isEmpty(key)) {
            result = true;
        } else {
            Long lastClickTime;
            // elapsedRealtime is not moved by wall-clock changes, so a changed system time does
            // not affect intervals.
            Long nowTime = SystemClock.elapsedRealtime();
            lastClickTime = lastClickTimes.get(key);
            if (lastClickTime == null) {
                result = true;
            } else if (lastClickTime == -1L) {
                result = false;
            } else {
                // Example: last allowed at 1000, now 1500, interval 750 gives 500 < 750, so the
                // click is blocked; the stored 1000 stays, so a click at 1750 passes.
                result = (nowTime - lastClickTime) >= intervalMillisecond;
            }

            if (result) {
                // Blocked attempts never update the stored time.
                lastClickTimes.put(key, nowTime);
            }
        }

        return result;
    }

    /**
     * 使用默认时间间隔来检查点击是否过于频繁, 并将点击永久锁定避免多次点击
     *
     * @param key 用于点击测试的键值
     * @return true表示未过于频繁且此操作已锁定点击, false表示点击过于频繁
     */
    public static boolean lockClick(String key) {
        return TextUtils.isEmpty(key) ? true : lockClick(key, DEFAULT_INTERVAL);
    }

    /**
     * 使用指定时间间隔来检查点击是否过于频繁，并将点击永久锁定避免多次点击
     *
     * @param key                 用于点击测试的键值
     * @param intervalMillisecond 指定的时间间隔, 用于判断点击是否过于频繁
     * @return true表示未过于频繁且此操作已锁定点击, false表示点击过于频繁
     */
    public static boolean lockClick(String key, int intervalMillisecond) {
        boolean result = true;
        if (TextUtils.isEmpty(key)) {
            result = true;
        } else {
            result = isClickAllowed(key, intervalMillisecond);
            if (result) {
                // Replaces the time just stored with the lock, so later checks fail until
                // unlockClick or resetClick.
                lastClickTimes.put(key, -1L);
            }
        }
        return result;
    }

    /**
     * 将某个点击操作永久锁定, 不启用时间检测逻辑
     *
     * @param key 点击用键值
     */
    public static void holdClick(String key) {
        if (!TextUtils.isEmpty(key)) {
            lastClickTimes.put(key, -1L);
        }
    }

    /**
     * 解锁锁定的点击操作
     *
     * @param key 点击用键值
     */
    public static void unlockClick(String key) {
        if (!TextUtils.isEmpty(key)) {
            Long lastClickTime = lastClickTimes.get(key);
            // A stored time, as opposed to the lock, stays in place, so its interval still
            // applies.
            if (lastClickTime != null && lastClickTime == -1L) {
                lastClickTimes.remove(key);
            }
        }
    }

    /**
     * 重置某点击操作的状态
     *
     * @param key 点击用键值
     */
    public static void resetClick(String key) {
        if (!TextUtils.isEmpty(key)) {
            Long lastClickTime = lastClickTimes.get(key);
            if (lastClickTime != null) {
                // Clears a lock or a stored time alike, so the next click passes at once.
                lastClickTimes.remove(key);
            }
        }
    }
}
