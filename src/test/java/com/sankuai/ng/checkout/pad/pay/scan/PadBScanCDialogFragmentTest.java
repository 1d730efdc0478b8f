/*
 * 平板结账页的 B 扫 C（扫顾客的付款码）：127.0.0.1 上的本地服务在 A1 下了 40 元的单，结账页的支付方式里只有扫码支付；
 * 点它弹出扫码窗，显示待收的 ¥40，相机（替身，接上一台）开始识别。顾客举起一个网关不认的付款码：向云端收银网关（替身
 * PayCloud，经 127.0.0.1 上的 PayCloudServer）取流水号、本地服务先记一笔支付中，网关拒收，提示网关的说明，本地服务删掉
 * 那笔支付中、不留付款；关掉扫码窗再点扫码，举起顾客的微信付款码：网关收下 40 元，本地服务记下这笔已支付的微信付款，
 * 扫码窗关闭，结账页弹出收款 40 元的支付成功。
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sankuai.erp.component.vision.code.core.QRCodeView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.ng.business.common.pad.mode.PadWaiterMode;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.checkout.pad.CheckoutActivity;
import com.sankuai.ng.checkout.pad.pay.PaySuccessDialogFragment;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PayStateConfigHandler;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.handler.PosPaymentConfigHandler;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayWrapperProvider;
import com.sankuai.ng.mobile.table.TableDataRepository;
import com.sankuai.sjst.cloud.standin.PayCloudServer;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.service.CheckoutTestServer;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs on Robolectric with servers started once for the class; PadCScanBDialogFragmentTest calls
 * register, idle, openCheckout and tapScanPay and reads SCAN_PAYMENT, so a change to any of these
 * reaches that class as well.
 */
@RunWith(RobolectricTestRunner.class)
public class PadBScanCDialogFragmentTest {

    /**
     * As a class rule the folder exists before startServers and is deleted only after stopServers,
     * so the folders handed to the checkout server and ShopInfoManager outlive both tests.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Local checkout service for the whole class; its port becomes the host of both lsApi and
     * lsNgApi, and paid() and the empty-pays check read the order's pays from it.
     */
    private static CheckoutTestServer server;

    /**
     * Gateway server built on the checkout server's cloud model; the URL returned by its start
     * becomes the rmsAPI host.
     */
    private static PayCloudServer cloud;

    private static String orderId;

    /** 举到相机前的码 */
    private static final BlockingQueue<String> camera = new LinkedBlockingQueue<>();

    /** 角色 7（服务员）有收银权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90024,\"name\":\"收银\",\"itemIds\":[212]}],"
            + "\"items\":[{\"code\":212,\"name\":\"收银\"}],"
            + "\"itemRoles\":{\"212\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    /** 本地服务下发的配置：收银支付功能开；支付方式扫码支付（13 号），启用，点餐助手可见 */
    static final String SCAN_PAYMENT = "{\"cv\":4,\"configsTO\":{\"payConfig\":{\"status\":1},\"posPaymentConfig\":{\"posPaymentList\":["
            + "{\"no\":13,\"name\":\"扫码支付\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1}]}}}";

    /**
     * Order of steps matters: the order and the payer code exist before the gateway is built, and
     * both API hosts plus the lsNgApi factory are registered before any test creates the
     * application in openCheckout.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        orderId = server.orderAtA1();
        // 顾客微信（14）里的付款码
        server.getCloud().addPayerCode("134567890123456789", 14);
        cloud = new PayCloudServer(server.getCloud());
        // cloud.start() is evaluated as an argument, so the gateway is started and its URL known
        // before register records it.
        register(server.getPort(), cloud.start());
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider("127.0.0.1") {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + server.getPort();
            }
        }));
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
    }

    @AfterClass
    public static void stopServers() throws Exception {
        cloud.stop();
        server.stop();
    }

    /**
     * Runs after every test and undoes the attach(camera) made at the start of the first test, so
     * the static queue is not left attached.
     */
    @After
    public void detachCamera() {
        QRCodeView.attach(null);
    }

