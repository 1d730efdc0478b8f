/*
 * Checks what the login module's jumpToLogin starts, given the login state saved in
 * ShopInfoManager. With a bound shop and a non-empty token, it opens the local-server connect
 * screen and stores an auto-login connect request. With an empty token, or with no shop, it opens
 * the login screen. Each test saves state, calls jumpToLogin and reads the one activity start it
 * caused.
 */
package com.sankuai.ng.account.waiter.pad.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.ng.account.common.interfaces.IWaiterAccountLoginModule;
import com.sankuai.ng.account.waiter.connect.ConnectLocalServerActivity;
import com.sankuai.ng.account.waiter.connect.ConnectLocalServerManager;
import com.sankuai.ng.account.waiter.connect.ConnectSourceType;
import com.sankuai.ng.account.waiter.pad.login.LoginActivity;
import com.sankuai.ng.account.waiter.to.ConnectReqTO;
import com.sankuai.ng.common.info.AccountTypeEnum;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 进入登录（闪屏交给登录模块）：上次登录成功后没有退出时，以记下的门店、帐号与 token 直接连接本地服务（自动登录）；
 * 退出登录清掉 token 后、或设备没有绑定门店时，打开登录页
 */
@RunWith(RobolectricTestRunner.class)
public class WaiterAccountLoginModuleTest {

    @Before
    public void setUp() {
        // A started bare Activity is registered as the top activity before jumpToLogin is called.
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.setTopActivity(top);
        // Clears saved login data so nothing saved by an earlier test affects this one.
        ShopInfoManager.getInstance().clear();
    }

    @Test
    public void aLoginThatWasNotLoggedOutConnectsAgainWithTheSavedShopAndAccount() {
        // Saves merchant m9, poi 9, account 501, user waiter01 with a password-type account; the
        // connect request checked below must carry exactly these values.
        saveLastLogin("token-1");

        Intent next = jumpToLogin();

        assertEquals(ConnectLocalServerActivity.class.getName(), next.getComponent().getClassName());
        // The connect request is read from the ConnectLocalServerManager singleton, where
        // jumpToLogin stored it before starting the connect activity.
        ConnectReqTO connect = ConnectLocalServerManager.getInstance().getConnectReq();
        assertTrue(connect.isAutoLogin());
        assertFalse(connect.isFirstLogin());
        assertEquals(ConnectSourceType.LOGIN_INIT, connect.getConnectSourceType());
        assertEquals("token-1", connect.getUserTO().getToken());
        assertEquals(9, connect.getUserTO().getPoiId());
        assertEquals("m9", connect.getUserTO().getMerchantNo());
        assertEquals("waiter01", connect.getLoginReqTO().getUserName());
    }

    @Test
    public void afterLogoutOrWithoutABoundShopTheLoginScreenOpens() {
        // 退出登录时清掉登录 token
        saveLastLogin("");
        // Same saved shop and account, but an empty token, leads to the login screen instead of
        // auto-login.
        assertEquals(LoginActivity.class.getName(), jumpToLogin().getComponent().getClassName());

        // 解绑后没有门店
        ShopInfoManager.getInstance().clear();
        // A token alone, with the shop data cleared, is also not enough to reconnect.
        ShopInfoManager.getInstance().setLoginInfo("token-1").save();
        assertEquals(LoginActivity.class.getName(), jumpToLogin().getComponent().getClassName());
    }

    /**
     * Every field except the token is fixed, so the tests differ only in the token.
     */
    private static void saveLastLogin(String token) {
        ShopInfoManager.getInstance().setMerchantNo("m9")
                .setPoiId(9)
                .setPoiName("九号店")
                .setAccountId(501)
                .setUserName("waiter01")
                .setAccountType(AccountTypeEnum.ACCOUNT_PASSWORD)
                .setLoginInfo(token)
                .save();
    }

    private static Intent jumpToLogin() {
        ServiceLocator.getService(IWaiterAccountLoginModule.class).jumpToLogin();
        // getNextStartedActivity returns and removes the oldest recorded start, so each call here
        // sees only the intent its own jumpToLogin produced.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
