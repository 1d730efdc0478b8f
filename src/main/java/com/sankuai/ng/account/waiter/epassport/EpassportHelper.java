/*
 * 记下登录中心所用的应用环境（帐号组件初始化时按 EnvManager 的环境设置）
 */
package com.sankuai.ng.account.waiter.epassport;

import com.sankuai.ng.common.env.AppEnv;

public final class EpassportHelper {

    /**
     * Volatile, so a value set on one thread is seen by others; the last setEnv call wins.
     */
    private static volatile AppEnv env;

    private EpassportHelper() {
    }

    public static void setEnv(AppEnv appEnv) {
        env = appEnv;
    }
}
