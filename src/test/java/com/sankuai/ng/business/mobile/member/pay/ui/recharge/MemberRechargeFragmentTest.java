/*
 * 储值页：从会员详情所在的会员容器里按会员权益页的走法（navigateInContainer，带 key_card_info，请求码 600）打开
 * /mobile/member/pay/recharge，页上是这张卡和会员云（127.0.0.1 上的替身）给这类卡的充值方案，第一档选中、
 * 金额与赠送写在页上；换一档金额随之变；还没有支付方式时完成只提示选支付方式。
 * 本地服务下发了可用于会员储值的现金时，选现金、完成，第一档（充 100 送 10）记到会员云上这张卡的余额。
 */
package com.sankuai.ng.business.mobile.member.pay.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.mobile.member.base.BaseMemberFragment;
import com.sankuai.ng.business.pad.member.ui.MemberContainerActivity;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.handler.PosPaymentConfigHandler;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayWrapperProvider;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.waimai.router.common.c;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MemberRechargeFragmentTest {

    /**
     * One server instance serves the whole class: it gets its card and plan in startCloud and is
     * stopped in stopCloud. Card balances on it are never reset between tests.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /** 角色 7（收银员）有会员储值权限：账号 7 是收银员，账号 8 没有角色 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"收银员\"}],"
            + "\"permissions\":[{\"id\":90021,\"name\":\"会员储值\",\"itemIds\":[310]}],"
            + "\"items\":[{\"code\":310,\"name\":\"会员储值\"}],"
            + "\"itemRoles\":{\"310\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]},{\"bizAcctId\":8,\"roleIds\":[]}]}}}";

    /** 本地服务下发的支付方式：现金（1 号），启用，点餐助手可见，可用于会员储值 */
    private static final String CASH_PAYMENT = "{\"cv\":4,\"configsTO\":{\"posPaymentConfig\":{\"posPaymentList\":["
            + "{\"no\":1,\"name\":\"现金\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1,\"dcHelperMemberRights\":1}]}}}";

    /**
     * An empty payment list sent with cv 5, after CASH_PAYMENT's cv 4. The cash test applies it at
     * its end so that no payment method stays configured.
     */
    private static final String NO_PAYMENT = "{\"cv\":5,\"configsTO\":{\"posPaymentConfig\":{\"posPaymentList\":[]}}}";

    /**
     * These replace RxJava's io and computation schedulers in setUp, so background work runs only
     * when settle() triggers it. triggerActions runs only tasks due at the current virtual time,
     * and settle never advances that time, so delayed tasks stay pending.
     */
    private final TestScheduler ioScheduler = new TestScheduler();
    private final TestScheduler computationScheduler = new TestScheduler();

    /**
     * A plain started activity used as the origin for route requests. Robolectric records the
     * intents started from it instead of launching them.
     */
    private Activity from;

    @BeforeClass
    public static void startCloud() throws Exception {
        // Card 61 has card type 9, which is the type the recharge rule below is set for. That is
        // why the page shows this rule's plans for this card.
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 61;
        card.memberId = 961;
        card.cardNo = "80061";
        card.mobile = "13800000061";
        card.memberName = "会员961";
        card.status = 1;
        card.cardTypeId = 9;
        CLOUD.addCard(card);
        // The first test shows the plans sorted by amount: the 10000/1000 pair is shown first as
        // 100 with a bonus of 10, and the 20000/3000 pair second as 200 with a bonus of 30.
        CLOUD.setRechargeRule(9, 1, false, new long[]{20000, 3000, 0}, new long[]{10000, 1000, 0});
        // start() returns the port the server bound, and the host below is built from it.
        final int port = CLOUD.start();
        // Member-cloud calls made under the rmsAPI key go to this local server, so the balance
        // read back from CLOUD shows what the page recorded.
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    @Before
    public void setUp() {
        // Each request for the io or computation scheduler returns the matching TestScheduler.
        // Work on them waits until settle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> computationScheduler);
        // The app's main-thread scheduler becomes a trampoline, so UI-bound emissions run inline
        // on the calling thread.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        from = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(from.getApplication());
        ContextUtils.init(from.getApplication());
        new BaseConfigInit().init();
        new StatisticsInit().init();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        Router.lazyInit();
        // The permission config is applied in every setUp so that the checks in the complete
        // button's flow can resolve accounts 7 and 8.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
    }

    @After
    public void tearDown() {
        // The global hooks are undone so the next test class does not inherit the trampoline or
        // the test schedulers.
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    /**
     * Runs five rounds of main looper, io and computation work, because each stage can post
     * follow-up work to another stage. A chain deeper than five hops would be left pending. The
     * last idle call flushes results that were posted back to the main thread.
     */
    private void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            ioScheduler.triggerActions();
            computationScheduler.triggerActions();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The container shows its current member page in this view id. After navigateInContainer, the
     * same lookup returns the new page.
     */
    private static Fragment page(MemberContainerActivity container) {
        return container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
    }

    /**
     * The view is cast to TextView, so an id that points at another view type throws
     * ClassCastException.
     */
    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** 会员详情开着，从它所在的容器按会员权益页的走法打开储值页 */
    private Fragment openRecharge() {
        new c(from, "/mobile/member/detail").a("key_card_id", 61L).start();
        // Robolectric only records the started activity. The intent is read back here, and the
        // container is built from it by hand.
        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
        ActivityController<MemberContainerActivity> controller = Robolectric.buildActivity(MemberContainerActivity.class, opened);
        // The theme is set on the activity before setup() runs onCreate, so that it is in place
        // when the layout inflates.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MemberContainerActivity container = controller.setup().get();
        // The detail page's loading has to run before the card lookup below.
        settle();
        List<CompleteCardInfoDTO> cards = new ArrayList<>();
        // The card's full info is fetched for the recharge arguments. If the fetch emits nothing,
        // cards.get(0) below throws and the test fails there.
        DealOperations.getInstance().getCompleteCardInfo(61L).subscribe(cards::add);
        settle();

        Bundle args = new Bundle();
        args.putSerializable("key_card_info", cards.get(0));
        ((BaseMemberFragment<?>) page(container)).navigateInContainer("/mobile/member/pay/recharge", args, 600);
        settle();
        Fragment recharge = page(container);
        // This confirms the container replaced the detail page with the recharge page.
        assertEquals(MemberRechargeFragment.class, recharge.getClass());
        return recharge;
    }

    @Test
    public void theCardsPlansComeFromTheMemberCloudAndTheChosenOneSetsTheAmount() {
        Fragment recharge = openRecharge();
        ViewGroup plans = recharge.getView().findViewById(R.id.mobile_member_recharge_fl_bonus_list);
        // 固定档位按金额从小到大，末尾是自定义金额
        assertEquals(3, plans.getChildCount());
        // The first plan is selected on open: 10000 is shown as "100", with its 1000 bonus shown
        // as 10.
        assertEquals("100", text(recharge, R.id.mobile_member_recharge_tv_total_money));
        assertEquals("赠送：金额10，积分 0", text(recharge, R.id.mobile_member_recharge_tv_total_bonus_and_points));

        // Clicking the second plan (20000 with a 3000 bonus) switches the display to 200 and 30.
        plans.getChildAt(1).performClick();
        settle();
        assertEquals("200", text(recharge, R.id.mobile_member_recharge_tv_total_money));
        assertEquals("赠送：金额30，积分 0", text(recharge, R.id.mobile_member_recharge_tv_total_bonus_and_points));

        // 没有可用的支付方式：页上写出，完成时只提示
        assertEquals(View.VISIBLE, recharge.getView().findViewById(R.id.mobile_member_recharge_tv_empty_pay_method).getVisibility());
        // Account 7 holds role 7, which grants item 310. The permission check therefore passes,
        // and completion stops only because no payment method is chosen.
        ShopInfoManager.getInstance().setAccountId(7);
        recharge.getView().findViewById(R.id.mobile_member_btn_complete).performClick();
        settle();
        assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());
        // No payment was made, so the card's balance on the cloud is still 0.
        assertEquals(0, CLOUD.balance(61));
    }

    @Test
    public void aCashierWithoutTheRechargeRightIsToldSoOnComplete() {
        Fragment recharge = openRecharge();
        // Account 8 has no roles, so completion stops at the permission check and shows a dialog
        // instead of a toast.
        ShopInfoManager.getInstance().setAccountId(8);
        recharge.getView().findViewById(R.id.mobile_member_btn_complete).performClick();
        settle();
        // The dialog's message view is read to check the wording.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_message);
        assertEquals("您没有“会员储值”权限", message.getText().toString());
    }

    @Test
    public void cashChosenOnThePageRechargesTheCardOnTheMemberCloud() {
        PayWrapperProvider.getInstance();
        // Cash is applied before the page opens, and settle lets the new config propagate before
        // the payment list is built.
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(CASH_PAYMENT, ConfigRespThrift.class).getConfigsTO());
        settle();
        Fragment recharge = openRecharge();
        // 支付方式格子里是现金（格子由平板的自助服务 ICkMobileSelfService 画出）；选中它，完成
        RecyclerView pays = recharge.getView().findViewById(R.id.mobile_member_recharge_rv_pay_list);
        // A RecyclerView creates no item views until it is measured and laid out, so without these
        // two calls getChildCount() would be 0.
        pays.measure(1000, 1000);
        pays.layout(0, 0, 1000, 1000);
        assertEquals(View.VISIBLE, pays.getVisibility());
        // Exactly one payment method, cash, is listed.
        assertEquals(1, pays.getChildCount());
        pays.getChildAt(0).performClick();
        settle();
        // Account 7 again passes the permission check, so cash with the first plan is what gets
        // submitted.
        ShopInfoManager.getInstance().setAccountId(7);
        // The first plan is still selected: 10000 plus its 1000 bonus is recorded, so the balance
        // becomes 11000.
        recharge.getView().findViewById(R.id.mobile_member_btn_complete).performClick();
        settle();
        // 第一档：充 100 元送 10 元，记到会员云上这张卡的余额
        assertEquals(11000, CLOUD.balance(61));
        // 其他用例里没有支付方式
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(NO_PAYMENT, ConfigRespThrift.class).getConfigsTO());
    }
}
