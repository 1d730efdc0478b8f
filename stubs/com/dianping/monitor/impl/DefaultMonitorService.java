/*
 * Stand-in for the CAT monitor SDK's reporting service: there is no CAT collector here, so each
 * pv4 report is written to the "cat" log instead of being sent.
 */
package com.dianping.monitor.impl;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultMonitorService {

    private static final Logger log = LoggerFactory.getLogger("cat");

    public DefaultMonitorService(Context context) {
    }

    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime, String ip, String extend) {
        log.debug("cat time={} command={} code={} cost={}", time, command, code, responseTime);
    }
}
