/*
 * Runs one background loop that drains MessageManager into JSON batches, posts them through
 * NetClient, and keeps failed payloads in the provider's local event store for later retry. A send
 * happens when the buffer reaches the batch size, when over 30 seconds have passed since the last
 * send, or while stored events remain. Between passes the loop waits up to 5 seconds, and
 * notifyWorker can wake it sooner.
 */
package com.sankuai.ng.business.common.monitor.reporter.cache;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.reporter.LeopardReporter;
import com.sankuai.ng.business.common.monitor.reporter.ReportBatch;
import com.sankuai.ng.business.common.monitor.reporter.db.LeopardReportDBEvent;
import com.sankuai.ng.business.common.monitor.reporter.net.NetClient;
import com.sankuai.ng.business.common.monitor.reporter.utils.JsonUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Response;

/**
 * 事件批量处理handler
 * 缓冲达到批量条数或者距上次提交超过30s时上报
 * 如果服务端异常 存入db
 *
 */
public final class ReportEventHandler {

    private static final String TAG = "LeopardReport::EventHandler";

    private final Lock lock;

    private static Condition condition;

    /**
     * Set through LeopardReporter.setCacheEnabled; it is false by default, which gives a batch
     * size of 1.
     */
    private boolean batchMode;

    private ReportEventHandler() {
        lock = new ReentrantLock();
        condition = lock.newCondition();
    }

    public static ReportEventHandler getInstance() {
        return EventHolder.INSTANCE;
    }

    public void startWorker() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                runLoop();
            }
        }, "LeopardReportThread").start();
    }

    public void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
    }

    /**
     * In batch mode 20 matches the per-send cap in buildBatch; otherwise any single queued message
     * triggers a send.
     */
    private int getBatchSize() {
        if (batchMode) {
            return 20;
        }
        return 1;
    }


    /**
     * 1、缓冲区中达到batchSize条数据<br>
     * 2、距上次提交超过30s<br>
     * 3、db中还有消息
     */
    private void runLoop() {
        while (true) {
            int batchSize = getBatchSize();
            // Example in batch mode: 25 queued messages trigger a send of 20, leaving 5 for a
            // later size or timer check.
            if (MessageManager.getInstance().size() >= batchSize) {
                //达到batchSize数量，上报
                commitEvent(false);
            }
            // Because lastCommitTime starts at 0, the first pass always sends; a send by the size
            // check resets the timer, so this check cannot fire in that same pass.
            if (System.currentTimeMillis() - lastCommitTime > 30000L) {
                //距上次提交超过30s，上报缓冲中的数据
                commitEvent(false);
            }
            // One stored event is resent per pass, so a backlog drains one payload per loop.
            if (getDbEventCount() > 0) {
                commitEvent(true);
            }
            // await releases the lock while waiting, letting notifyWorker signal; if tryLock fails
            // the loop runs again without waiting, and a missed signal is covered by the 5 second
            // timeout.
            if (lock.tryLock()) {
                try {
                    condition.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Logger2.warn(TAG, "loop ::", e);
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    private long lastCommitTime = 0L;

    private void commitEvent(boolean db) {
        // The timer is reset even when nothing is sent, so an empty buffer does not trigger an
        // attempt on every pass.
        lastCommitTime = System.currentTimeMillis();
        String content = buildPayload(db);
        if (StringUtils2.isEmpty(content)) {
            return;
        }
        try {
            Response response = NetClient.getInstance().post(content);
            // A null response is only logged; the payload is not stored.
            if (response == null) {
                Logger2.error(TAG, "commitEventNow failed|| response is null");
                return;
            }
            // Success needs an HTTP success code and a body that is exactly the text "200"; any
            // other result, like an exception below, stores the payload for a later retry.
            if (!response.isSuccessful() || response.body() == null || !response.body().string().equals("200")) {
                Logger2.warn(TAG, "commitEventNow failed||", response.code());
                if (response.body() != null) {
                    response.body().close();
                }
                saveToDb(content);
                return;
            }
            Logger2.debug(TAG, "commitEventNow success");
        } catch (Exception e) {
            Logger2.error(TAG, "commitEventNow||", e.getMessage());
            Logger2.debug(TAG, "commitEventNow||", e);
            saveToDb(content);
        }
    }

    /**
     * 拼接最终业务上报内容
     */
    private String buildPayload(boolean db) {
        String content;
        // With db true the payload is one stored event's content, which is already JSON; otherwise
        // a new batch is taken from the buffer and serialised.
        if (db) {
            //本地获取
            LeopardReportDBEvent dbMessage =
                    LeopardReporter.getInstance().getEnvironmentProvider().getLeopardDbService().queryEvent();
            if (dbMessage != null) {
                content = dbMessage.getContent();
            } else {
                return null;
            }
        } else {
            ReportBatch batch = buildBatch();
            if (batch == null) {
                return null;
            }
            content = JsonUtil.getGson().toJson(batch);
        }
        return content;
    }

    private ReportBatch buildBatch() {
        int size = MessageManager.getInstance().size();
        if (size <= 0) {
            return null;
        }
        ReportBatch reportBatch = new ReportBatch();
        // Polls at most 20 messages, using the size read above; null polls are skipped, so the
        // batch can hold fewer.
        for (int index = 0; index < Math.min(size, 20); index++) {
            CommonBusinessInfo message = MessageManager.getInstance().poll();
            if (message != null) {
                reportBatch.addMessage(message);
            }
        }
        reportBatch.setCommonInfo(LeopardReporter.getInstance().getEnvironmentProvider().getCommonRmsInfo());
        reportBatch.setDebug(LeopardReporter.getInstance().getEnvironmentProvider().isDebug());
        // Returns null when every poll came back empty, so no request is made.
        if (reportBatch.getMessages().size() <= 0) {
            return null;
        }
        return reportBatch;
    }

    private long getDbEventCount() {
        return LeopardReporter.getInstance().getEnvironmentProvider().getLeopardDbService().getEventCount();
    }

    private void saveToDb(String content) {
        LeopardReportDBEvent dbEvent = new LeopardReportDBEvent(content);
        if (!LeopardReporter.getInstance().getEnvironmentProvider().getLeopardDbService().saveEvent(dbEvent)) {
            Logger2.error(TAG, "saveToDB failed, dbMessage is ", dbEvent);
        }
    }

    public void notifyWorker() {
        // Uses tryLock, so when the lock is busy the signal is skipped rather than blocking the
        // caller.
        if (lock.tryLock()) {
            try {
                condition.signal();
            } catch (Exception e) {
                Logger2.warn(TAG, "notifyMsg ::", e);
            } finally {
                lock.unlock();
            }
        }
    }

    private static final class EventHolder {
        private static final ReportEventHandler INSTANCE = new ReportEventHandler();
    }
}
