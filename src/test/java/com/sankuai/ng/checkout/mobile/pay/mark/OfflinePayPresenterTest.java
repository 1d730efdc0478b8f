/*
 * Runs cash payments through OfflinePayPresenter against a CheckoutTestServer that is started once
 * for the class, then checks both the emitted PayResult and the pays the server recorded. Class
 * setup points the "lsApi" client at the server's port. Per-test setup reloads the order into the
 * order facade and makes main-thread work run on the trampoline. A dynamic proxy implements the
 * view: it records each call name and answers createPayObservable with the typed amount, and await
 * pumps the main looper until the stream emits. The server and order are static, so pays made in
 * one test stay on the order for the next.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.sankuai.ng.checkout.service.common.bean.PayResult;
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

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * 结账页的现金支付（OfflinePayPresenter）：127.0.0.1 上的本地服务在 A1 下了 40 元的单，应用载入它作当前订单；
 * 收银员在现金键盘上输入 20 元，presenter 经防重复支付（RepeatPayHelper）向本地服务记下这笔现金，支付流给出 20 元，
 * 加载框随之收起。
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePayPresenterTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    private static String orderId;

    /**
     * The sequence is the cashier pay-method code; the presenter is given this config as the
     * method it pays with.
     */
    private static final PaymentConfig CASH = new PaymentConfig.Builder().setSequence(PayMethodTypeEnum.CASHIER.getCode())
            .setName("现金").build();

    /** 视图收到的调用（方法名） */
    private final List<String> viewCalls = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        orderId = server.orderAtA1();
        // The port is copied into a final local because the anonymous provider reads it later, on
        // every request.
        final int port = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            /** 登录后的员工 7、设备 3、设备类型 PAD */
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
        // The 30-second timeout makes setup fail with an error instead of hanging if the server
        // does not answer. After this the facade's cached order is this order; the presenter pays
        // against it, and the first test compares its version.
        DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false).timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    @After
    public void stopped() {
        Schedulers.setMainThread(null, -1);
    }

    /** 现金支付的视图：键盘上输入 amount（其余调用只记下名字） */
    private MarkPayContract.MarkPayActions cashKeypad(final long amount) {
        // Every method called on the proxy is appended to viewCalls in call order.
        // createPayObservable returns Observable.just(amount) and every other method returns null,
        // so any view method the presenter calls that returns a primitive would throw a
        // NullPointerException here.
        return (MarkPayContract.MarkPayActions) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MarkPayContract.MarkPayActions.class}, (proxy, method, args) -> {
                    viewCalls.add(method.getName());
                    if ("createPayObservable".equals(method.getName())) {
                        return Observable.just(amount);
                    }
                    return null;
                });
    }

    private static <T> void await(TestObserver<T> observer) throws Exception {
        // Polls for up to 30 seconds and stops at the first value or error. idle() runs queued
        // main-looper tasks, and the sleep gives the network threads time to answer.
        long end = System.currentTimeMillis() + 30000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(10);
        }
        // One more idle runs tasks queued after the value arrived, so later view calls such as
        // hideLoading are recorded before the assertions read them.
        ShadowLooper.shadowMainLooper().idle();
    }

    /**
     * Sums the payed amounts of pays whose type is the cashier code and whose status is PAID. For
     * example, a paid cash pay of 2000 plus a non-PAID cash pay of 2000 gives 2000.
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
    public void aCashAmountTypedOnTheKeypadIsPaidOnTheLocalServer() throws Exception {
        // Both values are read before paying because the shared order may already carry pays, so
        // the assertions compare differences.
        long payed = server.base(orderId).getPayed();
        long cash = paidInCash();

        TestObserver<PayResult> pay = new OfflinePayPresenter(cashKeypad(2000L), CASH).startPay().test();
        await(pay);

        pay.assertNoErrors();
        // Amounts are in hundredths of a yuan: 2000 is the 20 yuan typed on the keypad.
        assertEquals(Long.valueOf(2000L), pay.values().get(0).getPaid());
        assertEquals(payed + 2000L, server.base(orderId).getPayed().longValue());
        assertEquals(cash + 2000L, paidInCash());
        // Equal versions show that the presenter refreshed the locally cached order after the
        // server recorded the pay.
        assertEquals(server.base(orderId).getOrderVersion().intValue(),
                DealOperations.getOrderFacade().getCachedOrder().getOrderVersion());
        assertTrue(viewCalls.contains("showLoading"));
        assertTrue(viewCalls.contains("hideLoading"));
    }

    /**
     * 订单上已有现金流水时，再收现金是改这笔流水的金额而不是再加一笔：先收 20 元，再在键盘上输入 0，
     * 现金回到 0、已付随之减 20；presenter、支付层与本地服务都不拦 0 元（没有自己的提示，视图只收到加载框）。
     */
    @Test
    public void aSecondCashAmountReplacesTheOrdersCashPayAndZeroTakesItBack() throws Exception {
        // The first payment makes sure a cash pay exists. Cash then totals exactly 2000 even if
        // the other test ran first, because a second cash amount replaces the pay instead of
        // adding one.
        TestObserver<PayResult> first = new OfflinePayPresenter(cashKeypad(2000L), CASH).startPay().test();
        await(first);
        first.assertNoErrors();
        long payed = server.base(orderId).getPayed();
        assertEquals(2000L, paidInCash());
        // Cleared so the exact-list check at the end sees only the calls from the zero-amount run.
        viewCalls.clear();

        TestObserver<PayResult> zero = new OfflinePayPresenter(cashKeypad(0L), CASH).startPay().test();
        await(zero);

        zero.assertNoErrors();
        assertEquals(Long.valueOf(0L), zero.values().get(0).getPaid());
        assertEquals(0L, paidInCash());
        // The order's total paid drops by the 2000 that the zero amount took back.
        assertEquals(payed - 2000L, server.base(orderId).getPayed().longValue());
        // The exact list fixes the order of calls: the amount is read first, then loading is shown
        // and hidden, and no other view call occurs.
        assertEquals(Arrays.asList("createPayObservable", "showLoading", "hideLoading"), viewCalls);
    }
}
