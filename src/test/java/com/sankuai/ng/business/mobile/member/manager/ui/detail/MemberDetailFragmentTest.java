/*
 * 会员详情页：会员按手机号登录后，带着登录返回的卡打开 /mobile/member/detail，页上是这张卡（会员名、卡号、可用券张数），
 * 点卡上的优惠券即在同一会员容器里打开这张卡的券页，列出它的券。卡上没有资产信息时照样显示这张卡，券为 0 张。只带卡 id 打开时，卡与会员的完整信息向会员云
 * （127.0.0.1 上的替身）查；会员有两张卡时显示切换会员卡，点它在同一会员容器里打开这位会员的换卡页，
 * 列出他的两张卡；查无此卡时提示会员云的话。
 */
package com.sankuai.ng.business.mobile.member.manager.ui.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.mobile.member.manager.ui.coupon.MemberCouponViewFragment;
import com.sankuai.ng.business.pad.member.ui.MemberContainerActivity;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The tests open member routes from a plain activity and build each container activity from the
 * recorded intent. Some tests log in through the login page first and pass the returned card to
 * the detail page. Others pass only a card id, and the expected card details come from the cloud.
 * settle drives the queued main, io and computation work so that chained requests finish before
 * the asserts.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberDetailFragmentTest {

    /**
     * The phone of card 51, which logIn types into the login page.
     */
    private static final String MOBILE = "13800000051";

    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    private final TestScheduler ioScheduler = new TestScheduler();
    private final TestScheduler computationScheduler = new TestScheduler();

    private Activity from;

    @BeforeClass
    public static void startCloud() throws Exception {
        // Card 51 of member 951 has two usable coupons, priced 1000 and 500.
        CLOUD.addCard(card(51, 951, "80051", MOBILE));
        CLOUD.addCoupon(51, coupon(1, "满100减10", 1000L, true));
        CLOUD.addCoupon(51, coupon(2, "满50减5", 500L, true));
        // 一个会员的两张卡
        CLOUD.addCard(card(53, 953, "80053", "13800000053"));
        // Card 54 gives member 953 a second card, so the detail page for card 53 offers the change
        // row.
        CLOUD.addCard(card(54, 953, "80054", "13800000053"));
        final int port = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    private static MemberCloudServer.Card card(long id, long memberId, String cardNo, String mobile) {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = id;
        card.memberId = memberId;
        card.cardNo = cardNo;
        card.mobile = mobile;
        card.memberName = "会员" + memberId;
        card.status = 1;
        return card;
    }

    /**
     * The end time is 100 times the id, so coupon 1 ends at 100 and coupon 2 at 200. Both are
     * usable, so coupon 1 is listed first.
     */
    private static MemberCloudServer.Coupon coupon(long id, String title, long price, boolean usable) {
        MemberCloudServer.Coupon coupon = new MemberCloudServer.Coupon();
        coupon.couponId = id;
        coupon.couponCode = "C" + id;
        coupon.title = title;
        coupon.type = CertifyCouponVO.COUPON_TYPE_CASH;
        coupon.status = 1;
        coupon.price = price;
        coupon.endTime = 100L * id;
        coupon.usable = usable;
        return coupon;
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Installed before any activity is built, so every page request queues on these test
        // schedulers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> computationScheduler);
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(from.getApplication());
        ContextUtils.init(from.getApplication());
        new BaseConfigInit().init();
        new StatisticsInit().init();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        Router.lazyInit();
        // 登录页丢弃距上一次搜索不到 500 毫秒的搜索（FastClickGuard 的间隔，进程内共用）
        Thread.sleep(500);
    }

    @After
    public void tearDown() {
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    /** 会员容器页按路由打开，并跑完它的请求 */
    private MemberContainerActivity open(c request) {
        // Robolectric records the started intent instead of launching it, and the next line reads
        // it back.
        request.start();
        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(MemberContainerActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<MemberContainerActivity> controller = Robolectric.buildActivity(MemberContainerActivity.class, opened);
        // The theme is set on the activity before setup() creates it.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MemberContainerActivity container = controller.setup().get();
        settle();
        return container;
    }

    /**
     * One pass would leave any request started by an earlier answer still queued. Five passes of
     * main, io and computation cover such chains, and a final idle delivers the last result.
     */
    private void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            ioScheduler.triggerActions();
            computationScheduler.triggerActions();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the fragment currently shown in the container, which changes as pages are pushed.
     */
    private static Fragment page(MemberContainerActivity container) {
        return container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out at 1080 by 1920 first, since rows exist only after layout.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** 在登录页按手机号登录，返回登录的卡 */
    private SimpleCardDTO logIn(String mobile) {
        MemberContainerActivity login = open(new c(from, "/mobile/member/login"));
        Fragment loginPage = page(login);
        ((EditText) loginPage.getView().findViewById(R.id.mobile_member_login_number_input)).setText(mobile);
        // Tapping search starts the phone search; settle then runs it through to the login result.
        loginPage.getView().findViewById(R.id.mobile_member_search).performClick();
        settle();
        assertEquals("会员登录成功", ShadowToast.getTextOfLatestToast());
        // The logged-in card comes back in the login activity's result intent as a Serializable
        // extra.
        return (SimpleCardDTO) Shadows.shadowOf(login).getResultIntent().getSerializableExtra("INTENT_CARD_INFO");
    }

    @Test
    public void aMemberLoggedInByPhoneTapsTheCouponsOnTheirCardAndSeesThem() {
        SimpleCardDTO card = logIn(MOBILE);

        // The whole logged-in card is passed, not just its id.
        MemberContainerActivity container = open(new c(from, "/mobile/member/detail").a("key_current_card", card));
        Fragment detail = page(container);
        assertEquals(MemberDetailFragment.class, detail.getClass());
        assertEquals("80051", text(detail, R.id.member_manager_card_number));
        assertEquals("会员951", text(detail, R.id.member_manager_member_name));
        // The two usable coupons on card 51 give a count of 2.
        assertEquals("2张", text(detail, R.id.member_manager_card_coupon_count));

        // Opens the coupon page inside the same container, and it becomes the fragment shown
        // there.
        detail.getView().findViewById(R.id.member_manager_card_coupon_container).performClick();
        settle();

        Fragment coupons = page(container);
        assertEquals(MemberCouponViewFragment.class, coupons.getClass());
        // Both coupons are usable, so coupon 1 (end 100) comes before coupon 2 (end 200). Prices
        // 1000 and 500 show as 10 and 5.
        assertEquals("[10元 满100减10, 5元 满50减5]",
                texts((RecyclerView) coupons.getView().findViewById(R.id.mobile_member_pay_coupon_list), R.id.mobile_member_coupon_title).toString());
    }

    @Test
    public void aCardWithoutAssetsStillShowsItsCardWithNoCoupons() {
        SimpleCardDTO card = logIn(MOBILE);
        // Without assets, the detail page still shows the card and counts 0 coupons.
        card.setAssets(null);

        Fragment detail = page(open(new c(from, "/mobile/member/detail").a("key_current_card", card)));
        assertEquals("80051", text(detail, R.id.member_manager_card_number));
        assertEquals("0张", text(detail, R.id.member_manager_card_coupon_count));
    }

    @Test
    public void aCardOpenedByIdIsLoadedFromTheMemberCloudAndOffersTheMembersOtherCard() {
        // Only card id 53 is passed, so the member and card details shown come from the cloud.
        MemberContainerActivity container = open(new c(from, "/mobile/member/detail").a("key_card_id", 53L));
        Fragment detail = page(container);

        assertEquals("80053", text(detail, R.id.member_manager_card_number));
        // In this case the member name is read from a different view than in the logged-in case.
        assertEquals("会员953", text(detail, R.id.mobile_member_detail_user_name));
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.ll_change_card).getVisibility());
        // Member 953 has two cards, so the change row is visible and shows a count of 2.
        assertEquals("切换会员卡（2张）", text(detail, R.id.mobile_member_detail_change_card));
    }

    @Test
    public void theChangeCardRowOpensTheMembersCardsInTheSameContainer() {
        MemberContainerActivity container = open(new c(from, "/mobile/member/detail").a("key_card_id", 53L));
        page(container).getView().findViewById(R.id.ll_change_card).performClick();
        settle();

        RecyclerView cards = (RecyclerView) page(container).getView().findViewById(R.id.rv_card_list);
        // Both of member 953's cards, in the order they were seeded.
        assertEquals("[80053, 80054]", texts(cards, R.id.member_manager_card_number).toString());
    }

    @Test
    public void anUnknownCardIdGetsTheMemberCloudsAnswer() {
        // Card 99 was never seeded, so the cloud refuses it and the card-number view stays empty.
        MemberContainerActivity container = open(new c(from, "/mobile/member/detail").a("key_card_id", 99L));
        Fragment detail = page(container);

        assertEquals("会员卡不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(detail, R.id.member_manager_card_number));
    }
}
