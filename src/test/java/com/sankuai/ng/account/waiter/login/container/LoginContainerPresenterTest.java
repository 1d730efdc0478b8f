/*
 * Runs LoginContainerPresenter's three login methods against a local RmsCloudServer holding three
 * accounts and three shops. Class setup registers the rmsAPI config pointing at that server. The
 * config adds merchantNo and loginToken headers from ShopInfoManager, so requests made after the
 * login stores them carry them. Each test calls login, which clears ShopInfoManager, attaches a
 * TestLoginView and polls the main looper until the view receives toConnect or showToast. The view
 * always picks the last merchant offered, and assertions read both the view's recorded calls and
 * what ShopInfoManager kept.
 */
package com.sankuai.ng.account.waiter.login.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.account.cloud.RmsCloudServer;
import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.to.PoiListTo;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.common.info.AccountTypeEnum;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

/**
 * 登录：帐号密码 / 验证码 / 短帐号经云端（127.0.0.1 上的替身）校验，记下商户号与 token，
 * 多个商户时请页面选，取到门店后带着登录用户去连接本地服务；密码不对时提示应用自己的文字
 */
@RunWith(RobolectricTestRunner.class)
public class LoginContainerPresenterTest {

    private static final RmsCloudServer CLOUD = new RmsCloudServer();
    /**
     * Saved so that the provider's host and the restart in loginStopsWithTheFailingStepsOwnMessage
     * reuse the same port.
     */
    private static int cloudPort;

