/*
 * Checks how CertifyCouponPresenter orders and reports one card's coupons, using a
 * MemberCloudServer on 127.0.0.1. The class setup seeds that server with one card and three
 * coupons, then points the "rmsAPI" client at its port. Each test first finds the card by phone
 * through MemberManagerServiceImpl, then loads the card's coupons through the presenter and reads
 * what the recording CouponScreen received. Requests wait on a TestScheduler until the test thread
 * flushes it, while computation and main-thread work run inline, so each load has finished before
 * the asserts. A fresh presenter is attached before each test and detached afterwards, when the
 * schedulers are restored.
 */
package com.sankuai.ng.business.mobile.member.manager.contracts.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.mobile.member.manager.contracts.CertifyCouponContract;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerServiceImpl;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;
import com.sankuai.ng.member.vo.CertifyCouponVO;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * 会员的券：按手机号在会员云（127.0.0.1 上的替身）查到会员卡后，券列表页的 presenter 取这张卡的认证券，
 * 可用的排在前面、同样可用的先到期的在前；会员与卡对不上时会员云拒绝，列表不出、提示会员云的原话、加载框照样关掉。
 */
@RunWith(RobolectricTestRunner.class)
public class CertifyCouponPresenterTest {

    /**
     * The seeded card carries this number, so the phone search in cardFoundByPhone matches exactly
     * that card.
     */
    private static final String MOBILE = "13800000002";

    /**
     * One server serves the whole class: cards and coupons are added before start(), and stopCloud
     * stops it after the last test.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /** 网络请求所在的 io 调度：由测试线程推进 */
    private final TestScheduler ioScheduler = new TestScheduler();

    /**
     * JUnit builds a new instance for each test, so each test starts with coupons null and both
     * flags false.
     */
    private final CouponScreen screen = new CouponScreen();

    private CertifyCouponPresenter presenter;

    @BeforeClass
    public static void startCloud() throws Exception {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 22;
        card.memberId = 802;
        card.cardNo = "80022";
        card.mobile = MOBILE;
        card.memberName = "会员802";
        card.status = 1;
        CLOUD.addCard(card);
        // The coupons are added in the order 1, 2, 3, the reverse of the expected order. Usable
        // coupons 3 (end 100) and 2 (end 200) come first, the sooner end first, followed by the
        // unusable coupon 1, which gives the asserted titles 3, 2, 1.
        CLOUD.addCoupon(22, coupon(1, "满100减10", 300L, false));
        CLOUD.addCoupon(22, coupon(2, "满50减5", 200L, true));
        CLOUD.addCoupon(22, coupon(3, "满30减3", 100L, true));
        // start() returns the bound port, so the host provider can only be registered after it;
        // the provider captures the port in a final local.
        final int port = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    /**
     * Every coupon is a cash coupon with status 1; only id, title, end time and usability vary.
     * The code is "C" plus the id, so id 2 gives "C2".
     */
    private static MemberCloudServer.Coupon coupon(long id, String title, long endTime, boolean usable) {
        MemberCloudServer.Coupon coupon = new MemberCloudServer.Coupon();
        coupon.couponId = id;
        coupon.couponCode = "C" + id;
        coupon.title = title;
        coupon.type = CertifyCouponVO.COUPON_TYPE_CASH;
        coupon.status = 1;
        coupon.endTime = endTime;
        coupon.usable = usable;
        return coupon;
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    @Before
    public void attach() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Requests subscribed on io wait here until triggerActions runs them, so the test decides
        // when the cloud answers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // The presenter is created after the handlers are installed, so the schedulers it asks for
        // resolve to the test ones.
        presenter = new CertifyCouponPresenter();
        presenter.attachView(screen);
    }

    @After
    public void reset() {
        presenter.detachView();
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    /** 按手机号在会员云查到的卡 */
    private CardInfoDTO cardFoundByPhone() {
        // test() subscribes at once, but the request stays queued on ioScheduler until the next
        // line runs it.
        TestObserver<SimpleSearchCardResp> search = new MemberManagerServiceImpl()
                .searchCards(MOBILE, 1, 200, 3, 5).test();
        ioScheduler.triggerActions();
        // Takes the first card of the first emission. With no emission or an empty list this
        // throws rather than returning null.
        return search.values().get(0).list.get(0).getCardInfo();
    }

    private void load(long memberId, long cardId) {
        presenter.loadCertifyCoupons(memberId, cardId);
        // Runs the queued request, then idles the main looper so that anything posted to it has
        // run before the asserts.
        ioScheduler.triggerActions();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMemberFoundByPhoneSeesTheCardsCouponsUsableFirstThenSoonestToExpire() {
        CardInfoDTO card = cardFoundByPhone();

        load(card.getMemberId(), card.getId());

        List<String> titles = new ArrayList<>();
        for (CertifyCouponVO coupon : screen.coupons) {
            titles.add(coupon.title);
        }
        assertEquals("[满30减3, 满50减5, 满100减10]", titles.toString());
        assertTrue(screen.loadComplete);
        assertTrue(screen.loadingDismissed);
    }

    @Test
    public void aCardThatIsNotTheMembersShowsNoCouponsAndTheCloudsMessage() {
        CardInfoDTO card = cardFoundByPhone();

        // Member 803 does not own card 22, so the cloud refuses the query.
        load(card.getMemberId() + 1, card.getId());

        // showCertifyCoupons is never called, yet dismissLoading is, so the loading state closes
        // on failure too.
        assertNull(screen.coupons);
        assertFalse(screen.loadComplete);
        assertTrue(screen.loadingDismissed);
        assertEquals("会员卡不存在", ShadowToast.getTextOfLatestToast());
    }

    /** 券列表页对 presenter 的那一面：记下收到的券与加载状态 */
    private static class CouponScreen implements CertifyCouponContract.CertifyCouponView {
        List<CertifyCouponVO> coupons;
        boolean loadComplete;
        boolean loadingDismissed;

        @Override
        public void showCertifyCoupons(List<CertifyCouponVO> list) {
            coupons = list;
        }

        @Override
        public void onLoadComplete() {
            loadComplete = true;
        }

        @Override
        public void dismissLoading() {
            loadingDismissed = true;
        }

        @Override
        public void showMessage(String title, String message) {
        }

        @Override
        public void showToast3(String msg) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void showLoading(String message) {
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void onMsgOperation(EventMsg msg) {
        }

        @Override
        public void reloadLSOrder() {
        }

        @Override
        public void reloadOrder() {
        }

        @Override
        public CertifyCouponContract.CertifyCouponPresenterOps createPresenter() {
            return null;
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    }
}
