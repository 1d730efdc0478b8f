/*
 * Sends one monitoring event, identified by bid, cid and a type code, either to an analysis
 * Channel or to CatHelper timing, on the calling thread or on the shared scheduled pool. Instances
 * are reusable. Each report or reportToCat call bumps a per-instance counter under the object lock
 * and, when an args map is given, writes that counter into it as reportCount. report initialises
 * StatisticsManager lazily before it fetches the channel. Any failure there is logged and the
 * event is dropped.
 */
package com.sankuai.sjst.local.server.monitor;

import com.sankuai.ng.business.monitor.analysis.AnalysisCallbacks;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.business.monitor.analysis.Channel;
import com.sankuai.sjst.local.server.utils.ThreadUtil;
import com.sankuai.sjst.rms.ls.common.monitor.CatHelper;
import com.sankuai.sjst.rms.ls.common.monitor.StatisticsManager;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 监控上报
 *
 **/
public class BuryingEvent implements Runnable {
    private static final Logger log = LoggerFactory.getLogger(BuryingEvent.class);
    /**
     * Type codes matched by report's switch; any other value is sent as reportMc.
     */
    public static final String MV = "MV";
    public static final String BO = "BO";
    public static final String MC = "MC";
    public static final String BP = "BP";
    public static final String PV = "PV";
    public static final String PD = "PD";
    public static final String ME = "ME";

    private final String bid;
    private final String cid;
    private final String type;
    private final String command;

    public String getBid() {
        return bid;
    }

    public String getCid() {
        return cid;
    }

    public String getType() {
        return type;
    }

    public String getCommand() {
        return command;
    }

    /**
     * This form reuses bid as the command name that reportToCat sends.
     */
    public BuryingEvent(String bid, String cid, String type) {
        this.bid = bid;
        this.cid = cid;
        this.type = type;
        this.command = bid;
    }

    public BuryingEvent(String bid, String cid, String type, String command) {
        this.bid = bid;
        this.cid = cid;
        this.type = type;
        this.command = command;
    }

    /**
     * Shared by report and reportToCat, so it counts both kinds of send; it is only incremented
     * inside synchronized methods.
     */
    private int count = 0;

    /**
     * 返回统计的次数
     */
    public int getCount() {
        return count;
    }

    /**
     * 上报参数
     */
    public BuryingEvent report() {
        // Passes null args, so no reportCount is attached.
        return this.report(null);
    }

    /**
     * 上报参数
     */
    public BuryingEvent reportAsync() {
        // Schedules this object itself; run() then calls report() with no args.
        ThreadUtil.getScheduledThreadPool().execute(this);
        return this;
    }

    /**
     * The map is written (reportCount) later on a pool thread, so the caller should not keep
     * changing it after this call.
     */
    public BuryingEvent reportAsync(Map<String, Object> args) {
        ThreadUtil.getScheduledThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                report(args);
            }
        });
        return this;
    }

    public synchronized BuryingEvent reportToCat(long timeMillis, Map<String, Object> args) {
        // Incremented even when the CatHelper call below fails.
        count++;
        if (args != null) {
            args.put("reportCount", count);
        }
        try {
            CatHelper.time(timeMillis, this.command, args);
        } catch (Exception | LinkageError e) {
            log.error("reportToCat fail", e);
        }
        return this;
    }

    public synchronized BuryingEvent report(Map<String, Object> args) {
        // The count rises before the channel lookup, so a failed lookup still uses up a number:
        // after one failure, the next successful send carries reportCount=2.
        count++;
        Channel channel;
        try {
            if (!StatisticsManager.isInit()) {
                StatisticsManager.init();
            }
            channel = AnalysisClient.getInstance().getChannel();
        } catch (Exception | LinkageError e) {
            log.error("get channel fail", e);
            return this;
        }
        if (args != null) {
            args.put("reportCount", count);
        }
        String tag = AnalysisCallbacks.getTag(this);
        switch (type) {
            case MV:
                channel.reportMv(tag, bid, cid, args);
                break;
            case BO:
                channel.reportBo(tag, bid, cid, args);
                break;
            case MC:
                channel.reportMc(tag, bid, cid, args);
                break;
            case BP:
                channel.reportBp(tag, bid, cid, args);
                break;
            case PV:
                // The PV and PD variants take no bid.
                channel.reportPv(tag, cid, args);
                break;
            case ME:
                channel.reportMe(tag, bid, cid, args);
                break;
            case PD:
                channel.reportPd(tag, cid, args);
                break;
            default:
                channel.reportMc(tag, bid, cid, args);
        }
        return this;
    }

    @Override
    public void run() {
        report();
    }
}
