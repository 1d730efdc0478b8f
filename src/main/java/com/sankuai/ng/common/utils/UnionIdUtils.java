/*
 * Supplies one cached identifier for the app, taken first from memory, then from shared
 * preferences, then from an asynchronous OneIdHandler lookup with the device id as fallback.
 * getUnionId first triggers fetchUnionId, then under lock either answers at once or queues the
 * callback. The lookup result is stored in unionId and in the preferences, and every queued
 * callback is removed and called with it. A saved value makes the whole path synchronous, so
 * callers are then answered on their own thread before getUnionId returns.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.common.unionid.oneid.cache.IOneIdCallback;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 团队UnionId工具类
 */
@Deprecated
public final class UnionIdUtils {

    private static final String PREF_KEY = "UNION_ID";

    private UnionIdUtils() {
    }

    private static volatile String unionId;

    /**
     * Guards the callback list and the choice between answering and queueing. Because unionId is
     * set before the list is drained under this lock, a callback cannot be queued after the final
     * drain and then missed.
     */
    private static volatile Object lock = new Object();
    private static List<UnionIdCallback> callbacks = new ArrayList<>();

    public interface UnionIdCallback {
        void onResult(String unionId);
    }

    public static void getUnionId(Context context, UnionIdCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        fetchUnionId(context);
        synchronized (lock) {
            if (!StringUtils2.isEmpty(unionId)) {
                callback.onResult(unionId);
            } else if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    public static void fetchUnionId(final Context context) {
        if (StringUtils2.isEmpty(unionId)) {
            // The empty default makes a missing key behave the same as an empty saved value.
            String savedId = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_KEY, "");
            if (StringUtils2.isEmpty(savedId)) {
                final OneIdHandler oneIdHandler = OneIdHandler.getInstance(context);
                oneIdHandler.init();
                oneIdHandler.getOneId(new IOneIdCallback() {
                    @Override
                    public void call(String onlStrId) {
                        oneIdHandler.unRegisterOneIdChangeListener(this);

                        // The one-id result wins, and the device id is used only when that result
                        // is empty. If both are empty, the queued callbacks still run and receive
                        // whatever unionId holds.
                        if (!StringUtils2.isEmpty(onlStrId)) {
                            unionId = onlStrId;
                        } else {
                            String deviceId = DeviceIdUtils.getDeviceId(context);
                            if (!StringUtils2.isEmpty(deviceId)) {
                                unionId = deviceId;
                            }
                        }
                        if (!StringUtils2.isEmpty(unionId)) {
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_KEY, unionId).apply();
                        }
                        synchronized (lock) {
                            Iterator<UnionIdCallback> iterator = callbacks.iterator();
                            while (iterator.hasNext()) {
                                UnionIdCallback next = iterator.next();
                                // Each entry is removed before it is called, so every queued
                                // callback is answered once and the list is empty afterward.
                                iterator.remove();
                                if (next != null) {
                                    next.onResult(unionId);
                                }
                            }
                        }
                    }
                });
            } else {
                UnionIdUtils.unionId = savedId;
            }
        }
    }
}
