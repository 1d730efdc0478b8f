/*
 * 旧版登录的账号码（AccountHashHelper.buildAccountCode，WaiterUser 与密码登录用它）：账号 id 与登录名直接相连后取
 * 摘要的前 9 位，缺的一段按文本 "null" 相连。
 */
package com.sankuai.erp.waiter.ng.load;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pins exact codes, so any change to how the two parts are joined or digested shows up as a
 * mismatch.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountHashHelperTest {

    @Test
    public void codeIsTheFirstNineCharactersOfTheJoinedAccountsHash() {
        // Each code is exactly nine characters. A null id gives a different code from a real id
        // with the same name, since the null joins as text rather than being dropped.
        assertEquals("013d7144d", AccountHashHelper.buildAccountCode("1001", "alice"));
        assertEquals("92680ec22", AccountHashHelper.buildAccountCode(null, "alice"));
    }
}
