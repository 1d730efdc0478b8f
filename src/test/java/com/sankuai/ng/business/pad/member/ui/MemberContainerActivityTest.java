/*
 * 会员页从别的页面打开：路由表里会员页（/mobile/member/...）登记为 Fragment 路由，同时由 MemberContainerActivity
 * 按正则承载；不带容器的请求（如桌台页去会员登录）打开会员容器页，页面的 uri 与参数随之带入。
 */
package com.sankuai.ng.business.pad.member.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.c;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MemberContainerActivityTest {

    /**
     * The activity route requests are started from. Robolectric records the intents it starts.
     */
    private Activity from;

    @Before
    public void setUp() {
        // Main-thread work runs inline while routing, so the request finishes before
        // getNextStartedActivity is read.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        ContextUtils.init(from.getApplication());
        // The router is reset with a root handler on this test's context, and its lazy loading
        // runs before any request is made.
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        Router.lazyInit();
    }

    @After
    public void tearDown() {
        // Clears the main-thread override so later test classes do not inherit it.
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void aMemberPageAskedForFromAnotherScreenOpensTheMemberContainer() {
        new c(from, "/mobile/member/login").a("key_order", "order-1").start();

        // The intent Robolectric recorded for the request is read back instead of being launched.
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        // The request was served by the container activity. The page path travels as the intent's
        // data, and key_order arrives as a string extra.
        assertEquals(MemberContainerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/mobile/member/login", started.getData().getPath());
        assertEquals("order-1", started.getStringExtra("key_order"));
    }
}
