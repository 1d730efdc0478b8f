/*
 * 撤销一笔扫码支付：支付工厂按扫码支付方式配出在线支付 presenter 和它的支付界面；设备没联网时不开始撤销，
 * 联网时先打开撤销原因弹框，预填已付金额；为 0 或超过已付的金额只提示、弹框不关；没有“线上支付退款”权限的
 * 收银员确认无效；有权限、金额合法时弹框关闭，撤销往下走（“撤销中…”），撤销结束后加载框收起。
 */
package com.sankuai.ng.checkout.mobile.pay.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.PayBizException;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class OnlineScanPayCancelTest {

    /** 账号 7（收银员）有线上支付退款权限，账号 8 没有角色 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"收银员\"}],"
            + "\"permissions\":[{\"id\":90023,\"name\":\"线上支付退款\",\"itemIds\":[320]}],"
            + "\"items\":[{\"code\":320,\"name\":\"线上支付退款\"}],"
            + "\"itemRoles\":{\"320\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]},{\"bizAcctId\":8,\"roleIds\":[]}]}}}";

    /**
     * Replaces the io scheduler, so background work runs only when triggerActions is called. This
     * lets the test see the "撤销中…" loading dialog before the cancel finishes.
     */
    private final TestScheduler ioScheduler = new TestScheduler();

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Every request for the io scheduler gets this same TestScheduler until
        // RxJavaPlugins.reset() in tearDown.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The AppCompat theme is set before setup() creates views, so AppCompat-based views and
        // dialogs can inflate.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        AppContext.init(activity.getApplication());
        ContextUtils.init(activity.getApplication());
        new BaseConfigInit().init();
        // Applied after the base config; the refund-right check on confirm reads these
        // permissions.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
    }

    @After
    public void tearDown() {
        // Clears the shared current order that paidScanPay stored, so the next test does not start
        // with it.
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    private DialogFragment refundDialog() {
        // Returns null when no fragment with this tag is attached, which the offline test relies
        // on.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RefundReasonDialogFragment");
    }

    private void confirmWith(String amount) {
        EditText input = refundDialog().getView().findViewById(R.id.input_view);
        input.setText(amount);
        // Each confirm moves the Robolectric clock forward by two seconds, so successive confirms
        // are at least two seconds apart.
        ShadowSystemClock.advanceBy(2, java.util.concurrent.TimeUnit.SECONDS);
        refundDialog().getView().findViewById(R.id.btnRight).performClick();
        // Idling runs the work the click posted, such as the toast or the dismissal, before the
        // caller checks it.
        ShadowLooper.idleMainLooper();
    }

    private static PayContract.PayPresenter scanPresenter(FragmentActivity activity) {
        PaymentConfig scan = new PaymentConfig.Builder().setSequence(PayTypeEnum.SCAN.getTypeId()).setName("扫码支付").build();
        // The asserts make the test fail early if the factory maps the scan config to a different
        // presenter or view.
        PayContract.PayPresenter presenter = PayFactory.createPayHandler(activity, scan, PayFactory.getDefaultPayTypes());
        assertEquals(OnlineScanPayPresenter.class, presenter.getClass());
        assertEquals(OnlineScanPayView.class, presenter.getView().getClass());
        return presenter;
    }

    /** 订单上一笔已付 50 元的扫码支付 */
    private static OrderPayBean paidScanPay() {
        OrderPay paid = new OrderPay();
        paid.setPayType(PayTypeEnum.SCAN.getTypeId());
        paid.setStatus(OrderPayStatusEnum.PAID);
        // 5000 hundredths is the 50 yuan that the dialog later shows prefilled as "50".
        paid.setPayed(5000);
        paid.setTradeNo("7001");
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setOrderId("o-scan");
        order.setPays(new ArrayList<>(Collections.singletonList(paid)));
        // The order is stored as the shared current order so the cancel path can find the order
        // that holds this pay.
        DealDataContext.getInstance().updateOrder(order);
        return new OrderPayBean(paid);
    }

    @Test
    public void anOfflineDeviceCannotStartACancel() {
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device read as offline.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        TestObserver<PayResult> cancel = scanPresenter(activity).payOrder(paidScanPay()).test();
        // The error is checked right after subscribe with no idling, so it comes before any dialog
        // could open.
        cancel.assertError(e -> e instanceof PayBizException && "网络异常，请检查网络后重试".equals(e.getMessage()));
        assertNull(refundDialog());
    }

    @Test
    public void theCancelDialogRefusesZeroAndMoreThanPaidAndNeedsTheRefundRight() {
        // Empty consumers keep a cancel error from reaching RxJava's global error handler; the
        // test follows the flow through the UI instead.
        scanPresenter(activity).payOrder(paidScanPay()).subscribe(result -> { }, error -> { });
        ShadowLooper.idleMainLooper();
        assertNotNull(refundDialog());
        assertEquals("50", ((TextView) refundDialog().getView().findViewById(R.id.input_view)).getText().toString());

        // Account 7 holds the refund right, so the next two rejections come from the amount checks
        // alone.
        ShopInfoManager.getInstance().setAccountId(7);
        confirmWith("0");
        assertEquals("退款金额不能为0", ShadowToast.getTextOfLatestToast());
        // 60 is more than the 50 paid.
        confirmWith("60");
        assertEquals("退款金额不能超过当前已支付的金额", ShadowToast.getTextOfLatestToast());
        assertTrue(refundDialog().isAdded());

        ShopInfoManager.getInstance().setAccountId(8);
        // Account 8 has no roles, so a valid amount of 20 is still not accepted.
        confirmWith("20");
        assertTrue(refundDialog().isAdded());

        ShopInfoManager.getInstance().setAccountId(7);
        confirmWith("20");
        assertFalse(refundDialog() != null && refundDialog().isAdded());
        TextView loading = ShadowDialog.getLatestDialog().findViewById(R.id.loading_message);
        assertEquals("撤销中…", loading.getText().toString());

        // 撤销走完（此处退款流水号取不到而结束），加载框随之收起
        android.app.Dialog loadingDialog = ShadowDialog.getLatestDialog();
        // Runs the queued io work of the cancel, and the idle that follows delivers its result on
        // the main looper.
        ioScheduler.triggerActions();
        ShadowLooper.idleMainLooper();
        assertFalse(loadingDialog.isShowing());
    }
}
