/*
 * Drives the SMS verification step of password recovery. The phone field is prefilled from
 * setMobile. Tapping the countdown button validates the number, remembers it as the sent number
 * and asks the presenter to send a code; the countdown starts only once the presenter reports the
 * SMS sent. Watching both fields keeps the send button usable only with a phone number, and the
 * commit button only with both fields filled. Commit then verifies the code, and a successful
 * verification forwards the resulting parameter map to the login control.
 */
package com.sankuai.ng.account.waiter.forgot;

import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.widgets.InputClearEditText;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.login.BaseAccountFragment;
import com.sankuai.ng.account.waiter.util.InputValidators;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * 找回密码-短信验证
 */

public class ForgotVerifySmsFragment extends BaseAccountFragment implements VerifySmsContract.View {

    /**
     * Defaults to empty. It must be set through setMobile before the view is built, since initView
     * copies it into the phone field.
     */
    private String mobile = "";
    /**
     * The number a code was last requested for. It stays null until a valid send, so commit
     * refuses until then.
     */
    private String sentPhone;
    private InputClearEditText phoneInput;
    private InputClearEditText codeInput;
    private View commitButton;
    private CountdownButton countdownButton;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_fragment_forgot_verify_sms;
    }

    @Override
    public void initView() {
        commitButton = rootView.findViewById(R.id.commit_btn);
        codeInput = (InputClearEditText) rootView.findViewById(R.id.verify_code_ict);
        phoneInput = (InputClearEditText) rootView.findViewById(R.id.phone_number_ict);
        countdownButton = (CountdownButton) rootView.findViewById(R.id.count_down_bt);
        bindInputs();
        phoneInput.setText(mobile);
        // Focus and keyboard go to the phone field only when no number was prefilled.
        if (StringUtils2.isEmpty(mobile)) {
            phoneInput.requestFocus();
            if (getContext() != null) {
                KeyboardUtils.showSoftInput(getContext());
            }
        }
    }

    private void bindInputs() {
        countdownButton.setCompletionListener(new CountdownButton.CompletionListener() {
            @Override
            public void onCountdownComplete() {
                // When the countdown ends, the send button comes back only if a phone number is
                // still entered.
                if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
                    countdownButton.setButtonEnabled();
                }
            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(countdownButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!InputValidators.isValidPhone(phoneInput.getText().toString())) {
                    showToast("手机号格式不正确");
                } else {
                    // Recorded before the request so commit can check that the number was not
                    // edited after sending.
                    sentPhone = phoneInput.getText().toString();
                    ((VerifySmsContract.Presenter) getPresenter()).sendSmsCode(sentPhone);
                }
            }
        });
        Subscription s = rx.Observable.combineLatest(RxTextView.textChanges(phoneInput), RxTextView.textChanges(codeInput), new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                boolean phoneEmpty = TextUtils.isEmpty(charSequence);
                boolean codeEmpty = TextUtils.isEmpty(charSequence2);

                // Send is usable for any non-empty number; the format is checked only on tap.
                if (!phoneEmpty) {
                    countdownButton.setButtonEnabled();
                } else {
                    countdownButton.setEnabled(false);
                }
                // The combined result enables commit only when both fields have text.
                return !phoneEmpty && !codeEmpty;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean valid) {
                commitButton.setEnabled(valid);
            }
        });

        subscriptions.add(s);

        bindCommit();
    }

    private void bindCommit() {
        com.jakewharton.rxbinding.view.RxView.clicks(commitButton).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Comparing with sentPhone blocks commit when no code was requested or the
                        // number changed afterwards. For example, a code sent to one number and
                        // the field then edited to another gives the toast.
                        if (!TextUtils.equals(phoneInput.getText().toString(), sentPhone)) {
                            showToast("请获取验证码");
                        } else {
                            ((VerifySmsContract.Presenter) getPresenter()).verifySmsCode(phoneInput.getText().toString(),
                                    codeInput.getText().toString());
                        }
                    }
                });
    }

    @Override
    public void onSmsSent() {
        // The countdown starts on the presenter's success callback, not on tap, so a failed send
        // leaves the countdown idle.
        countdownButton.startCountdown();
    }

    @Override
    public void onVerifySuccess(Map<String, String> map) {
        if (getController() != null) {
            getController().toForgotResetPassword(map);
        }
    }

    public VerifySmsContract.Presenter newPresenter() {
        return new ForgotVerifySmsPresenter();
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }
}
