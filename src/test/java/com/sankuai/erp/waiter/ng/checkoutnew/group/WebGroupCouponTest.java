/*
 * 老一代（web）的团购验券：127.0.0.1 上的本地服务在 A1 下了 40 元的单（宫保鸡丁 28 元、可乐两杯），顾客买的“宫保鸡丁券”
 * 团购（只抵宫保鸡丁的菜品券）有一张券码 123456789012（本地服务的云端替身 PayCloud 里有它），另有一张只抵水煮鱼的券。
 * 结账页点支付方式里的“美团点评团购”，照结账页自己的样子打开扫码验券页；点右上角手动输入。先输水煮鱼的券码：应用向
 * 云端（替身）按券码查券，单上没有水煮鱼，本单可用 0 张，提示“当前订单不可使用该团购券”，不打开核销页。清掉再输宫保鸡丁的
 * 券码：本单可用一张，打开核销页，页上是这张券；点使用，本地服务核销这张券（PayCloud 记为已用），订单上多了一笔团购支付。
 * 再进结账页（还欠 12 元）输一张“10元代金券”（代金券，不限菜品）的券码：核销页按代金券显示（面值用应用带的 DIN 字体），
 * 点使用，这张券核销，订单上多一笔 10 元的团购支付。
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.checkoutnew.main.CheckoutActivity;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.erp.waiter.ng.tech.net.provider.RmsNetProvider;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.cloud.GroupCouponCloudServer;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentsTO;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A single long scenario runs against two servers that are started once per class. The order
 * service handles orders, payments and coupon consumption, and CLOUD answers coupon lookups and
 * the online check.
 */
@RunWith(RobolectricTestRunner.class)
public class WebGroupCouponTest {

    /**
     * CODE and CASH_CODE are also registered as deals on the order server's cloud, which is where
     * consumption is recorded. FISH_CODE exists only on CLOUD, and the test expects it to be
     * refused before any consumption.
     */
    private static final String CODE = "123456789012";
    private static final String FISH_CODE = "210987654321";
    private static final String CASH_CODE = "555566667777";

    /**
     * As a ClassRule, the folder lives for the whole class and is deleted after it. The order
     * server keeps its data there.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;
    private static final GroupCouponCloudServer CLOUD = new GroupCouponCloudServer();

    @BeforeClass
    public static void startServers() throws Exception {
        // Deals are added before start so that they exist when the server begins serving.
        server = new CheckoutTestServer(tmp.newFolder());
        server.getCloud().addDeal("宫保鸡丁券", CODE).addDeal("10元代金券", CASH_CODE);
        server.start();
        // The port is read only after start, and the anonymous providers capture it as a final
        // local.
        final int port = server.getPort();
        // 本地服务在 127.0.0.1（代码的设置），端口是测试服务的
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider("127.0.0.1") {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
        // 云端按券码查到的券：菜品券（白名单只有一道菜），各一张
        CLOUD.addCoupon(dishCoupon(CODE, "宫保鸡丁券", 11L, "宫保鸡丁"));
        CLOUD.addCoupon(dishCoupon(FISH_CODE, "水煮鱼券", 99L, "水煮鱼"));
        // 代金券：面值 10 元，不限菜品
        GroupCouponInfo cash = dishCoupon(CASH_CODE, "10元代金券", 0L, null);
        // Amounts are in fen: the template's 2800 matches the 28-yuan dish, and 1000 here is the
        // 10 yuan later expected as a payment.
        cash.couponInfo.couponBuyPrice = 900L;
        cash.couponInfo.dealValue = 1000L;
        cash.dealInfo.dealType = 1;
        cash.dealInfo.ruleRestriction = 0;
        cash.goodsRules = null;
        CLOUD.addCoupon(cash);
        // CLOUD.start() returns the port it listens on, and that port is used for both keys below.
        final int cloudPort = CLOUD.start();
        // 查券（rmsApi）与核销前的在线检测（rmsAPI）都到云端
        for (String key : new String[]{"rmsApi", "rmsAPI"}) {
            NetworkManager.registerFactory(key, new LazyRetrofitService(new RmsNetProvider() {
                @Override
                public String getHost() {
                    return "http://127.0.0.1:" + cloudPort;
                }
            }));
        }
    }

    /**
     * The template describes one coupon per code, bought for 2000 and worth 2800, with a whitelist
     * of a single goods. It is the default for the dish coupons, and the voucher overrides it.
     */
    private static GroupCouponInfo dishCoupon(String code, String title, long skuId, String dishName) {
        GroupCouponInfo info = new GroupCouponInfo();
        info.couponInfo = new GroupCouponInfo.CouponInfo();
        info.couponInfo.couponCode = code;
        info.couponInfo.dealTitle = title;
        info.couponInfo.couponBuyPrice = 2000L;
        info.couponInfo.dealValue = 2800L;
        info.couponInfo.count = 1;
        info.dealInfo = new GroupCouponInfo.DealInfo();
        info.dealInfo.dealId = 88;
        info.dealInfo.dealType = 2;
        info.dealInfo.ruleRestriction = 2;
        GroupCouponInfo.Goods dish = new GroupCouponInfo.Goods();
        dish.goodsId = skuId;
        dish.goodsName = dishName;
        info.goodsRules = Collections.singletonList(dish);
        return info;
    }

