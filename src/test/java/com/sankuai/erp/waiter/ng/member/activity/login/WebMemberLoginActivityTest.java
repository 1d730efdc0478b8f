/*
 * 老一代（web）的会员登录：127.0.0.1 上的本地服务在 A1 下了 40 元的单，老一代结账页载入后点“会员”，打开会员登录页
 * （带着这张单）；输入手机号搜索，会员云（127.0.0.1 上的替身）按手机号查到 51 号卡，只有这一张卡即登录到这张单上：
 * 本地服务的订单挂上 51 号卡；结账页的会员条随即是这位会员，点它打开会员权益页，页上是这张卡（会员名、卡号）。
 * 再照卡片信息条（CardInfoView）的样子打开这张卡的券页，列出卡里的券。
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.checkoutnew.main.CheckoutActivity;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.member.activity.benefit.MemberBenefitActivity;
import com.sankuai.erp.waiter.ng.member.activity.coupon.MemberCouponActivity;
import com.sankuai.erp.waiter.ng.member.view.MemberLoginView;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.erp.waiter.ng.tech.net.provider.RmsNetProvider;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.bo.Order;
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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebMemberLoginActivityTest {

    /**
     * The same number is put on card 51 and typed into the search field, so the search finds
     * exactly that card.
     */
    private static final String MOBILE = "13800000051";

    /**
     * As a class rule, the folder exists before startServers and is deleted after stopServers.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    @BeforeClass
    public static void startServers() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        // 本地服务绑卡时向会员云要 51 号卡的等级权益
        server.getCloud().addCard(51L, 10000L, 0L);
        server.start();
        // The port is read after start. It is final so the anonymous provider can capture it.
        final int port = server.getPort();
        // 本地服务在 127.0.0.1（代码的设置），端口是测试服务的
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider("127.0.0.1") {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
        // 应用的会员页查的会员云：手机号查到 51 号卡，卡里两张券
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        // Member 951 has only this card, so a search by its mobile returns one card and the login
        // goes straight through.
        card.id = 51L;
        card.memberId = 951L;
        card.cardNo = "80051";
        card.mobile = MOBILE;
        card.memberName = "会员951";
        card.status = 1;
        CLOUD.addCard(card);
        // Price is in hundredths of a yuan: 1000 shows as "10元" and 500 as "5元", as the coupon
        // page assertions expect.
        CLOUD.addCoupon(51L, coupon(1, "满100减10", 1000L));
        CLOUD.addCoupon(51L, coupon(2, "满50减5", 500L));
        // start returns the port. "rmsApi" then points the app's cloud calls at it.
        final int cloudPort = CLOUD.start();
        NetworkManager.registerFactory("rmsApi", new LazyRetrofitService(new RmsNetProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + cloudPort;
            }
        }));
    }

    @AfterClass
    public static void stopServers() throws Exception {
        // Stops both servers once every test has run.
        CLOUD.stop();
        server.stop();
    }

    /**
     * Builds a usable coupon. The code is "c" plus the id and the end time is 100 times the id, so
     * the two coupons differ in every field that varies with the id.
     */
    private static MemberCloudServer.Coupon coupon(long id, String title, long price) {
        MemberCloudServer.Coupon coupon = new MemberCloudServer.Coupon();
        coupon.couponId = id;
        coupon.couponCode = "c" + id;
        coupon.title = title;
        coupon.type = 1;
        coupon.status = 1;
        coupon.price = price;
        coupon.endTime = 100L * id;
        coupon.usable = true;
        return coupon;
    }

    @Test
    public void aMemberFoundByPhoneLogsOntoTheOrderAndTheirCardAndCouponsShow() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // The order id opens the checkout page and is later used to read the server's card on the
        // order.
        String orderId = server.orderAtA1();
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        // ConfigCenter2 is given a config holding an empty ConfigsTO before the checkout page is
        // built.
        ConfigCenter2.getInstance().updateConfig(config);
        TableInfo table = new TableInfo();
        table.setTableName("A1");
        table.setOrderId(orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
        // The table is passed under "table_info", carrying A1's name and the order id.
        intent.putExtra("table_info", table);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // Waits until "¥40" is on screen, which shows the order has loaded from the local service.
        for (int i = 0; i < 100 && !texts(checkout.getWindow().getDecorView()).contains("¥40"); i++) {
            idle();
        }

        // 结账页点“会员”：会员登录页带着这张单打开
        checkout.findViewById(R.id.tv_member).performClick();
        // The intent is kept, because its order extra is reused for the coupon page below.
        Intent toLogin = Shadows.shadowOf(checkout).getNextStartedActivity();
        assertEquals(MemberLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        MemberLoginActivity login = Robolectric.buildActivity(MemberLoginActivity.class, toLogin).setup().get();
        // The search field is the first EditText found depth-first from the decor view.
        EditText input = firstEditText(login.getWindow().getDecorView());
        input.setText(MOBILE);
        // Sends the IME search action to the field, as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polls the server until the order holds card 51, with at most 100 rounds of about 100 ms
        // each.
        for (int i = 0; i < 100 && (long) server.base(orderId).getVipCardId() != 51L; i++) {
            idle();
        }
        assertEquals(51L, (long) server.base(orderId).getVipCardId());

        // 结账页重新载入后会员条上是这位会员；点会员条（它的绑定把点击交给 openMemberInfo）打开会员权益页
        // （结账页上的会员条 checkout=true），页上是这张卡
        MemberLoginView memberBar = checkout.findViewById(R.id.member_login_view);
        // Waits for the member's name on the bar, since the checkout page reloads after the login.
        for (int i = 0; i < 100 && !texts(memberBar).contains("会员951"); i++) {
            idle();
        }
        memberBar.openMemberInfo();
        Intent toBenefit = Shadows.shadowOf(checkout).getNextStartedActivity();
        assertEquals(MemberBenefitActivity.class.getName(), toBenefit.getComponent().getClassName());
        // The benefit page is built from the intent the bar started.
        MemberBenefitActivity benefit = Robolectric.buildActivity(MemberBenefitActivity.class, toBenefit).setup().get();
        List<String> card = texts(benefit.getWindow().getDecorView());
        // Polls until the card number shows, re-reading the whole window each round.
        for (int i = 0; i < 100 && !card.contains("80051"); i++) {
            idle();
            card = texts(benefit.getWindow().getDecorView());
        }
        assertTrue(card.toString(), card.contains("会员951") && card.contains("80051"));

        // 卡片信息条打开券页的样子：会员 id、卡 id 与这张单
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The order is read back from the login intent as Serializable and cast. It is the same
        // order the login page was given.
        MemberCouponActivity.toMemberCoupon(host, 951L, 51L, (Order) toLogin.getSerializableExtra(MemberLoginActivity.KEY_ORDER));
        MemberCouponActivity coupons = Robolectric.buildActivity(MemberCouponActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        List<String> shown = texts(coupons.getWindow().getDecorView());
        // Rows read as the price in yuan followed by the title. The loop waits for the second
        // coupon's row.
        for (int i = 0; i < 100 && !shown.contains("5元 满50减5"); i++) {
            idle();
            shown = texts(coupons.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.contains("10元 满100减10") && shown.contains("5元 满50减5"));
    }

    private static void idle() throws InterruptedException {
        // The sleep gives the servers' replies time to arrive. Idling the main looper then runs
        // the callbacks posted for them.
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first EditText found, or null if there is none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each group is measured at 1000 px wide and laid out before its children are read, so
            // lists such as a RecyclerView have created their rows and their texts can be
            // collected.
            group.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
            group.layout(0, 0, 1000, 3000);
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
