/*
 * Robolectric tests that drive MemberRechargePresenter against a MemberCloudServer started once
 * for the class, with the rmsAPI client pointed at its local port. A dynamic-proxy page records
 * every view call the presenter makes. openWithCardType loads a card through showCardInfo and
 * complete runs resetState; each clears calls first and then requires a page call that only a
 * finished server round trip produces. Trampolined schedulers let that round trip finish before
 * the helper returns.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.business.mobile.member.pay.contracts.MemberChargeContract;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 储值页的 presenter：按卡类型从会员云（127.0.0.1 上的替身）取充值方案，固定档位按金额从小到大列出、第一档选中、
 * 末尾是自定义金额，按比例赠送的只列自定义金额并写出规则；点完成时方案已在会员云改过则请收银员重新操作，没改过才往下检查（还没选支付方式）；
 * 这类卡在本门店不能充值时只提示
 */
@RunWith(RobolectricTestRunner.class)
public class MemberRechargePresenterTest {

    /**
     * Every test in the class shares this server and nothing resets it between tests, so rules a
     * test sets, such as card type 9 or the changed type 7, stay in place for tests that run
     * later.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /** 页面收到的调用：方法名 -> 最近一次的参数 */
    private final Map<String, Object[]> calls = new HashMap<>();

    private MemberRechargePresenter presenter;

    /** presenter 只弱引用页面：测试持有它 */
    private MemberChargeContract.ChargeView page;

    @BeforeClass
    public static void startCloud() throws Exception {
        // Amounts are in fen, as the type 9 test reads 10000 as 100 yuan. Type 5 lists its 20000
        // tier before its 10000 tier so the ordering test can see the presenter sort them. Type 8
        // differs from 7 only in its second argument and its last value, and is the custom-only
        // case. Type 6, with its true flag, is the card type that gets the cannot-recharge toast.
        CLOUD.setRechargeRule(5, 1, false, new long[]{20000, 3000, 0}, new long[]{10000, 1000, 0})
                .setRechargeRule(6, 1, true, new long[]{10000, 1000, 0})
                .setRechargeRule(7, 1, false, new long[]{10000, 1000, 0})
                .setRechargeRule(8, 2, false, new long[]{10000, 1000, 50});
        final int port = CLOUD.start();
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
    public void attach() {
        AppContext.init(RuntimeEnvironment.getApplication());
        new StatisticsInit().init();
        // Trampoline runs scheduled work on the calling thread, so the presenter's request and its
        // page callbacks finish inside the call that started them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        presenter = new MemberRechargePresenter();
        // Each call overwrites its method's entry, so only the latest arguments per method
        // survive. Boolean methods answer true and all others null, which works only while no view
        // method returns another primitive type, since unboxing null would throw.
        page = (MemberChargeContract.ChargeView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{MemberChargeContract.ChargeView.class}, (proxy, method, args) -> {
                    calls.put(method.getName(), args);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        presenter.attachView(page);
    }

    @After
    public void reset() {
        presenter.detachView();
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
    }

    private void assertCalled(String call) {
        assertTrue(call, calls.containsKey(call));
    }

    private void openWithCardType(long cardTypeId) {
        calls.clear();
        presenter.showCardInfo(new Gson().fromJson("{\"cardInfo\":{\"id\":31,\"cardTypeId\":" + cardTypeId
                + ",\"gradeId\":2}}", CompleteCardInfoDTO.class));
        assertCalled("onRulesLoaded");
    }

    /** 点完成：重取方案，应答到达后页面收起加载框 */
    private void complete() {
        calls.clear();
        presenter.resetState();
        assertCalled("dismissLoading");
    }

    @SuppressWarnings("unchecked")
    private List<MemberChargeRuleVO> plans() {
        return (List<MemberChargeRuleVO>) calls.get("onRulesLoaded")[0];
    }

    @Test
    public void plansAreListedCheapestFirstWithTheFirstChosenAndACustomAmountLast() {
        openWithCardType(5);

        List<Long> amounts = new ArrayList<>();
        for (MemberChargeRuleVO plan : plans()) {
            amounts.add(plan.getRechargeAmount());
        }
        // The last entry's amount of 0 is the custom amount, placed after the sorted tiers 10000
        // and 20000.
        assertEquals("[10000, 20000, 0]", amounts.toString());
        assertTrue(plans().get(0).isSelected());
        assertTrue(plans().get(2).isCustom());
        assertEquals(1000, presenter.getSelectedGift().getAmount());

        // 按比例赠送：只列自定义金额，规则写在页面上
        openWithCardType(8);
        assertEquals(1, plans().size());
        assertTrue(plans().get(0).isCustom());
        assertTrue(((String) calls.get("onCodeEntered")[0]).startsWith("每满"));
    }

    /**
     * Boundary case: with tiers of 10000 giving 1000 and 50000 giving 8000, an amount of exactly
     * 10000 must get 1000, not 0, so the lower tier's threshold counts as reached.
     */
    @Test
    public void anAmountEqualToTheLowerTierOfAProportionalRuleGetsThatTiersGift() {
        // 按比例赠送两档：每满 100 元赠 10 元，每满 500 元赠 80 元；自定义充 100 元
        CLOUD.setRechargeRule(9, 2, false, new long[]{10000, 1000, 0}, new long[]{50000, 8000, 0});
        openWithCardType(9);
        MemberChargeRuleVO custom = plans().get(0);
        // The amount is set on the listed custom plan itself, and showChargeRule recomputes the
        // selected gift from it.
        custom.setRechargeAmount(10000);
        presenter.showChargeRule(custom);

        assertEquals(1000, presenter.getSelectedGift().getAmount());
    }

    @Test
    public void completingChecksThePlansAgainstTheCloud() {
        openWithCardType(7);
        complete();
        // Type 7 is unchanged in the cloud at this point, so the check goes on to the payment
        // method and stops at its toast without calling onNextPressed.
        assertTrue(!calls.containsKey("onNextPressed"));
        assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());

        // Raises type 7's gift from 1000 to 2000 after the page loaded, so the plans fetched on
        // complete no longer match those the page shows.
        CLOUD.setRechargeRule(7, 1, false, new long[]{10000, 2000, 0});
        complete();
        assertTrue(calls.containsKey("onNextPressed"));

        openWithCardType(6);
        complete();
        // This message goes through the page's showToast rather than an Android toast, so it is
        // read from calls and not from ShadowToast.
        assertEquals("此卡在本门店不支持会员充值", calls.get("showToast")[0]);
    }
}
