/*
 * Drives the member verification dialog end to end against an in-process member cloud stub. Class
 * setup registers one card and points rmsAPI at the stub's port. Each test switches the store's
 * settlement SMS verification on or off through the config handler, finds the card by phone
 * through the member manager service, then opens the dialog and clicks its views. Requests and the
 * countdown run on a TestScheduler that the test thread advances with triggerActions, while
 * main-thread work runs inline and Android's main looper is drained with
 * ShadowLooper.idleMainLooper. Each verification result is watched through a
 * TestObserver<Boolean>.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerServiceImpl;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.handler.SmsConfigHandler;
import com.sankuai.ng.member.cloud.MemberCloudServer;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.localserver.sync.client.to.SmsConfigTO;
import com.sankuai.sjst.rms.localserver.sync.client.to.SmsVerifyTO;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * 会员按手机号登录时的验证框：手机号查到的卡没设密码、门店开了结算短信验证，验证框以短信验证打开；点“获取验证码”后
 * 会员云（127.0.0.1 上的替身）发出验证码、倒计时开始，输入会员收到的验证码即验证通过、框关闭；输错得到会员云的原话、框留着。
 * 门店没开短信验证时不弹框，直接算验证通过。
 */
@RunWith(RobolectricTestRunner.class)
public class MemberVerifyDialogFragmentTest {

    /**
     * The stub card is registered under this number, and sendCode also reads the sent code by it,
     * so the card and the code lookup must use the same value.
     */
    private static final String MOBILE = "13800000001";

    /**
     * Shared by every test in the class: it is started once in startCloud and stopped in
     * stopCloud, so the card and any codes it sent stay between tests.
     */
    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    /** 网络请求与倒计时所在的 io 调度：由测试线程推进 */
    private final TestScheduler ioScheduler = new TestScheduler();

    /**
     * Recreated before each test and made the top activity; shownDialog searches only this
     * activity's fragment manager, so the tests rely on the dialog being attached to it.
     */
    private FragmentActivity activity;

    @BeforeClass
    public static void startCloud() throws Exception {
        // No password is set on this card, and the third test relies on the search returning it
        // with isHasPassword false.
        MemberCloudServer.Card card = new MemberCloudServer.Card();
        card.id = 12;
        card.memberId = 701;
        card.cardNo = "80002";
        card.mobile = MOBILE;
        card.memberName = "会员701";
        card.status = 1;
        CLOUD.addCard(card);
        // start returns the port the stub listens on; it is captured as final so the anonymous
        // provider can build the host from it.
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
    public void openScreen() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Every io scheduler becomes ioScheduler, so requests stay queued until the test calls
        // triggerActions instead of racing the assertions on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> ioScheduler);
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // setup takes the activity through create, start and resume, so its fragment manager can
        // take the dialog.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityUtils.setTopActivity(activity);
    }

    @After
    public void reset() {
        // Undoes the global scheduler hooks, and turning SMS verification off here means a test
        // that never switches it, like the passwordless one, sees it off.
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
        smsSettlementVerify(false);
    }

    /** 门店的短信验证规则随配置同步而来：结算时短信验证（类型 2）开或关 */
    private static void smsSettlementVerify(boolean on) {
        SmsVerifyTO rule = new SmsVerifyTO();
        rule.setType(2);
        // Status 1 turns the rule on and 0 off; the list carries only this one rule.
        rule.setStatus(on ? 1 : 0);
        SmsConfigTO sms = new SmsConfigTO();
        sms.setVerifyList(Collections.singletonList(rule));
        ConfigsTO configs = new ConfigsTO();
        configs.setSmsConfig(sms);
        new SmsConfigHandler().applyConfig(configs);
    }

    /** 按手机号在会员云查到的卡 */
    private CardInfoDTO cardFoundByPhone() {
        // The search result is delivered on io, so it arrives only after triggerActions below;
        // get(0) then takes the single emission and the first card in its list.
        TestObserver<SimpleSearchCardResp> search = new MemberManagerServiceImpl()
                .searchCards(MOBILE, 1, 200, 3, 5).test();
        ioScheduler.triggerActions();
        return search.values().get(0).list.get(0).getCardInfo();
    }

