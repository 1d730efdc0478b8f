/*
 * Phone and SMS-code login screen. initView finds the phone input, the code input and the
 * countdown button, binds their listeners and then sets the presenter's login method to
 * PHONE_VERIFICATION_CODE. Tapping the send button checks the phone format and asks the presenter
 * to send a code. The phone and code fields together decide both whether the send button is
 * enabled and whether the login button is enabled. buildLoginRequest returns null after a toast
 * when the code fails InputValidators, so its callers must handle a null builder.
 */
package com.sankuai.ng.account.waiter.pad.login.fragment;

import android.text.TextUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.widgets.InputClearEditText;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.login.BaseLoginFragment;
import com.sankuai.ng.account.waiter.login.LoginContract;
import com.sankuai.ng.account.waiter.login.container.LoginContainerContract;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.util.InputValidators;
import com.sankuai.ng.account.waiter.vo.AccountVO;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.account.waiter.widget.AccountHistoryEditTextext;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class SmsLoginFragment extends BaseLoginFragment {

    /**
     * Phone number input. History entries supply their user name as the phone, and its text is
     * sent as the phone in buildLoginRequest.
     */
    private AccountHistoryEditTextext accountInput;
    private InputClearEditText codeInput;
    private CountdownButton sendSmsButton;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.account_login_sms_login_fragment;
    }

    @Override
    public void initView() {
        accountInput = (AccountHistoryEditTextext) findView(R.id.et_phone);
        codeInput = (InputClearEditText) findView(R.id.sms_code);
        sendSmsButton = (CountdownButton) findView(R.id.btn_send_sms);
        bindEvents();
        ((LoginContract.Presenter) getPresenter()).setLoginMethod(LoginMethod.PHONE_VERIFICATION_CODE);
    }

    private void bindEvents() {
        //重新发送短信验证码
        sendSmsButton.setCompletionListener(new CountdownButton.CompletionListener() {
            @Override
            public void onCountdownComplete() {
                if (!TextUtils.isEmpty(accountInput.getText().toString())) {
                    sendSmsButton.setButtonEnabled();
                }
            }
        });
        //获取短信验证码
        RxView.clicks(sendSmsButton).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            // A phone failing InputValidators.isValidPhone only shows the format toast. Only a
            // valid number reaches the presenter's sendSmsCode, using the untrimmed field text.
            @Override
            public void call(Void aVoid) {
                // 验证手机号码格式是否正确
                if (!InputValidators.isValidPhone(accountInput.getText().toString())) {
                    showToast("手机号格式不正确");
                } else {
                    ((LoginContract.Presenter) getPresenter()).sendSmsCode(accountInput.getText().toString());
                }
            }
        });
        // The Func2 gets the phone and code text. Besides returning true only when both are
        // non-empty, it enables the send button whenever a phone is present and disables it when
        // the phone is empty. For example, a phone with an empty code allows sending but keeps
        // login off.
        Subscription subscription = Observable.combineLatest(RxTextView.textChanges(accountInput),
                RxTextView.textChanges(codeInput),
                new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence phone, CharSequence pwd) {

                        boolean isInvalidPhone = TextUtils.isEmpty(phone);
                        boolean isInvalidPwd = TextUtils.isEmpty(pwd);

                        if (!isInvalidPhone) {
                            sendSmsButton.setButtonEnabled();
                        } else {
                            sendSmsButton.setEnabled(false);
                        }

                        return !isInvalidPhone && !isInvalidPwd;
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isEnable) {
                LoginContainerContract.LoginButtonView controller = getLoginController();
                if (controller != null) {
                    controller.updateLoginBtnEnable(isEnable);
                }
            }
        });

        subscriptions.add(subscription);
    }

    @Override
    public void requestInitialFocus() {
        // Starts the send button's countdown. Focus moves to the code field only if the phone
        // field currently holds it, and is otherwise left where it is.
        sendSmsButton.startCountdown();
        if (accountInput.isFocused()) {
            codeInput.requestFocus();
        }
    }

    @Override
    public void showAccountInfo(LoginInfoVO loginInfoVO) {
        accountInput.setData(loginInfoVO.getHistoryAccounts());
        accountInput.setListener(new AccountHistoryEditTextext.OnItemSelectListener(){

            @Override
            public void onItemSelected(AccountVO account) {
                // Choosing a history entry fills only the phone. A code is never taken from
                // history.
                accountInput.setText(account.getUserName());
            }

            @Override
            public void onItemDeleted(AccountVO account) {
                String currentUserName = accountInput.getText().toString().trim();
                // The phone field is cleared only when the deleted entry matches the current
                // trimmed text.
                if (StringUtils2.isEquals(account.getUserName(), currentUserName)) {
                    accountInput.setText("");
                }
            }
        });
        // Only the last account's name is prefilled. A null last account leaves the phone empty.
        AccountVO account = loginInfoVO.getLastAccount();
        accountInput.setText(account == null ? "" : account.getUserName());
    }

    @Override
    protected void updateLoginButtonState(boolean isEnable) {
        super.updateLoginButtonState(isEnable);
        // Disable requests stop at super. Enable requests are rechecked, so a phone with a blank
        // code after trimming still sends false.
        if (!isEnable) {
            return;
        }
        boolean isAccountValid = accountInput != null && !StringUtils2.isEmpty(accountInput.getText().toString().trim());
        boolean isPasswordValid = codeInput != null && !StringUtils2.isEmpty(codeInput.getText().toString().trim());
        LoginContainerContract.LoginButtonView controller = getLoginController();
        if (controller != null) {
            controller.updateLoginBtnEnable(isAccountValid && isPasswordValid);
        }
    }

    @Override
    public LoginReqTO.Builder buildLoginRequest() {
        // The raw, untrimmed text of both fields is what gets validated and sent.
        String verify = codeInput.getText().toString();
        String account = accountInput.getText().toString();
        // An invalid code gives a toast and a null builder instead of a request. The phone format
        // is not rechecked at this point.
        if (!InputValidators.isValidCode(verify)) {
            showToast("验证码不正确");
            return null;
        }
        return LoginReqTO.builder()
                .setLoginMethod(LoginMethod.PHONE_VERIFICATION_CODE)
                .setRememberPwd(false)
                .setPhone(account)
                .setVerifyCode(verify);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing after super.onDestroy stops field changes from reaching the controller and
        // the send button.
        subscriptions.unsubscribe();
    }
}
