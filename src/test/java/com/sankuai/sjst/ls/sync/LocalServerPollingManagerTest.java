/*
 * Checks LocalServerPollingManager against a polling config list and a bean map that the test puts
 * in place of the app's own. setUp swaps in a Polling whose task list is the configs field and, by
 * reflection, sets BeanUtils' static map to the beans field; tearDown stops the manager and puts
 * both back. The one test registers a polling task, a task whose isPolling is false and a config
 * whose bean is missing, then starts the manager and waits for three runs of the first. It then
 * stops the manager and checks that its executor terminates.
 */
package com.sankuai.sjst.ls.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.Polling;
import com.sankuai.sjst.local.server.config.config.PollingTaskConfig;
import com.sankuai.sjst.local.server.utils.BeanUtils;

import dagger.Lazy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 轮询任务按配置取 bean、按周期执行；isPolling 为假的任务不执行，取不到的任务跳过；停止后不再执行
 */
public class LocalServerPollingManagerTest {

    /**
     * The app's own Polling, saved in setUp and put back in tearDown so later tests see the
     * original settings.
     */
    private Polling oldPolling;

    /**
     * Bean name to (bean key to Lazy); this very map becomes BeanUtils.map in setUp, so entries
     * added by register are visible to the manager.
     */
    private final Map<String, Map<String, Lazy>> beans = new HashMap<>();

    /**
     * The same list object is handed to the test Polling, so configs added after setUp are still
     * seen by init.
     */
    private final List<PollingTaskConfig> configs = new ArrayList<>();

    /**
     * count records every run; the latch opens after the expected number of runs; isPolling
     * answers with the flag given to the constructor.
     */
    static class CountingTask extends AbstractPollingTask {
        final AtomicInteger count = new AtomicInteger();
        final CountDownLatch ran;
        final boolean polling;

        CountingTask(int expected, boolean polling) {
            this.ran = new CountDownLatch(expected);
            this.polling = polling;
        }

        @Override
        public void doAction() {
            count.incrementAndGet();
            ran.countDown();
        }

        @Override
        public boolean isPolling() {
            return polling;
        }
    }

    @Before
    public void setUp() throws Exception {
        oldPolling = AppProperties.getInstance().getPolling();
        Polling polling = new Polling();
        polling.setTaskList(configs);
        AppProperties.getInstance().setPolling(polling);
        // map is a static field, so it is set with a null target.
        Field map = BeanUtils.class.getDeclaredField("map");
        map.setAccessible(true);
        map.set(null, beans);
    }

    @After
    public void tearDown() throws Exception {
        LocalServerPollingManager.stop();
        AppProperties.getInstance().setPolling(oldPolling);
        Field map = BeanUtils.class.getDeclaredField("map");
        map.setAccessible(true);
        // Resetting to null keeps the test beans from leaking into other tests.
        map.set(null, null);
    }

    private void register(String name, final AbstractPollingTask task, int period) {
        // Each bean is stored under key "task" as a Lazy that returns the given task, and its
        // config names the bean and sets the period.
        beans.put(name, Collections.<String, Lazy>singletonMap("task", () -> task));
        PollingTaskConfig config = new PollingTaskConfig();
        config.setTaskClass(name);
        config.setPeriod(period);
        configs.add(config);
    }

    @Test
    public void tasksRunOnTheirPeriodUnlessNotPollingAndStopEndsThem() throws Exception {
        // The alive task's latch waits for three runs at a period of 20.
        CountingTask alive = new CountingTask(3, true);
        CountingTask loggedOut = new CountingTask(1, false);
        register("alive", alive, 20);
        register("loggedOut", loggedOut, 20);
        // A config named "missing" has no bean in the map; start must go on without it.
        PollingTaskConfig missing = new PollingTaskConfig();
        missing.setTaskClass("missing");
        missing.setPeriod(20);
        configs.add(missing);

        LocalServerPollingManager.init();
        LocalServerPollingManager.start();
        assertTrue(alive.ran.await(5, TimeUnit.SECONDS));
        // By the time alive has run three times, loggedOut, with the same period, has had the same
        // chances, so 0 shows a task whose isPolling is false is not run.
        assertEquals(0, loggedOut.count.get());

        // The static executor is read by reflection before stop, so the test can still wait on it
        // afterwards.
        Field field = LocalServerPollingManager.class.getDeclaredField("executor");
        field.setAccessible(true);
        ExecutorService executor = (ExecutorService) field.get(null);
        LocalServerPollingManager.stop();
        // awaitTermination returns true only if the executor shut down and finished within 5
        // seconds.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    }
}
