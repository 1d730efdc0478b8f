/*
 * 推送 SDK 的替身（stand-in）：ack 请求的结果回调。
 */
package com.sankuai.ng.common.push.pull;

import java.util.List;

public interface AckCallback {

    void onAck(List<String> ids, boolean isSucc);
}
