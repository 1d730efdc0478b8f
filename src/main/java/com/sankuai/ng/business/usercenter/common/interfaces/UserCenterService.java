/*
 * Lifecycle contract for the user center service, looked up by KEY_USER_CENTER_SERVICE.
 */
package com.sankuai.ng.business.usercenter.common.interfaces;

public interface UserCenterService {

    String KEY_USER_CENTER_SERVICE = "KEY_USER_CENTER_SERVICE";

    /**
     * 创建
     */
    void start();

    /**
     * 退出
     */
    void stop();

    /**
     * 刷新相关数据
     */
    void refresh();

}
