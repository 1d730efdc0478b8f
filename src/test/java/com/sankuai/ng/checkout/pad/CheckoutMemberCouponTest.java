/*
 * 平板结账页用会员券付一部分、现金付其余：127.0.0.1 上的本地服务在 A1 下了 40 元的正餐单，51 号会员卡已挂在这张单上，
 * 卡下有一张“满30减10”的会员代金券（应用查的会员云替身与本地服务核销时问的会员云替身上是同一张券）。结账页点会员储值
 * 格子，会员权益页打开，选这张券并点完成：本地服务核销这张券，订单应收剩 30 元；回到结账页，订单重新载入后剩 30 元，
 * 现金付 30 元，弹出支付成功弹框。
 */
package com.sankuai.ng.checkout.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sankuai.ng.checkout.pad.pay.PaySuccessDialogFragment;
import com.sankuai.ng.checkout.pad.pay.cash.CashierPayCalculateDialogFragment;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


import com.sankuai.ng.business.mobile.member.pay.ui.benefit.MemberBenefitFragment;
import com.sankuai.ng.business.mobile.member.pay.ui.coupon.MemberCouponSelectFragment;
import com.sankuai.ng.business.mobile.member.pay.ui.coupon.MemberDiscountAdapter;
import com.sankuai.ng.member.bean.result.MemberCouponDetail;
import com.sankuai.ng.deal.data.sdk.service.DealServices;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;

import com.sankuai.erp.rms.waiter.pad.R;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.common.pad.mode.PadWaiterMode;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.pad.member.ui.MemberContainerActivity;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.BusinessConfigHandler;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.handler.PosPaymentConfigHandler;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayWrapperProvider;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.mobile.table.TableDataRepository;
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
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

