/*
 * Checks the login history in AccountStore: which password comes back for an account, how repeated
 * logins of one account are merged, and what removing an entry does. Each test first sets up the
 * app context and preferences, because AccountStore reads and writes through them. It then records
 * logins built by login() and queries the history by login method and user name.
 */
package com.sankuai.ng.account.waiter.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 登录历史：勾选记住密码的帐号，再输入该帐号时取回它的密码；未勾选的不留密码；同一帐号只留最新的一条
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

    @Test
    public void aRememberedPasswordComesBackForItsAccountOnly() {
        // Done in each test because Robolectric gives every test a new application, so preferences
        // must be set up again.
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        new PreferenceInit().init();

        // Worked case: waiter01 remembered with old-pwd, waiter02 not remembered, then waiter01
        // remembered again with pwd1. Expected: two entries, waiter01 first, its password now
        // pwd1, and no password for waiter02.
        AccountStore.recordLogin(login("waiter01", "old-pwd", true));
        AccountStore.recordLogin(login("waiter02", "pwd2", false));
        AccountStore.recordLogin(login("waiter01", "pwd1", true));

        assertEquals("pwd1", AccountStore.getPasswordFromHistory(LoginMethod.ACCOUNT_PASSWORD, "waiter01"));
        assertEquals("", AccountStore.getPasswordFromHistory(LoginMethod.ACCOUNT_PASSWORD, "waiter02"));
        // Every record is made with ACCOUNT_PASSWORD, so a lookup under SHORT_ACCOUNT_PASSWORD
        // finds nothing and returns "".
        assertEquals("", AccountStore.getPasswordFromHistory(LoginMethod.SHORT_ACCOUNT_PASSWORD, "waiter01"));
        assertEquals("waiter01", AccountStore.getHistoryByMethod(LoginMethod.ACCOUNT_PASSWORD).get(0).getUserName());
        assertEquals(2, AccountStore.getHistoryByMethod(LoginMethod.ACCOUNT_PASSWORD).size());
    }

    @Test
    public void aRemovedAccountLeavesNoPasswordToCheck() {
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        new PreferenceInit().init();
        AccountStore.recordLogin(login("waiter03", "pwd3", true));
        // A remembered login gives a non-empty validated password before removal.
        assertNotEquals("", AccountStore.getValidatedPassword(LoginMethod.ACCOUNT_PASSWORD, "waiter03"));

        // Only one login was recorded in this test, so entry 0 is waiter03's.
        AccountStore.removeFromHistory(AccountStore.getHistoryByMethod(LoginMethod.ACCOUNT_PASSWORD).get(0));

        assertEquals("", AccountStore.getValidatedPassword(LoginMethod.ACCOUNT_PASSWORD, "waiter03"));
    }

    /**
     * Every login built here uses ACCOUNT_PASSWORD; only the user name, password and remember flag
     * vary.
     */
    private static LoginReqTO login(String userName, String password, boolean remember) {
        return LoginReqTO.builder()
                .setLoginMethod(LoginMethod.ACCOUNT_PASSWORD)
                .setUserName(userName)
                .setPassword(password)
                .setRememberPwd(remember)
                .build();
    }
}
