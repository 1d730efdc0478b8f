/*
 * Sets up the statistics library for an application in one order: hand the application to d.a,
 * pass a device identifier to d.d, pass a channel string to d.c, then register an e instance for
 * activity lifecycle callbacks. initStatistics passes null and an HttpNetworkHandler to d.a and
 * picks "techportal" or "eco" by its flag, while initStatisticsWithConfig passes a
 * StatisticsParams and always uses "eco". Both share the identifier step: a non-empty
 * DeviceInfo2.uuid goes straight to d.d; otherwise an IUnionIdCallback is registered, and the ID
 * it delivers to onCall is passed to d.d, kept in DeviceInfo2.uuid and saved under the preference
 * key "uuid".
 */
package com.sankuai.erp.waiter.sdk;

import android.app.Application;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meituan.android.common.unionid.HttpNetworkHandler;
import com.meituan.android.common.unionid.IUnionIdCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;

/**
 * Statistics 相关初始化封装
 */

public class StatisticsHelper {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Both names are assigned once in the static block and only ever read as arguments to d.c.
     */
    private static final String ecoChannel;
    private static final String techportalChannel;

    static {
        ecoChannel = "eco";
        techportalChannel = "techportal";
    }

    public StatisticsHelper() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ee5dd81b1aa65afb56e987c4bd51cc1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ee5dd81b1aa65afb56e987c4bd51cc1c", new Class[0], Void.TYPE);
        }
    }

    /**
     * 初始化数据统计
     *
     * @param application {@link Application}
     * @param isTechportal 是否服务于techportal
     */
    public static void initStatistics(final Application application, boolean isTechportal) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, in the patch argument array
        // while the type list still names Boolean.TYPE; a patch that answers replaces the whole
        // method.
        if (PatchProxy.isSupport(new Object[]{application, new Byte(isTechportal ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "8ee2e92a7fd436c47c787af0c1474c96", 4611686018427387904L, new Class[]{Application.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, new Byte(isTechportal ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "8ee2e92a7fd436c47c787af0c1474c96", new Class[]{Application.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        com.meituan.android.common.statistics.d.a(application, null, new HttpNetworkHandler());

        // TextUtils.isEmpty is true for both null and a zero-length uuid, so either case takes the
        // callback path.
        if (TextUtils.isEmpty(DeviceInfo2.uuid)) {
            com.meituan.android.common.statistics.d.a(new IUnionIdCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onCall(String unionid) {
                    if (PatchProxy.isSupport(new Object[]{unionid}, this, patchRedirect, false, "3ec075a7fc032b7de1c45577b7e168f6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{unionid}, this, patchRedirect, false, "3ec075a7fc032b7de1c45577b7e168f6", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // Until onCall runs, this method has passed no identifier to d.d; afterwards
                    // the ID is held in DeviceInfo2.uuid and persisted with apply(), which queues
                    // the write without blocking the calling thread.
                    com.meituan.android.common.statistics.d.d(unionid);
                    DeviceInfo2.uuid = unionid;
                    // application is final in the signature so the anonymous callback can capture
                    // it for the preferences lookup.
                    PreferenceManager.getDefaultSharedPreferences(application)
                            .edit()
                            .putString("uuid", unionid)
                            .apply();

                }
            });
        } else {
            com.meituan.android.common.statistics.d.d(DeviceInfo2.uuid);
        }

        // For example, isTechportal true passes "techportal" and false passes "eco".
        com.meituan.android.common.statistics.d.c(isTechportal ? techportalChannel : ecoChannel);

        // 注册生命周期回调，页面自动化打点
        application.registerActivityLifecycleCallbacks(new com.meituan.android.common.statistics.e());
    }

    public static void initStatisticsWithConfig(final Application application, StatisticsParams statisticsParams) {
        if (PatchProxy.isSupport(new Object[]{application, statisticsParams}, null, patchRedirect, true, "9b8acd23cda99eb00c34fe99f0926124", 4611686018427387904L, new Class[]{Application.class, StatisticsParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, statisticsParams}, null, patchRedirect, true, "9b8acd23cda99eb00c34fe99f0926124", new Class[]{Application.class, StatisticsParams.class}, Void.TYPE);
            return;
        }

        com.meituan.android.common.statistics.d.a(application, statisticsParams);

        if (TextUtils.isEmpty(DeviceInfo2.uuid)) {
            com.meituan.android.common.statistics.d.a(new IUnionIdCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onCall(String unionid) {
                    if (PatchProxy.isSupport(new Object[]{unionid}, this, patchRedirect, false, "03fb9a65ee4631d14ce837bc680a8a0e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{unionid}, this, patchRedirect, false, "03fb9a65ee4631d14ce837bc680a8a0e", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    com.meituan.android.common.statistics.d.d(unionid);
                    DeviceInfo2.uuid = unionid;
                    PreferenceManager.getDefaultSharedPreferences(application)
                            .edit()
                            .putString("uuid", unionid)
                            .apply();

                }
            });
        } else {
            com.meituan.android.common.statistics.d.d(DeviceInfo2.uuid);
        }

        // Unlike initStatistics there is no flag here, so the channel is always "eco".
        com.meituan.android.common.statistics.d.c(ecoChannel);

        // 注册生命周期回调，页面自动化打点
        application.registerActivityLifecycleCallbacks(new com.meituan.android.common.statistics.e());
    }
}
