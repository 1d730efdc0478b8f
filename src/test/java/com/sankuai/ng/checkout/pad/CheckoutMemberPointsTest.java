/*
 * 平板结账页用会员积分抵现：127.0.0.1 上的本地服务在 A1 下了 40 元的正餐单，51 号会员卡已挂在这张单上，卡上 1000 积分，
 * 每 100 积分抵 1 元（应用查的会员云替身与本地服务支付时问的会员云替身上是同一张卡）。结账页点会员储值格子，会员权益页
 * 写着“使用1000积分，抵扣10元”，应付 40 元，积分开关起初是关的（门店的经营设置里没有积分开关）；点开开关（卡的积分规则
 * 不限抵扣）并点完成：本地服务记下一笔已支付的 10 元积分抵现。
 */
package com.sankuai.ng.checkout.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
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
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayWrapperProvider;
import com.sankuai.ng.deal.data.sdk.service.DealServices;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.mobile.table.TableDataRepository;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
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
import java.util.List;

/**
 * Activities, looper and toasts are simulated by Robolectric, while both servers are reached over
 * HTTP on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutMemberPointsTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /**
     * This is the A1 order id. It is used for the bind, the cached table and the payment checks at
     * the end.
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
        // 本地服务支付时向会员云扣 51 号卡的积分
        server.getCloud().addCard(51L, 0L, 1000L);
        server.start();
        orderId = server.orderAtA1();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // The port is held in a final local so the anonymous provider can return it.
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
        // 应用的会员页查的会员云：51 号卡与卡上的积分、积分抵现规则（在应用启动登记 rmsAPI 之前登记）
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 51L;
        card.memberId = 951L;
        card.cardNo = "80051";
        card.memberName = "会员951";
        card.status = 1;
        CLOUD.addCard(card);
        // These values drive the tip asserted later: 1000 points at 100 points per yuan give 1000
        // / 100 = 10 yuan, which the page offers as "使用1000积分，抵扣10元".
        CLOUD.setPoints(51L, 1000L, 100L, 100);
        // The rmsAPI host can only be registered after start returns the bound port.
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
     * This is the polling step for every wait: the sleep lets HTTP replies arrive, and idle runs
     * the queued main-looper callbacks. A loop that never meets its condition stops after its
     * fixed count, and the assertion after it fails.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberPointsPayTen() throws Exception {
        // PERMISSIONS gives role 7 both cashier item 212 and member-pay item 213, and account 7 is
        // the account that holds role 7.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        PayWrapperProvider.getInstance();
        new BusinessConfigHandler().applyConfig(GsonUtils.fromJson(BUSINESS, ConfigRespThrift.class).getConfigsTO());
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(PAYMENTS, ConfigRespThrift.class).getConfigsTO());
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.WAITER);
        // 51 号卡已挂在这张单上
        VipLoginReq bind = new VipLoginReq();
        // Card 51 is bound through the app's member service before checkout opens. The request
        // carries the orderVersion read from the server just before, and blockingFirst waits for
        // the reply, so the loaded order already has a member and the container skips the login
        // page.
        bind.setOrderId(orderId);
        bind.setOrderVersion(server.base(orderId).getOrderVersion());
        bind.setVipCardId(51L);
        DealServices.memberService().bindVip(bind).blockingFirst();
        TableTO table = new TableTO();
        table.setId(101L);
        table.setName("A1");
        table.setOrderId(orderId);
        table.setTableBaseId(101L);
        // The table is cached under id 101 with the A1 order id, so the checkout page loads that
        // order.
        TableDataRepository.putTableToCache(101L, table);
        FragmentActivity tablePage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new com.sankuai.waimai.router.common.a(tablePage, "/checkout/main").a("tableTO", table).l();
        // The Intent that tablePage started is captured, and CheckoutActivity is built from it.
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(tablePage).getNextStartedActivity();
        }
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CheckoutActivity activity = controller.setup().visible().get();
        // This waits until the bound order is loaded into DealDataContext, before the pay-type
        // list is looked at.
        for (int i = 0; i < 100 && DealDataContext.getInstance().getOrder() == null; i++) {
            idle();
        }
        RecyclerView payTypes = activity.findViewById(R.id.rv_pay_types);
        for (int i = 0; i < 100 && payTypes.getAdapter() == null; i++) {
            idle();
        }
        // The layout pass is what creates the RecyclerView's tiles, so getChildAt(1) only works
        // after it.
        payTypes.measure(1000, 1000);
        payTypes.layout(0, 0, 1000, 1000);

        // 点会员储值格子：订单上已有会员，会员容器页直接打开会员权益页
        payTypes.getChildAt(1).performClick();
        Intent memberPage = null;
        for (int i = 0; i < 50 && memberPage == null; i++) {
            idle();
            memberPage = shadowOf(activity).getNextStartedActivity();
        }
        // Once the member page has been started, the checkout activity is paused and stopped, as
        // it would be when it moves to the background.
        controller.pause().stop();
        // memberPage is null if no start was seen within 50 steps, and then this line throws.
        assertEquals(MemberContainerActivity.class.getName(), memberPage.getComponent().getClassName());
        new BaseConfigInit().init();
        new StatisticsInit().init();
        ActivityController<MemberContainerActivity> mc = Robolectric.buildActivity(MemberContainerActivity.class, memberPage);
        mc.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // visible() is required here because Robolectric's checkedPerformClick, used below,
        // refuses to click a view that is not shown.
        MemberContainerActivity container = mc.setup().visible().get();
        Fragment page = null;
        // The loop keeps polling until the current page is the benefit fragment, not just any
        // fragment. The assertion message then prints whichever fragment was actually found.
        for (int i = 0; i < 50 && !(page instanceof MemberBenefitFragment); i++) {
            idle();
            page = container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
        }
        assertTrue(String.valueOf(page), page instanceof MemberBenefitFragment);
        SwitchCompat pointSwitch = page.getView().findViewById(R.id.user_point_switch);
        TextView pointsTip = page.getView().findViewById(R.id.tv_points_tip);
        // The tip is filled in only after the cloud's points data arrives, so the loop waits for
        // non-empty text.
        for (int i = 0; i < 100 && pointsTip.getText().length() == 0; i++) {
            idle();
        }
        assertEquals("使用1000积分，抵扣10元", pointsTip.getText().toString());
        assertFalse(pointSwitch.isChecked());
        TextView needPay = page.getView().findViewById(R.id.tv_receivable);
        // 40 yuan is the whole order. Points are not subtracted from the amount due while the page
        // is shown.
        assertEquals("应付40元", needPay.getText().toString());

        // 服务员点积分开关（手指先按下开关再点击，触屏上的点击就是这样，开关的监听只认按下时的点击）：积分用上，
        // 出现“修改”，页面照新的积分重算（不报错）；应付仍是订单待付的 40 元（积分在核销时抵）
        int toasts = ShadowToast.shownToastCount();
        pointSwitch.setPressed(true);
        shadowOf(pointSwitch).checkedPerformClick();
        pointSwitch.setPressed(false);
        // There is no single condition that marks the recalculation as done, so a fixed 20 steps
        // (about two seconds) are run.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertTrue(pointSwitch.isChecked());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tv_modify).getVisibility());
        // An unchanged toast count means the recalculation showed no message, which is how a
        // failure would surface.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("应付40元", needPay.getText().toString());

        // 点完成：本地服务记下 10 元积分抵现
        assertTrue(shadowOf((View) page.getView().findViewById(R.id.btn_complete)).checkedPerformClick());
        // Tapping complete submits the points payment and finishes the container. The loop waits
        // for isFinishing before the server's records are read.
        for (int i = 0; i < 100 && !container.isFinishing(); i++) {
            idle();
        }
        assertTrue(container.isFinishing());
        List<OrderPayDO> pays = server.pays(orderId);
        // The order must hold exactly one payment record, the points payment, with no cash or
        // stored-value entry.
        assertEquals(1, pays.size());
        assertEquals(PayTypeEnum.CRM_POINT_PAY.getTypeId(), pays.get(0).getPayType().intValue());
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), pays.get(0).getStatus());
        // Amounts are in fen, so 1000 is the 10 yuan given by 1000 points. The order's paid total
        // then equals this single payment.
        assertEquals(1000L, pays.get(0).getPayed().longValue());
        assertEquals(1000L, server.base(orderId).getPayed().longValue());
    }
}
