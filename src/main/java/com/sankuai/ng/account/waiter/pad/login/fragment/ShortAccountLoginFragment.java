/*
 * Short-account login screen where the user enters a merchant number, an account name and a
 * password. The login button is enabled only when all three are non-empty. initView finds the
 * views and binds the listeners, then sets the presenter's login method to SHORT_ACCOUNT_PASSWORD.
 * showAccountInfo prefills the merchant number, the history list and the last account, and
 * buildLoginRequest turns the trimmed field text into a LoginReqTO builder. When AccountUtils
 * reports a single merchant, the merchant row is hidden in favour of a placeholder, but the
 * merchant input is still filled, still checked and still sent.
 */
package com.sankuai.ng.account.waiter.pad.login.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.login.BaseLoginFragment;
import com.sankuai.ng.account.waiter.login.LoginContract;
import com.sankuai.ng.account.waiter.login.container.LoginContainerContract;
import com.sankuai.ng.account.waiter.login.control.LoginController;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.util.AccountUtils;
import com.sankuai.ng.account.waiter.vo.AccountVO;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.account.waiter.widget.AccountHistoryEditTextext;
import com.sankuai.ng.account.waiter.widget.AccountPasswordEditTextext;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.StringUtils2;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能描述：短账号登录页面
 */

public class ShortAccountLoginFragment extends BaseLoginFragment {

    /**
     * Filled from the login info in showAccountInfo. It stays part of the enable check and the
     * request even while its container is hidden.
     */
    private EditText merchantInput;
    private AccountHistoryEditTextext accountInput;
    private AccountPasswordEditTextext passwordInput;
    private View normalLoginButton;
    /**
     * Exactly one of this container and merchantPlaceholder is made visible, chosen in
     * showAccountInfo from AccountUtils.isSingleMerchant.
     */
    private View merchantNumberContainer;
    private View merchantPlaceholder;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.account_login_short_account_fragment;
    }

    @Override
    public void initView() {
        normalLoginButton = findView(R.id.normal_login_change_btn);
        merchantInput = (EditText) findView(R.id.merchant_input_edit);
        accountInput = (AccountHistoryEditTextext) findView(R.id.short_account_input_edit);
        passwordInput = (AccountPasswordEditTextext) findView(R.id.short_pwd_input_edit);
        merchantNumberContainer = findView(R.id.merchant_number);
        merchantPlaceholder = findView(R.id.merchant_placeholder);
        // bindEvents must follow the findView calls, because its listeners use these fields
        // directly.
        bindEvents();
        ((LoginContract.Presenter) getPresenter()).setLoginMethod(LoginMethod.SHORT_ACCOUNT_PASSWORD);
    }

    private void bindEvents() {
        //点击切换账号密码登录
        normalLoginButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Switching is skipped when no login controller is available.
                LoginController controller = getLoginController();
                if (controller != null) {
                    controller.toAccountLogin();
                }
            }
        });

        // The Func3 gets the merchant, account and password text and yields true only when all
        // three are non-empty. For example, merchant "1001", account "a1" and an empty password
        // give false. The Action1 passes the flag to the controller when there is one.
        Subscription subscription = Observable.combineLatest(
                RxTextView.textChanges(merchantInput),
                RxTextView.textChanges(accountInput),
                RxTextView.textChanges(passwordInput),
                new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence merchant, CharSequence account, CharSequence pwd) {

                        return (!StringUtils2.isEmpty(merchant) && !StringUtils2.isEmpty(account) && !StringUtils2.isEmpty(pwd));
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
    public void showAccountInfo(LoginInfoVO loginInfoVO) {
        // The merchant number from the login info is shown as given. If it is empty, login stays
        // disabled even when the merchant row is hidden, since the hidden input still takes part
        // in the check.
        merchantInput.setText(loginInfoVO.getMerchantNo());
        // isSingleMerchant is called once for each view, so the two visibilities are opposite as
        // long as it answers the same both times.
        merchantNumberContainer.setVisibility(AccountUtils.isSingleMerchant() ? View.GONE : View.VISIBLE);
        merchantPlaceholder.setVisibility(AccountUtils.isSingleMerchant() ? View.VISIBLE : View.GONE);
        accountInput.setData(loginInfoVO.getHistoryAccounts());

        accountInput.setListener(new AccountHistoryEditTextext.OnItemSelectListener(){

            @Override
            public void onItemSelected(AccountVO account) {
                // Only the name is filled here. Picking an entry does not touch the password field
                // on this screen.
                accountInput.setText(account.getUserName());
            }


            @Override
            public void onItemDeleted(AccountVO account) {
                String currentUserName = accountInput.getText().toString().trim();
                //当前选中的用户名和删除的用户名一致,清空editText中的输入
                if (StringUtils2.isEquals(account.getUserName(), currentUserName)) {
                    accountInput.setText("");
                }
            }
        });
        AccountVO account = loginInfoVO.getLastAccount();
        accountInput.setText(account == null ? "" : account.getUserName());
        String pwd;
        // A stored non-empty password for the last account is restored into the field. With no
        // last account or no stored password, the field is emptied.
        if(account != null && !TextUtils.isEmpty(account.getPassword())){
            pwd = account.getPassword();
            passwordInput.setChecked(false);
            passwordInput.setPassword(pwd);
        } else {
            pwd = "";
            passwordInput.setChecked(false);
            passwordInput.setText(pwd);
        }
    }

    @Override
    public LoginReqTO.Builder buildLoginRequest() {
        // Missing views fall back to empty strings. Remember is always false for this login
        // method, whatever was shown in the password field.
        return LoginReqTO.builder()
                .setMerchantNo(this.merchantInput != null ? this.merchantInput.getText().toString().trim() : "")
                .setLoginMethod(LoginMethod.SHORT_ACCOUNT_PASSWORD)
                .setPassword(this.passwordInput != null ? this.passwordInput.getText().toString().trim() : "")
                .setUserName(this.accountInput != null ? this.accountInput.getText().toString().trim() : "")
                .setRememberPwd(false);
    }

    @Override
    protected void updateLoginButtonState(boolean isEnable) {
        super.updateLoginButtonState(isEnable);
        // Disable requests stop at super. Enable requests reach the controller as true only when
        // merchant, account and password all have text left after trimming.
        if (!isEnable) {
            return;
        }
        boolean isUserNameValid = accountInput != null && !StringUtils2.isEmpty(accountInput.getText().toString().trim());
        boolean isPasswordValid = passwordInput != null && !StringUtils2.isEmpty(passwordInput.getText().toString().trim());
        boolean isMerchantValid = merchantInput != null && !StringUtils2.isEmpty(merchantInput.getText().toString().trim());
        LoginContainerContract.LoginButtonView controller = getLoginController();
        if (controller != null) {
            controller.updateLoginBtnEnable(isUserNameValid && isPasswordValid && isMerchantValid);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only while subscriptions is non-null and not yet unsubscribed, and only after
        // super.onDestroy has finished.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }
}
