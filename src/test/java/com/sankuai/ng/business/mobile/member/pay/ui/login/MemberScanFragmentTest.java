/*
 * 会员扫码登录：登录页点扫码图标，经路由 /mobile/member/scan 打开扫码页（MemberScanActivity 放进 MemberScanFragment），
 * 扫码视图识别出会员卡号后扫码页带着它返回并关闭，登录页把它填进输入框按它搜索：会员云（127.0.0.1 上的替身）查到这张卡，
 * 登录成功、带着卡返回。
 */
package com.sankuai.ng.business.mobile.member.pay.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.pad.member.ui.MemberContainerActivity;
import com.sankuai.ng.business.pad.member.ui.MemberScanActivity;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MemberScanFragmentTest {

    /**
     * Holds only card 66, which the scanned card number must find.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /**
     * Queued io and computation work runs only when the test triggers it, after the scan result
     * has reached the login page.
     */
    private final TestScheduler ioScheduler = new TestScheduler();
    private final TestScheduler computationScheduler = new TestScheduler();

    private Activity from;

    @BeforeClass
    public static void startCloud() throws Exception {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        // Card 66 of member 966 with card number 80066, the code scanned below.
        card.id = 66L;
        card.memberId = 966L;
        card.cardNo = "80066";
        card.mobile = "13800000066";
        card.memberName = "会员966";
        card.status = 1;
        CLOUD.addCard(card);
        final int port = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> computationScheduler);
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(from.getApplication());
        ContextUtils.init(from.getApplication());
        // BaseConfigInit and StatisticsInit run before any page opens, as in the phone login
        // tests.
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

    /**
     * Robolectric records started activities without launching them, so each one is built here
     * from its intent. The AppCompat theme is set before setup. The main looper is idled so work
     * posted during creation, such as placing the fragment, is done before the activity is
     * returned.
     */
    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        T activity = controller.setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** 打开登录页，点扫码图标，扫码页识别出 code 后返回登录页；返回登录页的容器 */
    private MemberContainerActivity scanOnTheLoginPage(String code) {
        new c(from, "/mobile/member/login").start();
        // The login container is built from the intent the route recorded on from.
        MemberContainerActivity container = build(MemberContainerActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity());
        Fragment loginPage = container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);

        // Tapping the scan icon makes the container start the scan activity for a result.
        loginPage.getView().findViewById(R.id.mobile_member_scan).performClick();
        ShadowLooper.idleMainLooper();

        // The request is kept because its intent both builds the scan activity and matches the
        // result delivered back later.
        ShadowActivity.IntentForResult scanRequest = Shadows.shadowOf(container).getNextStartedActivityForResult();
        assertEquals(MemberScanActivity.class.getName(), scanRequest.intent.getComponent().getClassName());
        MemberScanActivity scan = build(MemberScanActivity.class, scanRequest.intent);
        MemberScanFragment scanPage = (MemberScanFragment) scan.getSupportFragmentManager()
                .findFragmentById(R.id.mobile_member_scan_activity);
        // The hint under the scanner comes from the mobile_member_scan_bottom_info string
        // resource.
        assertEquals(scan.getString(R.string.mobile_member_scan_bottom_info),
                ((TextView) scanPage.getView().findViewById(R.id.tv_bottom_info)).getText().toString());

        // 扫码视图识别出码（替身没有相机，由测试交给它的回调）
        scanPage.onScanQRCodeSuccess(code);
        // Idling lets the scan page act on the code; it must then set RESULT_OK and finish.
        ShadowLooper.idleMainLooper();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scan).getResultCode());

        // Robolectric does not pass results between activities built separately, so the scan
        // activity's result intent is delivered to the container by hand, matched to the original
        // request.
        Shadows.shadowOf(container).receiveResult(scanRequest.intent, Activity.RESULT_OK, Shadows.shadowOf(scan).getResultIntent());
        // Delivering the result fills the input and starts the search; these calls run its queued
        // work and process the response.
        ioScheduler.triggerActions();
        computationScheduler.triggerActions();
        ShadowLooper.idleMainLooper();
        // The code the scan returned is the text the login page searched with.
        assertEquals(code, ((EditText) loginPage.getView().findViewById(R.id.mobile_member_login_number_input)).getText().toString());
        return container;
    }

    @Test
    public void aScannedCardNumberLogsTheMemberIn() {
        // 80066 is card 66's card number, so the search finds that single card.
        MemberContainerActivity container = scanOnTheLoginPage("80066");

        assertEquals("会员登录成功", ShadowToast.getTextOfLatestToast());
        SimpleCardDTO card = (SimpleCardDTO) Shadows.shadowOf(container).getResultIntent().getSerializableExtra("INTENT_CARD_INFO");
        assertEquals(66L, card.getCardInfo().getId());
        // A successful login finishes the container, which returns the card to whatever opened the
        // login page.
        assertTrue(container.isFinishing());
    }
}
