/*
 * Account-and-password login screen built on BaseLoginFragment. initView looks up the views and
 * wires their listeners through bindEvents, and only then tells the presenter that the login
 * method is ACCOUNT_PASSWORD. Editing the account name looks up a saved password for that name in
 * AccountStore and fills or clears the password field, and every change to either field decides
 * through the login controller whether the login button is enabled. showAccountInfo prefills the
 * history list and the last used account. buildLoginRequest later reads the trimmed text and the
 * remember flag into a LoginReqTO builder.
 */
package com.sankuai.ng.account.waiter.pad.login.fragment;

import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.login.BaseLoginFragment;
import com.sankuai.ng.account.waiter.login.LoginContract;
import com.sankuai.ng.account.waiter.login.container.LoginContainerContract;
import com.sankuai.ng.account.waiter.login.control.LoginController;
import com.sankuai.ng.account.waiter.store.AccountStore;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.vo.AccountVO;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.account.waiter.widget.AccountHistoryEditTextext;
import com.sankuai.ng.account.waiter.widget.AccountPasswordEditTextext;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.StringUtils2;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能描述：账户密码登录页面
 */

public class AccountLoginFragment extends BaseLoginFragment {

    private AccountHistoryEditTextext accountInput;
    private AccountPasswordEditTextext passwordInput;
    /**
     * A plain View used as a checkbox. Its selected state is the remember-password flag:
     * rememberContainer toggles it, showAccountInfo sets it and buildLoginRequest reads it.
     */
    private View rememberPasswordCheckBox;
    private View rememberContainer;
    private View changeShortAccountView;

    /**
     * Receives the field-watching subscription made in bindEvents, and onDestroy calls unsubscribe
     * on it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.account_login_normal_login_fragment;
    }

    @Override
    public void initView() {
        changeShortAccountView = findView(R.id.tv_change_short_account_login);
        accountInput = (AccountHistoryEditTextext) findView(R.id.et_username);
        passwordInput = (AccountPasswordEditTextext) findView(R.id.password);
        rememberPasswordCheckBox = findView(R.id.remember_password_cb);
        rememberContainer = findView(R.id.ll_logined_remember);
        // bindEvents must run after every findView above, because its listeners use these fields
        // without null checks.
        bindEvents();
        ((LoginContract.Presenter) getPresenter()).setLoginMethod(LoginMethod.ACCOUNT_PASSWORD);
    }

    private void bindEvents() {
        //点击切换短账号登录
        changeShortAccountView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                LoginController controller = getLoginController();
                if (controller != null) {
                    controller.toShortAccountLogin();
                }
            }
        });

        rememberContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the remember row flips the selection, so selected becomes
                // unselected and back again.
                rememberPasswordCheckBox.setSelected(!rememberPasswordCheckBox.isSelected());
            }
        });

        // The Func1 passes each account value through unchanged and, as a side effect, refills the
        // password field. The Func2 yields true only when both the account text and the password
        // text are non-empty. The Action1 hands that flag to the controller.
        Subscription subscription = Observable.combineLatest(
                RxTextView.textChanges(accountInput).map(new Func1<CharSequence, CharSequence>() {

                    @Override
                    public CharSequence call(CharSequence input) {

                        // The lookup uses the raw account text. When no non-empty password comes
                        // back, the password field is reset, so any account edit that has no saved
                        // password also drops whatever password was showing.
                        String password = AccountStore.getPasswordFromHistory(LoginMethod.ACCOUNT_PASSWORD, input.toString());
                        if (StringUtils2.isEmpty(password)) {
                            passwordInput.resetPassword();
                        } else {
                            passwordInput.setPassword(password);
                        }
                        return input;
                    }
                }),
                RxTextView.textChanges(passwordInput),
                new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence account, CharSequence pwd) {

                        return (!StringUtils2.isEmpty(account) && !StringUtils2.isEmpty(pwd));
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isEnable) {
                // getLoginController can return null, and the enable update is then simply
                // dropped.
                LoginContainerContract.LoginButtonView controller = getLoginController();
                if (controller != null) {
                    controller.updateLoginBtnEnable(isEnable);
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void showAccountInfo(LoginInfoVO loginInfoVO) {
        accountInput.setData(loginInfoVO.getHistoryAccounts());
        accountInput.setListener(new AccountHistoryEditTextext.OnItemSelectListener(){

            @Override
            public void onItemSelected(AccountVO account) {
                // Choosing a history entry fills both the name and its stored password.
                accountInput.setText(account.getUserName());
                passwordInput.setPassword(account.getPassword());
            }

            @Override
            public void onItemDeleted(AccountVO account) {
                // Both fields are cleared only when the deleted entry matches the current trimmed
                // name. Deleting any other entry leaves the inputs untouched.
                String currentUserName = accountInput.getText().toString().trim();
                if (StringUtils2.isEquals(account.getUserName(),currentUserName)) {
                    accountInput.setText("");
                    passwordInput.setText("");
                }
            }
        });
        // getLastAccount may be null. The name then becomes empty and the else branch clears the
        // password and unselects remember.
        AccountVO account = loginInfoVO.getLastAccount();
        accountInput.setText(account == null ? "" : account.getUserName());
        String pwd;
        // If a last account exists with a non-empty stored password, that password is restored and
        // remember starts selected. Otherwise the field is emptied and remember starts unselected.
        if(account != null && !TextUtils.isEmpty(account.getPassword())){
            pwd = account.getPassword();
            passwordInput.setChecked(false);
            passwordInput.setPassword(pwd);
            rememberPasswordCheckBox.setSelected(true);
        } else {
            pwd = "";
            passwordInput.setChecked(false);
            passwordInput.setText(pwd);
            rememberPasswordCheckBox.setSelected(false);
        }
    }

    @Override
    public void setAccountName(String account) {
        super.setAccountName(account);
        // Keeps the base class behaviour and also puts the name into the visible input.
        accountInput.setText(account);
    }

    @Override
    public String getUserName() {
        return this.accountInput.getText().toString().trim();
    }

    @Override
    public LoginReqTO.Builder buildLoginRequest() {
        // A view that was never found falls back to an empty string, and remember falls back to
        // false. Text is trimmed, so " abc " is sent as "abc".
        return LoginReqTO.builder()
                .setLoginMethod(LoginMethod.ACCOUNT_PASSWORD)
                .setPassword(this.passwordInput != null ? this.passwordInput.getText().toString().trim() : "")
                .setUserName(this.accountInput != null ? this.accountInput.getText().toString().trim() : "")
                .setRememberPwd(this.rememberPasswordCheckBox != null && rememberPasswordCheckBox.isSelected());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops field changes from reaching the controller once the fragment is
        // destroyed.
        subscriptions.unsubscribe();
    }

    @Override
    protected void updateLoginButtonState(boolean isEnable) {
        super.updateLoginButtonState(isEnable);
        // A request to disable only goes to super. A request to enable is rechecked against the
        // current trimmed text, so account "waiter1" with an empty password still sends false to
        // the controller.
        if (!isEnable) {
            return;
        }
        boolean isAccountDataValid = accountInput != null && !StringUtils2.isEmpty(accountInput.getText().toString().trim());
        boolean isPasswordDataValid = passwordInput != null && !StringUtils2.isEmpty(passwordInput.getText().toString().trim());
        LoginContainerContract.LoginButtonView controller = getLoginController();
        if (controller != null) {
            controller.updateLoginBtnEnable(isAccountDataValid && isPasswordDataValid);
        }
    }
}
