/*
 * Logs in with a phone number and an SMS code. requestSmsCode asks the LoginPresenter to send a
 * code to the phone, and login then submits the phone together with the verifyCode given at
 * construction. There are no setters, so the code to submit must be supplied when the instance is
 * created. Both calls use the default international code from InterCodeHelper. fillLoginParams
 * records the phone as the user name with an empty validation, and getType reports 2.
 */
package com.sankuai.erp.waiter.ng.entry.login.strategy;

import android.support.annotation.NonNull;

import com.meituan.epassport.libcore.modules.login.LoginPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.login.logic.LoginInfo;

public class SmsLoginStrategy implements LoginStrategy {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored as given; the international code is not part of this field and is looked up on each
     * call instead.
     */
    private String phone;
    private String verifyCode;

    public SmsLoginStrategy(String phone, String verifyCode) {
        if (PatchProxy.isSupport(new Object[]{phone, verifyCode}, this, patchRedirect, false, "4d4d0bd25fd90f841a19f1b50ee0ff43", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone, verifyCode}, this, patchRedirect, false, "4d4d0bd25fd90f841a19f1b50ee0ff43", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.phone = phone;
        this.verifyCode = verifyCode;
    }

    @Override
    public void login(@NonNull LoginPresenter loginPresenter) {
        if (PatchProxy.isSupport(new Object[]{loginPresenter}, this, patchRedirect, false, "b0974e516b1d888dcfd633e25bf668b7", 4611686018427387904L, new Class[]{LoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginPresenter}, this, patchRedirect, false, "b0974e516b1d888dcfd633e25bf668b7", new Class[]{LoginPresenter.class}, Void.TYPE);
            return;
        }
        // Passes the same default country code as requestSmsCode, together with the phone and the entered
        // code.
        loginPresenter.loginWithMobile2(com.meituan.epassport.constants.InterCodeHelper.getDefaultInterCode(), phone, verifyCode);
    }

    @Override
    public void fillLoginParams(@NonNull LoginInfo loginInfo) {
        loginInfo.userName = phone;
        // An empty string rather than verifyCode, so the one-time code is not copied into
        // LoginInfo.
        loginInfo.validation = "";
    }

    /**
     * Not part of LoginStrategy, so a caller needs a SmsLoginStrategy reference, not the
     * interface, to request the code. The verifyCode field is not used here.
     */
    public void requestSmsCode(@NonNull LoginPresenter loginPresenter) {
        if (PatchProxy.isSupport(new Object[]{loginPresenter}, this, patchRedirect, false, "4f44725a5807ff2a58e840472ff17cca", 4611686018427387904L, new Class[]{LoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginPresenter}, this, patchRedirect, false, "4f44725a5807ff2a58e840472ff17cca", new Class[]{LoginPresenter.class}, Void.TYPE);
        } else {
            // Uses the same InterCodeHelper default as login, so the code is requested and checked
            // against the same number.
            loginPresenter.sendSms(com.meituan.epassport.constants.InterCodeHelper.getDefaultInterCode(), phone);
        }
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a26f7939cf96f59e254a4ccab1c79061", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a26f7939cf96f59e254a4ccab1c79061", new Class[0], String.class);
        }
        return "SmsLoginStrategy{" +
                "phone='" + phone + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                '}';
    }

    @Override
    public int getType() {
        // Constant type code 2, against 6 for PasswordLoginStrategy.
        return 2;
    }
}
