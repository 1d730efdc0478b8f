/*
 * 结账页记一笔第三方收款（job 48）：127.0.0.1 上的本地服务在 A1 下了 40 元的单，本地服务下发的支付方式里有“微信收款”（26 号）。
 * 服务员模式下桌台页经路由打开结账页，支付方式格子里点“微信收款”：结账页按支付工厂配出通用记账流程，弹出金额键盘；
 * 输入 15 确认，这笔 15 元以微信收款记到本地服务的订单上，结账页弹出支付成功。
 */
package com.sankuai.ng.checkout.pad.pay.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.sankuai.ng.checkout.pad.CheckoutActivity;
import com.sankuai.ng.checkout.pad.pay.PaySuccessDialogFragment;
import com.sankuai.ng.checkout.pad.pay.cash.PayCalculateDialogFragment;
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
import com.sankuai.ng.mobile.table.TableDataRepository;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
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

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyCollectPayTest {

    /**
     * Holds both the server's storage and the shop info folder; JUnit removes it after the class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    private static String orderId;

    /** 角色 7（服务员）有收银权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90024,\"name\":\"收银\",\"itemIds\":[212]}],"
            + "\"items\":[{\"code\":212,\"name\":\"收银\"}],"
            + "\"itemRoles\":{\"212\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    /** 本地服务下发的支付方式：微信收款（26 号），启用，点餐助手可见 */
    private static final String WECHAT_COLLECT = "{\"cv\":4,\"configsTO\":{\"posPaymentConfig\":{\"posPaymentList\":["
            + "{\"no\":26,\"name\":\"微信收款\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1}]}}}";

    /** 经营设置：结账后不自动清台 */
    private static final String BUSINESS = "{\"cv\":5,\"configsTO\":{\"posBusinessSettingConfig\":{\"autoCleanTable\":2}}}";

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        orderId = server.orderAtA1();
        // Shop info gets its own folder under the same temporary root as the server.
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        final int port = server.getPort();
        // As in the cash test, lsApi requests go to the local server with a fixed header set.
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
    public static void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Sleeps 100 ms for work on other threads, then drains the main looper. Each wait below calls
     * this up to 100 times, so it gives up after roughly 10 s plus the looper work.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 本地服务上这单以 payType 记下的已付合计 */
    private static long paidAs(int payType) throws Exception {
        // Only PAID records of the given type count; the test checks 1500, from typing 15, against
        // type 26.
        long paid = 0;
        for (OrderPayDO pay : server.pays(orderId)) {
            if (pay.getPayType() == payType && OrderPayStatusEnum.PAID.getStatus().equals(pay.getStatus())) {
                paid += pay.getPayed();
            }
        }
        return paid;
    }

    @Test
    public void aWechatCollectionTypedAtCheckoutIsBookedOnTheLocalServer() throws Exception {
        // Application setup runs first, then the configs the checkout page reads. The permission
        // JSON gives account 7 role 7, which holds item 212; the business JSON sets autoCleanTable
        // to 2; the payment JSON enables only type 26.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        // Account 7 matches the bizAcctId in PERMISSIONS, so that role and its item apply to this
        // account.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Only the side effect of getInstance is used; the returned instance is discarded.
        PayWrapperProvider.getInstance();
        new BusinessConfigHandler().applyConfig(GsonUtils.fromJson(BUSINESS, ConfigRespThrift.class).getConfigsTO());
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(WECHAT_COLLECT, ConfigRespThrift.class).getConfigsTO());

        // Waiter mode is set before the checkout page is opened from the table page.
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.WAITER);
        TableTO table = new TableTO();
        table.setId(101L);
        table.setName("A1");
        table.setOrderId(orderId);
        table.setTableBaseId(101L);
        // The table is cached under 101, the same id it carries, together with the server's order
        // id.
        TableDataRepository.putTableToCache(101L, table);
        FragmentActivity tablePage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new com.sankuai.waimai.router.common.a(tablePage, "/checkout/main").a("tableTO", table).l();
        // The started intent may only appear after asynchronous work, so it is polled with idle();
        // if it never comes, intent stays null.
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(tablePage).getNextStartedActivity();
        }
        // The checkout activity is built from the captured intent, so it gets the table extra; as
        // before, the theme is set ahead of setup().
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CheckoutActivity activity = controller.setup().visible().get();
        // Waits until the checkout page has put an order into DealDataContext, then checks that it
        // is the server's order.
        for (int i = 0; i < 100 && DealDataContext.getInstance().getOrder() == null; i++) {
            idle();
        }
        assertEquals(orderId, DealDataContext.getInstance().getOrderId());

        RecyclerView payTypes = activity.findViewById(R.id.rv_pay_types);
        for (int i = 0; i < 100 && payTypes.getAdapter() == null; i++) {
            idle();
        }
        // A raw 1000 used as a measure spec has zero mode bits, meaning UNSPECIFIED with size
        // 1000; the layout that follows makes the grid create its cells.
        payTypes.measure(1000, 1000);
        payTypes.layout(0, 0, 1000, 1000);
        // Exactly one cell is expected, since the payment config enables only WeChat collect.
        assertEquals(1, payTypes.getChildCount());
        // Tapping the cell should bring up the amount keypad, which is looked up with its class's
        // simple name as the tag.
        payTypes.getChildAt(0).performClick();
        PayCalculateDialogFragment keypad = null;
        for (int i = 0; i < 100 && keypad == null; i++) {
            idle();
            keypad = (PayCalculateDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(PayCalculateDialogFragment.class.getSimpleName());
        }
        assertNotNull(keypad);
        // Cleared first, so 1 then 5 give 15, which is 1500 in hundredths.
        keypad.onClear();
        keypad.onDigitInput("1");
        keypad.onDigitInput("5");
        keypad.onCommit();
        PaySuccessDialogFragment success = null;
        // The server total is read only after the success dialog, tagged with its class name, has
        // appeared.
        for (int i = 0; i < 100 && success == null; i++) {
            idle();
            success = (PaySuccessDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PaySuccessDialogFragment");
        }
        assertNotNull(success);
        assertEquals(1500L, paidAs(26));
    }
}
