/*
 * Runs the recharge commands against an in-process member cloud stub holding three cards, with
 * rmsAPI pointed at its port once per class. Offline recharge goes through a cash payment config,
 * and online recharge through a WeChat config whose payer code comes from a ResultSource instead
 * of a scanner. Every confirmation prompt goes through a ConfirmService that records the prompt
 * text in asked, so a test can tell whether the cashier was asked and with what. Results are read
 * with blockingFirst and balances checked on the stub.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.business.mobile.member.pay.api.bean.req.RechargeVO;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.PreChargeResp;
import com.sankuai.ng.business.mobile.member.pay.service.MemberRechargeServiceImpl;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.cloud.MemberCloudServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 会员卡储值：现金线下收款经会员云（127.0.0.1 上的替身）预下单后充值，本金与赠送金额记到卡上；开卡门店授信额度
 * 不够时充值被限制（502），达预警值时收银员确认后按这次预下单充值；预下单失败时请收银员确认重试，取消则以取消码结束。线上收款扫顾客的付款码，支付中时
 * 轮询充值单直到已付才入账；付款码无效时支付失败，不入账
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeCommandTest {

    /**
     * Started once per class, so balances and the recharge credit stay between tests; each test
     * therefore recharges its own card.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /**
     * Texts of the prompts shown in the current test; JUnit makes a new instance per test, so it
     * starts empty each time.
     */
    private final List<String> asked = new ArrayList<>();

    @BeforeClass
    public static void startCloud() throws Exception {
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 21;
        card.memberId = 801;
        card.cardNo = "90021";
        card.mobile = "13800000021";
        card.status = 1;
        MemberCloudServer.Card other = new MemberCloudServer.Card();
        other.id = 22;
        other.memberId = 802;
        other.cardNo = "90022";
        other.mobile = "13800000022";
        other.status = 1;
        CLOUD.addCard(other);
        MemberCloudServer.Card warned = new MemberCloudServer.Card();
        warned.id = 23;
        warned.memberId = 803;
        warned.cardNo = "90023";
        warned.mobile = "13800000023";
        warned.status = 1;
        CLOUD.addCard(warned);
        // Registers the payer code the online test's successful payment uses; the other code that
        // test sends, 999, is refused as invalid.
        CLOUD.addCard(card).addPayerCode("134567890123456789");
        final int port = CLOUD.start();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    @Before
    public void deliverOnSubscriber() {
        // Main-thread delivery runs inline, so blockingFirst gets results without a looper.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        Schedulers.setMainThread(null, -1);
        CLOUD.stop();
    }

    /**
     * The card is credited both amounts, so 10000 paid plus 1000 gift gives the 11000 balance
     * checked below.
     */
    private static RechargeVO rechargeVO(long cardId, long asset, long giftAsset) {
        RechargeVO vo = new RechargeVO();
        vo.cardId = cardId;
        vo.asset = asset;
        vo.giftAsset = giftAsset;
        return vo;
    }

    /**
     * Default ConfirmService: records each prompt and always answers no, so any retry or warning
     * prompt ends the recharge.
     */
    private final RechargeCommand.ConfirmService cancelling = new RechargeCommand.ConfirmService() {
        @Override
        public Observable<Boolean> confirm(String text, boolean status) {
            asked.add(text);
            return Observable.just(false);
        }
    };

    private MemberResult<String> recharge(long cardId, long asset, long giftAsset) {
        PaymentConfig cash = new PaymentConfig.Builder().setSequence(PayTypeEnum.CASHIER.getTypeId())
                .setName("CASH").setShortName("现金").build();
        // The two nulls are passed as given, and any prompt is answered by the declining
        // ConfirmService.
        return new OfflineRechargeCommand(rechargeVO(cardId, asset, giftAsset), cash, null, null, cancelling)
                .execute().blockingFirst();
    }

    private MemberResult<String> rechargeOnline(long asset, final String payerCode) {
        PaymentConfig wechat = new PaymentConfig.Builder().setSequence(PayTypeEnum.WEIXIN.getTypeId())
                .setName("WECHAT").setShortName("微信").build();
        // Always recharges card 22 with no gift; the ResultSource hands back payerCode as a
        // successful scan.
        return new OnlineRechargeCommand(rechargeVO(22, asset, 0), wechat, null, null, cancelling)
                .setResultSource(new OnlineRechargeCommand.ResultSource() {
                    @Override
                    public Observable<MemberResult<String>> getResult() {
                        MemberResult<String> scanned = new MemberResult<>();
                        scanned.markSuccess();
                        scanned.setData(payerCode);
                        return Observable.just(scanned);
                    }
                }).execute().blockingFirst();
    }

    @Test
    public void cashRechargeAddsAmountAndGiftToTheCardUntilTheShopCreditRunsOut() {
        // A credit of 15000 lets the first recharge of 10000 plus 1000 gift through but not a
        // second 10000, which comes back with code 502 and leaves the balance at 11000.
        CLOUD.setRechargeCredit(15000);
        assertTrue(recharge(21, 10000, 1000).isSuccess());
        assertEquals(11000, CLOUD.balance(21));

        MemberResult<String> limited = recharge(21, 10000, 0);
        assertEquals(502, limited.getCode());
        assertEquals(11000, CLOUD.balance(21));
        // Running out of credit ends the recharge without any prompt to the cashier.
        assertTrue(asked.isEmpty());
    }

    @Test
    public void onlineRechargeWaitsUntilThePayerHasPaid() {
        // An unknown payer code fails with 502, the cloud's message comes back as the data, and
        // card 22 is not credited.
        MemberResult<String> refused = rechargeOnline(5000, "999");
        assertEquals(502, refused.getCode());
        assertEquals("付款码无效", refused.getData());
        assertEquals(0, CLOUD.balance(22));

        // With the registered code the payment goes through and card 22 holds the full 5000.
        assertTrue(rechargeOnline(5000, "134567890123456789").isSuccess());
        assertEquals(5000, CLOUD.balance(22));
    }

    @Test
    public void aConfirmedCreditWarningGoesOnWithTheRecharge() {
        PaymentConfig cash = new PaymentConfig.Builder().setSequence(PayTypeEnum.CASHIER.getTypeId())
                .setName("CASH").setShortName("现金").build();
        // 收银员确认第一次提示，之后的提示都取消
        OfflineRechargeCommand command = new OfflineRechargeCommand(rechargeVO(23, 2000, 0), cash, null, null,
                (text, status) -> {
                    asked.add(text);
                    // Answers yes only while asked holds one entry, so the first prompt, the
                    // warning, is accepted and any later prompt is declined.
                    return Observable.just(asked.size() == 1);
                });
        // 预下单成功，同时报开卡门店授信额度已达预警值
        command.preChargeService = new MemberRechargeServiceImpl() {
            @Override
            public Observable<PreChargeResp> preCharge(RechargeVO vo, PaymentConfig config) {
                return super.preCharge(vo, config).map(resp -> {
                    resp.status.code = 1003048;
                    return resp;
                });
            }
        };

        assertTrue(command.execute().blockingFirst().isSuccess());
        assertEquals(2000, CLOUD.balance(23));
        // A single prompt shows the warning was the only question and the recharge went on without
        // a retry prompt.
        assertEquals(1, asked.size());
    }

    @Test
    public void failedPreChargeAsksToRetryAndCancelEnds() {
        // Card 99 is not in the stub, so pre-ordering fails, the retry prompt is declined, and the
        // command ends without success.
        MemberResult<String> result = recharge(99, 10000, 0);
        assertTrue(!result.isSuccess());
        assertEquals("充值失败，请重试", asked.get(0));
    }
}
