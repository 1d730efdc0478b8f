/*
 * 结账页发起一种支付（PayController.startPay）：订单还有未付时不提示，往下走；已付清时提示“订单已付清，无需再支付”，
 * 不再打开支付界面。
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Each test runs in a plain FragmentActivity, with IO work on a manual TestScheduler and
 * main-thread work on trampoline, so the background steps of startPay run only when the helper
 * triggers them.
 */
@RunWith(RobolectricTestRunner.class)
public class PayControllerTest {

    /**
     * IO work waits here until triggerActions is called, which gives the test control over when
     * background steps run.
     */
    private final TestScheduler ioScheduler = new TestScheduler();

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Every request for the IO scheduler now gets the test scheduler; RxJavaPlugins.reset in
        // tearDown undoes this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup() so it is in place when the activity is created.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
        AppContext.init(activity.getApplication());
        ContextUtils.init(activity.getApplication());
    }

    @After
    public void tearDown() {
        // Clears the shared current order and restores the scheduler hooks, so later tests start
        // clean.
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    /**
     * Installs a dinner order with the given receivable and paid amounts as the current order,
     * starts a scan pay on it, and flushes both the IO scheduler and the main looper, so any
     * prompt is already showing when the helper returns.
     */
    private TestObserver<PayResult> scanPayOn(long receivable, long payed) {
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setOrderId("o-scan");
        order.getBase().setReceivable(receivable);
        order.getBase().setPayed(payed);
        DealDataContext.getInstance().updateOrder(order);
        PaymentConfig scan = new PaymentConfig.Builder().setSequence(PayTypeEnum.SCAN.getTypeId()).setName("扫码支付").build();
        // test() subscribes at once, so the flow is already waiting when the scheduler is
        // triggered.
        TestObserver<PayResult> pay = PayController.startPay(activity, scan, PayFactory.getDefaultPayTypes()).test();
        ioScheduler.triggerActions();
        ShadowLooper.idleMainLooper();
        return pay;
    }

    @Test
    public void onlyAPaidUpOrderIsToldThereIsNothingToPay() {
        // 1000 of 4000 paid leaves 3000 due, so no dialog may appear.
        scanPayOn(4000, 1000);
        // No dialog has been shown earlier in this test, so null here means the unpaid case raised
        // none.
        assertNull(ShadowDialog.getLatestDialog());

        TestObserver<PayResult> pay = scanPayOn(4000, 4000);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_message);
        assertEquals("订单已付清，无需再支付", message.getText().toString());
        // With the order paid in full, the flow neither emits a result nor fails; it only shows
        // the prompt.
        pay.assertNoValues();
        pay.assertNoErrors();
    }
}
