/*
 * 平板结账页撤销会员券：127.0.0.1 上的本地服务在 A1 下了 40 元的正餐单，51 号会员卡挂在单上，卡里一张“满30减10”的会员
 * 代金券已付了这张单 10 元（应收剩 30 元，未结账）。结账页的优惠列表列出这张券，点它的删除图标：本地服务经会员云撤销这张券，
 * 提示“撤销成功”，订单应收回到 40 元，结账页重新载入（券不在优惠列表里了），券回到卡里（能再付一次）。
 */
package com.sankuai.ng.checkout.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.common.pad.mode.PadWaiterMode;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.handler.PosPaymentConfigHandler;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayWrapperProvider;
import com.sankuai.ng.deal.data.sdk.service.DealServices;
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
 * Runs the coupon-cancel flow under Robolectric with a CheckoutTestServer as the only backend,
 * reached through lsApi. startServers registers card 51 and coupon 701 on the server's cloud and
 * creates the order. The test binds the card and pays the coupon directly on the server, opens the
 * checkout page through the route, and clicks the coupon's delete icon. Assertions read the
 * receivable from the server and from DealDataContext, and a second coupon payment on the server
 * closes the test.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutMemberCouponCancelTest {

    /**
     * As a class rule the folder exists when startServers runs and is removed after the class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    private static String orderId;

    /** 角色 7（服务员）有会员支付权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90025,\"name\":\"会员支付\",\"itemIds\":[213]}],"
            + "\"items\":[{\"code\":213,\"name\":\"会员支付\"}],"
            + "\"itemRoles\":{\"213\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    /** 本地服务下发的支付方式：现金（1 号），启用，点餐助手可见 */
    private static final String PAYMENTS = "{\"cv\":4,\"configsTO\":{\"posPaymentConfig\":{\"posPaymentList\":["
            + "{\"no\":1,\"name\":\"现金\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1}]}}}";

    @BeforeClass
    public static void startServers() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        // Card 51 and coupon 701 are put on the server's own cloud, the only cloud this test uses.
        server.getCloud().addCard(51L, 0L, 0L).addCardCoupon(51L, 701L);
        server.start();
        orderId = server.orderAtA1();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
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
    }

    @AfterClass
    public static void stopServers() throws Exception {
        server.stop();
    }

    /**
     * Lets background work run for 100 ms, then drains the main looper; the bounded loops below
     * use it and report a timeout only through the assertion that follows.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPaidMemberCouponIsCancelledFromTheCheckout() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        // Account 7 maps through bizAcctId 7 to role 7, which holds item 213 in PERMISSIONS.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        PayWrapperProvider.getInstance();
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(PAYMENTS, ConfigRespThrift.class).getConfigsTO());
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.WAITER);
        // 51 号卡挂在这张单上，卡里的 701 号券付了 10 元
        VipLoginReq bind = new VipLoginReq();
        bind.setOrderId(orderId);
        bind.setOrderVersion(server.base(orderId).getOrderVersion());
        bind.setVipCardId(51L);
        // Waits for the bind, so the coupon is paid on an order that already carries card 51.
        DealServices.memberService().bindVip(bind).blockingFirst();
        // Amounts are in hundredths of a yuan: the 40-yuan order is 4000, and a coupon worth 1000
        // with a 3000 threshold leaves 4000 - 1000 = 3000 receivable.
        server.payMemberCoupon(orderId, 701L, "满30减10", 3000L, 1000L);
        assertEquals(3000L, server.base(orderId).getReceivable().longValue());

        TableTO table = new TableTO();
        table.setId(101L);
        table.setName("A1");
        table.setOrderId(orderId);
        table.setTableBaseId(101L);
        TableDataRepository.putTableToCache(101L, table);
        FragmentActivity tablePage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new com.sankuai.waimai.router.common.a(tablePage, "/checkout/main").a("tableTO", table).l();
        Intent intent = null;
        // Collects the intent the route recorded on the bare table page.
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(tablePage).getNextStartedActivity();
        }
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CheckoutActivity activity = controller.setup().visible().get();
        // The later reads of DealDataContext need the order, so this waits until the page has put
        // it there.
        for (int i = 0; i < 100 && DealDataContext.getInstance().getOrder() == null; i++) {
            idle();
        }

        // 优惠列表列出这张券，点它的删除图标
        RecyclerView coupons = activity.findViewById(R.id.rv_coupons);
        // Waits for the adapter and at least one row, the paid coupon, before measuring and laying
        // out the list.
        for (int i = 0; i < 100 && (coupons.getAdapter() == null || coupons.getAdapter().getItemCount() == 0); i++) {
            idle();
        }
        coupons.measure(1000, 1000);
        coupons.layout(0, 0, 1000, 1000);
        // Row 0 is the only coupon; performClick goes straight to the delete icon without the
        // visibility check of checkedPerformClick.
        coupons.getChildAt(0).findViewById(R.id.img_delete).performClick();
        // The cancel goes to the server and comes back asynchronously, so the toast is polled for.
        for (int i = 0; i < 100 && !ShadowToast.showedToast("撤销成功"); i++) {
            idle();
        }
        assertTrue(ShadowToast.showedToast("撤销成功"));
        // Undoing the 1000 coupon payment puts the server's receivable back at the full 4000.
        assertEquals(4000L, server.base(orderId).getReceivable().longValue());
        // 结账页重新载入这张单：优惠列表里没有这张券了，应收 40 元
        for (int i = 0; i < 100 && coupons.getAdapter().getItemCount() > 0; i++) {
            idle();
        }
        assertEquals(0, coupons.getAdapter().getItemCount());
        assertEquals(4000L, DealDataContext.getInstance().getOrder().getBase().getReceivable());
        // 券回到卡里：再用它付一次，应收又剩 30 元
        server.payMemberCoupon(orderId, 701L, "满30减10", 3000L, 1000L);
        assertEquals(3000L, server.base(orderId).getReceivable().longValue());
    }
}
