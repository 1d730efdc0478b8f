/*
 * Checks that the developer tools screen closes itself when its host check finds the host
 * unreachable, and that its buttons get no click listeners. The test runs the app's deferred
 * start-up, then builds and sets up the activity. It then polls the main looper until the page is
 * finishing or 30 seconds pass.
 */
package com.sankuai.ng.business.common.devtools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 开发者工具页：先查检测主机是否可达，不可达时页面直接关闭，所有按钮都不接点击
 */
@RunWith(RobolectricTestRunner.class)
public class DevToolsActivityTest {

    @Before
    public void startTheApp() {
        // Runs the app's deferred start-up work before each test, so it is done before the
        // activity is built.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
    }

    @Test
    public void anUnreachableCheckHostClosesTheScreen() throws InterruptedException {
        ActivityController<DevToolsActivity> controller = Robolectric.buildActivity(DevToolsActivity.class);
        // The theme is set on the activity before setup() runs onCreate, which lets AppCompat
        // views inflate against an AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        DevToolsActivity page = controller.setup().get();

        // 检测在 io 线程上跑，结果回到主线程
        long end = System.currentTimeMillis() + 30000;
        // Sleeping gives the background check time to finish, and idling the main looper delivers
        // its result. The 30-second cap stops a hanging check from blocking the run; if it is hit,
        // the assertion below fails.
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(page.isFinishing());
        assertFalse(page.findViewById(R.id.btn_mns_start).hasOnClickListeners());
        assertFalse(page.findViewById(R.id.btn_config_time_change_one_day).hasOnClickListeners());
    }
}
