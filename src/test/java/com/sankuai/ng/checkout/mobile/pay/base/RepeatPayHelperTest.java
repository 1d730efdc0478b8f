/*
 * Starts a CheckoutTestServer once per class, has it place the A1 order, and points lsApi at it.
 * Before each test the app loads that order by id as the current order, with main-thread work on
 * trampoline. The test then asks RepeatPayHelper for the pay QR-code lock three times on the same
 * order and version and collects each answer in a list. The first call answers at once; later
 * calls show a prompt whose left button gives true and right button gives false, so the looper is
 * idled after each call and each click.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.service.CheckoutTestServer;


import java.util.ArrayList;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * 支付二维码锁（结账页载入支付方式、“顾客扫我”之前取）：127.0.0.1 上的本地服务在 A1 下了 40 元的单，应用载入它作当前订单；
 * 第一次取锁直接得 true；同一订单同一版本第二次取锁时弹出防重复支付的确认框（1120 的提示），“继续”得 true，“稍后重试”得 false。
 */
@RunWith(RobolectricTestRunner.class)
public class RepeatPayHelperTest {

    /**
     * A class rule, so the server's data folder lasts for the whole class and is removed
     * afterwards.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    private static String orderId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        // Kept so that @Before can reload the same order before every test.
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
        // Created after AppContext.init, because its config is built from the context set on the
        // line above.
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // Loads the server's order into the app as the current order; the trampoline set above
        // keeps the callbacks on this thread while blockingFirst waits, for up to 30 seconds.
        DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false).timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    @After
    public void stopped() {
        // Clears the trampoline so it does not carry over to other tests.
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void aSecondPayQrCodeLockOfTheSameOrderVersionAsksBeforeGoingOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();

        // The first lock for this order version is granted with true and no prompt.
        RepeatPayHelper.subscribeQrCodeLock(activity, answers::add);
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(Boolean.TRUE, answers.get(0));
        assertNull(ShadowDialog.getLatestDialog());

        RepeatPayHelper.subscribeQrCodeLock(activity, answers::add);
        ShadowLooper.shadowMainLooper().idle();
        // The second lock on the same version raises the prompt instead of granting at once.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("该订单正在支付中，请勿重复支付", ((TextView) prompt.findViewById(R.id.tvTitle)).getText().toString());
        // Cleared before the click, so index 0 is the answer produced by the button, whatever was
        // recorded before.
        answers.clear();
        // The left button continues and yields true.
        prompt.findViewById(R.id.btnLeft).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(Boolean.TRUE, answers.get(0));

        RepeatPayHelper.subscribeQrCodeLock(activity, answers::add);
        ShadowLooper.shadowMainLooper().idle();
        // The third lock prompts again; the list is cleared so that only the right button's
        // answer, false, is checked.
        answers.clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(Boolean.FALSE, answers.get(0));
    }
}