/**
 * Runs a split payment under Robolectric: member coupon 701 covers 1000 of the 4000 order and cash
 * covers the remaining 3000. The app reaches a CheckoutTestServer through lsApi and a
 * MemberCloudServer through rmsAPI, and coupon 701 is registered on both. The test clicks from the
 * checkout page into the member container, through the benefit page and coupon selection and back,
 * then restarts the checkout page and pays on the cash keypad. Results are checked against the
 * server's order and pay records and against DealDataContext.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutMemberCouponTest {

    /**
     * Mobile number stored on card 51 in CLOUD.
     */
    private static final String MOBILE = "13800000051";

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static CheckoutTestServer server;

    /**
     * Member cloud for the app's member pages, separate from server.getCloud(); card 51 and coupon
     * 701 go on both.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    private static String orderId;

    /** 角色 7（服务员）有收银与会员支付权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90024,\"name\":\"收银\",\"itemIds\":[212]},{\"id\":90025,\"name\":\"会员支付\",\"itemIds\":[213]}],"
            + "\"items\":[{\"code\":212,\"name\":\"收银\"},{\"code\":213,\"name\":\"会员支付\"}],"
            + "\"itemRoles\":{\"212\":[7],\"213\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    /** 本地服务下发的支付方式：现金（1 号）与会员储值（5 号），启用，点餐助手可见 */
    private static final String PAYMENTS = "{\"cv\":4,\"configsTO\":{\"posPaymentConfig\":{\"posPaymentList\":["
            + "{\"no\":1,\"name\":\"现金\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1},"
            + "{\"no\":5,\"name\":\"会员储值\",\"status\":1,\"dcHelperDisplay\":1,\"posDisplay\":1}]}}}";

    /** 经营设置：结账后不自动清台 */
    private static final String BUSINESS = "{\"cv\":5,\"configsTO\":{\"posBusinessSettingConfig\":{\"autoCleanTable\":2}}}";

    @BeforeClass
    public static void startServers() throws Exception {
        server = new CheckoutTestServer(tmp.newFolder());
        // 本地服务绑卡时向会员云要 51 号卡的等级权益
        server.getCloud().addCard(51L, 0L, 0L).addCardCoupon(51L, 701L);
        server.start();
        orderId = server.orderAtA1();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        final int port = server.getPort();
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
        // 应用的会员页查的会员云：手机号查到 51 号卡（在应用启动登记 rmsAPI 之前登记）
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 51L;
        card.memberId = 951L;
        card.cardNo = "80051";
        card.mobile = MOBILE;
        card.memberName = "会员951";
        card.status = 1;
        CLOUD.addCard(card);
        // Same coupon id as on server.getCloud(); amountCondition 3000 and price 1000 are
        // hundredths, 30 and 10 yuan, matching the order's 4000.
        MemberCloudServer.Coupon coupon = new MemberCloudServer.Coupon();
        coupon.couponId = 701L;
        coupon.couponCode = "c701";
        coupon.title = "满30减10";
        coupon.type = 1;
        coupon.status = 1;
        coupon.amountCondition = 3000L;
        coupon.price = 1000L;
        // Ends 86,400,000 ms, one day, after setup, so it cannot run out during the test.
        coupon.endTime = System.currentTimeMillis() + 86400000L;
        coupon.overlayNum = 1;
        coupon.usable = true;
        CLOUD.addCoupon(51L, coupon);
        // The returned port becomes the rmsAPI host below.
        final int cloudPort = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + cloudPort;
            }
        }));
    }

    /**
     * Stops CLOUD first, then the local server, after the single test.
     */
    @AfterClass
    public static void stopServers() throws Exception {
        CLOUD.stop();
        server.stop();
    }

    /**
     * Lets background work run for 100 ms, then drains the main looper; each bounded loop below
     * leaves a timeout to be caught by the following assertion or a null dereference.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMemberCouponPaysTenAndCashPaysTheRest() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        // TimeConfig reads AppContext.getContext(), so this follows AppContext.init.
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        // Account 7 maps through bizAcctId 7 to role 7, which holds items 212 and 213.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        PayWrapperProvider.getInstance();
        new BusinessConfigHandler().applyConfig(GsonUtils.fromJson(BUSINESS, ConfigRespThrift.class).getConfigsTO());
        new PosPaymentConfigHandler().applyConfig(GsonUtils.fromJson(PAYMENTS, ConfigRespThrift.class).getConfigsTO());
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.WAITER);
        // 51 号卡已挂在这张单上
        VipLoginReq bind = new VipLoginReq();
        bind.setOrderId(orderId);
        bind.setOrderVersion(server.base(orderId).getOrderVersion());
        bind.setVipCardId(51L);
        // Waits for the bind, so card 51 is on the order before the checkout page loads it.
        DealServices.memberService().bindVip(bind).blockingFirst();
        TableTO table = new TableTO();
        table.setId(101L);
        table.setName("A1");
        table.setOrderId(orderId);
        table.setTableBaseId(101L);
        TableDataRepository.putTableToCache(101L, table);
        FragmentActivity tablePage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new com.sankuai.waimai.router.common.a(tablePage, "/checkout/main").a("tableTO", table).l();
        Intent intent = null;
        // Collects the intent the route recorded on the bare table page; getNextStartedActivity
        // returns null until there is one.
        for (int i = 0; i < 100 && intent == null; i++) {
            idle();
            intent = shadowOf(tablePage).getNextStartedActivity();
        }
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent);
        // The AppCompat theme is set before setup runs onCreate.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        CheckoutActivity activity = controller.setup().visible().get();
        for (int i = 0; i < 100 && DealDataContext.getInstance().getOrder() == null; i++) {
            idle();
        }
        RecyclerView payTypes = activity.findViewById(R.id.rv_pay_types);
        for (int i = 0; i < 100 && payTypes.getAdapter() == null; i++) {
            idle();
        }
        // Measuring with MeasureSpec 1000 (UNSPECIFIED, size 1000) and laying out gives the list
        // child views to click.
        payTypes.measure(1000, 1000);
        payTypes.layout(0, 0, 1000, 1000);

        // 点会员储值格子：订单上已有会员，会员容器页直接打开会员权益页，券一栏是这张卡的 1 张券
        payTypes.getChildAt(1).performClick();
        Intent memberPage = null;
        for (int i = 0; i < 50 && memberPage == null; i++) {
            idle();
            memberPage = shadowOf(activity).getNextStartedActivity();
        }
        // The checkout page is paused and stopped while the container is in front and is brought
        // back with restart().resume() after the container finishes.
        controller.pause().stop();
        assertEquals(MemberContainerActivity.class.getName(), memberPage.getComponent().getClassName());
        new BaseConfigInit().init();
        new StatisticsInit().init();
        ActivityController<MemberContainerActivity> mc = Robolectric.buildActivity(MemberContainerActivity.class, memberPage);
        mc.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        MemberContainerActivity container = mc.setup().visible().get();
        Fragment page = null;
        for (int i = 0; i < 50 && !(page instanceof MemberBenefitFragment); i++) {
            idle();
            page = container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
        }
        assertTrue(String.valueOf(page), page instanceof MemberBenefitFragment);
        TextView couponDesc = page.getView().findViewById(R.id.mobile_member_benefit_coupon_desc);
        // The coupon count text stays empty until the page has loaded card 51's coupons; "1 张"
        // then reflects coupon 701 as its only coupon.
        for (int i = 0; i < 100 && couponDesc.getText().length() == 0; i++) {
            idle();
        }
        assertEquals("1 张", couponDesc.getText().toString());

        // 点券一栏：选券页列出这张券，点它，券用到权益页的订单上
        page.getView().findViewById(R.id.mobile_member_benefit_coupon_layout).performClick();
        Fragment select = null;
        // The container swaps fragments in the same view, so the loop waits until the selection
        // fragment is the one there.
        for (int i = 0; i < 50 && !(select instanceof MemberCouponSelectFragment); i++) {
            idle();
            select = container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
        }
        RecyclerView coupons = select.getView().findViewById(R.id.mobile_member_coupon_list);
        for (int i = 0; i < 50 && (coupons.getAdapter() == null || coupons.getAdapter().getItemCount() == 0); i++) {
            idle();
        }
        coupons.measure(1000, 1000);
        coupons.layout(0, 0, 1000, 1000);
        // The coupon's data is read from the adapter, since the row view does not expose it.
        MemberCouponDetail coupon = ((MemberDiscountAdapter) coupons.getAdapter()).getItem(0);
        assertEquals("满30减10", coupon.getTitle());
        coupons.getChildAt(0).performClick();
        // The item is fetched again on each pass, so an update in place and a replaced item both
        // end the loop once status reads 1; current use is checked alongside it.
        for (int i = 0; i < 50 && ((MemberDiscountAdapter) coupons.getAdapter()).getItem(0).getStatus() != 1; i++) {
            idle();
        }
        coupon = ((MemberDiscountAdapter) coupons.getAdapter()).getItem(0);
        assertEquals(1, coupon.getStatus());
        assertEquals(1, coupon.getCurrentUse());

        // 确认选券，回到权益页：券一栏是抵扣的 10 元；点完成，本地服务核销这张券
        select.getView().findViewById(R.id.mobile_member_coupon_confirm).performClick();
        Fragment back = null;
        for (int i = 0; i < 50 && !(back instanceof MemberBenefitFragment); i++) {
            idle();
            back = container.getSupportFragmentManager().findFragmentById(R.id.mobile_member_container_activity);
        }
        couponDesc = back.getView().findViewById(R.id.mobile_member_benefit_coupon_desc);
        // The coupon's price of 1000 shows as "10"; contentEquals handles text that is not a
        // String.
        for (int i = 0; i < 50 && !"10".contentEquals(couponDesc.getText()); i++) {
            idle();
        }
        assertEquals("10", couponDesc.getText().toString());
        back.getView().findViewById(R.id.btn_complete).performClick();
        // The container finishing ends the wait after complete is clicked; the toast and the
        // server's 4000 - 1000 = 3000 receivable confirm the redemption.
        for (int i = 0; i < 100 && !container.isFinishing(); i++) {
            idle();
        }
        assertTrue(container.isFinishing());
        assertTrue(ShadowToast.showedToast("会员核销成功"));
        assertEquals(3000L, server.base(orderId).getReceivable().longValue());

        // 回到结账页：订单重新载入，剩 30 元；现金付 30 元，弹出支付成功弹框
        controller.restart().resume();
        for (int i = 0; i < 100 && DealDataContext.getInstance().getOrder().getBase().getReceivable() != 3000L; i++) {
            idle();
        }
        assertEquals(3000L, DealDataContext.getInstance().getOrder().getBase().getReceivable());
        // Measured and laid out again so the tiles match the reloaded order before one is clicked.
        payTypes.measure(1000, 1000);
        payTypes.layout(0, 0, 1000, 1000);
        // Advances the main looper clock by one second, running any tasks posted with delays up to
        // then, before the cash tile is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Index 0 is cash, the first entry in PAYMENTS.
        payTypes.getChildAt(0).performClick();
        CashierPayCalculateDialogFragment keypad = null;
        for (int i = 0; i < 100 && keypad == null; i++) {
            idle();
            // The keypad is looked up by its TAG in the checkout page's fragment manager and stays
            // null until it has been shown.
            keypad = (CashierPayCalculateDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(CashierPayCalculateDialogFragment.TAG);
        }
        // Clears whatever amount the keypad holds, so the digits 3 and 0 enter exactly 30, the
        // 3000 still owed.
        keypad.onClear();
        keypad.onDigitInput("3");
        keypad.onDigitInput("0");
        keypad.onCommit();
        PaySuccessDialogFragment success = null;
        // Looked up by the tag string; its presence shows the cash payment went through.
        for (int i = 0; i < 100 && success == null; i++) {
            idle();
            success = (PaySuccessDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PaySuccessDialogFragment");
        }
        assertNotNull(success);
        // Sums paid cash records on the server: the type check leaves out the coupon payment, and
        // calling equals on PAID's status copes with a record whose status is null, so 3000 means
        // cash alone paid 30 yuan.
        long cash = 0;
        for (OrderPayDO pay : server.pays(orderId)) {
            if (pay.getPayType() == PayMethodTypeEnum.CASHIER.getCode() && OrderPayStatusEnum.PAID.getStatus().equals(pay.getStatus())) {
                cash += pay.getPayed();
            }
        }
        assertEquals(3000L, cash);
    }
}
