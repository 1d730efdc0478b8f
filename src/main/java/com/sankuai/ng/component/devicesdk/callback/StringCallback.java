/*
 * 设备 SDK 以字符串回调的结果（如连上设备服务后得到的 IM 用户 id）。
 */
package com.sankuai.ng.component.devicesdk.callback;

public interface StringCallback {

    void onResult(String message);
}
