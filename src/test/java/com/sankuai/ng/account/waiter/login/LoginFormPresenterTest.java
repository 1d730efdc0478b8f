package com.sankuai.ng.account.waiter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.ng.account.cloud.RmsCloudServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 验证码登录表单：经登录中心（127.0.0.1 上的替身）给手机号发验证码，发出后开始倒计时；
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

        TestFormView unknown = send("13900000000");
        assertFalse(unknown.countdownStarted);
        assertEquals("发送短信失败", unknown.toast);
    }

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
        volatile boolean done;
        boolean countdownStarted;
        String toast;

        @Override
        public void requestInitialFocus() {
            countdownStarted = true;
            done = true;
        }

        @Override
        public void showToast(String message) {
            toast = message;
            done = true;
        }

        @Override
        public LoginContract.Presenter createPresenter() {
            return null;
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    }
}
