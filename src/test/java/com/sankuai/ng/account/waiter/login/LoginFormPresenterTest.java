/*
 * Tests LoginFormPresenter with a hand-written view in two ways. The first sends an SMS code
 * through a local RmsCloudServer that knows one phone number. The second checks which remembered
 * account the presenter shows for each form type. The send helper polls the main looper until the
 * view records either the countdown start or a toast. The view's fields capture the callbacks so
 * the assertions can read them afterwards.
 */
package com.sankuai.ng.account.waiter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.account.cloud.RmsCloudServer;
import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.store.AccountStore;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 选帐号表单时回填最近记住的帐号与密码；验证码登录表单：经登录中心（127.0.0.1 上的替身）给手机号发验证码，发出后开始倒计时；
 * 登录中心不认识的手机号提示应用自己的文字
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFormPresenterTest {

    private static final RmsCloudServer CLOUD = new RmsCloudServer();

    @BeforeClass
    public static void startCloud() throws Exception {
        RmsCloudServer.Account waiter = new RmsCloudServer.Account();
        waiter.login = "waiter01";
        waiter.phone = "13800000000";
        waiter.accountId = 501;
        // Only 13800000000 is registered, so sending to 13900000000 is expected to fail.
        CLOUD.addAccount(waiter);
        CLOUD.start(0);
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    @Test
    public void sendingTheSmsCodeStartsTheCountdownOrShowsWhyNot() throws Exception {
        TestFormView view = send("13800000000");
        assertTrue(view.countdownStarted);

        // An unknown number yields the app's own failure text and no countdown.
        TestFormView unknown = send("13900000000");
        assertFalse(unknown.countdownStarted);
        assertEquals("发送短信失败", unknown.toast);
    }

    @Test
    public void choosingTheAccountFormFillsInTheLastRememberedAccount() {
        // The application context and preferences are set up before AccountStore.recordLogin,
        // whose record the presenter is then expected to read back.
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        new PreferenceInit().init();
        // rememberPwd is true, and the test expects the password pwd1 to be filled in along with
        // the user name.
        AccountStore.recordLogin(LoginReqTO.builder().setLoginMethod(LoginMethod.ACCOUNT_PASSWORD)
                .setUserName("waiter01").setPassword("pwd1").setRememberPwd(true).build());

        TestFormView view = new TestFormView();
        LoginFormPresenter presenter = new LoginFormPresenter();
        presenter.attachView(view);
        presenter.setLoginMethod(LoginMethod.ACCOUNT_PASSWORD);
        assertEquals("waiter01", view.info.getLastAccount().getUserName());
        assertEquals("pwd1", view.info.getLastAccount().getPassword());

        // Switching to the phone-code form is expected to push info with no last account.
        presenter.setLoginMethod(LoginMethod.PHONE_VERIFICATION_CODE);
        assertEquals(null, view.info.getLastAccount());
    }

    /**
     * Waits up to 1200 × 25 ms, about 30 seconds, for either terminal callback, idling the main
     * looper each pass.
     */
    private TestFormView send(String phone) throws Exception {
        TestFormView view = new TestFormView();
        LoginFormPresenter presenter = new LoginFormPresenter();
        presenter.attachView(view);
        presenter.sendSmsCode(phone);
        for (int i = 0; i < 1200 && !view.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("sending did not finish", view.done);
        return view;
    }

    /** 直接实现原始的 View 接口：BasePresenter 按页面类自己声明的接口做代理 */
    static class TestFormView implements LoginContract.View {
        /**
         * volatile, so a write made by whichever thread delivers the callback is seen by the
         * polling loop.
         */
        volatile boolean done;
        boolean countdownStarted;
        String toast;
        LoginInfoVO info;

        @Override
        public void requestInitialFocus() {
            // The test counts this callback as the countdown having started, and as the end of the
            // send.
            countdownStarted = true;
            done = true;
        }

        @Override
        public void showToast(String message) {
            toast = message;
            done = true;
        }

        @Override
        public void showAccountInfo(LoginInfoVO loginInfoVO) {
            info = loginInfoVO;
        }

        @Override
        public LoginContract.Presenter createPresenter() {
            // The test builds and attaches the presenter itself, so none is created here.
            return null;
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    }
}
