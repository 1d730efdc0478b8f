/*
 * 会员登录到订单：大厅的桌在 127.0.0.1 上的本地服务已下单宫保鸡丁（28 元，会员价 24 元），载入为当前订单；会员在
 * /mobile/member/login 按手机号登录（会员云替身查到 88 号卡），登录返回的卡经绑定会员命令（BindMemberCommand，
 * 会员操作 loginVip）绑到当前订单：本地服务上订单挂上 88 号卡，卡的等级权益含会员价，应收按会员价重算为 24 元。
 * 载入后订单在本地服务上已被改过（别的设备先绑了 99 号卡）时，绑卡以本地服务自己的话“订单版本已变更”被拒，订单仍是 99 号卡。
 * 订单已用了与会员价不同享的全单九折时，绑卡只挂上卡（不按会员价，应收仍是 28 元）并报出冲突；冲突提示里点“继续”即强制应用会员价
 * （本地服务 /api/v1/orders/vip/price）：九折去掉，应收按会员价 24 元，命令发出的是这之后的订单版本。
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.pad.member.ui.MemberContainerActivity;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.api.MemberOrderApi;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;
import com.sankuai.sjst.cloud.standin.PayCloud;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.c;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The local ordering server, the member cloud stub and their API registrations are class-wide,
 * while each test places and loads its own order on a new table, so a bind in one test cannot
 * touch another test's order.
 */
@RunWith(RobolectricTestRunner.class)
public class BindMemberCommandTest {

    /**
     * Number typed into the login page; card 88 in the member cloud stub is registered under it.
     */
    private static final String MOBILE = "13800000088";

    /**
     * Gives the ordering server and ShopInfoManager their own folders, deleted when the class
     * finishes.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started once per class; tests read and write stored orders directly through its OrderDao to
     * set up state and check outcomes without going through the app.
     */
    private static AppOrderingServer server;

    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    private String orderId;

    /** 一个测试一张桌：A1、A2、A3 */
    private static long nextTableId = 101L;