    @AfterClass
    public static void stopServers() throws Exception {
        // The servers are stopped in the reverse of their start order.
        CLOUD.stop();
        server.stop();
    }

    @Test
    public void aCouponCodeTypedAtCheckoutIsVerifiedOnTheLocalServer() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // orderAtA1 creates the 40-yuan order on the server and returns its id, and that id is
        // passed to the page through TableInfo.
        String orderId = server.orderAtA1();
        // 配置：美团点评团购（7 号）启用、点餐助手可见
        ConfigsTO configs = new ConfigsTO();
        configs.setPosPaymentConfig(new PosPaymentsTO().setPosPaymentList(Collections.singletonList(
                new PosPaymentTO().setNo(7).setName("美团点评团购").setStatus(1).setDcHelperDisplay(1))));
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(configs);
        // The configuration goes into the ConfigCenter2 singleton before any page is built, so the
        // checkout page reads it when it loads.
        ConfigCenter2.getInstance().updateConfig(config);
        TableInfo table = new TableInfo();
        table.setTableName("A1");
        table.setOrderId(orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
        intent.putExtra("table_info", table);
        // Waiting for "¥40" ensures the order has loaded before the payment entry is clicked.
        GroupCodeInputActivity input = codeInput(intent, "¥40");
        // 水煮鱼的券：单上没有水煮鱼，不可用
        type(input, FISH_CODE);
        // The lookup is asynchronous. The loop polls up to 100 times at 100 ms each, about 10
        // seconds, and the assertion after the loop turns a timeout into a failure.
        input.findViewById(R.id.commit).performClick();
        String refused = input.getString(R.string.nw_checkout_group_order_cannot_use);
        for (int i = 0; i < 100 && !dialogTexts().contains(refused); i++) {
            idle();
        }
        assertTrue(dialogTexts().contains(refused));
        // No started activity means the consume page was not opened for the refused coupon.
        assertNull(Shadows.shadowOf(input).getNextStartedActivity());
        // The dialog is dismissed so that later dialog checks do not see it. The long click clears
        // the typed digits; otherwise the next code would be appended to FISH_CODE.
        ShadowDialog.getLatestDialog().dismiss();
        input.findViewById(R.id.keyboard_double_delete).performLongClick();

        // 宫保鸡丁的券
        GroupConsumeActivity consume = consumePage(input, CODE);

        // 核销页是这张券；点使用，本地服务核销
        assertTrue(texts(consume.getWindow().getDecorView()).contains("宫保鸡丁券"));
        consume.findViewById(R.id.nw_checkout_coupon_consume).performClick();
        // before is 0, so the result must reach 2800, the coupon's dealValue.
        assertEquals(2800, paidBy(CODE, orderId, 0));

        // 代金券：核销页按代金券显示，使用后再付 10 元
        GroupConsumeActivity cash = consumePage(codeInput(intent, "¥12"), CASH_CODE);
        // The cashier view being visible is how the consume page shows a voucher rather than a
        // dish coupon.
        assertEquals(View.VISIBLE, cash.findViewById(R.id.nw_checkout_coupon_cashier_view).getVisibility());
        assertTrue(texts(cash.getWindow().getDecorView()).contains("10元代金券"));
        cash.findViewById(R.id.nw_checkout_coupon_consume).performClick();
        // 2800 already paid + 1000 for the voucher = 3800. Because before is 2800, the wait ends
        // only once the second payment is counted.
        assertEquals(3800, paidBy(CASH_CODE, orderId, 2800));
    }

