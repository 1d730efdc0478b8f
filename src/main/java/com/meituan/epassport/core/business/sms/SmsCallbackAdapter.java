/*
 * Acts as the ViewContext for an InternationalSmsController, passing activity, fragment manager,
 * mode and loading calls on to the host view it wraps. Success results reset the countdown button
 * and failures are ignored. Pause and destroy are passed on to the controller.
 */
package com.meituan.epassport.core.business.sms;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.ViewContext;
import com.meituan.epassport.modules.login.model.SendSmsResult;

/**
 * des:获取短信验证码的代理回调
 */
public class SmsCallbackAdapter implements SmsCallback {

    private ViewContext<?> host;
    private BaseSmsController controller;

    public SmsCallbackAdapter(final ViewContext smsView, final ViewGroup rootView) {
        this.host = smsView;
        // Passing this adapter rather than the host makes it the ViewContext from which the
        // controller's presenter is built.
        controller = new InternationalSmsController(this, rootView);
    }

    @Override
    public void addControllerView(final View rootView) {
        // do nothing
    }

    @Override
    public FragmentActivity getActivity() {
        return host.getActivity();
    }

    @Override
    public void showLoading() {
        host.showLoading();
    }

    @Override
    public void dismissLoading() {
        host.dismissLoading();
    }

    @Override
    public void onPostSuccess(final Object data) {
        // data is cast to SendSmsResult, so any other type throws ClassCastException.
        handleSendResult((SendSmsResult) data);
    }

    @Override
    public void onPostFailure(final EpassportException exception) {
        // do nothing
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        return host.getOwnerFragmentManager();
    }

    @Override
    public int mode() {
        return host.mode();
    }

    public void handleSendResult(SendSmsResult sendSmsResult) {
        // A null result, or any result code other than 1, leaves the countdown running.
        if (sendSmsResult != null && sendSmsResult.getResult() == 1) {
            controller.reset();
        }
    }

    @Override
    public void onPause() {
        controller.onPause();
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        host = null;
        controller.onDestroy();
    }
}
