/*
 * Success callback of the mobile-login subscription. The item is cast to BizApiResponse and given
 * to the presenter's handleMobileResponse, which hides loading, saves the user and reports
 * success. That chain has no filters, so every successful response reaches this callback.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

public final class MobileLoginResponseAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private MobileLoginResponseAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new MobileLoginResponseAction(presenter);
    }

    private static Action1 newInstance(LoginPresenterImpl presenter) {
        return new MobileLoginResponseAction(presenter);
    }

    @Override
    public void call(Object data) {
        LoginPresenterImpl.callHandleMobileResponse(presenter, (BizApiResponse) data);
    }
}
