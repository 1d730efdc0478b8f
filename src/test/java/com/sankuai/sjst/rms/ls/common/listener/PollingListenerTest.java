/*
 * Starts the HTTP server in test mode with only the polling listener and one configured task, then
 * counts that task's runs. Runs are counted at start-up, after a posted SyncEvent, and after the
 * server stops. The test puts its own listener and task into the BeanUtils table, and its own
 * listener list and polling config into the shared AppProperties, before start reads them. The
 * task signals every run through a semaphore. The same event service instance is given to the
 * listener and used by the test to post events. tearDown restores the global state.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beust.jcommander.JCommander;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.Polling;
import com.sankuai.sjst.local.server.config.config.PollingTaskConfig;
import com.sankuai.sjst.local.server.config.config.SyncType;
import com.sankuai.sjst.local.server.config.config.WebListener;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.ls.sync.AbstractPollingTask;
import com.sankuai.sjst.ls.sync.event.SyncEvent;
import com.sankuai.sjst.module.CommonModule;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.Lazy;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 后台轮询随服务启动：HttpServer 启动时 LSContextListener 按 web.listeners 启动 PollingListener，它按 polling.taskList 定时执行任务，
 * 数据变更事件让需要同步数据的任务立即执行；服务停止后任务不再执行
 */
public class PollingListenerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    /**
     * The values held by the process-wide AppProperties before this test; tearDown writes them
     * back.
     */
    private List<WebListener> oldListeners;

    private Polling oldPolling;

    /**
     * Each run adds one to count and one permit to ran. Every tryAcquire below therefore consumes
     * exactly one run, and count gives the total at the end.
     */
    static class SyncTask extends AbstractPollingTask {
        final AtomicInteger count = new AtomicInteger();
        final Semaphore ran = new Semaphore(0);

        @Override
        public void doAction() {
            count.incrementAndGet();
            ran.release();
        }
    }

    /**
     * server is null here when the test has already stopped it, so stop is not called twice.
     */
    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        AppProperties.getInstance().getWeb().setListeners(oldListeners);
        AppProperties.getInstance().setPolling(oldPolling);
        Field map = BeanUtils.class.getDeclaredField("map");
        map.setAccessible(true);
        map.set(null, null);
    }

    @Test
    public void serverStartRunsThePollingTasksAndASyncEventRunsThemAtOnce() throws Exception {
        StartCommand command = new StartCommand();
        new JCommander(command).parse("-fp", tmp.getRoot().getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        // The context is set globally before the listener is built and the server started.
        HostContext.set(context);

        // 注入组件给出的实例表：监听器与任务按类名登记
        final IEventService eventService = CommonModule.provideEventServiceImpl(new EventServiceImpl());
        // The listener gets the same eventService that the test posts SyncEvents to later; that
        // shared instance is the only link between the post and the task run.
        final PollingListener pollingListener = PollingListener_Factory.create(
                PollingListener_MembersInjector.create(() -> eventService)).get();
        final SyncTask task = new SyncTask();
        Map<String, Map<String, Lazy>> beans = new HashMap<>();
        beans.put(PollingListener.class.getName(), Collections.<String, Lazy>singletonMap("pollingListener", () -> pollingListener));
        // Registered under the bean name that PollingTaskConfig.taskClass refers to, not under a
        // class name.
        beans.put("orderSyncTask", Collections.<String, Lazy>singletonMap("orderSyncTask", () -> task));
        Field map = BeanUtils.class.getDeclaredField("map");
        map.setAccessible(true);
        // Replaces BeanUtils' private static table by reflection; tearDown sets it back to null.
        map.set(null, beans);

        WebListener listener = new WebListener();
        listener.setName(PollingListener.class.getName());
        listener.setType(SyncType.SYNC);
        oldListeners = AppProperties.getInstance().getWeb().getListeners();
        AppProperties.getInstance().getWeb().setListeners(Collections.singletonList(listener));
        PollingTaskConfig config = new PollingTaskConfig();
        config.setTaskClass("orderSyncTask");
        // 60 * 60 * 1000 = 3,600,000 ms. This is far longer than any wait in this test, so a
        // second run within 5 s cannot come from the schedule.
        config.setPeriod(60 * 60 * 1000);
        Polling polling = new Polling();
        polling.setTaskList(Collections.singletonList(config));
        oldPolling = AppProperties.getInstance().getPolling();
        AppProperties.getInstance().setPolling(polling);
        // Port 0 here, so the test does not depend on any fixed port being free.
        AppProperties.getInstance().getWeb().setPort(0);

        server = new HttpServer(context);
        server.start(System.nanoTime());
        // 启动后第一个周期立即执行
        assertTrue(task.ran.tryAcquire(5, TimeUnit.SECONDS));
        // 周期为一小时：再执行一次只能来自数据变更事件
        eventService.post(new SyncEvent());
        assertTrue(task.ran.tryAcquire(5, TimeUnit.SECONDS));

        // Nulled after stopping, so tearDown skips it. The event posted next must trigger no run
        // once the server is down.
        server.stop();
        server = null;
        eventService.post(new SyncEvent());
        // No new permit within one second after stop. A count of 2 is the start-up run plus the
        // event-triggered run.
        assertFalse(task.ran.tryAcquire(1, TimeUnit.SECONDS));
        assertEquals(2, task.count.get());
    }
}