    /** 本地服务（lsApi 的请求）在 port，云端网关在 cloudUrl；应用启动时同一 key 只认第一次，所以在应用创建前登记 */
    static void register(final int port, final String cloudUrl) {
        // lsApi goes to the local service with fixed request headers; the value 7 under header a
        // equals the account id set in openCheckout and the bizAcctId in PERMISSIONS.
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
        // rmsAPI points at whatever URL the caller passes: the gateway here, port 1 on the local
        // host in PadCScanBDialogFragmentTest.
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return cloudUrl;
            }
        }));
    }

    /**
     * The real sleep gives server and network threads time to answer, then the main looper runs
     * what they posted; loops of 100 idles therefore wait at least ten seconds, loops of 300 at
     * least thirty.
     */
    static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 服务员在平板上由桌台页经路由打开 A1 这单的结账页，返回支付方式格子 */
    static RecyclerView openCheckout(String orderId, String configs) throws Exception {
        // Application-wide setup runs inside each test, so it always comes after register in
        // startServers; the same configs string is parsed once for the pay state handler and once
        // for the pos payment handler.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Return value unused: the call only makes sure the instance exists before the pay configs
        // below are applied.
        PayWrapperProvider.getInstance();
        new PayStateConfigHandler().applyConfig(GsonUtils.fromJson(configs, ConfigRespThrift.class).getConfigsTO());
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(configs, ConfigRespThrift.class).getConfigsTO());
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.WAITER);
        // Table 101 named A1 carries the order id and is cached under the same id before the
        // checkout route is requested.
        TableTO table = new TableTO();
        table.setId(101L);
        table.setName("A1");
        table.setOrderId(orderId);
        table.setTableBaseId(101L);
        TableDataRepository.putTableToCache(101L, table);
        FragmentActivity tablePage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new com.sankuai.waimai.router.common.a(tablePage, "/checkout/main").a("tableTO", table).l();
        // The checkout page is not launched directly: the loop polls the table page for the intent
        // it started, up to 100 idles, and that intent then builds CheckoutActivity.
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(tablePage).getNextStartedActivity();
        }
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent);
        // The theme is set on the not yet created activity so it is in effect when setup runs
        // onCreate.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CheckoutActivity activity = controller.setup().visible().get();
        // Waits until the order is loaded into DealDataContext before looking for the pay type
        // grid.
        for (int i = 0; i < 100 && DealDataContext.getInstance().getOrder() == null; i++) {
            idle();
        }
        RecyclerView payTypes = activity.findViewById(R.id.rv_pay_types);
        for (int i = 0; i < 100 && payTypes.getAdapter() == null; i++) {
            idle();
        }
        // Raw 1000 passes as a spec with zero mode bits, i.e. UNSPECIFIED; layout into a 1000 by
        // 1000 box then creates the cells that tapScanPay reads by index.
        payTypes.measure(1000, 1000);
        payTypes.layout(0, 0, 1000, 1000);
        return payTypes;
    }

    /** 点支付方式格子里的扫码支付：等扫码窗弹出 */
    static PadBScanCDialogFragment tapScanPay(RecyclerView payTypes) throws Exception {
        // Child 0 is the scan pay cell because SCAN_PAYMENT lists only payment 13;
        // checkedPerformClick fails the test if the cell is hidden or disabled.
        shadowOf(payTypes.getChildAt(0)).checkedPerformClick();
        FragmentActivity activity = (FragmentActivity) payTypes.getContext();
        PadBScanCDialogFragment dialog = null;
        // Polls by tag until the dialog exists and has a view; after 100 idles it returns whatever
        // it found, possibly null, and callers assert on it.
        for (int i = 0; i < 100 && (dialog == null || dialog.getView() == null); i++) {
            idle();
            dialog = (PadBScanCDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PadBScanCDialogFragment");
        }
        return dialog;
    }

    /**
     * Returns the first of the order's pays whose status is PAID, or null; pays in any other
     * status are skipped, so a pending pay alone does not count.
     */
    private static OrderPayDO paid() throws Exception {
        List<OrderPayDO> pays = server.pays(orderId);
        for (OrderPayDO pay : pays) {
            if (OrderPayStatusEnum.PAID.getStatus().equals(pay.getStatus())) {
                return pay;
            }
        }
        return null;
    }

    @Test
    public void aRefusedPayerCodeLeavesNoPayAndTheCustomersWechatCodePaysTheOrder() throws Exception {
        // Attached before the checkout opens, so the scan window's camera reads the codes put into
        // the queue.
        QRCodeView.attach(camera);
        RecyclerView payTypes = openCheckout(orderId, SCAN_PAYMENT);
        PadBScanCDialogFragment dialog = tapScanPay(payTypes);
        assertNotNull(dialog);
        assertEquals("¥40", ((TextView) dialog.getView().findViewById(R.id.pad_qr_scan_sum)).getText().toString());

        // 网关不认的付款码：提示网关的说明，本地服务不留付款
        camera.put("286012345678901234");
        for (int i = 0; i < 300 && !ShadowToast.showedToast("付款码无效或已使用"); i++) {
            idle();
        }
        assertTrue(ShadowToast.showedToast("付款码无效或已使用"));
        // An empty list means the pending pay recorded before the gateway answered was removed
        // too, not only that nothing was paid.
        assertTrue(server.pays(orderId).isEmpty());

        // 关掉扫码窗，再点扫码，举起顾客的微信付款码：本地服务记下已支付的 40 元微信付款，扫码窗关闭，结账页弹出支付成功
        shadowOf(dialog.getView().<android.view.View>findViewById(R.id.pad_qr_scan_close)).checkedPerformClick();
        // Moves the main looper clock on by a second so work delayed after the close runs before
        // scan pay is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog = tapScanPay(payTypes);
        camera.put("134567890123456789");
        // Ends only when a PAID pay exists and the new scan window has left the fragment manager,
        // up to 300 idles.
        for (int i = 0; i < 300 && (paid() == null || dialog.isAdded()); i++) {
            idle();
        }
        OrderPayDO pay = paid();
        assertNotNull(pay);
        // 4000 is 40 yuan in cents; 14 is the pay type the payer code was registered with in
        // startServers.
        assertEquals(4000L, pay.getPayed().longValue());
        assertEquals(14, pay.getPayType().intValue());
        FragmentActivity checkout = (FragmentActivity) payTypes.getContext();
        assertNull(checkout.getSupportFragmentManager().findFragmentByTag("PadBScanCDialogFragment"));
        PaySuccessDialogFragment success = null;
        for (int i = 0; i < 100 && success == null; i++) {
            idle();
            success = (PaySuccessDialogFragment) checkout.getSupportFragmentManager().findFragmentByTag("PaySuccessDialogFragment");
        }
        // The success dialog shows the amount as 40, without the ¥ sign the scan window used.
        assertEquals("40", ((TextView) success.getView().findViewById(R.id.tv_price)).getText().toString());
    }

    /** 待收 0 元（或没有当前订单）时扫码窗参数不成立：它自己关掉，不因没有相机视图而崩溃 */
    @Test
    public void aScanWindowWithNothingDueClosesItselfWithoutACrash() throws Exception {
        // Only AppContext is set up; the window is shown over a bare activity with amount 0 and
        // pay type 13.
        AppContext.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PadBScanCDialogFragment.showWithCallback(activity.getSupportFragmentManager(), 0L, 13, false, true, false, null);
        idle();
        // One idle is enough for the window to have removed itself from the fragment manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PadBScanCDialogFragment"));
    }
}
