/*
 * 老一代（web）的会员扫码、会员详情与切换会员卡页：127.0.0.1 上的本地服务在 A1 下了 40 元的单，订单页照桌台页的样子
 * 打开。会员云（127.0.0.1 上的替身）里 951 号会员有 51、52 两张卡。
 * 扫码：订单页点“会员”打开会员登录页，点扫码图标打开扫码页，扫码视图认出 51 号卡的卡号，扫码页带着它返回，
 * 登录页按它搜索并把这张卡登录到订单上。
 * 详情与切卡：订单页的会员卡条打开会员详情页，页上是这张卡和会员的两张卡（切换会员卡的入口）；点切换会员卡，
 * 切卡页列出会员的卡，选 52 号卡，详情页把会员从订单登出、以 52 号卡登录：本地服务的订单换到 52 号卡。
 */
package com.sankuai.erp.waiter.ng.member.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.member.activity.change.ChangeMemberCardActivity;
import com.sankuai.erp.waiter.ng.member.activity.detail.MemberDetailActivity;
import com.sankuai.erp.waiter.ng.member.activity.login.MemberLoginActivity;
import com.sankuai.erp.waiter.ng.member.activity.scan.MemberScanActivity;
import com.sankuai.erp.waiter.ng.member.view.MemberLoginView;
import com.sankuai.erp.waiter.ng.order.OrderActivity;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.erp.waiter.ng.tech.net.provider.RmsNetProvider;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebMemberPagesTest {

    /**
     * As a class rule, the folder exists before startServers and is deleted after stopServers, so
     * the server's data outlives every test in the class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started once for the whole class. Each test gets its own order from it through orderAtA1.
     */
    private static CheckoutTestServer server;
    /**
     * The member cloud the app's member pages query. It is shared by all tests and started in
     * startServers.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    @BeforeClass
    public static void startServers() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        // 本地服务绑卡时向云端要卡的等级权益
        server.getCloud().addCard(51L, 10000L, 0L).addCard(52L, 0L, 0L);
        server.start();
        // The port is read only after start. It is final so the anonymous provider below can
        // capture it.
        final int port = server.getPort();
        // 本地服务在 127.0.0.1（代码的设置），端口是测试服务的
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider("127.0.0.1") {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
        // Both cards come from card(), so both belong to member 951. This lets the change page
        // list two cards for one member.
        CLOUD.addCard(card(51L, "80051")).addCard(card(52L, "80052"));
        // start returns the port the cloud listens on, which the "rmsApi" provider below then
        // targets.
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
     * Builds a card that differs only in id and number. Member id, mobile, name and status are
     * shared, so both cards read as one member's.
     */
    private static MemberCloudServer.Card card(long id, String cardNo) {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = id;
        card.memberId = 951L;
        card.cardNo = cardNo;
        card.mobile = "13800000951";
        card.memberName = "会员951";
        card.status = 1;
        return card;
    }

    @Test
    public void aScannedMemberLogsInThenTheDetailPageShowsThemAndChangesTheirCard() throws Exception {
        // The order id is used both to open the order page and to read which card the server holds
        // on the order.
        String orderId = server.orderAtA1();
        OrderActivity orderPage = orderPage(orderId);
        Intent toLogin = null;
        // The click is retried until it actually starts a page. Each round idles about 100 ms, and
        // 100 rounds cap the wait near 10 seconds.
        for (int i = 0; i < 100 && toLogin == null; i++) {
            idle();
            orderPage.findViewById(R.id.tv_member).performClick();
            toLogin = Shadows.shadowOf(orderPage).getNextStartedActivity();
        }
        assertEquals(MemberLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login page is built from the intent the order page started, so it receives that
        // order.
        MemberLoginActivity login = Robolectric.buildActivity(MemberLoginActivity.class, toLogin).setup().get();

        // 登录页的扫码图标打开扫码页；扫码视图认出卡号，扫码页带着它返回，登录页按它搜索并登录
        first(login.findViewById(android.R.id.content), ImageView.class).performClick();
        // The scan page was started for a result, which is fed back to the login page below.
        ShadowActivity.IntentForResult toScan = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertEquals(MemberScanActivity.class.getName(), toScan.intent.getComponent().getClassName());
        MemberScanActivity scan = Robolectric.buildActivity(MemberScanActivity.class, toScan.intent).setup().get();
        // Calls the scan page's success callback with "80051", card 51's number, as if the camera
        // had read it.
        scan.onScanQRCodeSuccess("80051");
        assertTrue(scan.isFinishing());
        // Robolectric does not pass results between separately built activities, so the scan
        // page's result code and intent are handed to the login page by hand.
        Shadows.shadowOf(login).receiveResult(toScan.intent, Shadows.shadowOf(scan).getResultCode(),
                Shadows.shadowOf(scan).getResultIntent());
        // 登录成功后登录页关闭
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            idle();
        }
        // The server's order must now carry card 51.
        assertEquals(51L, (long) server.base(orderId).getVipCardId());

        // 订单页的会员卡条（未结账）打开会员详情页：这张卡，和会员两张卡的切换入口
        MemberLoginView cardBar = orderPage.findViewById(R.id.card_info_view);
        // The card bar is retried like the member button. started skips any other page the order
        // page opened meanwhile.
        Intent toDetail = null;
        for (int i = 0; i < 100 && toDetail == null; i++) {
            idle();
            cardBar.openMemberInfo();
            toDetail = started(orderPage, MemberDetailActivity.class);
        }
        assertEquals(MemberDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        MemberDetailActivity detail = Robolectric.buildActivity(MemberDetailActivity.class, toDetail).setup().get();
        // The change-card entry label, formatted with 2: the number of cards member 951 has.
        String changeCard = detail.getString(R.string.nw_member_card_charge, 2);
        // Polls until the label appears, since the detail page fills in from network replies.
        List<String> shown = texts(detail.findViewById(android.R.id.content));
        for (int i = 0; i < 100 && !shown.contains(changeCard); i++) {
            idle();
            shown = texts(detail.findViewById(android.R.id.content));
        }
        // The card number "80051" shows as "8005 1", split after four digits, so the expected text
        // is formatted that way.
        assertTrue(shown.toString(), shown.contains(changeCard)
                && shown.contains(detail.getString(R.string.nw_member_detail_card_number, "8005 1")));

        // 切换会员卡：切卡页列出会员的两张卡，选 52 号卡；会员从订单登出，以 52 号卡登录
        find(detail.findViewById(android.R.id.content), changeCard).performClick();
        ShadowActivity.IntentForResult toChange = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ChangeMemberCardActivity.class.getName(), toChange.intent.getComponent().getClassName());
        ChangeMemberCardActivity change = Robolectric.buildActivity(ChangeMemberCardActivity.class, toChange.intent)
                .setup().get();
        // The card list is the first RecyclerView in the change page.
        RecyclerView cards = first(change.findViewById(android.R.id.content), RecyclerView.class);
        // Waits until the adapter exists and holds both cards.
        for (int i = 0; i < 100 && (cards.getAdapter() == null || cards.getAdapter().getItemCount() < 2); i++) {
            idle();
        }
        // A RecyclerView creates no rows before it is measured and laid out, so without this step
        // find would return null.
        layout(cards);
        // Climbs from the TextView showing "80052" to its row, the direct child of the list, so
        // the click lands on the whole row.
        View card52 = find(cards, "80052");
        while (card52.getParent() != cards) {
            card52 = (View) card52.getParent();
        }
        card52.performClick();
        // Picking a card finishes the change page, which has set its result.
        assertTrue(change.isFinishing());
        // The change page's result is handed back to the detail page by hand.
        Shadows.shadowOf(detail).receiveResult(toChange.intent, Shadows.shadowOf(change).getResultCode(),
                Shadows.shadowOf(change).getResultIntent());
        // 切卡成功后详情页换上 52 号卡
        for (int i = 0; i < 100 && detail.getViewModel().cardLiveData.getValue().cardInfo.id != 52L; i++) {
            idle();
        }
        // The server's order now carries card 52, so the detail page's logout and login reached
        // the local service.
        assertEquals(52L, (long) server.base(orderId).getVipCardId());
    }

    /**
     * Opens the order page for A1. ConfigCenter2 is given a config holding an empty ConfigsTO
     * before the page is built.
     */
    private static OrderActivity orderPage(String orderId) {
        AppUtils.init(RuntimeEnvironment.getApplication());
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        ConfigCenter2.getInstance().updateConfig(config);
        TableInfo table = new TableInfo();
        table.setTableName("A1");
        table.setOrderId(orderId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        // The extra key and the TableInfo follow how the table page opens the order page.
        intent.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", table);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    /** 应用里最近打开的这类页面（之前打开的其他页面略过），没有时为 null */
    private static Intent started(Activity from, Class<?> page) {
        // Drains the shadow's queue of started intents. Non-matching intents are popped and lost,
        // and null is returned once the queue is empty.
        for (Intent next = Shadows.shadowOf(from).getNextStartedActivity(); next != null;
                next = Shadows.shadowOf(from).getNextStartedActivity()) {
            if (page.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * The sleep gives the servers' replies time to arrive. Idling the main looper then runs
     * whatever the app posted on them.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fixes the width at 1000 px and caps the height at 3000 px, enough to lay out every row the
     * list shows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, 3000);
    }

    /**
     * Depth-first and pre-order: a matching view is returned before its children. Returns null
     * when nothing matches.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 显示这段字的视图 */
    private static View find(View view, String text) {
        // Exact match on the whole text. The first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView, including subclasses, in depth-first order. Groups are
     * read as they are, without a layout pass.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
