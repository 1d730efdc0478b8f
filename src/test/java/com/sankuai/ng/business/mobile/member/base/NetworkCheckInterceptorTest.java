/*
 * 会员页路由 /mobile/member/\S+ 由生成的 MemberContainerRegexRoutes 登记，带 NetworkCheckInterceptor：
 * 没有网络时提示并结束跳转，不打开会员页；有网络时放行。
 */
package com.sankuai.ng.business.mobile.member.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.generated.MemberContainerRegexRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The first test routes a member URI through the router while offline; the second calls the
 * interceptor directly with the default network state.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkCheckInterceptorTest {

    private Activity from;
    private DefaultRootUriHandler root;
    /**
     * -1 means no callback has run yet; each callback writes its code here.
     */
    private final int[] result = {-1};

    /**
     * Builds a fresh router root for each test and passes its regex registry to
     * MemberContainerRegexRoutes, so "/mobile/member/login" reaches the route that carries
     * NetworkCheckInterceptor.
     */
    @Before
    public void setUp() {
        from = Robolectric.buildActivity(Activity.class).setup().get();
        ContextUtils.init(from.getApplication());
        root = new DefaultRootUriHandler(from.getApplicationContext());
        Router.init(root);
        new MemberContainerRegexRoutes().a(root.getRegexRegistry());
    }

    @Test
    public void offlineMemberPageShowsToastAndEndsJump() {
        ConnectivityManager cm = (ConnectivityManager) from.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info set, the connectivity shadow reports the device as offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);

        // The assertions run right after start(), so the test expects the whole request to finish
        // on the calling thread.
        new DefaultUriRequest(from, "/mobile/member/login").onComplete(new OnCompleteListener() {
            @Override
            public void onSuccess(UriRequest request) {
                result[0] = 200;
            }

            @Override
            public void onError(UriRequest request, int resultCode) {
                result[0] = resultCode;
            }
        }).start();

        // The value becomes 200 either from onSuccess or from onError with code 200. The toast and
        // the absence of a started activity show that the member page was not opened.
        assertEquals(200, result[0]);
        assertEquals("当前网络不可用，请检查你的网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void onlineRequestGoesOn() {
        final boolean[] next = {false};
        // No network state is set here, so the interceptor sees the default network of
        // Robolectric's connectivity shadow.
        new NetworkCheckInterceptor().intercept(new DefaultUriRequest(from, "/mobile/member/detail"), new UriCallback() {
            @Override
            public void a() {
                next[0] = true;
            }

            @Override
            public void a(int resultCode) {
                result[0] = resultCode;
            }
        });
        // The no-argument callback fired, and result still being -1 shows the callback taking a
        // code did not.
        assertEquals(true, next[0]);
        assertEquals(-1, result[0]);
    }
}
