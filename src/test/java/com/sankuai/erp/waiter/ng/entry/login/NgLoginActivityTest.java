/*
 * 老一代（web）登录页：LoginNavigator.startLoginActivity（平板抽屉“退出登录”、载入页无门店时走的路）打开 NgLoginActivity，
 * 页面里是平板登录表单 NgPadLoginFragment；从应用（不是页面）打开也开得出来，页面重建后仍只有一张表单。
 */
package com.sankuai.erp.waiter.ng.entry.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.erp.base.service.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Robolectric's shadows record started intents instead of launching them, so each test can check
 * the target class and then build that page itself.
 */
@RunWith(RobolectricTestRunner.class)
public class NgLoginActivityTest {

    /**
     * Starting from an activity context: the recorded intent must name NgLoginActivity, and its
     * first fragment must be the pad login form.
     */
    @Test
    public void theLoginNavigatorOpensThePadLoginForm() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // A bare Activity serves only as the context the navigator starts from. Its shadow
        // captures the intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginNavigator.startLoginActivity(host);
        // getNextStartedActivity pops the intent that startLoginActivity recorded.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(NgLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The page is built from that exact intent, so any extras the navigator set reach it.
        NgLoginActivity page = Robolectric.buildActivity(NgLoginActivity.class, intent).setup().get();
        // The fragment list is the failure message, so a wrong form type shows what was found
        // instead.
        assertTrue(page.getSupportFragmentManager().getFragments().toString(),
                page.getSupportFragmentManager().getFragments().get(0) instanceof NgPadLoginFragment);
    }

    /**
     * Starting from the application context, which has no activity, then recreating the page. A
     * form added again on every create would make the count two.
     */
    @Test
    public void aLogoutFromTheApplicationOpensOneLoginFormThatStaysOneWhenRecreated() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        LoginNavigator.startLoginActivity(RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent != null);
        ActivityController<NgLoginActivity> controller = Robolectric.buildActivity(NgLoginActivity.class, intent).setup();
        // recreate destroys the activity and builds it again from its saved state, restoring the
        // fragments it had.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
