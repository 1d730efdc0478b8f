/*
 * Starts the local server in a temporary folder and reads the polling task list from
 * `AppProperties`. It expects 16 entries, each resolving through `BeanUtils` to an
 * `AbstractPollingTask`. It then checks that polling threads run and that all of them end after
 * the server stops. `pollingThreads` snapshots live threads named with the `"LS-polling-"` prefix.
 */
package com.sankuai.sjst.local.sever.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.PollingTaskConfig;
import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.ls.sync.AbstractPollingTask;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 后台任务随服务启动：照 README 由 HttpServerMain 起本地服务（主收银登录），application.yml 的 polling.taskList 所列
 * 16 个任务（配额、临时授权、排班、预订、桌台与订单同步、死锁与存活检测……）都由注入组件按类名取到，各占轮询线程池的一个
 * 线程开始定时执行；服务停止后线程池关闭
 */
public class BackgroundTasksHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Also stops the server when an assertion fails before the test's own `stop`. On success
        // `stop` runs twice.
        LocalServerMain.stop();
    }

    @Test
    public void theServerStartsEveryPollingTaskOfItsConfiguration() throws Exception {
        LocalServerMain.start(tmp.newFolder("ls"));

        List<PollingTaskConfig> taskList = AppProperties.getInstance().getPolling().getTaskList();
        assertEquals(16, taskList.size());
        for (PollingTaskConfig config : taskList) {
            Object task = BeanUtils.getBean(config.getTaskClass());
            assertTrue(config.getTaskClass(), task instanceof AbstractPollingTask);
        }
        // 线程池按取到的任务数建，每个定时任务提交时起一个线程
        assertTrue(pollingThreads().contains("LS-polling-" + taskList.size()));

        LocalServerMain.stop();
        // The pool shuts down asynchronously, so the test polls every 50 ms for up to 5000 ms.
        long end = System.currentTimeMillis() + 5000;
        while (!pollingThreads().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // The message lists the polling threads still alive.
        assertTrue(pollingThreads().toString(), pollingThreads().isEmpty());
    }

    /**
     * `Thread.getAllStackTraces` gives a snapshot of the threads. The set collapses duplicate
     * names.
     */
    private static Set<String> pollingThreads() {
        Set<String> names = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && thread.getName().startsWith("LS-polling-")) {
                names.add(thread.getName());
            }
        }
        return names;
    }
}
