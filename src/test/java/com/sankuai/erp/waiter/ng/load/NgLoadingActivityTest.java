/*
 * 老一代（web）载入页：平板启动入口照它自己的样子（PadLoadingLauncher 的 rms_pad:// /pad/loading，launch_type_initial）
 * 打开清单里为它声明的 NgLoadingActivity；5 秒内没找到本地服务时出现“手动输入 IP”，点它打开输入 IP 页。
 * 没带启动类型打开的载入页，按返回就关掉。
 */
package com.sankuai.erp.waiter.ng.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.DeviceDiscoverInitializer;
import com.sankuai.erp.waiter.ng.pad.PadLoadingLauncher;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Uses Robolectric's main-looper control, so the five-second wait can be stepped through without
 * real time passing.
 */
@RunWith(RobolectricTestRunner.class)
public class NgLoadingActivityTest {

    /**
     * Opens the page the way the pad launcher does, then steps the clock past the point where the
     * manual IP entry appears and follows it to the IP page.
     */
    @Test
    public void withoutALocalServerTheManualIpEntryShowsAfterFiveSecondsAndOpensTheIpPage() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // 设备探测：应用启动时 DeviceDiscoverInitializer 做的
        AppContext.init(RuntimeEnvironment.getApplication());
        new DeviceDiscoverInitializer().runInit();
        // The host's shadow records the intent the launcher starts, without opening anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PadLoadingLauncher.launchLoading(host, "launch_type_initial");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        // Resolving through the package manager checks the manifest's declared target for the URI
        // intent, rather than a class hard-coded in the test.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(NgLoadingActivity.class.getName(), info.activityInfo.name);
        // Pins the intent to the resolved class, so the page is built from an explicit intent
        // carrying the launcher's data.
        intent.setClassName(RuntimeEnvironment.getApplication(), info.activityInfo.name);

        // The controller is kept so the page can be destroyed at the end of the test.
        ActivityController<NgLoadingActivity> controller = Robolectric.buildActivity(NgLoadingActivity.class, intent).setup();
        NgLoadingActivity page = controller.get();
        View inputIp = page.findViewById(R.id.view_input_ip);
        // At 4 seconds the entry is still gone. Two more seconds, 6 in total, make it visible, so
        // it appears between 4 and 6 seconds, in line with the 5-second limit.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, inputIp.getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, inputIp.getVisibility());

        inputIp.performClick();
        // The page's shadow records the intent the click started.
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(NgInputIPActivity.class.getName(), next.getComponent().getClassName());
        // Building the IP page from that intent checks that it opens with what the loading page
        // passed.
        Robolectric.buildActivity(NgInputIPActivity.class, next).setup();
        // 页面关闭时停下它的连接与探测
        controller.destroy();
    }

    @Test
    public void backOnALoadingPageOpenedWithoutALaunchTypeClosesIt() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // The intent carries no launch type extra. This is the case in which back must close the
        // page.
        NgLoadingActivity page = Robolectric.buildActivity(NgLoadingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NgLoadingActivity.class)).setup().get();
        // Back is pressed once, and the page should then be finishing.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
