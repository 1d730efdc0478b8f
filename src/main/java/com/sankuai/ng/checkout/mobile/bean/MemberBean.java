/*
 * 收银页的会员信息：是否已登录会员及储值余额（分），支付方式列表据此在储值支付下显示余额。
 */
package com.sankuai.ng.checkout.mobile.bean;

public class MemberBean {

    public boolean isLogin;

    public long balance;

    /**
     * The fields stay public and non-final, so a holder can update login state and balance in
     * place.
     */
    public MemberBean(boolean isLogin, long balance) {
        this.isLogin = isLogin;
        this.balance = balance;
    }
}
