/*
 * 会员按手机号登录：从别的页面打开 /mobile/member/login（如开台时的会员按钮），会员容器页放进登录页；输入手机号搜索，
 * 会员云（127.0.0.1 上的替身）按手机号查到会员卡，列表里是这张卡与它的可用券张数，只有一张可用的卡即登录成功，
 * 带着卡返回；用这张卡打开它的券页即列出它的券。输入卡号同样查到这张卡、登录成功。一个手机号有几张卡时列出来由人点选。
 * 查无此人、卡已挂失时不登录，提示用代码自己的话。
 */
package com.sankuai.ng.business.mobile.member.pay.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class MemberLoginFragmentTest {

    /**
     * Each number sets up one case: a single usable card with coupons, a lost card, and two cards
     * of one member.
     */
    private static final String MOBILE = "13800000041";
    private static final String LOST_CARD_MOBILE = "13800000042";
    private static final String TWO_CARDS_MOBILE = "13800000043";

    /**
     * Cards and coupons are added once in startCloud and shared by every test in the class.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /**
     * Work queued on these schedulers runs only when triggerActions is called, which lets search
     * decide when the server round trip happens. Each test instance gets fresh schedulers, so
     * queued work does not carry over between tests.
     */
    private final TestScheduler ioScheduler = new TestScheduler();
    private final TestScheduler computationScheduler = new TestScheduler();

    private Activity from;

    @BeforeClass
    public static void startCloud() throws Exception {
        // Card 41 is the single card behind MOBILE and the only one with coupons.
        CLOUD.addCard(card(41, 901, "80041", MOBILE, 1));
        // Prices are in fen and show as yuan on the coupon page, so 1000 reads as 10元. Two of the
        // three coupons are usable, which gives the 2张 count on the card row.
        CLOUD.addCoupon(41, coupon(1, "满100减10", 1000L, true));
        CLOUD.addCoupon(41, coupon(2, "满50减5", 500L, true));
        CLOUD.addCoupon(41, coupon(3, "满30减3", 300L, false));
        // 已挂失的卡
        CLOUD.addCard(card(42, 902, "80042", LOST_CARD_MOBILE, 4));
        // 一个手机号下的两张卡
        CLOUD.addCard(card(43, 903, "80043", TWO_CARDS_MOBILE, 1));
        // Same member 903 and same mobile as card 43, so one phone search returns two cards.
        CLOUD.addCard(card(44, 903, "80044", TWO_CARDS_MOBILE, 1));
        final int port = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    /**
     * The member name is built from the member id, so 901 gives 会员901.
     */
    private static MemberCloudServer.Card card(long id, long memberId, String cardNo, String mobile, int status) {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = id;
        card.memberId = memberId;
        card.cardNo = cardNo;
        card.mobile = mobile;
        card.memberName = "会员" + memberId;
        card.status = status;
        return card;
    }

    /**
     * Every coupon is a cash coupon with status 1. Its code and end time follow from the id: id 2
     * gives code C2 and end time 200.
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
        // The plugin handlers give the per-test TestSchedulers to any code asking for io or
        // computation, while the main thread stays trampolined.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> computationScheduler);
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(from.getApplication());
        // Both AppContext and ContextUtils are given the application before any page is opened.
        ContextUtils.init(from.getApplication());
        // 启动任务：应用信息与统计（登录页的曝光上报）
        new BaseConfigInit().init();
        new StatisticsInit().init();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        // The router is initialised before open starts any route.
        Router.lazyInit();
        // 登录页丢弃距上一次搜索不到 500 毫秒的搜索（FastClickGuard 的间隔，进程内共用）
        Thread.sleep(500);
    }

    @After
    public void tearDown() {
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    /**
     * Starts the route from the plain from activity and takes the Intent Robolectric recorded for
     * it. The target is built by hand because Robolectric records started activities without
     * launching them. The AppCompat theme is set before setup so views inflated during creation
     * see it. Idling the main looper lets work posted during setup, such as fragment transactions,
     * finish before the page is looked up.
     */
    private MemberContainerActivity open(String path) {
        new c(from, path).start();
        // Consumes the recorded intent; if no activity was started this is null and the next line
        // throws.
        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(MemberContainerActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<MemberContainerActivity> controller = Robolectric.buildActivity(MemberContainerActivity.class, opened);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MemberContainerActivity container = controller.setup().get();
        ShadowLooper.idleMainLooper();
        return container;
    }

    private static Fragment page(MemberContainerActivity container) {
        // The routed page is the fragment placed in the container's
        // mobile_member_container_activity view.
        return container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
    }

    /** 在登录页输入号码并点搜索，等会员云的应答 */
    private void search(Fragment loginPage, String number) {
        ((EditText) loginPage.getView().findViewById(R.id.mobile_member_login_number_input)).setText(number);
        loginPage.getView().findViewById(R.id.mobile_member_search).performClick();
        // Queued io and computation work runs only here; the main looper is then idled so anything
        // they posted to it runs before the assertions.
        ioScheduler.triggerActions();
        computationScheduler.triggerActions();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> texts(RecyclerView list, int textId) {
        // A RecyclerView has no child views until it is measured and laid out, so it is forced to
        // exactly 1080 by 1920 first. Only rows that fit in that area become children and are
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aMemberLogsInByPhoneAndSeesTheirCoupons() {
        MemberContainerActivity container = open("/mobile/member/login");
        Fragment loginPage = page(container);
        assertEquals(MemberLoginFragment.class, loginPage.getClass());

        search(loginPage, MOBILE);

        RecyclerView cards = (RecyclerView) loginPage.getView().findViewById(R.id.rv_member_list);
        assertEquals("[80041]", texts(cards, R.id.member_manager_card_number).toString());
        assertEquals("[2张]", texts(cards, R.id.member_manager_card_coupon_count).toString());
        // The search found one usable card, so it logs in without a tap and the container finishes
        // with RESULT_OK.
        assertEquals("会员登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(container).getResultCode());
        // The logged-in card comes back as a SimpleCardDTO under INTENT_CARD_INFO in the result
        // intent.
        SimpleCardDTO card = (SimpleCardDTO) Shadows.shadowOf(container).getResultIntent().getSerializableExtra("INTENT_CARD_INFO");
        assertEquals(41L, card.getCardInfo().getId());
        assertTrue(container.isFinishing());

        // 用登录返回的卡打开它的券页
        new c(from, "/mobile/member/view/coupons")
                .a("key_member_id", card.getCardInfo().getMemberId())
                .a("key_card_id", card.getCardInfo().getId())
                .start();
        // open already took the login container's intent, so the next recorded start is the coupon
        // container.
        ActivityController<MemberContainerActivity> controller = Robolectric.buildActivity(MemberContainerActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity());
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MemberContainerActivity couponContainer = controller.setup().get();
        // The first idle lets the page start its load, the triggers run the queued work, and the
        // second idle runs what that work posted back to the main looper.
        ShadowLooper.idleMainLooper();
        ioScheduler.triggerActions();
        computationScheduler.triggerActions();
        ShadowLooper.idleMainLooper();
        Fragment couponPage = page(couponContainer);
        assertEquals(MemberCouponViewFragment.class, couponPage.getClass());
        // All three coupons are listed, including the one that is not usable, with fen prices
        // shown as yuan.
        assertEquals("[10元 满100减10, 5元 满50减5, 3元 满30减3]",
                texts((RecyclerView) couponPage.getView().findViewById(R.id.mobile_member_pay_coupon_list), R.id.mobile_member_coupon_title).toString());
    }

    @Test
    public void aCardNumberTypedOnTheLoginPageLogsItsMemberIn() {
        MemberContainerActivity container = open("/mobile/member/login");
        Fragment loginPage = page(container);

        // A card number instead of a phone number finds the same card 41.
        search(loginPage, "80041");

        assertEquals("会员登录成功", ShadowToast.getTextOfLatestToast());
        SimpleCardDTO card = (SimpleCardDTO) Shadows.shadowOf(container).getResultIntent().getSerializableExtra("INTENT_CARD_INFO");
        assertEquals(41L, card.getCardInfo().getId());
    }

    @Test
    public void anUnknownPhoneFindsNoMemberAndTheLoginPageStays() {
        MemberContainerActivity container = open("/mobile/member/login");
        Fragment loginPage = page(container);

        search(loginPage, "13900000000");

        assertEquals("未搜索到会员，请重新搜索", ShadowToast.getTextOfLatestToast());
        // The adapter count, not the child count, shows that the list stayed empty.
        assertEquals(0, ((RecyclerView) loginPage.getView().findViewById(R.id.rv_member_list)).getAdapter().getItemCount());
        // No result was set and the container stays open, so nothing is returned to the caller.
        assertNull(Shadows.shadowOf(container).getResultIntent());
        assertFalse(container.isFinishing());
    }

    @Test
    public void aLostCardIsListedButDoesNotLogIn() {
        MemberContainerActivity container = open("/mobile/member/login");
        Fragment loginPage = page(container);

        search(loginPage, LOST_CARD_MOBILE);

        RecyclerView cards = (RecyclerView) loginPage.getView().findViewById(R.id.rv_member_list);
        // Card 42's status of 4 shows as the 已挂失 tag on its row.
        assertEquals("[已挂失]", texts(cards, R.id.member_manager_card_disable_tag).toString());
        assertEquals("会员卡已挂失", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(container).getResultIntent());
        assertFalse(container.isFinishing());
    }

    @Test
    public void aPhoneWithTwoCardsListsBothAndTheTappedCardLogsIn() {
        MemberContainerActivity container = open("/mobile/member/login");
        Fragment loginPage = page(container);

        search(loginPage, TWO_CARDS_MOBILE);

        RecyclerView cards = (RecyclerView) loginPage.getView().findViewById(R.id.rv_member_list);
        List<String> cardNos = texts(cards, R.id.member_manager_card_number);
        assertEquals(2, cardNos.size());
        // With two cards, no result is set until one is tapped.
        assertNull(Shadows.shadowOf(container).getResultIntent());

        // Rows are found by card number, since the test does not assume the order in which the
        // cards are listed.
        cards.getChildAt(cardNos.indexOf("80044")).performClick();
        // Only the main looper is idled after the tap and the schedulers are not triggered again,
        // so logging in with a tapped card needs no further io or computation work.
        ShadowLooper.idleMainLooper();

        assertEquals("会员登录成功", ShadowToast.getTextOfLatestToast());
        SimpleCardDTO card = (SimpleCardDTO) Shadows.shadowOf(container).getResultIntent().getSerializableExtra("INTENT_CARD_INFO");
        assertEquals(44L, card.getCardInfo().getId());
        assertTrue(container.isFinishing());
    }
}
