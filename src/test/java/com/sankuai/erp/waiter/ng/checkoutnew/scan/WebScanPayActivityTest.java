/*
 * 老一代（web）的扫码支付：127.0.0.1 上的本地服务在 A1 下了 40 元的单。结账页点支付方式里的“扫码”（扫码支付合成的一项），照结账页
 * 自己的样子打开 B 扫 C 页（扫顾客的付款码），页上是待收的 40 元；点标题栏右边的“收款码”，打开 C 扫 B 页（顾客扫店家的码），
 * 带着这张单与同样的 40 元，页上是实收 40 元；页面向本地服务要收款码，本地服务向云端（替身 PayCloud）按这张单与 4000 分
 * 取动态收款码链接，页上显示的二维码就是这个链接。
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.checkoutnew.main.CheckoutActivity;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentsTO;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.localserver.sync.client.to.SwitchStatusConfigTO;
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
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the checkout page and both scan-pay pages in Robolectric against one CheckoutTestServer
 * that the whole class shares, so the 40 yuan and the order id the test checks come from that
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScanPayActivityTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Static because the class-level hooks start and stop it; the test also uses it to place the
     * order and to read back what its cloud side issued.
     */
    private static CheckoutTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
        // The port is known only after start(), and it is kept final so the anonymous provider
        // below can capture it.
        final int port = server.getPort();
        // 本地服务在 127.0.0.1（代码的设置），端口是测试服务的
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider("127.0.0.1") {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void theScanPayPagesOpenFromCheckoutWithTheAmountDue() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // The returned id goes into the table info that opens checkout, and it is used again at
        // the end to look up the QR link that the cloud issued for this order.
        String orderId = server.orderAtA1();
        // 配置：收银支付功能开、扫码支付（13 号）启用且点餐助手可见
        ConfigsTO configs = new ConfigsTO();
        SwitchStatusConfigTO pay = new SwitchStatusConfigTO();
        // Status 1 turns the checkout pay switch on; the payment entry below is also marked with
        // status 1 and a helper-display flag of 1.
        pay.setStatus(1);
        configs.setPayConfig(pay);
        configs.setPosPaymentConfig(new PosPaymentsTO().setPosPaymentList(Collections.singletonList(
                new PosPaymentTO().setNo(13).setName("扫码支付").setStatus(1).setDcHelperDisplay(1))));
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(configs);
        // Pushed before CheckoutActivity is built, so the configuration is already in place when
        // the page starts.
        ConfigCenter2.getInstance().updateConfig(config);
        TableInfo table = new TableInfo();
        table.setTableName("A1");
        table.setOrderId(orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
        intent.putExtra("table_info", table);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // The order loads asynchronously, so this polls for at most 100 rounds of idle(), about 10
        // seconds, until some TextView reads exactly "¥40"; if it never does, the loop just ends
        // and later steps fail instead.
        for (int i = 0; i < 100 && !texts(checkout.getWindow().getDecorView()).contains("¥40"); i++) {
            idle();
        }

        // 点“扫码”：B 扫 C 页带着这张单与待收的 40 元打开
        ViewGroup payEntries = checkout.findViewById(R.id.pay_entry_list);
        // Forces a measure and layout pass at 1000 pixels wide and at most 2000 tall, so the pay
        // entries are laid out before withText searches them by text.
        payEntries.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        payEntries.layout(0, 0, 1000, 2000);
        withText(payEntries, "扫码").performClick();
        // Robolectric records the intent rather than launching the activity, so the test reads it
        // back and builds the next page itself from that same intent.
        Intent toScan = Shadows.shadowOf(checkout).getNextStartedActivity();
        assertEquals(QrScanPlusActivity.class.getName(), toScan.getComponent().getClassName());
        QrScanPlusActivity scan = Robolectric.buildActivity(QrScanPlusActivity.class, toScan).setup().get();
        idle();
        // texts() returns whole strings and List.contains compares with equals, so this passes
        // only if some TextView's entire text is "40".
        assertTrue(texts(scan.getWindow().getDecorView()).contains("40"));

        // 标题栏右边的“收款码”：C 扫 B 页带着同一张单与金额打开
        withText(scan.getWindow().getDecorView(), scan.getString(R.string.nw_checkout_c_scan_b)).performClick();
        Intent toCScanB = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(CScanBActivity.class.getName(), toCScanB.getComponent().getClassName());
        CScanBActivity cScanB = Robolectric.buildActivity(CScanBActivity.class, toCScanB).setup().get();
        View qrView = cScanB.findViewById(R.id.nw_checkout_c_scan_b_img_view);
        // The QR image container becomes visible only after the code arrives from the server, so
        // this polls up to 100 rounds; the check after the loop confirms that it did.
        for (int i = 0; i < 100 && qrView.getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        assertTrue(texts(cScanB.getWindow().getDecorView()).contains("40"));

        // 收款码：云端为这张单发的链接，金额 4000 分，页上的二维码读出来就是它
        String url = server.getCloud().qrCodeOf(orderId);
        assertNotNull(url);
        // 40 yuan is 4000 fen; passing the URL as the assertion message puts the actual link into
        // the failure report.
        assertTrue(url, url.contains("outOrderId=" + orderId + "&totalFee=4000"));
        assertEquals(View.VISIBLE, qrView.getVisibility());
        assertEquals(View.GONE, cScanB.findViewById(R.id.nw_checkout_c_scan_b_retry_view).getVisibility());
        ImageView qr = cScanB.findViewById(R.id.nw_checkout_c_scan_b_qrcode);
        // The bitmap on the page is decoded back to text and must equal the cloud's link exactly,
        // not just look like a QR code.
        assertEquals(url, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels as ARGB ints row by row; the stride equals the width, so the rows are
        // packed with no gaps.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // PURE_BARCODE tells ZXing the image holds only an unrotated code with its quiet zone,
        // which lets the reader skip locating it; if nothing decodes, decode() throws and the test
        // fails.
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints).getText();
    }

    private static void idle() throws InterruptedException {
        // The sleep gives the server and network threads time to answer; idle() then runs the
        // main-looper tasks that are queued by then.
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** view 下第一个显示这段字的 TextView 所在的、可点的最近一层 */
    private static View withText(View view, String text) {
        // The match is on the whole text, so "扫码" does not match a longer label that merely
        // contains it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            // Climbs until it finds a clickable view or the parent is no longer a View; in the
            // second case the topmost view is returned even if it is not clickable.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the subtree matches; the callers use the result straight away, so a
        // missing label ends in a NullPointerException.
        return null;
    }

    /**
     * Depth-first in child order; a TextView is never a ViewGroup, so its own children are not
     * searched, and empty texts are kept as empty strings.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
