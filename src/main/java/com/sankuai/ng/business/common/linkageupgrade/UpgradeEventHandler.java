/*
 * 联动升级事件的处理者：收到一种升级事件时提示或处理，dispose 时结束它发起的请求。
 */
package com.sankuai.ng.business.common.linkageupgrade;

public interface UpgradeEventHandler<T> {

    /**
     * Receives a single event of type T in each call.
     */
    void handle(T event);

    void dispose();
}
