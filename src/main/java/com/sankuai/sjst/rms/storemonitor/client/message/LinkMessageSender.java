/*
 * Runs one background loop that moves stored link events from the local database to the link
 * report URL. Each cycle waits until five seconds have passed since lastUploadTime, reads waiting
 * rows in pages of 50, groups each page by uuid and posts each group with up to three attempts,
 * backing off 3 s per attempt after a failure. A group counts as sent only when the post returns
 * status 200; it is then deleted from the database and its size moved from the wait count to the
 * upload count held by LinkMessageManager. initialize starts the loop and adds a shutdown hook
 * that clears active so the loop ends after its current cycle.
 */
package com.sankuai.sjst.rms.storemonitor.client.message;

import com.sankuai.sjst.rms.storemonitor.client.configuration.LinkConfigManager;
import com.sankuai.sjst.rms.storemonitor.client.db.LinkDbManager;
import com.sankuai.sjst.rms.storemonitor.client.db.LinkEventDO;
import com.sankuai.sjst.rms.storemonitor.client.entity.LinkEvent;
import com.sankuai.sjst.rms.storemonitor.client.helper.Gsons;
import com.sankuai.sjst.rms.storemonitor.client.helper.LinkLogs;
import com.sankuai.sjst.rms.storemonitor.client.helper.Threads;
import com.sankuai.sjst.rms.storemonitor.client.network.OkHttpServiceImpl;
import com.sankuai.sjst.rms.storemonitor.client.network.dto.LinkRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinkMessageSender implements Threads.Task {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * sender.
     */
    private static volatile LinkMessageSender instance;

    private static final Logger log = LoggerFactory.getLogger(LinkMessageSender.class);

    /**
     * Cleared by shutdown, by an interrupt during a sleep or by a failed speed-limit sleep; run
     * tests it before each cycle.
     */
    private volatile boolean active;

    /**
     * 上次消息上传时间（毫秒）
     */
    private long lastUploadTime = 0;

    /**
     * Failure counter that decides which upload errors get logged.
     */
    private long httpErrorSampling = 0;

    private LinkMessageSender() {
        // The first cycle therefore sleeps five seconds before it reads anything.
        lastUploadTime = System.currentTimeMillis();
    }

    public static LinkMessageSender getInstance() {
        if (instance == null) {
            synchronized (LinkMessageSender.class) {
                if (instance == null) {
                    instance = new LinkMessageSender();
                }
            }
        }

        return instance;
    }

    public void initialize() {
        if (!active) {
            // Starts this task in the rms-store-monitor-client thread group; run sets active once
            // it begins.
            Threads.forGroup("rms-store-monitor-client").start(this, true);

            Runnable shutdownHook = new Runnable() {
                @Override
                public void run() {
                    // The hook does not wait for the loop, it only stops further cycles.
                    shutdown();
                }
            };
            Thread shutdownHookThread = new Thread(shutdownHook);
            Runtime.getRuntime().addShutdownHook(shutdownHookThread);
        }
    }

    @Override
    public String getName() {
        return "LinkMessageSender";
    }

    @Override
    public void shutdown() {
        LinkLogs.info(log, "rms-store-monitor-client LinkMessageSender shutdown");
        active = false;
    }

    @Override
    public void run() {
        active = true;
        while (active) {
            try {
                // 消息发送速度限制
                executeSpeedLimit();

                // 消息发送策略
                processMessageStrategy();

            } catch (Exception e) {
                LinkLogs.error(log, "rms-store-monitor-client LinkMessageSender processMessageStrategy error", e);

                // 异常捕获，线程休眠后继续工作
                try {
                    // After an unexpected error the loop pauses 3 s and then tries again; an
                    // interrupt here stops it.
                    Thread.sleep(3000);
                } catch (InterruptedException ie) {
                    active = false;
                }
            }
        }
    }

    private void processMessageStrategy() {
        // Either the interval has elapsed with something waiting, or at least 50 events are
        // waiting; the interval check resets lastUploadTime whenever it passes.
        if (isUploadTimeInterval() && LinkMessageManager.getInstance().getWaitCount() > 0) {
            processMessagePaged();
        } else if (LinkMessageManager.getInstance().getWaitCount() >= 50) {
            processMessagePaged();
        }
    }

    private void processMessagePaged() {
        int waitCount = LinkMessageManager.getInstance().getWaitCount();
        int pageCount;
        // Rounds up to whole pages of 50, for example 75 waiting gives 75 / 50 + 1 = 2 pages and
        // 150 gives exactly 3.
        if (waitCount > 50) {
            pageCount = waitCount % 50 == 0
                    ? waitCount / 50 : waitCount / 50 + 1;
        } else {
            pageCount = 1;
        }

        int pageIndex = 0;

        // Passed to select and replaced by each page's final id, so the next select starts after
        // the rows already read.
        int lastId = 0;

        while (pageIndex < pageCount) {
            try {
                List<LinkEventDO> list = LinkDbManager.getInstance()
                        .select(lastId, 50);
                if (list == null || list.isEmpty()) {
                    return;
                }

                lastId = getLastId(list);

                // A page holding events from several devices becomes several uploads, one per
                // uuid.
                Map<String, List<LinkEventDO>> map = handleMultiDevice(list);

                if (map.size() == 0) {
                    return;
                }

                for (Map.Entry<String, List<LinkEventDO>> entry : map.entrySet()) {
                    List<LinkEvent> events = getEvents(entry.getValue());

                    int uploadTimes = 0;
                    boolean uploadRes = false;
                    // Up to three posts; when all fail, uploadTimes ends at 4 because of the
                    // post-increment, so the sleep below is 3000 * 4 = 12 s.
                    while (!uploadRes && uploadTimes++ < 3) {
                        uploadRes = uploadMessage(events);
                    }

                    if (uploadRes) {
                        // Rows are removed and counters moved only for a group the server
                        // accepted; a rejected group stays stored and counted for a later cycle.
                        int waitCountRes = LinkMessageManager.getInstance().addWaitCount(-entry.getValue().size());

                        LinkDbManager.getInstance().delete(entry.getValue());

                        int uploadCountRes = LinkMessageManager.getInstance().addUploadCount(entry.getValue().size());

                        LinkLogs.info(log, "LinkMessageSender upload success, current time is " + System
                                .currentTimeMillis() + ", current upload count is " + entry.getValue()
                                .size() + ", total upload count is " + uploadCountRes + ", wait count is "
                                + waitCountRes);
                    } else {
                        LinkLogs.info(log, "LinkMessageSender upload fail, current time is " + System
                                .currentTimeMillis() + ", current upload count is " + entry.getValue()
                                .size() + ", total upload count is " + LinkMessageManager.getInstance()
                                .getUploadCount() + ", wait count is " + LinkMessageManager.getInstance()
                                .getWaitCount());

                        try {
                            Thread.sleep(3000 * uploadTimes);
                        } catch (InterruptedException ie) {
                            active = false;
                        }
                    }
                }

                // Only reached when no exception occurred; an error ends paging for this cycle
                // instead.
                pageIndex++;

            } catch (Exception e) {
                LinkLogs.error(log, "LinkMessageSender processMessagePaged loop error", e);
                return;
            }
        }
    }

    private boolean uploadMessage(List<LinkEvent> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }

        try {
            RequestBody body = LinkRequest.buildRequestBody(list);

            if (OkHttpServiceImpl.getInstance()
                    .postDataLink(LinkConfigManager.getInstance().getReportUrl(), body, LinkConfigManager.getInstance().getLinkConfig().getOnline()).status != 200) {
                return false;
            }

        } catch (Exception e) {
            // The full exception is logged only on sampled failures (1 to 5, then each hundredth).
            if (isHttpErrorSampling()) {
                LinkLogs.error(log, "LinkMessageSender uploadMessage error", e);
            }

            return false;
        }

        return true;
    }

    /**
     * 是否同步消息时间间隔
     */
    private boolean isUploadTimeInterval() {
        // The five-second window is measured from the last time this check passed.
        if ((System.currentTimeMillis() - lastUploadTime) >= 5000) {
            lastUploadTime = System.currentTimeMillis();
            return true;
        }

        return false;
    }

    private void executeSpeedLimit() {
        // Sleeps out the rest of the five seconds, for example 4500 ms elapsed gives a 500 ms
        // sleep; nothing happens once five seconds or more have passed.
        long timeInterval = System.currentTimeMillis() - lastUploadTime;
        if (timeInterval < 5000) {
            try {
                Thread.sleep(5000 - timeInterval);
            } catch (Exception e) {
                LinkLogs.error(log, "rms-store-monitor-client LinkMessageSender executeSpeedLimit error", e);

                // 异常捕获，线程停止活动
                active = false;
            }
        }
    }

    private boolean isHttpErrorSampling() {
        httpErrorSampling++;
        // With the counter at 3 this returns true, at 6 false, and at 200 true again.
        return (httpErrorSampling > 0 && httpErrorSampling <= 5) || httpErrorSampling % 100 == 0;
    }

    /**
     * 按uuid将消息分组上报
     */
    private Map<String, List<LinkEventDO>> handleMultiDevice(List<LinkEventDO> list) {
        Map<String, List<LinkEventDO>> map = new HashMap<String, List<LinkEventDO>>();
        if (list == null || list.isEmpty()) {
            return map;
        }

        // Rows keep their page order inside each uuid group; the order of the groups follows the
        // HashMap and is not defined.
        for (LinkEventDO ledo : list) {
            String uuid = ledo.getUuid();
            if (map.get(uuid) == null) {
                List<LinkEventDO> objList = new ArrayList<LinkEventDO>();
                objList.add(ledo);

                map.put(uuid, objList);
            } else {
                map.get(uuid).add(ledo);
            }
        }

        return map;
    }

    private List<LinkEvent> getEvents(List<LinkEventDO> list) {
        List<LinkEvent> events = new ArrayList<LinkEvent>();

        for (LinkEventDO ledo : list) {
            // Each row's content is parsed into a LinkEvent, one event per row.
            LinkEvent event = Gsons.JSONToObject(ledo.getContent(), LinkEvent.class);

            events.add(event);
        }

        return events;
    }

    private int getLastId(List<LinkEventDO> list) {
        // The caller checks that the list is not empty first, so this index is at least zero.
        return list.get(list.size() - 1).getId();
    }

}
