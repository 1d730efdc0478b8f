/*
 * Parameter object handed to d.a by initStatisticsWithConfig; it overrides four getters of
 * Interface.a so that getLat, getLng and getLch return empty strings and getCh returns null.
 */
package com.sankuai.erp.waiter.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 日志统计配置入参实现
 */

public class StatisticsParams extends com.meituan.android.common.statistics.Interface.a {
    public static ChangeQuickRedirect patchRedirect;

    public StatisticsParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6daa46b7103f4066455dfb225de18946", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6daa46b7103f4066455dfb225de18946", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String getLat() {
        return "";
    }

    @Override
    public String getCh() {
        // getCh is the only getter here returning null instead of an empty string, so code reading
        // it sees null.
        return null;
    }

    @Override
    @Deprecated
    public String getLch() {
        return "";
    }

    @Override
    public String getLng() {
        return "";
    }
}
