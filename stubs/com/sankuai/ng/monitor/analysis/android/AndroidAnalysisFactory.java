/*
 * 【替身】埋点 SDK 的 Android 实现（把事件交给统计 SDK 上报到埋点服务）的替身：每个通道的事件写进日志，
 * 并按通道名留在内存里（最近 200 条），不向外发送。
 */
package com.sankuai.ng.monitor.analysis.android;

import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.business.monitor.analysis.AnalysisFactory;
import com.sankuai.ng.business.monitor.analysis.Channel;
import com.sankuai.ng.common.log.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidAnalysisFactory implements AnalysisFactory {

    private static final int KEEP = 200;
    private static final Map<String, List<String>> EVENTS = new HashMap<>();

    /**
     * 某通道最近的事件，形如 "MC tag bid cid {args}"
     */
    public static synchronized List<String> events(String reporterName) {
        List<String> list = EVENTS.get(reporterName);
        return list == null ? Collections.<String>emptyList() : new ArrayList<>(list);
    }

    private static synchronized void record(String reporterName, String event) {
        List<String> list = EVENTS.get(reporterName);
        if (list == null) {
            list = new ArrayList<>();
            EVENTS.put(reporterName, list);
        }
        list.add(event);
        if (list.size() > KEEP) {
            list.remove(0);
        }
        Logger2.info("Analysis", reporterName + " " + event);
    }

    @Override
    public AnalysisClient create(final String reporterName) {
        return new AnalysisClient(reporterName, new Channel() {
            @Override
            public void reportMv(String tag, String bid, String cid, Map<String, Object> args) {
                record(reporterName, "MV " + tag + " " + bid + " " + cid + " " + args);
            }

            @Override
            public void reportMc(String tag, String bid, String cid, Map<String, Object> args) {
                record(reporterName, "MC " + tag + " " + bid + " " + cid + " " + args);
            }

            @Override
            public void reportBo(String tag, String bid, String cid, Map<String, Object> args) {
                record(reporterName, "BO " + tag + " " + bid + " " + cid + " " + args);
            }

            @Override
            public void reportBp(String tag, String bid, String cid, Map<String, Object> args) {
                record(reporterName, "BP " + tag + " " + bid + " " + cid + " " + args);
            }

            @Override
            public void reportMe(String tag, String bid, String cid, Map<String, Object> args) {
                record(reporterName, "ME " + tag + " " + bid + " " + cid + " " + args);
            }

            @Override
            public void reportPv(String tag, String cid, Map<String, Object> args) {
                record(reporterName, "PV " + tag + " " + cid + " " + args);
            }

            @Override
            public void reportPd(String tag, String cid, Map<String, Object> args) {
                record(reporterName, "PD " + tag + " " + cid + " " + args);
            }
        });
    }
}
