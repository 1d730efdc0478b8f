/*
 * Supplies statistics event codes whose value depends on whether the running app reports itself as
 * PAD or any other AppCode, read from the account component's environment on every call.
 */
package com.sankuai.ng.account.waiter.constant;

import com.sankuai.ng.account.waiter.init.AccountComponent;
import com.sankuai.ng.common.log.Logger2;

/**
 * @description 统计常量
 */
public final class StatConsts {

    private static final String TAG = "StatConsts";

    private StatConsts() {
    }

    /**
     * 获取当前AppCode
     *
     * @return AppCode
     */
    private static AppCode getAppCode() {
        // Starts as MOBILE so that a failure to read the component environment, which is only
        // logged, still yields the non-PAD codes.
        AppCode appCode = AppCode.MOBILE;
        try {
            appCode = AccountComponent.getInstance().getEnvironment().getAppCode();
        } catch (Exception e) {
            Logger2.error(TAG, "getAppCode error： ", e);
        }
        return appCode;
    }

    public static final class StatKeys {
        public static String getHomeStatCode() {
            // Each getter returns its first code only for PAD; MOBILE and every other AppCode get
            // the second.
            return getAppCode() == AppCode.PAD ? "c_eco_ivsrambg" : "c_eco_qgl2mvjs";
        }

        public static String getOrderStatCode() {
            return getAppCode() == AppCode.PAD ? "b_eco_kwsm1j56_mc" : "b_eco_ntvcgp7r_mc";
        }

        public static String getMenuStatCode() {
            return getAppCode() == AppCode.PAD ? "b_eco_vildle4b_mc" : "b_eco_w22fcl9o_mc";
        }
    }
}
