/*
 * 平板结账页的会员登录：127.0.0.1 上的本地服务在 A1 下了 40 元的正餐单，结账页载入后点会员储值格子，会员容器页先要会员登录
 * （订单上还没有会员）；在登录页按手机号查到会员云替身上的 51 号卡，登录命令把卡存到正餐单上：本地服务的订单挂上 51 号卡，
 * 结账页的当前订单重新载入后也是这张卡，发出会员登录成功的事件（带登录的卡），会员权益页的路由接着往下走。
 */
package com.sankuai.ng.checkout.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.sankuai.erp.rms.waiter.pad.R;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.common.pad.mode.PadWaiterMode;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPayEvent;
import com.sankuai.ng.business.pad.member.ui.MemberContainerActivity;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.BusinessConfigHandler;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.handler.PosPaymentConfigHandler;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayWrapperProvider;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.mobile.table.TableDataRepository;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.service.CheckoutTestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckoutMemberLoginTest {

    /**
     * This is the number typed into the login page. startServers stores the same value on the
     * cloud card, so the phone search can only match card 51.
     */
    private static final String MOBILE = "13800000051";

    /**
     * The class rule keeps one temporary folder for the whole class. It supplies one folder for
     * the local service's data and a second one for ShopInfoManager.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /**
     * This is the id of the order the server places at A1. The cached table and every server-side
     * assertion refer to it.
     */
    private static String orderId;

    /** 角色 7（服务员）有收银权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90024,\"name\":\"收银\",\"itemIds\":[212]}],"
            + "\"items\":[{\"code\":212,\"name\":\"收银\"}],"
            + "\"itemRoles\":{\"212\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    /** 本地服务下发的支付方式：现金（1 号）与会员储值（5 号），启用，点餐助手可见 */
    private static final String PAYMENTS = "{\"cv\":4,\"configsTO\":{\"posPaymentConfig\":{\"posPaymentList\":["
            + "{\"no\":1,\"name\":\"现金\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1},"
            + "{\"no\":5,\"name\":\"会员储值\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1}]}}}";

    /** 经营设置：结账后不自动清台 */
    private static final String BUSINESS = "{\"cv\":5,\"configsTO\":{\"posBusinessSettingConfig\":{\"autoCleanTable\":2}}}";

    /**
     * The order of steps matters here. The server must be started before orderAtA1 places the
     * order and before its port is read, and both API hosts are registered here so they exist
     * before the test method starts the app.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        // 本地服务绑卡时向会员云要 51 号卡的等级权益
        server.getCloud().addCard(51L, 10000L, 0L);
        server.start();
        orderId = server.orderAtA1();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // The port is copied into a final local so the anonymous provider can return it from every
        // getHost call.
        final int port = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // A new map is built on each call, so a caller that changes the returned headers
                // does not affect later requests.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
        // 应用的会员页查的会员云：手机号查到 51 号卡（在应用启动登记 rmsAPI 之前登记）
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 51L;
        card.memberId = 951L;
        card.cardNo = "80051";
        card.mobile = MOBILE;
        card.memberName = "会员951";
        card.status = 1;
        CLOUD.addCard(card);
        // start returns the port it bound, and the rmsAPI host below points at that port. This is
        // why the registration has to come after start.
        final int cloudPort = CLOUD.start();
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

    /**
     * Every wait loop uses this polling step. The 100 ms sleep lets the server replies arrive on
     * other threads, and idle then runs the queued main-looper tasks so their callbacks reach the
     * pages. Each loop has a fixed step count, so a wait that never succeeds ends after about ten
     * seconds and the next assertion fails instead of hanging.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMemberLoggedInByPhoneFromTheCrmTileIsBoundToTheDinnerOrder() throws Exception {
        // App-wide singletons are set up before any page is built. Account 7 is the bizAcctId that
        // PERMISSIONS gives role 7, and role 7 holds cashier item 212.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // The result is discarded, so the call is kept only for creating the shared instance
        // before the payment config below is applied.
        PayWrapperProvider.getInstance();
        new BusinessConfigHandler().applyConfig(GsonUtils.fromJson(BUSINESS, ConfigRespThrift.class).getConfigsTO());
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(PAYMENTS, ConfigRespThrift.class).getConfigsTO());
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.WAITER);
        TableTO table = new TableTO();
        table.setId(101L);
        table.setName("A1");
        table.setOrderId(orderId);
        table.setTableBaseId(101L);
        // The table is cached under id 101 with the server's order id, so the checkout page opened
        // for this table loads the order placed at A1.
        TableDataRepository.putTableToCache(101L, table);
        FragmentActivity tablePage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new com.sankuai.waimai.router.common.a(tablePage, "/checkout/main").a("tableTO", table).l();
        // CheckoutActivity is not started directly. The loop waits for the Intent that tablePage
        // started after the call above, and the activity is built from that Intent so it carries
        // the app's own extras.
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(tablePage).getNextStartedActivity();
        }
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent);
        // The AppCompat theme has to be set before setup creates the activity's views.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CheckoutActivity activity = controller.setup().visible().get();
        // The first wait is for the server's order to arrive in DealDataContext. The pay-type
        // adapter is awaited separately afterwards.
        for (int i = 0; i < 100 && DealDataContext.getInstance().getOrder() == null; i++) {
            idle();
        }
        RecyclerView payTypes = activity.findViewById(R.id.rv_pay_types);
        for (int i = 0; i < 100 && payTypes.getAdapter() == null; i++) {
            idle();
        }
        // RecyclerView creates its child views only during a layout pass, and Robolectric does not
        // run one by itself. This 1000×1000 pass creates the tiles so that getChildCount and
        // getChildAt work.
        payTypes.measure(1000, 1000);
        payTypes.layout(0, 0, 1000, 1000);
        // The two tiles match the two enabled payments in PAYMENTS. Index 1 is the member
        // stored-value tile that gets clicked next.
        assertEquals(2, payTypes.getChildCount());

        // 点会员储值格子：会员容器页打开，订单上还没有会员，先进会员登录页
        payTypes.getChildAt(1).performClick();
        Intent memberPage = null;
        for (int i = 0; i < 50 && memberPage == null; i++) {
            idle();
            memberPage = shadowOf(activity).getNextStartedActivity();
        }
        // If nothing was started within 50 steps, memberPage is still null and this line throws.
        assertEquals(MemberContainerActivity.class.getName(), memberPage.getComponent().getClassName());
        new BaseConfigInit().init();
        new StatisticsInit().init();
        ActivityController<MemberContainerActivity> mc = Robolectric.buildActivity(MemberContainerActivity.class, memberPage);
        mc.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // Only setup() is run here, not visible(), because setText and performClick on the login
        // views do not need a shown window.
        MemberContainerActivity container = mc.setup().get();
        Fragment login = null;
        for (int i = 0; i < 50 && login == null; i++) {
            idle();
            // The container shows its current page in this view id. Since the order has no member
            // yet, the fragment found here is the login page.
            login = container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
        }
        assertNotNull(login.getView().findViewById(R.id.mobile_member_login_number_input));

        // 按手机号登录：卡存到正餐单上
        final List<MemberPayEvent> events = new ArrayList<>();
        // Each MemberPayEvent posted on RxBus is collected into events. The subscription is made
        // before the search click so the event fired by the login is captured.
        RxBus.getDefault().toObservable(MemberPayEvent.class).subscribe(events::add);
        ((EditText) login.getView().findViewById(R.id.mobile_member_login_number_input)).setText(MOBILE);
        // This click starts the phone lookup on the cloud server and then the bind on the local
        // service. The loop stops as soon as the first event arrives.
        login.getView().findViewById(R.id.mobile_member_search).performClick();
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            idle();
        }
        // Both sides are checked: the order stored by the server and the order the app reloaded
        // into DealDataContext must each carry card 51.
        assertEquals(51L, server.base(orderId).getVipCardId().longValue());
        assertEquals(51L, DealDataContext.getInstance().getOrder().getBase().getVipCardId());
        // The count must be exactly one, so a second login event arriving during the wait would
        // fail here.
        assertEquals(1, events.size());
        assertTrue(events.get(0).isLoginSuccess());
        assertEquals(51L, events.get(0).getCurrentCard().getCardInfo().getId());
        assertTrue(ShadowToast.showedToast("会员登录成功"));
    }
}
