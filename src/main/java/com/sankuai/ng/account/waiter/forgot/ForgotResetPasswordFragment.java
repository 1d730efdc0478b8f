/*
 * Collects the new password in the reset step of password recovery. A commit tap checks the input
 * with the password validator. A failure shows a toast and raises an inline tip; a pass writes the
 * password into the parameter map received from verification and hands that map to the presenter.
 * Typing keeps commit enabled only for non-empty input and clears any raised tip. On success, the
 * mobile from the same map goes to the login control.
 */
package com.sankuai.ng.account.waiter.forgot;

import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.login.BaseAccountFragment;
import com.sankuai.ng.account.waiter.login.control.LoginNavigator;
import com.sankuai.ng.account.waiter.util.InputValidators;
import com.sankuai.ng.account.waiter.widget.AccountPasswordEditTextext;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

public class ForgotResetPasswordFragment extends BaseAccountFragment implements ResetPasswordContract.View {
    public static final String TAG = "ForgotResetPasswordFragment";
    private View commitButton;
    /**
     * Shared with the verification step: it holds mobile and ticket, and gains password on commit.
     * It must be set through setParams before the user commits.
     */
    private Map<String, String> params;
    private AccountPasswordEditTextext passwordInput;
    /**
     * Its enabled state doubles as the flag for a shown password-format tip.
     */
    private View tipView;
    private View tipIcon;

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_forgot_reset_password_fragment;
    }

    public ResetPasswordContract.Presenter newPresenter() {
        return new ForgotResetPasswordPresenter();
    }

    @Override
    public void initView() {
        tipView = rootView.findViewById(R.id.tip_tv);
        tipIcon = rootView.findViewById(R.id.reset_password_tip_iv);
        commitButton = rootView.findViewById(R.id.commit_btn);
        passwordInput = (AccountPasswordEditTextext) rootView.findViewById(R.id.password_ppit);
        // Puts focus and the soft keyboard on the password field as soon as the view is built; the
        // keyboard is skipped when no context is attached.
        passwordInput.requestFocus();
        if (getContext() != null) {
            KeyboardUtils.showSoftInput(getContext());
        }
        bindListeners();
    }

    private void bindListeners() {
        com.jakewharton.rxbinding.view.RxView.clicks(commitButton).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!InputValidators.isValidPassword(passwordInput.getText().toString())) {
                            showToast(ResourceUtils.getString(R.string.account_new_password_tip));
                            tipView.setEnabled(true);
                            tipIcon.setVisibility(View.VISIBLE);
                        } else {
                            // Overwrites any password from an earlier attempt, since the same map
                            // is reused for every commit.
                            params.put("password", passwordInput.getText().toString());
                            ResetPasswordContract.Presenter presenter = (ResetPasswordContract.Presenter) getPresenter();
                            presenter.resetPassword(params);
                        }
                    }
                });

        Subscription d = RxTextView.textChanges(passwordInput).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                commitButton.setEnabled(!TextUtils.isEmpty(charSequence));
                // Editing after a rejected password hides the tip and its icon again.
                if (tipView.isEnabled()) {
                    tipView.setEnabled(false);
                    tipIcon.setVisibility(View.GONE);
                }
            }
        });
        subscriptions.add(d);
    }

    @Override
    public void onPasswordResetSuccess() {
        Logger2.info(TAG, "找回密码成功");
        LoginNavigator control = getController();
        if (control != null) {
            // The mobile comes from the map built at verification, which lets the container return
            // it to its caller.
            control.resetPasswordSuccess(params.get("mobile"));
        }
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so an already-unsubscribed composite is left alone.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }
}
