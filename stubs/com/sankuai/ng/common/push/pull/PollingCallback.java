/*
 * 推送 SDK 的替身（stand-in）：轮询结果回调。
 */
package com.sankuai.ng.common.push.pull;

import com.sankuai.ng.common.push.bean.PollingResult;

public interface PollingCallback {

    void onPollingResult(PollingResult result);
}
