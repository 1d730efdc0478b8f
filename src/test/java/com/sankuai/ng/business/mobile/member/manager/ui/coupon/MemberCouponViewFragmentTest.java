/*
 * 会员的券页：按手机号在会员云（127.0.0.1 上的替身）查到会员卡，从别的页面打开 /mobile/member/view/coupons（带会员与卡的 id），
 * 会员容器页把券页放进容器，券页列出这张卡的券：可用的在前，同样可用的先到期的在前，标题带面额。
 */
package com.sankuai.ng.business.mobile.member.manager.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerServiceImpl;
import com.sankuai.ng.business.pad.member.ui.MemberContainerActivity;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;
import com.sankuai.ng.member.vo.CertifyCouponVO;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.c;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Each test routes from a plain activity to the coupon-view route and builds the container
 * activity from the recorded intent. The tests differ in whether a card id is passed, whether the
 * request is run, and whether a second page is pushed.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCouponViewFragmentTest {

    /**
     * The seeded card's phone, which the search in cardFoundByPhone matches.
     */
    private static final String MOBILE = "13800000003";

    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /** 网络请求所在的 io 调度与其后的 computation 调度：都由测试线程推进 */
    private final TestScheduler ioScheduler = new TestScheduler();
    private final TestScheduler computationScheduler = new TestScheduler();

    /**
     * Starts the routes; Robolectric records the intents it starts instead of opening them.
     */
    private Activity from;

    @BeforeClass
    public static void startCloud() throws Exception {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 33;
        card.memberId = 803;
        card.cardNo = "80033";
        card.mobile = MOBILE;
        card.memberName = "会员803";
        card.status = 1;
        CLOUD.addCard(card);
        // Prices 1000, 500 and 300 appear as 10, 5 and 3 ahead of each title. Usable coupons 3
        // (end 100) and 2 (end 200) come first, the sooner end first, followed by the unusable
        // coupon 1, which matches the expected titles below.
        CLOUD.addCoupon(33, coupon(1, "满100减10", 1000L, 300L, false));
        CLOUD.addCoupon(33, coupon(2, "满50减5", 500L, 200L, true));
        CLOUD.addCoupon(33, coupon(3, "满30减3", 300L, 100L, true));
        final int port = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    /**
     * Every coupon is a cash coupon with status 1; only id, title, price, end time and usability
     * vary.
     */
    private static MemberCloudServer.Coupon coupon(long id, String title, long price, long endTime, boolean usable) {
        MemberCloudServer.Coupon coupon = new MemberCloudServer.Coupon();
        coupon.couponId = id;
        coupon.couponCode = "C" + id;
        coupon.title = title;
        coupon.type = CertifyCouponVO.COUPON_TYPE_CASH;
        coupon.status = 1;
        coupon.price = price;
        coupon.endTime = endTime;
        coupon.usable = usable;
        return coupon;
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    @Before
    public void setUp() {
        // Both handlers are installed before any activity exists, so the page's work waits on
        // these two schedulers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> computationScheduler);
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(from.getApplication());
        ContextUtils.init(from.getApplication());
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        Router.lazyInit();
    }

    @After
    public void tearDown() {
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    /** 按手机号在会员云查到的卡 */
    private CardInfoDTO cardFoundByPhone() {
        // Subscribes at once; the search runs only when the next line triggers ioScheduler.
        TestObserver<SimpleSearchCardResp> search = new MemberManagerServiceImpl()
                .searchCards(MOBILE, 1, 200, 3, 5).test();
        ioScheduler.triggerActions();
        // Takes the first card of the first emission, and throws if the search returned nothing.
        return search.values().get(0).list.get(0).getCardInfo();
    }

    @Test
    public void theMemberFoundByPhoneOpensTheCouponPageAndSeesTheCardsCoupons() {
        CardInfoDTO card = cardFoundByPhone();
        // The ids come from the search result: card 33 of member 803.
        new c(from, "/mobile/member/view/coupons")
                .a("key_member_id", card.getMemberId())
                .a("key_card_id", card.getId())
                .start();
        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
        // The route resolves to the member container activity, not to the fragment itself.
        assertEquals(MemberContainerActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<MemberContainerActivity> controller = Robolectric.buildActivity(MemberContainerActivity.class, opened);
        // The theme is set on the activity before setup() creates it.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MemberContainerActivity container = controller.setup().get();
        // Idles to attach the page and subscribe its request, runs the io work and then the
        // computation work, and idles again so the list is filled on the main thread.
        ShadowLooper.idleMainLooper();
        ioScheduler.triggerActions();
        computationScheduler.triggerActions();
        ShadowLooper.idleMainLooper();

        Fragment page = container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
        assertEquals(MemberCouponViewFragment.class, page.getClass());
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.mobile_member_pay_coupon_list);
        // Rows are created only during layout; without it the list has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.mobile_member_coupon_title)).getText().toString());
        }
        assertEquals("[3元 满30减3, 5元 满50减5, 10元 满100减10]", titles.toString());

        // 容器里的第一页：标题栏返回即关闭会员容器页
        page.getView().findViewById(R.id.mobile_member_left_container).performClick();
        // The coupon page is the only page in the container, so back finishes the activity.
        assertTrue(container.isFinishing());
    }

    @Test
    public void aPageOpenedFromAMemberPageReturnsToItWithItsResult() {
        // The ids are passed straight in. ioScheduler is never triggered in this test, so the
        // pages' requests never run and only navigation is checked.
        new c(from, "/mobile/member/view/coupons").a("key_member_id", 803L).a("key_card_id", 33L).start();
        ActivityController<MemberContainerActivity> controller = Robolectric.buildActivity(MemberContainerActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity());
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MemberContainerActivity container = controller.setup().get();
        ShadowLooper.idleMainLooper();
        MemberCouponViewFragment first = (MemberCouponViewFragment) container.getSupportFragmentManager()
                .findFragmentById(R.id.mobile_member_container_activity);

        Bundle args = new Bundle();
        args.putLong("key_member_id", 803L);
        // Card 34 is not seeded, which does not matter here because no request runs.
        args.putLong("key_card_id", 34L);
        // Pushes a second coupon page into the same container with request code 200; the asserts
        // below check that its target is the first page.
        first.navigateInContainer("/mobile/member/view/coupons", args, 200);
        ShadowLooper.idleMainLooper();
        MemberCouponViewFragment second = (MemberCouponViewFragment) container.getSupportFragmentManager()
                .findFragmentById(R.id.mobile_member_container_activity);
        assertNotSame(first, second);
        assertSame(first, second.getTargetFragment());
        assertEquals(200, second.getTargetRequestCode());

        Bundle result = new Bundle();
        result.putLong("key_card_id", 34L);
        // Sets a result on the second page, then presses its title-bar back.
        second.setResultData(result);
        second.getView().findViewById(R.id.mobile_member_left_container).performClick();
        ShadowLooper.idleMainLooper();

        // Back on a pushed page shows the first page again and leaves the container open, unlike
        // back on the first page.
        assertSame(first, container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity));
        assertFalse(container.isFinishing());
    }

    @Test
    public void theCouponPageAskedForWithoutACardClosesTheMemberContainer() {
        // No key_card_id is passed, so the container finishes as soon as it is set up.
        new c(from, "/mobile/member/view/coupons").a("key_member_id", 803L).start();
        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();

        ActivityController<MemberContainerActivity> controller = Robolectric.buildActivity(MemberContainerActivity.class, opened);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MemberContainerActivity container = controller.setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(container.isFinishing());
    }
}