    /** 结账页（等到页上有 due）点“美团点评团购”，照结账页的样子打开扫码验券页，再点右上角到手动输入页 */
    private static GroupCodeInputActivity codeInput(Intent checkoutIntent, String due) throws Exception {
        // Robolectric records started activities without launching them. Each hop therefore takes
        // the intent from getNextStartedActivity and builds the next activity from it by hand.
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, checkoutIntent).setup().get();
        for (int i = 0; i < 100 && !texts(checkout.getWindow().getDecorView()).contains(due); i++) {
            idle();
        }
        ViewGroup payEntries = checkout.findViewById(R.id.pay_entry_list);
        // Measuring and laying out the list at 1000 px wide and up to 2000 px high gives it a
        // size, so its entries exist as views before the text search runs.
        payEntries.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        payEntries.layout(0, 0, 1000, 2000);
        withText(payEntries, "美团点评团购").performClick();
        // getNextStartedActivity returns null when nothing was started, and the next line then
        // throws instead of asserting.
        Intent toScan = Shadows.shadowOf(checkout).getNextStartedActivity();
        assertEquals(GroupCodeScanActivity.class.getName(), toScan.getComponent().getClassName());
        GroupCodeScanActivity scan = Robolectric.buildActivity(GroupCodeScanActivity.class, toScan).setup().get();
        scan.findViewById(R.id.iv_toolbar_menu).performClick();
        Intent toInput = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(GroupCodeInputActivity.class.getName(), toInput.getComponent().getClassName());
        return Robolectric.buildActivity(GroupCodeInputActivity.class, toInput).setup().get();
    }

    /** 输入券码、确定，等核销页打开 */
    private static GroupConsumeActivity consumePage(GroupCodeInputActivity input, String code) throws Exception {
        type(input, code);
        input.findViewById(R.id.commit).performClick();
        Intent toConsume = null;
        // getNextStartedActivity removes the intent it returns, so each poll only sees a newly
        // started activity. A timeout leaves toConsume null, and the assertion then throws.
        for (int i = 0; i < 100 && toConsume == null; i++) {
            idle();
            toConsume = Shadows.shadowOf(input).getNextStartedActivity();
        }
        assertEquals(GroupConsumeActivity.class.getName(), toConsume.getComponent().getClassName());
        return Robolectric.buildActivity(GroupConsumeActivity.class, toConsume).setup().get();
    }

    /** 等 PayCloud 记下券已用、订单上已付的团购（7 号）多过 before，返回已付的合计 */
    private static long paidBy(String code, String orderId, long before) throws Exception {
        // The test first waits for the cloud to mark the code as consumed, then separately for the
        // payment to reach the order.
        for (int i = 0; i < 100 && !server.getCloud().isConsumed(code); i++) {
            idle();
        }
        assertTrue(server.getCloud().isConsumed(code));
        long paid = before;
        // paid is recomputed from scratch on every pass as the sum of all PAID type-7 payments.
        // The loop ends when that sum differs from before: with before = 2800 it may read 2800 a
        // few times, then 3800.
        for (int i = 0; i < 100 && paid == before; i++) {
            idle();
            paid = 0;
            for (OrderPayDO pay : server.pays(orderId)) {
                if (pay.getPayType() == 7 && OrderPayStatusEnum.PAID.getStatus().equals(pay.getStatus())) {
                    paid += pay.getPayed();
                }
            }
        }
        return paid;
    }

    /**
     * An empty list is returned when no dialog exists yet, so polling can begin before any dialog
     * has been shown.
     */
    private static List<String> dialogTexts() {
        return ShadowDialog.getLatestDialog() == null ? new ArrayList<String>()
                : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void type(GroupCodeInputActivity input, String code) {
        ViewGroup keyboard = input.findViewById(R.id.keyboard);
        // Each character clicks every key whose tag equals that character. A character that no key
        // carries is skipped without error, so the typed code would be shorter.
        for (char digit : code.toCharArray()) {
            for (int i = 0; i < keyboard.getChildCount(); i++) {
                if (String.valueOf(digit).equals(keyboard.getChildAt(i).getTag())) {
                    keyboard.getChildAt(i).performClick();
                }
            }
        }
    }

    /**
     * The sleep gives the servers' threads time to answer, and idling then runs the callbacks they
     * posted to the main thread.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** view 下第一个显示这段字的 TextView 所在的、可点的最近一层 */
    private static View withText(View view, String text) {
        // The search is depth-first in child order and returns the nearest clickable ancestor of
        // the first match. If no ancestor is clickable, it returns the topmost view, whose parent
        // is not a View.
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
     * Texts are collected depth-first in child order. Only TextView leaves contribute.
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
