/*
 * 老一代（web）的结账页：127.0.0.1 上的本地服务里主收银在 A1 下了 40 元的单（宫保鸡丁 28 元、可乐两杯各 6 元），
 * 订单页照它自己的样子（桌台放在 table_info 里）打开 CheckoutActivity，结账页经 lsNgApi 从本地服务载入这张单，
 * 显示桌台、人数与合计 ¥40；点支付方式里的现金，现金键盘带着待付的 40 元，点确定，这笔现金记到本地服务的订单上；
 * 点完成结账，本地服务把单结掉。
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.erp.waiter.ng.widget.PayNumberInputPopupWindowFragment;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentsTO;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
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
import java.util.List;

/**
 * One test pays a real server order in cash through the UI and settles it. The other opens the
 * page without table_info and pushes a reconnect and an order message into it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebCheckoutActivityTest {

    /**
     * The folder lives for the whole class and holds the order server's data, which both tests
     * share.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        server.start();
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
    public void theCheckoutPageShowsTheOrderAndPaysItInCash() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        String orderId = server.orderAtA1();
        // 配置：现金（1 号）启用、点餐助手可见
        ConfigsTO configs = new ConfigsTO();
        configs.setPosPaymentConfig(new PosPaymentsTO().setPosPaymentList(Collections.singletonList(
                new PosPaymentTO().setNo(1).setName("现金").setStatus(1).setDcHelperDisplay(1))));
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(configs);
        ConfigCenter2.getInstance().updateConfig(config);
        TableInfo table = new TableInfo();
        table.setTableName("A1");
        table.setOrderId(orderId);
        // OrderActivity.gotoCheckout 的 intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
        // The page reads the order id from the TableInfo under "table_info". The second test shows
        // that without it, the page only shows an error.
        intent.putExtra("table_info", table);

        CheckoutActivity page = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The test polls up to 100 × 100 ms until the total appears, because the order loads
        // asynchronously.
        for (int i = 0; i < 100 && !texts(root).contains("¥40"); i++) {
            idle();
        }
        List<String> shown = texts(root);
        // The message lists every shown text, so a failure shows what the page displayed.
        assertTrue(shown.toString(), shown.contains("A1") && shown.contains("¥40"));

        // 点现金：现金键盘带着待付的 40 元，点确定
        ViewGroup payEntries = page.findViewById(R.id.pay_entry_list);
        // The list is given a size so that its entries exist as views before the text search.
        payEntries.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        payEntries.layout(0, 0, 1000, 2000);
        withText(payEntries, "现金").performClick();
        // Idling lets the cash click add the keypad as a child fragment of the "CONTENT_TAG"
        // fragment.
        idle();
        Fragment checkout = page.getSupportFragmentManager().findFragmentByTag("CONTENT_TAG");
        PayNumberInputPopupWindowFragment keypad = null;
        // The loop keeps the last keypad it finds. If none is found, keypad stays null and
        // getView() throws.
        for (Fragment f : checkout.getChildFragmentManager().getFragments()) {
            if (f instanceof PayNumberInputPopupWindowFragment) {
                keypad = (PayNumberInputPopupWindowFragment) f;
            }
        }
        // No amount is typed, so the payment relies on the keypad starting at the 40 yuan due,
        // which is checked as 4000 fen.
        withText(keypad.getView(), page.getString(R.string.nw_pad_number_commit)).performClick();
        for (int i = 0; i < 100 && paidInCash(orderId) < 4000; i++) {
            idle();
        }
        // Requiring exactly 4000, not at least 4000, also catches a payment recorded twice.
        assertEquals(4000, paidInCash(orderId));

        // 完成结账：本地服务把单结掉
        for (int i = 0; i < 100 && withText(root, page.getString(R.string.nw_checkout_complete)) == null; i++) {
            idle();
        }
        withText(root, page.getString(R.string.nw_checkout_complete)).performClick();
        // The order status is read from the server on each pass until it is SETTLED.
        for (int i = 0; i < 100 && !OrderStatusEnum.SETTLED.isEqual(server.base(orderId).getStatus()); i++) {
            idle();
        }
        assertTrue(OrderStatusEnum.SETTLED.isEqual(server.base(orderId).getStatus()));
    }

    @Test
    public void withoutTableInfoTheErrorPageOutlivesAReconnectAndAnOrderMessage() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        // An empty ConfigsTO is enough here, because the page never gets as far as listing
        // payments.
        ConfigCenter2.getInstance().updateConfig(config);
        // 没带 table_info 打开：页面只弹出错误框
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
        CheckoutActivity page = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // 错误框还在时网络重连、收到一条订单消息：页面不崩
        page.onNetReconnect();
        Message message = new Message();
        message.msgType = MessageEnum.ORDER_PLACE.getType();
        message.data = "{\"orderId\":\"o-1\"}";
        page.handleMessage(message);
        idle();
        // isFinishing staying false shows that the page neither crashed nor closed itself.
        assertFalse(page.isFinishing());
    }

    /**
     * The sleep lets the server's threads answer, and idling then runs the callbacks they posted
     * to the main thread.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Payments are re-read from the server on every call. Only PAID records of the CASHIER type
     * are summed, in fen.
     */
    private static long paidInCash(String orderId) throws Exception {
        long paid = 0;
        for (OrderPayDO pay : server.pays(orderId)) {
            if (pay.getPayType() == PayMethodTypeEnum.CASHIER.getCode() && OrderPayStatusEnum.PAID.getStatus().equals(pay.getStatus())) {
                paid += pay.getPayed();
            }
        }
        return paid;
    }

    /** view 下第一个显示这段字的 TextView 所在的、可点的最近一层 */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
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
        return null;
    }

    /**
     * Texts are collected depth-first in child order from TextView leaves. The list is rebuilt on
     * every call, so each poll sees the page's current state.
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
