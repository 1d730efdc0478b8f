/*
 * Attaches a CommonTitleMenu to a plain FragmentActivity, detaches it and attaches it again, then
 * posts an unread-count event on RxBus and checks that the message item's badge shows the count.
 * Setup wires the application context into AppContext and AppInfo, runs AppInitializer's deferred
 * startup, and makes Schedulers use the Android main-thread scheduler. With that, bus deliveries
 * run on the Robolectric main looper, which the test idles after each step. Teardown clears that
 * scheduler again.
 */
package com.sankuai.ng.common.posui.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.messagecenter.ui.bean.MessageUnreadCountEvent;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 标准顶部菜单：菜单从窗口移除后再加回，消息角标仍随未读数变化
 */
@RunWith(RobolectricTestRunner.class)
public class CommonTitleMenuTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // AppInfo keeps its own context, separate from AppContext, so both are set.
        AppInfo.context = RuntimeEnvironment.getApplication();
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        Schedulers.setMainThread(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), -1);
    }

    @After
    public void tearDown() {
        // Clears the main-thread scheduler so later tests do not inherit it.
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theMessageBadgeFollowsTheUnreadCountAfterTheMenuIsAttachedAgain() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme must be set before setup creates the window.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        FrameLayout titleBar = new FrameLayout(activity);
        // A bare FrameLayout acts as the title bar container the menu is added to.
        activity.setContentView(titleBar);
        CommonTitleMenu menu = new CommonTitleMenu(activity);
        titleBar.addView(menu);
        // Runs the attach callbacks and any work they posted before the menu is detached.
        shadowOf(Looper.getMainLooper()).idle();

        // Removing and adding again runs detach and then attach; the badge check below fails if
        // the menu stops reacting to unread counts after this cycle.
        titleBar.removeView(menu);
        titleBar.addView(menu);
        shadowOf(Looper.getMainLooper()).idle();

        // 帮助、打印、网络、消息、用户中心，第 4 项是消息
        View badge = ((ViewGroup) menu.getChildAt(3)).findViewById(R.id.posui_item_badge);
        // An unread count of 7 must make the badge visible with the text "7" once the looper runs
        // the delivery.
        RxBus.getInstance().post(new MessageUnreadCountEvent(7));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("7", String.valueOf(((BadgeView) badge).getText()));
    }
}
