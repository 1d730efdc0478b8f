package com.sankuai.ng.business.mobile.member.manager.contracts.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.business.mobile.member.manager.contracts.VerifyContract;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.member.cloud.MemberCloudServer;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 会员验证（用会员资产前的短信验证）：没设密码的卡，验证框切到短信验证，向卡上的手机号发验证码（会员云的替身在
 * 127.0.0.1 上），倒计时开始；输入会员收到的验证码即验证通过，输错得到会员云的原话。
 */
@RunWith(RobolectricTestRunner.class)
public class MemberVerifyPresenterTest {

    private static final String MOBILE = "13800000001";

    private static final MemberCloudServer CLOUD = new MemberCloudServer();

    private MemberVerifyPresenter presenter;

    private VerifyScreen screen;

    @BeforeClass
    public static void startCloud() throws Exception {
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        final int port = connector.getLocalPort();
        probe.stop();
        CLOUD.start(port);
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
        // 结果在请求线程上直接交付，测试线程用闩等待
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        Schedulers.setMainThread(null, -1);
        CLOUD.stop();
    }

    /** 验证框：同 MemberVerifyDialogFragment，getPassword 读的是验证码输入框，setPhone 弹出提示，setCardId 显示倒计时 */
    static class VerifyScreen implements VerifyContract.VerifyView {
        final CountDownLatch codeSent = new CountDownLatch(1);
        final CountDownLatch verified = new CountDownLatch(1);
        final CountDownLatch toasted = new CountDownLatch(1);
        volatile boolean smsInputShown;
        volatile String typedCode;
        volatile String toast;

        @Override
        public void setPhone(String phone) {
            toast = phone;
            toasted.countDown();
        }

        @Override
        public String getPhone() {
            return MOBILE;
        }

        @Override
        public String getCode() {
            return null;
        }

        @Override
        public void clearInput() {
            smsInputShown = true;
        }

        @Override
        public long getCardId() {
            return 12;
        }

        @Override
        public void setCardId(long remainTime) {
            codeSent.countDown();
        }

        @Override
        public String getPassword() {
            return typedCode;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onVerifySuccess() {
            verified.countDown();
        }

        @Override
        public void dismissLoading() {
        }

        @Override
        public void showToast(String message) {
        }

        @Override
        public VerifyContract.VerifyPresenterOps createPresenter() {
            return null;
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    }

    /** 没设密码的卡：验证框以短信验证打开（对话框传 2），点“发送验证码” */
    @Before
    public void openVerifyBySmsAndSendTheCode() throws Exception {
        presenter = new MemberVerifyPresenter();
        screen = new VerifyScreen();
        presenter.attachView(screen);
        presenter.showCountdown(MemberVerifyPresenter.MODE_PASSWORD);
        assertTrue(screen.smsInputShown);

        presenter.showError(MOBILE);

        assertTrue("倒计时没有开始", screen.codeSent.await(30, TimeUnit.SECONDS));
        assertNotNull(CLOUD.lastSmsCode(MOBILE));
    }

    @After
    public void closeVerify() {
        presenter.detachView();
    }

    @Test
    public void theCodeTheMemberReceivedPassesTheVerification() throws Exception {
        screen.typedCode = CLOUD.lastSmsCode(MOBILE);

        presenter.doVerify();

        assertTrue("验证没有通过：" + screen.toast, screen.verified.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void aWrongCodeGetsTheCloudsMessage() throws Exception {
        String sent = CLOUD.lastSmsCode(MOBILE);
        screen.typedCode = "000000".equals(sent) ? "111111" : "000000";

        presenter.doVerify();

        assertTrue(screen.toasted.await(30, TimeUnit.SECONDS));
        assertEquals("校验失败：验证码错误", screen.toast);
        assertEquals(1, screen.verified.getCount());
    }
}