    @BeforeClass
    public static void startServers() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // 本地服务背后的会员云：88 号卡的等级权益含会员价
        server.serveVipBind(new PayCloud().addCard(88L, 10000L, 0L).addMemberPriceRight(88L)
                .addCard(99L, 10000L, 0L).api());
        server.start();
        server.addTable(102L, "A2");
        server.addTable(103L, "A3");
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // getPort is read only after start, and the port is captured as final so the anonymous
        // provider below can build the host from it.
        final int lsPort = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + lsPort;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
        // Card 88 here has the same id as the card the local server's payment cloud knows, so the
        // card found at login is one the local server can bind.
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 88L;
        card.memberId = 988L;
        card.cardNo = "80088";
        card.mobile = MOBILE;
        card.memberName = "会员988";
        card.status = 1;
        CLOUD.addCard(card);
        final int cloudPort = CLOUD.start();
        // rmsAPI points at the member cloud stub, apart from lsApi, so the login search and the
        // order binding reach different servers.
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + cloudPort;
            }
        }));
    }

    @AfterClass
    public static void stopServers() throws Exception {
        CLOUD.stop();
        server.stop();
    }

    /** 应用已启动；桌上已下单的订单载入为当前订单 */
    @Before
    public void orderLoaded() throws Exception {
        // Rebuilds the app-wide state each test needs before the order is loaded: context,
        // preferences, time, a default business config and the shop's ids.
        AppContext.init(RuntimeEnvironment.getApplication());
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // 2800L is the normal price and 2400L the member price; the tests later compare the stored
        // receivable with these two numbers.
        orderId = server.orderAt(nextTableId++, "g1", 11L, "宫保鸡丁", 2800L, 2400L);
        // Waits up to 30 seconds for the order to become the current order; a false or a timeout
        // fails the test before its body runs.
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
    }

    @After
    public void tearDown() {
        // Clears the current order so the next test's load starts from none.
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    /** 会员在登录页按手机号登录，返回登录的卡 */
    private static SimpleCardDTO loginByPhone() {
        TestScheduler io = new TestScheduler();
        TestScheduler computation = new TestScheduler();
        // Login page requests and timers are caught on these two test schedulers until they are
        // triggered after the search click; the hooks are reset before returning, so the bind
        // command that follows runs on real schedulers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> computation);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new BaseConfigInit().init();
        new StatisticsInit().init();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        Router.lazyInit();
        new c(from, "/mobile/member/login").start();
        // The intent recorded as started from the launching activity is used to build the
        // container, so the container gets the same extras a real navigation would give it.
        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
        ActivityController<MemberContainerActivity> controller = Robolectric.buildActivity(MemberContainerActivity.class, opened);
        // The theme is set before setup so the container's AppCompat views can be inflated.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MemberContainerActivity container = controller.setup().get();
        ShadowLooper.idleMainLooper();
        // The login page is whichever fragment the container put into its container view.
        Fragment loginPage = container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
        ((EditText) loginPage.getView().findViewById(R.id.mobile_member_login_number_input)).setText(MOBILE);
        loginPage.getView().findViewById(R.id.mobile_member_search).performClick();
        // Both schedulers are triggered and then the main looper drained, so the search result is
        // handled and set as the container's result before it is read.
        io.triggerActions();
        computation.triggerActions();
        ShadowLooper.idleMainLooper();
        RxJavaPlugins.reset();
        // The logged-in card comes back in the result intent under INTENT_CARD_INFO.
        return (SimpleCardDTO) Shadows.shadowOf(container).getResultIntent().getSerializableExtra("INTENT_CARD_INFO");
    }

    @Test
    public void aMemberLoggedInByPhoneIsBoundToTheOrderAndGetsTheMemberPrice() throws Exception {
        SimpleCardDTO card = loginByPhone();

        // Binds the logged-in card's id and waits for the first emission, which is the order
        // version after binding.
        Integer version = new BindMemberCommand(card.getCardInfo().getId()).execute()
                .timeout(30, TimeUnit.SECONDS).blockingFirst();

        OrderDao orders = server.getOrderDao();
        assertEquals(88L, orders.queryBase(orderId).getVipCardId().longValue());
        assertEquals(2400L, orders.queryBase(orderId).getReceivable().longValue());
        // The emitted version must equal the server's current one, so the next change to this
        // order is made against the version after the bind.
        assertEquals((int) orders.queryBase(orderId).getOrderVersion(), (int) version);
    }

    @Test
    public void anOrderChangedOnTheServerSinceItWasLoadedIsNotBound() throws Exception {
        // 别的设备先把 99 号卡绑到了这张订单上
        VipLoginReq other = new VipLoginReq();
        other.setOrderId(orderId);
        // The other device's bind uses the version read straight from the server, so it succeeds
        // and moves the version past the one the app loaded in @Before.
        other.setOrderVersion(server.getOrderDao().queryBase(orderId).getOrderVersion());
        other.setVipCardId(99L);
        ApiClient.getApi(MemberOrderApi.class).bindVip(other).blockingFirst();

        try {
            // The command still holds the version loaded in @Before, so the server rejects it and
            // the error reaches blockingFirst as a RuntimeException wrapping the ApiException.
            new BindMemberCommand(88L).execute().timeout(30, TimeUnit.SECONDS).blockingFirst();
            // AssertionError is an Error, not a RuntimeException, so if the bind succeeds it
            // escapes the catch and fails the test.
            throw new AssertionError("bound");
        } catch (RuntimeException e) {
            assertEquals("订单版本已变更", ((ApiException) e.getCause()).getErrorMsg());
        }
        // Card 99 is still on the order, showing the rejected bind changed nothing.
        assertEquals(99L, server.getOrderDao().queryBase(orderId).getVipCardId().longValue());
    }

    @Test
    public void goingOnPastAMemberPriceConflictForcesTheMemberPrice() throws Exception {
        // 订单上已用了全单九折（门店没配它与会员价同享）
        OrderDiscountCampaign campaign = new OrderDiscountCampaign();
        // Builds a whole-order 90 percent campaign discount with discount number d1, which the
        // last assertion looks for.
        campaign.setCampaignId(1L);
        campaign.setCampaignType(CampaignType.ORDER_DISCOUNT.getValue());
        campaign.setTitle("全单九折");
        campaign.setDiscountRate(90);
        OrderDiscountCampaignDetail ninetyPercent = new OrderDiscountCampaignDetail();
        ninetyPercent.setCampaign(campaign);
        ninetyPercent.setCampaignId(1L);
        ninetyPercent.setCampaignType(campaign.getCampaignType());
        ninetyPercent.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        ninetyPercent.setDiscountNo("d1");
        ninetyPercent.setDiscountName("全单九折");
        OrderDao orders = server.getOrderDao();
        // The discount is written straight into the stored order and the order is loaded again, so
        // the app's current order carries it too instead of the copy loaded in @Before.
        Order order = OrderBOTransHelper.do2Bo(orders.query(orderId));
        order.setDiscounts(new ArrayList<>());
        order.getDiscounts().add(DiscountTransformUtils.buildOrderDiscount(ninetyPercent, ""));
        orders.save(OrderBOTransHelper.bo2Do(order));
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        // A top activity is set before the command runs, so the conflict prompt has one to appear
        // over.
        ActivityUtils.setTopActivity(Robolectric.buildActivity(Activity.class).setup().get());

        // 请求与提示都在主线程上（提示框要在主线程建）
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        // With io on the trampoline, test() runs the first bind request on this thread, so the
        // card is already attached and the receivable still 2800 before the prompt is answered,
        // while the observer stays pending.
        TestObserver<Integer> bound = new BindMemberCommand(88L).execute().test();
        assertEquals(88L, orders.queryBase(orderId).getVipCardId().longValue());
        assertEquals(2800L, orders.queryBase(orderId).getReceivable().longValue());
        // The latest dialog is the conflict prompt; clicking its confirm button is the choice to
        // go on and force the member price.
        CommonDialog conflict = (CommonDialog) ShadowDialog.getLatestDialog();
        conflict.findViewById(R.id.widget_common_dialog_confirm).performClick();

        // Waits for the forced member-price request to finish and the command to emit.
        bound.awaitDone(30, TimeUnit.SECONDS);
        // The emitted version is the one after forcing the member price, not the one after the
        // first bind.
        bound.assertValue((int) orders.queryBase(orderId).getOrderVersion());
        assertEquals(2400L, orders.queryBase(orderId).getReceivable().longValue());
        // The d1 discount is gone from the stored order, so forcing the member price removed it.
        assertTrue(orders.query(orderId).getDiscounts().stream().noneMatch(d -> "d1".equals(d.getDiscountNo())));
    }
}
