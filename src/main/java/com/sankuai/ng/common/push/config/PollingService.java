/*
 * Contract for the pull path: poll a result by type, pull messages for a timestamp through a
 * callback, and acknowledge messages by unique id.
 */
package com.sankuai.ng.common.push.config;

import com.sankuai.ng.common.push.bean.PollingResult;
import com.sankuai.ng.common.push.pull.AckCallback;
import com.sankuai.ng.common.push.pull.PollingCallback;

import java.util.List;

public interface PollingService {
    PollingResult pollResult(int type);

    void pullMessages(Long timestamp, PollingCallback callback);

    void ackMessages(List<String> uniqueIds, AckCallback callback);
}
