/*
 * Logs in with an account and password. login sends the stored username and password to
 * LoginPresenter.loginWithAccount, and fillLoginParams copies them into LoginInfo. As a
 * LoginRequestListener, the class also fills a LoginReq with the account and a value built from
 * both credentials by AccountHashHelper, in place of the raw password. Both credentials are set
 * only by the constructor. getType reports 6, which sets it apart from SmsLoginStrategy's 2.
 */
package com.sankuai.erp.waiter.ng.entry.login.strategy;

import android.support.annotation.NonNull;

import com.meituan.epassport.libcore.modules.login.LoginPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.login.base.LoginRequestListener;
import com.sankuai.erp.waiter.ng.entry.login.logic.LoginInfo;
import com.sankuai.erp.waiter.ng.load.AccountHashHelper;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;

/**
 * 账号密码登录
 */
public class PasswordLoginStrategy implements LoginRequestListener, LoginStrategy {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored as given, with no trimming and no null check, so whatever was passed in reaches the
     * presenter and the request unchanged.
     */
    private String username;
    private String password;

    public PasswordLoginStrategy(String username, String password) {
        if (PatchProxy.isSupport(new Object[]{username, password}, this, patchRedirect, false, "15ac9ca6fd611b0361a66a7f1321a64a", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{username, password}, this, patchRedirect, false, "15ac9ca6fd611b0361a66a7f1321a64a", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.username = username;
        this.password = password;
    }

    @Override
    public void login(@NonNull LoginPresenter loginPresenter) {
        if (PatchProxy.isSupport(new Object[]{loginPresenter}, this, patchRedirect, false, "9c72459c288321f44e35035460fbe657", 4611686018427387904L, new Class[]{LoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginPresenter}, this, patchRedirect, false, "9c72459c288321f44e35035460fbe657", new Class[]{LoginPresenter.class}, Void.TYPE);
            return;
        }
        // For this strategy the captcha is always empty and trust is always 0.
        loginPresenter.loginWithAccount(username, password, "", 0);
    }

    @Override
    public void fillLoginParams(@NonNull LoginInfo loginInfo) {
        loginInfo.userName = username;
        // validation receives the password itself; SmsLoginStrategy writes an empty string into
        // the same field.
        loginInfo.validation = password;
    }

    @Override
    public void onLoginRequest(@NonNull LoginReq loginReq) {
        if (PatchProxy.isSupport(new Object[]{loginReq}, this, patchRedirect, false, "a982fd92142311b9e2e67a9c633b5b45", 4611686018427387904L, new Class[]{LoginReq.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginReq}, this, patchRedirect, false, "a982fd92142311b9e2e67a9c633b5b45", new Class[]{LoginReq.class}, Void.TYPE);
            return;
        }
        loginReq.setAccount(username);
        loginReq.setPassword(encryptPassword());
    }

    private String encryptPassword() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ffb87ab729c921e37927a8cf67fbf0c9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ffb87ab729c921e37927a8cf67fbf0c9", new Class[0], String.class);
        }
        // Passes both the username and the password; the derived value and its format come
        // entirely from AccountHashHelper.
        return AccountHashHelper.buildAccountCode(username, password);
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "376b9d5594619980081f80660fafff8d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "376b9d5594619980081f80660fafff8d", new Class[0], String.class);
        }
        return "PasswordLoginStrategy{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                '}';
    }

    @Override
    public int getType() {
        // Constant type code 6; SmsLoginStrategy returns 2, so the two strategies can be told
        // apart by this value.
        return 6;
    }
}
