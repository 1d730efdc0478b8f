/*
 * 平板结账页换会员卡：127.0.0.1 上的本地服务在 A1 下了 40 元的正餐单，会员 951 有 51 号与 52 号两张卡，51 号卡挂在单上。
 * 结账页点会员储值格子，会员权益页有“切换会员卡”；点它，换卡页列出两张卡，点 52 号卡：本地服务上的单先退出 51 号卡，
 * 再挂上 52 号卡（退出后应用持有的是本地服务答的订单，不提示“当前订单已登录会员，请先退出”）。
 */
package com.sankuai.ng.checkout.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.common.pad.mode.PadWaiterMode;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.MemberBenefitFragment;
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
import com.sankuai.ng.deal.data.sdk.service.DealServices;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.mobile.table.TableDataRepository;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.service.CheckoutTestServer;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;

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

import java.util.HashMap;

/**
 * Runs the card-switch flow through the app's own screens under Robolectric, with a
 * CheckoutTestServer answering the app's lsApi calls and a MemberCloudServer answering its rmsAPI
 * calls. startServers starts both servers and creates the one order, and keeps them in static
 * fields that the single test shares. The test applies permission, business and payment config and
 * binds card 51 through the app's member service. It then clicks from a bare table page to the
 * checkout page, the member container, the benefit page and the card-change page, polling the main
 * looper at each step. It ends by reading the order's card from the server and from
 * DealDataContext.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutMemberChangeCardTest {

    /**
     * As a class rule the folder exists before startServers runs and is removed after the class,
     * so both newFolder calls there are valid.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    /**
     * Member cloud for the app's member pages, separate from server.getCloud(), which the local
     * server queries; this is why cards 51 and 52 are registered on both.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /**
     * Set once in startServers and used by the test for the bind, the table route and every
     * server-side check.
     */
    private static String orderId;

    /** 角色 7（服务员）有收银与会员支付权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90024,\"name\":\"收银\",\"itemIds\":[212]},{\"id\":90025,\"name\":\"会员支付\",\"itemIds\":[213]}],"
            + "\"items\":[{\"code\":212,\"name\":\"收银\"},{\"code\":213,\"name\":\"会员支付\"}],"
            + "\"itemRoles\":{\"212\":[7],\"213\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    /** 本地服务下发的支付方式：现金（1 号）与会员储值（5 号），启用，点餐助手可见 */
    private static final String PAYMENTS = "{\"cv\":4,\"configsTO\":{\"posPaymentConfig\":{\"posPaymentList\":["
            + "{\"no\":1,\"name\":\"现金\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1},"
            + "{\"no\":5,\"name\":\"会员储值\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1}]}}}";

    /** 经营设置：结账后不自动清台 */
    private static final String BUSINESS = "{\"cv\":5,\"configsTO\":{\"posBusinessSettingConfig\":{\"autoCleanTable\":2}}}";

    @BeforeClass
    public static void startServers() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        // 本地服务绑卡时向会员云查卡的权益
        server.getCloud().addCard(51L, 0L, 0L).addCard(52L, 0L, 0L);
        server.start();
        // Creates the order once per class; the test reads its state back with
        // server.base(orderId).
        orderId = server.orderAtA1();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // Final so the anonymous provider can capture it; getHost then points at this run's server
        // port.
        final int port = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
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
        // 应用的会员页查的会员云：会员 951 的 51 号与 52 号卡（在应用启动登记 rmsAPI 之前登记）
        CLOUD.addCard(card(51L, "80051"));
        CLOUD.addCard(card(52L, "80052"));
        // start() returns the port the cloud listens on, and the rmsAPI host is built from it.
        final int cloudPort = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + cloudPort;
            }
        }));
    }

    /**
     * Every card built here belongs to member 951; the test later picks card 52 out of the list by
     * its number "80052".
     */
    private static MemberCloudServer.Card card(long id, String cardNo) {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = id;
        card.memberId = 951L;
        card.cardNo = cardNo;
        card.memberName = "会员951";
        card.status = 1;
        return card;
    }

    @AfterClass
    public static void stopServers() throws Exception {
        CLOUD.stop();
        server.stop();
    }

    /**
     * One polling step: the sleep gives the servers and any background work 100 ms, then the main
     * looper runs everything queued so far. The wait loops call it at most 50 or 100 times, about
     * 5 or 10 seconds of sleep, and never fail by themselves; a timeout shows up at the next
     * assertion or as a null view.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOtherCardReplacesTheOrdersCard() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        // TimeConfig is built from AppContext.getContext(), so this has to follow AppContext.init.
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        // Account 7 matches bizAcctId 7 in PERMISSIONS, which gives role 7 and with it items 212
        // and 213.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // The returned instance is not used; the call only reaches the singleton before payment
        // config is applied.
        PayWrapperProvider.getInstance();
        new BusinessConfigHandler().applyConfig(GsonUtils.fromJson(BUSINESS, ConfigRespThrift.class).getConfigsTO());
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(PAYMENTS, ConfigRespThrift.class).getConfigsTO());
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.WAITER);
        // 51 号卡已挂在这张单上
        VipLoginReq bind = new VipLoginReq();
        bind.setOrderId(orderId);
        // The version is read from the server right before the bind, so the request carries the
        // order's current version.
        bind.setOrderVersion(server.base(orderId).getOrderVersion());
        bind.setVipCardId(51L);
        // blockingFirst waits for the bind, so card 51 is on the order before any page loads it.
        DealServices.memberService().bindVip(bind).blockingFirst();
        TableTO table = new TableTO();
        table.setId(101L);
        table.setName("A1");
        table.setOrderId(orderId);
        table.setTableBaseId(101L);
        TableDataRepository.putTableToCache(101L, table);
        // A bare activity serves as the page the route starts from; Robolectric records started
        // activities instead of launching them, so the loop below collects the intent.
        FragmentActivity tablePage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new com.sankuai.waimai.router.common.a(tablePage, "/checkout/main").a("tableTO", table).l();
        Intent intent = null;
        // getNextStartedActivity returns null until an intent is recorded and consumes it once it
        // is, so this idles until the checkout page has been started.
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(tablePage).getNextStartedActivity();
        }
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent);
        // Set on the not-yet-created activity so the AppCompat theme is in place before onCreate;
        // AppCompat views refuse other themes.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CheckoutActivity activity = controller.setup().visible().get();
        // The checkout page fills DealDataContext with the order after it starts, and later steps
        // read it, so they wait here.
        for (int i = 0; i < 100 && DealDataContext.getInstance().getOrder() == null; i++) {
            idle();
        }
        RecyclerView payTypes = activity.findViewById(R.id.rv_pay_types);
        for (int i = 0; i < 100 && payTypes.getAdapter() == null; i++) {
            idle();
        }
        // A RecyclerView has no child views until it is measured and laid out. 1000 as a
        // MeasureSpec has mode bits 0, UNSPECIFIED with size 1000, and layout gives it a 1000×1000
        // box so getChildAt returns rows.
        payTypes.measure(1000, 1000);
        payTypes.layout(0, 0, 1000, 1000);

        // 点会员储值格子：订单上已有会员，会员容器页直接打开会员权益页
        shadowOf(payTypes.getChildAt(1)).checkedPerformClick();
        Intent memberPage = null;
        for (int i = 0; i < 50 && memberPage == null; i++) {
            idle();
            memberPage = shadowOf(activity).getNextStartedActivity();
        }
        // The checkout page is paused and stopped as it would be under a newly started activity,
        // before the member container is built from the captured intent.
        controller.pause().stop();
        assertEquals(MemberContainerActivity.class.getName(), memberPage.getComponent().getClassName());
        new BaseConfigInit().init();
        new StatisticsInit().init();
        ActivityController<MemberContainerActivity> mc = Robolectric.buildActivity(MemberContainerActivity.class, memberPage);
        mc.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MemberContainerActivity container = mc.setup().visible().get();
        Fragment page = null;
        // page starts as null, and null is never an instance, so the loop runs until the container
        // holds the benefit fragment.
        for (int i = 0; i < 50 && !(page instanceof MemberBenefitFragment); i++) {
            idle();
            page = container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
        }
        assertTrue(String.valueOf(page), page instanceof MemberBenefitFragment);
        View changeCard = page.getView().findViewById(R.id.ll_change_card);
        // Waits for the change-card row to turn visible, because checkedPerformClick rejects a
        // hidden view.
        for (int i = 0; i < 100 && changeCard.getVisibility() != View.VISIBLE; i++) {
            idle();
        }

        // 点切换会员卡，换卡页列出会员的两张卡，点 52 号卡
        shadowOf(changeCard).checkedPerformClick();
        Fragment change = null;
        // Any fragment other than the benefit page, compared by identity, counts as the
        // card-change page.
        for (int i = 0; i < 50 && (change == null || change == page); i++) {
            idle();
            change = container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
        }
        RecyclerView cards = change.getView().findViewById(R.id.rv_card_list);
        // Waits for both cards, 51 and 52, before laying the list out.
        for (int i = 0; i < 50 && (cards.getAdapter() == null || cards.getAdapter().getItemCount() < 2); i++) {
            idle();
        }
        cards.measure(1000, 1000);
        cards.layout(0, 0, 1000, 1000);
        View other = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            // contentEquals compares the row's CharSequence text, which need not be a String; only
            // the row showing "80052" is kept.
            if ("80052".contentEquals(((TextView) cards.getChildAt(i).findViewById(R.id.member_manager_card_number)).getText())) {
                other = cards.getChildAt(i);
            }
        }
        assertNotNull(other);
        shadowOf(other).checkedPerformClick();

        // 回到权益页：本地服务上的单退出 51 号卡后挂上 52 号卡，应用持有的订单不是挂着 51 号卡的旧单
        for (int i = 0; i < 100 && !Long.valueOf(52L).equals(server.base(orderId).getVipCardId()); i++) {
            idle();
        }
        // showedToast looks at every toast shown so far, so the prompt is ruled out for the whole
        // switch.
        assertFalse(ShadowToast.showedToast("当前订单已登录会员，请先退出"));
        assertEquals(52L, server.base(orderId).getVipCardId().longValue());
        // Reads the app's copy of the order, so a page still holding the order with card 51 fails
        // here even when the server has card 52.
        assertNotEquals(51L, DealDataContext.getInstance().getOrder().getBase().getVipCardId());
    }
}
