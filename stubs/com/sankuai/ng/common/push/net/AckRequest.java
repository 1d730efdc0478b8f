/*
 * 推送 SDK 的替身（stand-in）：消息确认（ack）请求体。
 */
package com.sankuai.ng.common.push.net;

import java.util.List;

public class AckRequest {

    private final List<String> uniqueIds;

    private final int applicationName;

    public AckRequest(List<String> uniqueIds, int applicationName) {
        this.uniqueIds = uniqueIds;
        this.applicationName = applicationName;
    }
}
