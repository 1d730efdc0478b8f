/*
 * Starts the local checkout service on the fixed port 3028 with an A1 order, points rmsAPI at port
 * 1 on the local host through PadBScanCDialogFragmentTest.register, and reuses that class's
 * openCheckout and tapScanPay to reach the scan window before switching to the pay code dialog.
 * The first test toggles the reachability of the server's cloud model: off before the dialog first
 * asks, on before refresh. The QR image finally shown is decoded with ZXing and compared with the
 * URL the cloud model recorded for the order. The second test shows a dialog with amount 0 over a
 * bare activity.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.consants.enums.PayTypeEnum;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.EnumMap;
import java.util.Map;

/**
 * 结账页的 C 扫 B 收款码弹窗：127.0.0.1 上的本地服务在 A1 下了 40 元的单；结账页点扫码支付，扫码窗里点“顾客扫我”，
 * 弹出收款码弹窗，显示金额并向本地服务要这单的收款码（本地服务向云端替身 PayCloud 取动态码）。云端不可达时本地服务
 * 答不出收款码，弹窗换成错误信息与刷新按钮；云端恢复后点刷新，弹窗上的二维码读出来就是云端为这单 4000 分发的链接。
 * 金额为 0 的弹窗自己关掉。
 */
@RunWith(RobolectricTestRunner.class)
public class PadCScanBDialogFragmentTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    private static String orderId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        // 收款码经老一代的 lsNgApi 请求：应用启动时登记它，发往本地服务的固定端口 3028（本机，未设 IP 时 127.0.0.1）；
        // 另一个测试（IPActivityTest）也把本地服务起在 3028，等它放开
        for (int i = 0; i < 300 && !canBind(3028); i++) {
            Thread.sleep(250);
        }
        server.start(3028);
        orderId = server.orderAtA1();
        // rmsAPI gets port 1 on the local host; this class starts no gateway server of its own.
        PadBScanCDialogFragmentTest.register(server.getPort(), "http://127.0.0.1:1");
        com.sankuai.ng.common.info.ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** 127.0.0.1 上这个端口没有别的服务在听 */
    public static boolean canBind(int port) {
        // Binding and closing at once only shows the port was free at that moment; another process
        // may take it before start(3028).
        try (ServerSocket socket = new ServerSocket()) {
            socket.bind(new InetSocketAddress("127.0.0.1", port));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** 等 100 毫秒后发出的取码请求与它的答复 */
    private static void waitFor(View view, int visibility) throws Exception {
        // Each round advances the main looper clock 200 ms and sleeps 50 ms of real time for the
        // network threads; after 100 rounds it returns quietly and the caller's assertion reports
        // the miss.
        for (int i = 0; i < 100 && view.getVisibility() != visibility; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    @Test
    public void theOrdersPayCodeFromTheCheckoutShowsAfterARefreshOnceTheCloudAnswers() throws Exception {
        // Set before the checkout opens, so the dialog's first request for the code already meets
        // an unreachable cloud.
        server.getCloud().setReachable(false);
        PadBScanCDialogFragment scan = PadBScanCDialogFragmentTest.tapScanPay(
                PadBScanCDialogFragmentTest.openCheckout(orderId, PadBScanCDialogFragmentTest.SCAN_PAYMENT));
        FragmentActivity checkout = scan.getActivity();
        // The subtitle container is the control that switches the scan window to the pay code
        // dialog.
        shadowOf(scan.getView().<View>findViewById(R.id.pad_qr_scan_sub_title_container)).checkedPerformClick();
        PadCScanBDialogFragment dialog = null;
        for (int i = 0; i < 100 && (dialog == null || dialog.getView() == null); i++) {
            PadBScanCDialogFragmentTest.idle();
            // The dialog is looked up under the tag OnLinePayDialogFragment, not its class name.
            dialog = (PadCScanBDialogFragment) checkout.getSupportFragmentManager().findFragmentByTag("OnLinePayDialogFragment");
        }
        View view = dialog.getView();
        // Only the start is checked, so any formatting after 40 passes.
        assertTrue(((TextView) view.findViewById(R.id.pad_online_pay_sum)).getText().toString().startsWith("40"));

        // 云端不可达：错误信息与刷新
        View error = view.findViewById(R.id.pad_online_pay_error_container);
        waitFor(error, View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(((TextView) view.findViewById(R.id.pad_online_pay_error_msg)).getText().toString().isEmpty());

        // 云端恢复，点刷新：二维码是云端为这单 40 元发的链接
        server.getCloud().setReachable(true);
        shadowOf(view.<View>findViewById(R.id.pad_online_pay_refresh)).checkedPerformClick();
        View normal = view.findViewById(R.id.pad_online_pay_normal_container);
        waitFor(normal, View.VISIBLE);
        assertEquals(View.VISIBLE, normal.getVisibility());
        String url = server.getCloud().qrCodeOf(orderId);
        assertNotNull(url);
        // totalFee=4000 is the 40 yuan order in cents; the message argument prints the URL on
        // failure.
        assertTrue(url, url.contains("outOrderId=" + orderId + "&totalFee=4000"));
        ImageView qr = view.findViewById(R.id.pad_online_pay_qr_code);
        assertEquals(url, decode(((RoundedBitmapDrawable) qr.getDrawable()).getBitmap()));
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Pixels are read as ARGB ints, reduced to luminance and binarized; PURE_BARCODE tells the
        // reader the image holds only the code, so it does not search for one.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints).getText();
    }

    @Test
    public void anAmountOfZeroClosesTheDialog() {
        AppContext.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Shown over a bare activity; one idle later it has neither a view nor a place in the
        // fragment manager.
        PadCScanBDialogFragment dialog = PadCScanBDialogFragment.newInstance(activity.getSupportFragmentManager(),
                "o1", "101", PayTypeEnum.SCAN.getTypeId(), 0L);
        ShadowLooper.idleMainLooper();
        assertNull(dialog.getView());
        assertFalse(dialog.isAdded());
    }
}
