/*
 * 推送 SDK 的替身（stand-in）：推送 token 的绑定/解绑。
 */
package com.sankuai.ng.common.push.config;

public interface BindTokenHandler {

    void bindToken();

    void unbindToken();

    void unbindTokenSync();
}
