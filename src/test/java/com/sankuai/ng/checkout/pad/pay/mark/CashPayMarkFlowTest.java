package com.sankuai.ng.checkout.pad.pay.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.mobile.pay.mark.OfflinePayPresenter;
import com.sankuai.ng.checkout.pad.pay.cash.CashierPayCalculateDialogFragment;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.service.CheckoutTestServer;

import io.reactivex.observers.TestObserver;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * 平板结账页的现金支付流程（CashPayMarkFlow + OfflinePayPresenter）：127.0.0.1 上的本地服务在 A1 下了 40 元的单，
 * 开始支付时弹出现金计算器；输入 20 确认，这笔现金记到本地服务的订单上；关掉计算器则以取消结束，什么也不记。
 */
@RunWith(RobolectricTestRunner.class)
public class CashPayMarkFlowTest {

    /**
     * Gives the server a storage folder that JUnit removes after the class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    private static String orderId;

    private static final PaymentConfig CASH = new PaymentConfig.Builder().setSequence(PayMethodTypeEnum.CASHIER.getCode())
            .setName("现金").build();

    private FragmentActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        // Static, so every test uses the one order the server created at A1.
        orderId = server.orderAtA1();
        final int port = server.getPort();
        // Every lsApi request goes to the local server's port and carries the same fixed header
        // set.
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

    @Before
    public void started() {
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // Blocks until the order is loaded and fails after 30 s, so the flow starts with the order
        // already in the deal layer.
        DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false).timeout(30, TimeUnit.SECONDS).blockingFirst();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup(), so the activity's views and the dialogs it shows are
        // created under an AppCompat theme.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
    }

    @After
    public void stopped() {
        Schedulers.setMainThread(null, -1);
    }

    private TestObserver<PayResult> startCashPay() {
        // The flow and the presenter refer to each other, and the flow receives its presenter
        // before startPay runs.
        CashPayMarkFlow flow = new CashPayMarkFlow(activity, CASH);
        OfflinePayPresenter presenter = new OfflinePayPresenter(flow, CASH);
        flow.setPresenter(presenter);
        // test() subscribes at once; idling afterwards lets the keypad dialog be added to the
        // fragment manager.
        TestObserver<PayResult> pay = presenter.startPay().test();
        ShadowLooper.shadowMainLooper().idle();
        return pay;
    }

    private CashierPayCalculateDialogFragment keypad() {
        return (CashierPayCalculateDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CashierPayCalculateDialogFragment.TAG);
    }

    private static <T> void await(TestObserver<T> observer) throws Exception {
        // The server answers on another thread, so the loop waits up to 30 s, draining the main
        // looper every 10 ms, until a value or an error arrives. The final idle runs UI work
        // posted by the result, such as closing the keypad.
        long end = System.currentTimeMillis() + 30000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(10);
        }
        ShadowLooper.shadowMainLooper().idle();
    }

    private static long paidInCash() throws Exception {
        long paid = 0;
        // Only PAID cash records are summed; the test takes this sum as a baseline, so pays
        // already on the shared order do not affect it.
        for (OrderPayDO pay : server.pays(orderId)) {
            if (pay.getPayType() == PayMethodTypeEnum.CASHIER.getCode() && OrderPayStatusEnum.PAID.getStatus().equals(pay.getStatus())) {
                paid += pay.getPayed();
            }
        }
        return paid;
    }

    @Test
    public void twentyTypedOnTheCashKeypadIsPaidOnTheLocalServerAndClosingItPaysNothing() throws Exception {
        long cash = paidInCash();
        TestObserver<PayResult> cancelled = startCashPay();
        assertNotNull(keypad());
        // Closing the keypad must end the stream with PayFlowCancelException and leave the
        // server's cash total unchanged.
        keypad().cancelPay();
        await(cancelled);
        cancelled.assertError(PayFlowCancelException.class);
        assertEquals(cash, paidInCash());

        TestObserver<PayResult> pay = startCashPay();
        CashierPayCalculateDialogFragment keypad = keypad();
        // Cleared first, so 2 then 0 give 20 yuan, which is 2000 in hundredths.
        keypad.onClear();
        keypad.onDigitInput("2");
        keypad.onDigitInput("0");
        keypad.onCommit();
        await(pay);

        pay.assertNoErrors();
        assertEquals(Long.valueOf(2000L), pay.values().get(0).getPaid());
        assertEquals(cash + 2000L, paidInCash());
        // After a successful commit the keypad fragment is gone.
        assertNull(keypad());
        // Uses >= because the order's paid total can include pays made before this test.
        assertTrue(server.base(orderId).getPayed() >= 2000L);
    }
}
