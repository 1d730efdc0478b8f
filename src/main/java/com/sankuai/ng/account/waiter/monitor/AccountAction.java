/*
 * 账号链路的监控动作：启动、各登录方式、门店与本地服务校验、短信与重置密码等。
 * put 给本次动作附加参数，cancel 标记本次动作被用户取消；参数在 AccountMonitor 上报后清空
 */
package com.sankuai.ng.account.waiter.monitor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each constant owns one LinkedHashMap of pending parameters shared by every caller. Values put
 * for an action accumulate in insertion order, and a repeated key overwrites the earlier value.
 * takeParams copies and clears the map in one synchronized step. cancel is put("cancel", true),
 * and put returns the constant for chaining.
 */
public enum AccountAction {
    APP_START_UP,
    START_AUTO_LOGIN,
    EP_LOGIN,
    EP_MOBILE_LOGIN,
    SHORT_ACCOUNT_LOGIN,
    GET_ACCOUNT_INFO,
    GET_POI_LIST,
    GET_POI_INFO,
    CHECK_POI_INFO,
    BIND_POI,
    FORCE_BIND_POI,
    OFFLINE_LOGIN_BIND_POI,
    CHECK_MASTER_POS,
    CHECK_LOGIN_STATUS,
    LS_LOGIN_OFFLINE,
    SEND_SMS,
    VERIFY_SMS,
    RESET_PASSWORD;

    private final Map<String, Object> params = new LinkedHashMap<>();

    public synchronized AccountAction put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public AccountAction cancel() {
        return put("cancel", true);
    }

    synchronized Map<String, Object> takeParams() {
        Map<String, Object> copy = new LinkedHashMap<>(params);
        params.clear();
        return copy;
    }
}
