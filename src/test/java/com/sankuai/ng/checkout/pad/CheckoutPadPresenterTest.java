/*
 * A real local order service is started once per class, and the app loads its A1 order before each
 * test as device 3, with main-thread work run inline. The test attaches a CheckoutPadPresenter to
 * a view whose every method returns null and registers the presenter's bus handlers. It then posts
 * scan-pay result events built by scanResult and watches PayResultEvent through a TestObserver.
 * Each test's scheduler override is removed afterwards.
 */
package com.sankuai.ng.checkout.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.checkout.pad.contract.PadCheckoutContract;
import com.sankuai.ng.checkout.pad.pay.event.PayResultEvent;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.service.CheckoutTestServer;

import io.reactivex.observers.TestObserver;

import java.lang.reflect.Proxy;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 平板结账页（CheckoutPadPresenter）收到的顾客扫码支付结果推送：127.0.0.1 上的本地服务在 A1 下了单，应用载入它作当前订单；
 * 本设备是 3 号。转入本单的扫码结果被丢下，5 号设备为本单收到的 15 元则作为一次成功支付发上事件总线。
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPadPresenterTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    private static String orderId;

    /**
     * The server is started once, with the A1 order placed, and the lsApi host is registered
     * before any test loads the order.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        orderId = server.orderAtA1();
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
        // The trampoline scheduler runs main-thread work immediately on the posting thread, so
        // results are already visible right after each post.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        new PreferenceInit().init();
        // This stores the device id 3 that the presenter compares against the fromDeviceId of
        // incoming results.
        PoiPreferenceUtil.getCommonPreference().putInt("device_id", 3);
        // The order is loaded synchronously, with a 30 s limit, so the presenter sees it as the
        // current order before any event is posted.
        DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false).timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    @After
    public void stopped() {
        // The main-thread override is cleared so it does not leak into the next test.
        Schedulers.setMainThread(null, -1);
    }

    /** 本地服务推来的扫码支付结果：fromDevice 设备为 orderId（转入单 targetOrderId）收到 payed 分 */
    private static CampaignApplyEvent scanResult(int fromDevice, String targetOrderId, long payed) throws Exception {
        // targetOrderId is added to the JSON only when it is non-null. The same value also goes
        // into the MessageData, so the presenter can read it from either place.
        String data = "{\"orderId\":\"" + orderId + "\",\"payed\":" + payed
                + (targetOrderId == null ? "" : ",\"targetOrderId\":\"" + targetOrderId + "\"") + "}";
        MessageData message = new MessageData.Builder().msgType(MessageEnum.ORDER_PAY_C_SCAN_B_RESULT.getType())
                .data(data).fromDeviceId(fromDevice).orderId(orderId).targetOrderId(targetOrderId).build();
        return new CampaignApplyEvent.Builder().eventType(EventTypeEnum.ORDER_PAY_C_SCAN_B_RESULT).data(message).build();
    }

    @Test
    public void aScanPayResultFromAnotherDeviceIsPostedAsAPaidResultButOneTransferredInIsDropped() throws Exception {
        PadCheckoutContract.CheckoutView view = (PadCheckoutContract.CheckoutView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{PadCheckoutContract.CheckoutView.class}, (proxy, method, args) -> null);
        CheckoutPadPresenter presenter = new CheckoutPadPresenter(null);
        presenter.attachView(view);
        presenter.registerEvents();
        // The observer subscribes before either post so it records every PayResultEvent the
        // presenter emits.
        TestObserver<PayResultEvent> results = RxBus.getInstance().toObservable(PayResultEvent.class).test();

        // Here the target is this same order, so the result counts as transferred in and nothing
        // is posted.
        RxBus.getInstance().post(scanResult(5, orderId, 900L));
        results.assertNoValues();

        // With no target, the 1500 fen (15 yuan) from device 5 becomes one successful
        // PayResultEvent with paid = 1500.
        RxBus.getInstance().post(scanResult(5, null, 1500L));
        results.assertValueCount(1);
        assertTrue(results.values().get(0).getPayResult().getSuccess());
        assertEquals(Long.valueOf(1500L), results.values().get(0).getPayResult().getPaid());
        // The observer is disposed and the presenter detached, so no subscription outlives the
        // test.
        results.dispose();
        presenter.detachView();
    }
}
