/*
 * Checks that the quota-not-purchased handler, given an event whose JSON carries guideLink.link,
 * starts the guide page activity from the current top activity with that link as INTENT_URL and
 * is_back_login_page set to true. It also checks that an event whose message is not JSON starts
 * nothing.
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.ng.account.waiter.web.QuotaNotPurchasedActivity;
import com.sankuai.ng.common.network.event.QuotaNotPurchasedEvent;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 点位未购买：消息里带购买引导链接时在当前页面上打开购买引导页，并回到登录页；消息读不了时不打开
 */
@RunWith(RobolectricTestRunner.class)
public class QuotaNotPurchasedEventHandlerTest {

    @Test
    public void theGuidePageOpensWithTheLinkTheMessageCarries() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        // The handler's intent is read back from this activity's shadow, so this activity must be
        // the one registered as top.
        ActivityUtils.setTopActivity(current);
        QuotaNotPurchasedEventHandler handler = new QuotaNotPurchasedEventHandler();

        handler.forceOff(new QuotaNotPurchasedEvent("{\"guideLink\":{\"link\":\"page_quota_guide.html\"}}"), true);
        // Robolectric's getNextStartedActivity removes the intent it returns, so the null check at
        // the end sees only what the second event started.
        Intent intent = shadowOf(current).getNextStartedActivity();
        assertEquals(QuotaNotPurchasedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("page_quota_guide.html", intent.getStringExtra("INTENT_URL"));
        assertTrue(intent.getBooleanExtra("is_back_login_page", false));

        // This event goes through handleEvent rather than forceOff, and its text cannot be parsed
        // as JSON, so no further activity may be started.
        handler.handleEvent(new QuotaNotPurchasedEvent("not json"), false);
        assertNull(shadowOf(current).getNextStartedActivity());
    }
}
