package com.sankuai.ng.account.common.interfaces;

/**
 * session监听器
 */
public interface SessionListener {
    /**
     * session开始
     */
    void onSessionStart();

    /**
     * session结束
     */
    void onSessionEnd();
}
