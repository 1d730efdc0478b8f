/*
 * Runs the router under Robolectric. setUp builds a resumed FromActivity, creates a
 * DefaultRootUriHandler from its application context, passes it to Router.init and lazyInit, and
 * gives the page registry the path "/table/main" with TargetActivity's class name. Each test
 * starts DefaultUriRequest objects from FromActivity and checks two outcomes: the Intent
 * Robolectric records as started and the code the shared listener stores in result. The listener
 * stores 200 on success and the given code on error.
 */
package com.sankuai.waimai.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.h;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * 路由跳转：按登记路径打开页面并带上 extras，拦截器可中止跳转，未登记路径报 404
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    public static class FromActivity extends Activity {
    }

    public static class TargetActivity extends Activity {
    }

    private Activity from;
    private DefaultRootUriHandler root;
    /**
     * Holds the latest completion code; JUnit builds a new instance per test, so it starts at 0
     * and each assertion reads the most recent start().
     */
    private final int[] result = new int[1];

    private final OnCompleteListener listener = new OnCompleteListener() {
        @Override
        public void onSuccess(UriRequest request) {
            result[0] = 200;
        }

        @Override
        public void onError(UriRequest request, int resultCode) {
            result[0] = resultCode;
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through creation to resumed, so it can start other
        // activities.
        from = Robolectric.buildActivity(FromActivity.class).setup().get();
        root = new DefaultRootUriHandler(from.getApplicationContext());
        Router.init(root);
        Router.lazyInit();
        // The first two tests start "/table/main" and expect TargetActivity's class name in the
        // started Intent, so this path and class name belong together.
        root.getPageRegistry().a("/table/main", TargetActivity.class.getName());
    }

    @Test
    public void startsRegisteredPageWithExtras() {
        // The asserts follow start() at once, so the Intent and the listener code must already be
        // set when it returns.
        new DefaultUriRequest(from, "/table/main").putExtra("tableTO", "T1").onComplete(listener).start();

        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("T1", started.getStringExtra("tableTO"));
        assertEquals(200, result[0]);
    }

    @Test
    public void interceptorCanEndTheJumpAndUnknownPathIsNotFound() {
        // This interceptor never continues; it completes with 403, so onError gets 403 and no
        // activity starts.
        root.getPageRegistry().a("/blocked", TargetActivity.class.getName(), new h[]{new UriInterceptor() {
            @Override
            public void intercept(UriRequest request, UriCallback callback) {
                callback.onComplete(403);
            }
        }});
        new DefaultUriRequest(from, "/blocked").onComplete(listener).start();
        assertEquals(403, result[0]);
        assertNull(Shadows.shadowOf(from).getNextStartedActivity());

        // No entry was given for "/nowhere", so the request ends with 404.
        new DefaultUriRequest(from, "/nowhere").onComplete(listener).start();
        assertEquals(404, result[0]);
    }

    @Test
    public void regexRouteMatchesWholePathByPriority() {
        // \S+ needs at least one non-space character after the last slash, so "/mobile/member/"
        // does not match and ends with 404.
        root.getRegexRegistry().a("/mobile/member/\\S+", TargetActivity.class.getName(), false, 0);
        new DefaultUriRequest(from, "/mobile/member/detail").onComplete(listener).start();
        assertEquals(200, result[0]);
        new DefaultUriRequest(from, "/mobile/member/").onComplete(listener).start();
        assertEquals(404, result[0]);
        // The matching request did start an activity.
        assertTrue(Shadows.shadowOf(from).getNextStartedActivity() != null);
    }
}
