/*
 * 平板结账页（/checkout/main）：127.0.0.1 上的本地服务在 A1 下了 40 元的单，服务员模式下桌台页经路由打开结账页，载入这张单
 * （左侧订单详情带上桌台 A1，打开时不拿空订单号取单）；点现金，现金键盘预置为待收的 40 元，按键改成 20 确认（服务员 7 有收银
 * 权限），这笔现金记到本地服务的订单上，结账页弹出支付成功（收款 20 元）并刷新：已付 20、待收 20、已付列表有这笔现金，结账不可点；
 * 再点现金按 40 确认付清，已付 40、待收 0，结账可点；点结账，确认继续结账，本地服务把单结掉，
 * 结账成功弹框里点立即清台，本地服务清台，结账页换成锁屏的支付成功页。
 */
package com.sankuai.ng.checkout.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.common.pad.mode.PadWaiterMode;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.checkout.databinding.DialogCheckoutSuccessBinding;
import com.sankuai.ng.checkout.databinding.PaySuccessDialogFragmentBinding;
import com.sankuai.ng.checkout.pad.pay.CheckoutSuccessDialogFragment;
import com.sankuai.ng.checkout.pad.pay.PaySuccessDialogFragment;
import com.sankuai.ng.checkout.pad.pay.cash.CashierPayCalculateDialogFragment;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.mobile.base.BaseLoadingDialog;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.BusinessConfigHandler;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.handler.PosPaymentConfigHandler;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayWrapperProvider;
import com.sankuai.ng.mobile.table.TableDataRepository;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {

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

    /** 本地服务下发的支付方式：现金（1 号），启用，点餐助手可见 */
    private static final String CASH_PAYMENT = "{\"cv\":4,\"configsTO\":{\"posPaymentConfig\":{\"posPaymentList\":["
            + "{\"no\":1,\"name\":\"现金\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1}]}}}";

    /** 经营设置：结账后不自动清台 */
    private static final String BUSINESS = "{\"cv\":5,\"configsTO\":{\"posBusinessSettingConfig\":{\"autoCleanTable\":2}}}";

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        orderId = server.orderAtA1();
        // ShopInfoManager gets its own folder and must be initialized before setPoiId and
        // setAccountId are called in the test.
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // Copied into a final local because the anonymous provider reads it on every request.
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
    public static void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Sleeps so the server and background threads can answer, then runs queued main-looper tasks.
     * Polling loops call this up to 100 times, so each wait lasts at least about ten seconds
     * before it gives up.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sums the payed amounts of pays with the cashier code and PAID status; in hundredths of a
     * yuan, 2000 is 20 yuan.
     */
    private static long paidInCash() throws Exception {
        long paid = 0;
        for (OrderPayDO pay : server.pays(orderId)) {
            if (pay.getPayType() == PayMethodTypeEnum.CASHIER.getCode() && OrderPayStatusEnum.PAID.getStatus().equals(pay.getStatus())) {
                paid += pay.getPayed();
            }
        }
        return paid;
    }

    @Test
    public void anOrderOpenedAtCheckoutIsPaidInCashCheckedOutAndItsTableCleared() throws Exception {
        // AppInitializer runs first, then context and time, then the configs; payment and the
        // checkout page read all of these.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // The result is ignored; the call only makes sure the provider instance exists before any
        // payment.
        PayWrapperProvider.getInstance();
        new BusinessConfigHandler().applyConfig(GsonUtils.fromJson(BUSINESS, ConfigRespThrift.class).getConfigsTO());
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(CASH_PAYMENT, ConfigRespThrift.class).getConfigsTO());

        // 服务员在平板上结账（切换模式后为服务员模式）
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.WAITER);
        // Id and base id both equal the cache key 101 used on the next line.
        TableTO table = new TableTO();
        table.setId(101L);
        table.setName("A1");
        table.setOrderId(orderId);
        table.setTableBaseId(101L);
        // 桌台页已载入这张桌（结账取单时从这里带上订单的桌台）
        TableDataRepository.putTableToCache(101L, table);
        // 桌台页长按桌台：经路由打开 /checkout/main，带上桌台
        FragmentActivity tablePage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new com.sankuai.waimai.router.common.a(tablePage, "/checkout/main").a("tableTO", table).l();
        Intent intent = null;
        // getNextStartedActivity consumes the intent it returns. If none appears within 100 polls,
        // intent stays null and the next line throws a NullPointerException.
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(tablePage).getNextStartedActivity();
        }
        assertEquals(CheckoutActivity.class.getName(), intent.getComponent().getClassName());
        // The checkout activity is built from the captured intent, so it receives the table extra.
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // visible() attaches the window, so views pass the visibility check in tap().
        CheckoutActivity activity = controller.setup().visible().get();
        // Waits until the page has loaded an order into the shared context.
        for (int i = 0; i < 100 && DealDataContext.getInstance().getOrder() == null; i++) {
            idle();
        }
        assertEquals(orderId, DealDataContext.getInstance().getOrderId());
        // 页面刚建好时还没有当前订单：结账面板不拿空订单号去取单（本地服务会答“请求缺少订单唯一标识”）
        assertFalse(ShadowToast.showedToast("请求缺少订单唯一标识"));
        // 左侧订单详情显示这张单的桌台
        idle();
        assertEquals("A1", ((TextView) activity.findViewById(R.id.view_order_detail).findViewById(R.id.tv_table_name)).getText().toString());

        // 支付方式格子里是现金；点它：弹出现金键盘，预置为这单待收的 40 元；清空后按 2、0、确认
        RecyclerView payTypes = activity.findViewById(R.id.rv_pay_types);
        for (int i = 0; i < 100 && payTypes.getAdapter() == null; i++) {
            idle();
        }
        // A RecyclerView creates its children only on measure and layout; without these two calls
        // getChildCount stays 0.
        payTypes.measure(1000, 1000);
        payTypes.layout(0, 0, 1000, 1000);
        assertEquals(1, payTypes.getChildCount());
        TextView checkout = activity.findViewById(R.id.btn_checkout);
        // With 40 yuan still due, the checkout button starts disabled.
        assertFalse(checkout.isEnabled());
        tap(payTypes.getChildAt(0));
        CashierPayCalculateDialogFragment keypad = keypad(activity);
        assertEquals("40", keypad.inputText.get());
        // "clear" empties the prefilled 40, so the amount confirmed is 20.
        type(keypad, "clear", "2", "0");
        PaySuccessDialogFragment success = paySuccess(activity);
        assertEquals(2000L, paidInCash());
        // 支付成功弹框显示这次收的 20 元
        assertEquals("20", ((TextView) success.getView().findViewById(R.id.tv_price)).getText().toString());
        // 结账页随之刷新：加载框收起，已付 20、待收 20，已付列表里是这笔现金，未付清时结账不可点
        assertPaid(activity, "20", "20", false);

        // 点“我知道了”，再点现金：键盘预置为这笔现金的 20 元；清空后按 4、0、确认，这笔现金改为 40 元付清
        tap(((PaySuccessDialogFragmentBinding) DataBindingUtil.getBinding(success.getView())).confirmButton);
        // Advances the main looper clock by one second and runs the tasks due in that time before
        // the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(payTypes.getChildAt(0));
        keypad = keypad(activity);
        assertEquals("20", keypad.inputText.get());
        type(keypad, "clear", "4", "0");
        paySuccess(activity);
        // 4000 and not 6000: the second amount replaced the existing cash pay.
        assertEquals(4000L, paidInCash());
        assertPaid(activity, "40", "0", true);

        // 点结账：菜还没上，确认“继续结账”，本地服务把单结掉
        tap(checkout);
        CheckoutSuccessDialogFragment goOn = null;
        for (int i = 0; i < 100 && goOn == null; i++) {
            idle();
            goOn = (CheckoutSuccessDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CheckoutSuccessDialogFragment");
        }
        tap(((DialogCheckoutSuccessBinding) DataBindingUtil.getBinding(goOn.getView())).confirmText);
        // Polls the server until the order status becomes SETTLED.
        for (int i = 0; i < 100 && !OrderStatusEnum.SETTLED.isEqual(server.base(orderId).getStatus()); i++) {
            idle();
        }
        assertTrue(OrderStatusEnum.SETTLED.isEqual(server.base(orderId).getStatus()));

        // 结账成功弹框：点“立即清台”，本地服务清台
        CommonDialog done = null;
        for (int i = 0; i < 100 && done == null; i++) {
            idle();
            // Only a CommonDialog is taken, so other dialogs shown in between are skipped.
            if (ShadowDialog.getLatestDialog() instanceof CommonDialog) {
                done = (CommonDialog) ShadowDialog.getLatestDialog();
            }
        }
        assertEquals("结账成功", ((TextView) done.findViewById(R.id.widget_common_dialog_title)).getText().toString());
        tap(done.findViewById(R.id.widget_common_dialog_confirm));
        for (int i = 0; i < 100 && !ShadowToast.showedToast("清台成功"); i++) {
            idle();
        }
        assertTrue(ShadowToast.showedToast("清台成功"));
        // 结账页关闭，换成锁屏的支付成功页
        assertEquals(PadOrderPaySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** 在现金键盘上依次按下这些键（键以其 tag 标出），再按确认 */
    private static void type(CashierPayCalculateDialogFragment keypad, String... keys) {
        for (String key : keys) {
            // Keys are found by their view tag; commit is pressed once, after every key.
            tap(keypad.getView().findViewWithTag(key));
        }
        tap(keypad.getView().findViewById(R.id.commit));
    }

    /** 像用户一样点一下：不可点或看不见的视图拒绝 */
    private static void tap(View view) {
        // checkedPerformClick must return true, so a tap that runs no click handler fails the test
        // at this point.
        assertTrue(shadowOf(view).checkedPerformClick());
    }

    private static PaySuccessDialogFragment paySuccess(CheckoutActivity activity) throws Exception {
        PaySuccessDialogFragment success = null;
        for (int i = 0; i < 100 && success == null; i++) {
            idle();
            success = (PaySuccessDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PaySuccessDialogFragment");
        }
        // Fails here if the pay-success fragment did not appear within 100 polls.
        assertNotNull(success);
        return success;
    }

    /** 结账页底部的已付与待收、已付列表、加载框和结账按钮 */
    private static void assertPaid(CheckoutActivity activity, String paid, String due, boolean canCheckout) {
        // No BaseLoadingDialog among all shown dialogs may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof BaseLoadingDialog && dialog.isShowing());
        }
        // Only the prefix is checked: the text must begin with "已付¥" plus the paid amount and a
        // Chinese comma.
        assertTrue(((TextView) activity.findViewById(R.id.tv_checkout_info)).getText().toString().startsWith("已付¥" + paid + "，"));
        assertEquals(due, ((TextView) activity.findViewById(R.id.tv_checkout_amount)).getText().toString());
        // Exactly one item: there is one cash pay, even after the second payment.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_payed)).getAdapter().getItemCount());
        assertEquals(canCheckout, activity.findViewById(R.id.btn_checkout).isEnabled());
    }

    /** 点现金后的现金键盘：支付前的活动失效检查（IDiscountCheckService）在后台线程上做完才弹出 */
    private static CashierPayCalculateDialogFragment keypad(CheckoutActivity activity) throws Exception {
        // Returns null if the keypad is not found within 100 polls, and callers then fail when
        // they read inputText.
        CashierPayCalculateDialogFragment keypad = null;
        for (int i = 0; i < 100 && keypad == null; i++) {
            idle();
            keypad = (CashierPayCalculateDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(CashierPayCalculateDialogFragment.TAG);
        }
        return keypad;
    }
}
