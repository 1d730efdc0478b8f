/*
 * 云端帐号信息：accountInfo 为空表示查无此帐号
 */
package com.sankuai.ng.account.waiter.to;

public class AccountInfoTO {
    /**
     * Null means no matching account; check it before reading id or name.
     */
    public AccountInfoBean accountInfo;

    public static class AccountInfoBean {
        public int id;
        public String name;

        @Override
        public String toString() {
            return "AccountInfoBean{id=" + id + ", name='" + name + "'}";
        }
    }

    @Override
    public String toString() {
        return "AccountInfoTO{accountInfo=" + accountInfo + "}";
    }
}
