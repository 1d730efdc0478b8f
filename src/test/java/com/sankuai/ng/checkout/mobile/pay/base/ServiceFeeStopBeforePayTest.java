/*
 * 结账发起支付时的服务费一步（PayController.confirmPayFlow）：本进程里由 HttpServerMain 起的本地服务，大厅按每小时 10 元
 * 收计时服务费，A1 开台下了宫保鸡丁；正餐单载入为当前订单后走这一步：计时费经 POST /api/v1/orders/service_fee/time/stop
 * 在本地服务上停表，再从本地服务重新载入订单，当前订单的服务费已停表、应收与本地服务一致，支付接着往下走。
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.util.ServiceFeeUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.local.sever.http.LocalServerMain;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceFeeStopBeforePayTest {

    /**
     * A class rule, so the server's data folder lives for the whole class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static LocalServerMain server;

    /** 应用的 lsApi 指向本地服务（门店 9、员工 7、设备 3）；大厅按每小时 10 元收计时服务费 */
    @BeforeClass
    public static void startTheLocalServer() throws Exception {
        File dataDir = tmp.newFolder("ls");
        // The service-fee config is written into the data folder before the server starts, so it
        // is present from the first request.
        LocalServerMain.saveConfig(dataDir, ConfigModuleEnum.SERVICE_FEE, "{\"isAllArea\":true,\"tableServiceFees\":[{\"areaId\":1,"
                + "\"serviceFeeConfig\":{\"id\":7,\"name\":\"包间计时费\",\"type\":6,\"price\":1000,\"chargeTimePeriod\":1,\"chargeTimeUnit\":2}}]}");
        server = LocalServerMain.start(dataDir);
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + server.getPort();
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ls-skip-sign-check", "1");
                headers.put("p", "9");
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                return headers;
            }
        }));
    }

    @AfterClass
    public static void stopTheLocalServer() {
        LocalServerMain.stop();
    }

    @After
    public void tearDown() {
        // Clears the shared current order and the main-thread scheduler, so later tests start
        // clean.
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void aDineInOrdersTimeFeeIsStoppedOnTheLocalServerBeforeThePay() throws Exception {
        // Opens table A1 on the server and orders one dish on it, with id 11 and price 2800.
        String orderId = server.openA1();
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L));
        // Runs the application's deferred start-up before any order is loaded or pay handler is
        // created.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // Trampoline keeps main-thread callbacks on this thread, so the blocking calls below can
        // complete.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // Makes the server's order the app's current order; the pay flow works on this copy.
        DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false).timeout(30, TimeUnit.SECONDS).blockingFirst();
        // Built without setup(), so the activity is never taken through onCreate.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        PayContract.PayPresenter scan = PayFactory.createPayHandler(activity, new PaymentConfig.Builder()
                .setSequence(PayTypeEnum.SCAN.getTypeId()).setName("扫码支付").build(), PayFactory.getDefaultPayTypes());

        // confirmPayFlow must emit the very same handler once the fee step is done;
        // Observable.wrap lets a timeout and a blocking read be applied to its result.
        assertSame(scan, Observable.wrap(PayController.confirmPayFlow(scan)).timeout(30, TimeUnit.SECONDS).blockingFirst());
        // Reads the order as the server stored it, apart from the app's copy.
        com.sankuai.sjst.rms.ls.order.bo.Order stored = server.detail(orderId);
        assertTrue(ServiceFeeUtils.isConfirmed(stored.getServiceFee()));
        Order current = DealDataContext.getInstance().getOrder();
        // The app's current order also shows its first service fee as confirmed, so it was
        // reloaded after the stop.
        assertTrue(ServiceFeeUtils.isConfirmed(current.getOrderServiceFees().get(0)));
        // Equal receivables show that the app's copy carries the amount the server worked out
        // after stopping the fee.
        assertEquals(stored.getBase().getReceivable(), current.getBase().getReceivable());
    }
}