    @BeforeClass
    public static void startCloud() throws Exception {
        RmsCloudServer.Account waiter = new RmsCloudServer.Account();
        waiter.login = "waiter01";
        waiter.password = "pw-123";
        waiter.phone = "13800000000";
        waiter.smsCode = "4321";
        waiter.accountId = 501;
        waiter.name = "小王";
        // Two merchants, so the presenter is expected to ask the view to pick one through
        // selectPoi.
        waiter.merchantNos = Arrays.asList("M100", "M200");
        RmsCloudServer.Account shortAccount = new RmsCloudServer.Account();
        shortAccount.login = "01";
        shortAccount.password = "8888";
        shortAccount.accountId = 502;
        shortAccount.name = "小李";
        // The short account names its merchant directly and has only M300, so no shop choice is
        // expected.
        shortAccount.shortMerchantNo = "M300";
        shortAccount.merchantNos = Arrays.asList("M300");
        // No merchant numbers are set, which the test expects to end in the no-store toast.
        RmsCloudServer.Account noShop = new RmsCloudServer.Account();
        noShop.login = "trainee";
        noShop.password = "pw-9";
        noShop.accountId = 503;
        noShop.name = "小赵";
        CLOUD.addAccount(waiter).addAccount(shortAccount).addAccount(noShop)
                .addShop(shop("M100", 1001, "一号店")).addShop(shop("M200", 1002, "二号店")).addShop(shop("M300", 1003, "三号店"));
        String url = CLOUD.start(0);
        cloudPort = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
        // 与应用的在线接口配置一样，带上已记下的商户号与登录 token；在应用启动（它也注册 rmsAPI）之前注册，同一 key 只认第一次
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + cloudPort;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // Each header is added only when its value is set. After clear() and before login
                // neither is sent.
                if (ShopInfoManager.getInstance().getMerchantNo() != null) {
                    headers.put("merchantNo", ShopInfoManager.getInstance().getMerchantNo());
                }
                if (ShopInfoManager.getInstance().getLoginToken() != null) {
                    headers.put("loginToken", ShopInfoManager.getInstance().getLoginToken());
                }
                return headers;
            }
        }));
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    /**
     * Every shop gets the same tenantId, 9. Only merchant, poi id and name vary.
     */
    private static RmsCloudServer.Shop shop(String merchantNo, int poiId, String name) {
        RmsCloudServer.Shop shop = new RmsCloudServer.Shop();
        shop.merchantNo = merchantNo;
        shop.poiId = poiId;
        shop.poiName = name;
        shop.tenantId = 9;
        return shop;
    }

    /** 登录在闪屏的 secondary 启动任务（其中有偏好存储，本机设备 id 记在那里）之后 */
    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // Clears merchant, token and shop so nothing carries over from the previous test.
        ShopInfoManager.getInstance().clear();
    }

    @Test
    public void accountLoginStoresTokenLetsUserPickShopAndGoesToConnect() throws Exception {
        TestLoginView view = login(LoginReqTO.builder().setLoginMethod(LoginMethod.ACCOUNT_PASSWORD)
                .setUserName("waiter01").setPassword("pw-123").build());

        assertNull(view.toast);
        // selectPoi received both merchants in server order, and the view picked the last one,
        // M200, which maps to poi 1002.
        assertEquals(2, view.offeredPois.size());
        assertEquals("M200", view.offeredPois.get(1).merchantNo);
        assertNotNull(view.connectedUser);
        assertEquals(1002, view.connectedUser.getPoiId());
        assertEquals("小王", view.connectedUser.getAccountName());
        assertTrue(view.connectedRequest.isOnline());
        ShopInfoManager shop = ShopInfoManager.getInstance();
        assertEquals("M200", shop.getMerchantNo());
        // The token handed to toConnect is the one kept for the rmsAPI loginToken header.
        assertEquals(view.connectedUser.getToken(), shop.getLoginToken());
        assertEquals(501, shop.getAccountId());
        assertEquals(1002, shop.getPoiId());
        assertEquals("二号店", shop.getPoiName());
    }

    @Test
    public void wrongPasswordShowsTheAppsOwnMessageAndStaysOnLogin() throws Exception {
        TestLoginView view = login(LoginReqTO.builder().setLoginMethod(LoginMethod.ACCOUNT_PASSWORD)
                .setUserName("waiter01").setPassword("wrong").build());

        assertEquals("登录服务器异常", view.toast);
        assertNull(view.connectedUser);
        // The merchant stays null because login cleared it and the failed password never set it.
        assertNull(ShopInfoManager.getInstance().getMerchantNo());
    }

    @Test
    public void smsCodeLoginWithTheRightCodeConnects() throws Exception {
        TestLoginView view = login(LoginReqTO.builder().setLoginMethod(LoginMethod.PHONE_VERIFICATION_CODE)
                .setPhone("13800000000").setVerifyCode("4321").build());

        assertNotNull(view.connectedUser);
        assertEquals("13800000000", view.connectedUser.getLogin());
        // SMS login connects with the phone as login and no password.
        assertNull(view.connectedUser.getPassword());

        TestLoginView wrongCode = login(LoginReqTO.builder().setLoginMethod(LoginMethod.PHONE_VERIFICATION_CODE)
                .setPhone("13800000000").setVerifyCode("0000").build());
        assertEquals("登录服务器异常", wrongCode.toast);
    }

    @Test
    public void shortAccountLoginUsesItsMerchantWithoutAskingForAShop() throws Exception {
        TestLoginView view = login(LoginReqTO.builder().setLoginMethod(LoginMethod.SHORT_ACCOUNT_PASSWORD)
                .setMerchantNo("M300").setUserName("01").setPassword("8888").build());

        assertNull(view.toast);
        // offeredPois still null shows selectPoi was never called for a short account.
        assertNull(view.offeredPois);
        assertEquals(1003, view.connectedUser.getPoiId());
        assertEquals("M300", ShopInfoManager.getInstance().getMerchantNo());
        assertEquals(AccountTypeEnum.SHORT_ACCOUNT_PASSWORD, ShopInfoManager.getInstance().getAccountType());

        TestLoginView wrong = login(LoginReqTO.builder().setLoginMethod(LoginMethod.SHORT_ACCOUNT_PASSWORD)
                .setMerchantNo("M300").setUserName("01").setPassword("1111").build());
        // Only some toast is required here, not a specific text.
        assertNotNull(wrong.toast);
        assertNull(wrong.connectedUser);
    }

    @Test
    public void loginStopsWithTheFailingStepsOwnMessage() throws Exception {
        TestLoginView noShop = login(LoginReqTO.builder().setLoginMethod(LoginMethod.ACCOUNT_PASSWORD)
                .setUserName("trainee").setPassword("pw-9").build());
        assertEquals("该帐号下没有可登录的门店", noShop.toast);
        assertNull(noShop.connectedUser);

        // 云端不通：首次登录必须联网
        CLOUD.stop();
        try {
            TestLoginView offline = login(LoginReqTO.builder().setLoginMethod(LoginMethod.ACCOUNT_PASSWORD)
                    .setUserName("waiter01").setPassword("pw-123").build());
            assertEquals("网络不可用，首次登录需要联网", offline.toast);
            assertNull(offline.connectedUser);
        } finally {
            // Restarted on the same port in finally. JUnit's test order is not fixed, and the
            // registered host points at this port.
            CLOUD.start(cloudPort);
        }
    }

    /**
     * Clears ShopInfoManager again so a second login within one test starts empty. It then waits
     * up to 1200 × 25 ms, about 30 seconds, for toConnect or showToast.
     */
    private TestLoginView login(LoginReqTO req) throws Exception {
        ShopInfoManager.getInstance().clear();
        TestLoginView view = new TestLoginView();
        LoginContainerPresenter presenter = new LoginContainerPresenter();
        presenter.attachView(view);
        presenter.login(req);
        for (int i = 0; i < 1200 && !view.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("login did not finish", view.done);
        return view;
    }

    /** 直接实现原始的 View 接口：BasePresenter 按页面类自己声明的接口做代理 */
    static class TestLoginView implements LoginContainerContract.View {
        volatile boolean done;
        String toast;
        List<PoiListTo.Merchant> offeredPois;
        UserTO connectedUser;
        LoginReqTO connectedRequest;

        @Override
        public Single<String> selectPoi(List<PoiListTo.Merchant> pois) {
            offeredPois = pois;
            // Picks the last merchant, so [M100, M200] yields M200. An empty list would throw
            // here.
            return Single.just(pois.get(pois.size() - 1).merchantNo);
        }

        @Override
        public void toConnect(UserTO userTO, LoginReqTO loginReqTO) {
            connectedUser = userTO;
            connectedRequest = loginReqTO;
            // done is set in toConnect and showToast, the two callbacks that end a login.
            done = true;
        }

        @Override
        public void showToast(String message) {
            toast = message;
            done = true;
        }

        /**
         * The remaining callbacks are not asserted on and do nothing.
         */
        @Override
        public void showAccountLogin(LoginInfoVO loginInfoVO) {
        }

        @Override
        public void unBindSuccess() {
        }

        @Override
        public void toAccountLogin() {
        }

        @Override
        public void toPhoneLogin() {
        }

        @Override
        public void toShortAccountLogin() {
        }

        @Override
        public void updateLoginBtnEnable(boolean valid) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void dismissLoading() {
        }

        @Override
        public LoginContainerContract.Presenter createPresenter() {
            return null;
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    }
}
