/*
 * Stand-in for the monitoring SDK's app-side base service (the class the app's CatMonitorService
 * extends; the app supplies the union id). There is no monitoring collector here: pv4 and DNS reports
 * are written to the "cat" log instead of being sent.
 */
package com.dianping.monitor.impl;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;

public abstract class BaseMonitorService {

    private static final Logger log = LoggerFactory.getLogger("cat");

    public BaseMonitorService(Context context, int appId, String appVersion) {
    }

    public abstract String getUnionid();

    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime, String ip, String extend) {
        log.debug("cat time={} command={} code={} cost={}", time, command, code, responseTime);
    }

    public void uploadDNS(String domain, List<String> cnames) {
        log.debug("cat dns {} -> {}", domain, cnames);
    }
}