    private TestObserver<Boolean> verify(CardInfoDTO card) {
        TestObserver<Boolean> result = MemberVerifyDialogFragment.showVerifyDialog(card, "o1", false, false).test();
        // Showing the dialog is posted to the main looper, so idling it attaches the fragment
        // before the caller looks it up; the observer stays pending until the dialog reports a
        // result.
        ShadowLooper.idleMainLooper();
        return result;
    }

    private MemberVerifyDialogFragment shownDialog() {
        // Uses the tag the dialog is added under and returns null once the dialog has been
        // dismissed, which is how the tests check that it closed.
        return (MemberVerifyDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MemberBenefitActivity");
    }

    /** 点“获取验证码”，会员云向卡上的手机号发出验证码 */
    private String sendCode(View screen) {
        screen.findViewById(R.id.tv_message_code).performClick();
        // The click only queues the send request on io; after triggerActions the stub has recorded
        // the code it sent to this number.
        ioScheduler.triggerActions();
        return CLOUD.lastSmsCode(MOBILE);
    }

    /** 在验证码框填入 code，点确定 */
    private void typeAndConfirm(View screen, String code) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(R.id.btnRight).performClick();
        // Confirming submits the code on io and its outcome is handled on the main looper, so both
        // are drained before the caller checks the toast or the observer.
        ioScheduler.triggerActions();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theCodeTheMemberReceivedPassesAndAWrongOneGetsTheCloudsMessage() {
        smsSettlementVerify(true);
        CardInfoDTO card = cardFoundByPhone();

        TestObserver<Boolean> wrong = verify(card);
        View screen = shownDialog().getView();
        // The card has no password and SMS verification is on, so the dialog opens with the SMS
        // input and hides the password prompt.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_input_sms).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_type_pwd).getVisibility());
        String sent = sendCode(screen);
        // triggerActions does not move the TestScheduler's clock, so the countdown shows its first
        // value and never ticks further here.
        assertEquals("59s", ((TextView) screen.findViewById(R.id.tv_message_code)).getText().toString());
        // Picks a code that cannot match the one sent: if the stub sent 000000 the test types
        // 111111, otherwise 000000.
        typeAndConfirm(screen, "000000".equals(sent) ? "111111" : "000000");
        assertEquals("校验失败：验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the result pending and the dialog open; only the left button below
        // ends it, with false.
        wrong.assertNoValues();
        assertTrue(shownDialog().isAdded());
        screen.findViewById(R.id.btnLeft).performClick();
        ShadowLooper.idleMainLooper();
        wrong.assertValue(false);

        // A second dialog on the same card asks for a fresh code; typing back the code just sent
        // passes, emits true and dismisses the dialog.
        TestObserver<Boolean> right = verify(card);
        screen = shownDialog().getView();
        typeAndConfirm(screen, sendCode(screen));
        right.assertValue(true);
        assertNull(shownDialog());
    }

    @Test
    public void backingOutOfTheDialogEndsTheVerificationAsNotPassed() {
        smsSettlementVerify(true);
        TestObserver<Boolean> result = verify(cardFoundByPhone());

        // Cancelling the dialog stands for backing out; the observer must get false and complete
        // instead of staying pending.
        shownDialog().getDialog().cancel();
        ShadowLooper.idleMainLooper();
        result.assertValue(false);
        result.assertComplete();
    }

    @Test
    public void withoutSmsVerifyACardWithoutPasswordPassesWithoutTheDialog() {
        CardInfoDTO card = cardFoundByPhone();
        assertFalse(card.isHasPassword());

        // Teardown left SMS verification off, so with no password the result is true and no
        // fragment is ever added.
        verify(card).assertValue(true);
        assertNull(shownDialog());
    }
}
