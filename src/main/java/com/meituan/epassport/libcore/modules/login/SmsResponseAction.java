/*
 * Success callback of the SMS request. It casts the item to BizApiResponse and hands it to
 * handleSmsResponse, which ignores the body, hides loading and calls the view's onSendSmsSuccess.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

public final class SmsResponseAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private SmsResponseAction(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new SmsResponseAction(presenter);
    }

    private static Action1 newInstance(LoginPresenterImpl presenter) {
        return new SmsResponseAction(presenter);
    }

    @Override
    public void call(Object data) {
        LoginPresenterImpl.callHandleSmsResponse(presenter, (BizApiResponse) data);
    }
}
