/*
 * Contract for one way of logging in: start the login through a LoginPresenter, copy the
 * credentials into LoginInfo, and report a numeric type code.
 */
package com.sankuai.erp.waiter.ng.entry.login.strategy;

import android.support.annotation.NonNull;

import com.meituan.epassport.libcore.modules.login.LoginPresenter;
import com.sankuai.erp.waiter.ng.entry.login.logic.LoginInfo;

public interface LoginStrategy {

    void login(@NonNull LoginPresenter loginPresenter);

    void fillLoginParams(@NonNull LoginInfo loginInfo);

    int getType();
}
