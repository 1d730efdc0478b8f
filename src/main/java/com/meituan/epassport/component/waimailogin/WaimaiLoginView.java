/*
 * Builds a login panel with two input modes, account/password and mobile/SMS code, inside one
 * container, and submits whichever mode is showing. The constructor runs onAttach, which inflates
 * the layouts, sets the two click listeners and creates the SMS, account and mobile presenters. It
 * then runs onCreate, which looks up the input fields in the two sub-layouts; this order is
 * required because onCreate reads views made in onAttach. A click on the login button checks the
 * protocol box, validates the visible mode's inputs, builds an AccountLoginInfo or MobileLoginInfo
 * and hands it to the matching presenter. onPause and onDestroy pass the lifecycle on to all three
 * presenters.
 */
package com.meituan.epassport.component.waimailogin;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.InterCodeHelper;
import com.meituan.epassport.core.basis.BaseController;
import com.meituan.epassport.core.basis.ViewContext;
import com.meituan.epassport.core.business.sms.SmsCallbackAdapter;
import com.meituan.epassport.core.controller.extra.LoginModeHelper;
import com.meituan.epassport.core.presenter.AbsAccountPresenter;
import com.meituan.epassport.core.presenter.AbsMobilePresenter;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.InputClearText;
import com.meituan.epassport.core.view.PrettyPasswordInputText;
import com.meituan.epassport.core.view.PrettyUserNameInputText;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.theme.config.ThemeConfig;
import com.meituan.epassport.utils.AccountInfoUtils;
import com.meituan.epassport.utils.ResourceUtils;
import com.meituan.epassport.utils.ToastUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class WaimaiLoginView extends BaseController {

    protected View loginView;
    protected TextView titleText;
    protected FrameLayout loginMethodContainer;
    protected Button loginButton;
    protected TextView switchMethodButton;
    protected TextView simpleHint;
    protected CheckBox simpleCheckbox;

    protected ViewGroup accountLoginView;
    protected InputClearText tenantInput;
    protected PrettyUserNameInputText usernameInput;
    protected PrettyPasswordInputText passwordInput;

    protected ViewGroup mobileLoginView;
    protected TextView internationalCodeText;
    protected InputClearText phoneInput;
    protected InputClearText smsCodeInput;
    protected ImageView internationalCodeArrow;

    /**
     * Mode flags passed to LoginModeHelper. They decide whether partType is forced to 0, whether a
     * country code is sent, and the waimai-login flag on both info objects.
     */
    protected int loginType;

    /**
     * True while the account form is visible. It starts true to match onAttach hiding the mobile
     * form, and only toggleLoginMethod flips it.
     */
    private boolean accountLoginSelected = true;
    protected SmsCallbackAdapter smsPresenter;
    private AbsAccountPresenter accountPresenter;
    private AbsMobilePresenter mobilePresenter;

    /**
     * controller must be assigned before onAttach, because onAttach calls
     * controller.addControllerView and passes controller to the presenters.
     */
    public WaimaiLoginView(ViewContext<BizApiResponse<User>> controller, ViewGroup parent, int loginType) {
        this.controller = controller;
        this.loginType = loginType;
        onAttach(parent);
        onCreate();
    }

    protected ViewContext<BizApiResponse<User>> controller;


    @Override
    public void onAttach(ViewGroup parent) {
        super.onAttach(parent);

        // Inflated with attachToRoot false, so the panel is not added to parent here; it appears
        // only through controller.addControllerView below.
        loginView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epassport_v2_waimai_login, parent, false);

        titleText = loginView.findViewById(R.id.title);

        loginMethodContainer = loginView.findViewById(R.id.login_method_container);

        loginButton = loginView.findViewById(R.id.login_btn);
        loginButton.setBackgroundResource(ThemeConfig.getLoginButtonBackground());  //自定义登录按钮样式
        loginButton.setOnClickListener(LoginClickListener.create(this));

        switchMethodButton = loginView.findViewById(R.id.switch_method_btn);
        switchMethodButton.setTextColor(ContextCompat.getColor(parent.getContext(), ThemeConfig.getSwitchTextColor()));  //自定义切换登录按钮颜色
        switchMethodButton.setOnClickListener(SwitchMethodClickListener.create(this));

        simpleHint = loginView.findViewById(R.id.simple_hint);

        simpleCheckbox = loginView.findViewById(R.id.simple_checkbox);

        // Both mode layouts stay in the container for the view's lifetime. Switching modes only
        // changes their visibility, so text already typed survives a switch.
        accountLoginView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.epassport_v2_waimai_account_login, null);
        mobileLoginView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.epassport_v2_waimai_mobile_login, null);
        loginMethodContainer.addView(accountLoginView);
        loginMethodContainer.addView(mobileLoginView);
        mobileLoginView.setVisibility(View.GONE);

        controller.addControllerView(loginView);

        // The SMS adapter is given the mobile layout, and both login presenters are built from the
        // same controller.
        smsPresenter = new SmsCallbackAdapter(controller, mobileLoginView);
        accountPresenter = LoginPresenterFactory.produceAccountPresenter(controller);
        mobilePresenter = LoginPresenterFactory.produceMobilePresenter(controller);

    }

    final void onLoginClick(View v) {
        login();
    }

    void onSwitchClick(View v) {
        toggleLoginMethod();
    }

    /**
     * Each click follows one check chain: the protocol box, then the fields of the visible mode,
     * then the submit. A failed check shows its own toast and stops, so nothing reaches a
     * presenter.
     */
    protected void login() {
        if (isProtocolChecked()) {
            if (accountLoginSelected) {
                if (isAccountInputValid()) {
                    accountPresenter.execute(buildAccountLoginInfo());
                }
            } else {
                if (isPhoneAndCaptchaValid()) {
                    mobilePresenter.execute(buildMobileLoginInfo());
                }
            }
        }
    }

    protected boolean isProtocolChecked() {
        // A missing checkbox counts as unchecked, so login cannot go on without it.
        if (simpleCheckbox == null || !simpleCheckbox.isChecked()) {
            showToast(ResourceUtils.getString(R.string.epassport_read_and_agree_protocol));
            return false;
        }
        return true;
    }

    protected boolean isPhoneAndCaptchaValid() {
        // Both fields must be non-empty. The text is not trimmed, so a single space passes.
        if (phoneInput == null || smsCodeInput == null
                || TextUtils.isEmpty(phoneInput.getText().toString())
                || TextUtils.isEmpty(smsCodeInput.getText().toString())) {
            showToast(ResourceUtils.getString(R.string.epassport_input_phone_and_captcha));
            return false;
        }
        return true;
    }

    protected boolean isAccountInputValid() {
        if (passwordInput == null || usernameInput == null
                || TextUtils.isEmpty(passwordInput.getText().toString())
                || TextUtils.isEmpty(usernameInput.getText().toString())) {
            showToast(ResourceUtils.getString(R.string.epassport_input_account_and_password));
            return false;
        }
        return true;
    }

    protected void showToast(String s) {
        // Toasts are dropped silently when there is no controller or activity to show them on.
        if (controller == null || controller.getActivity() == null) {
            return;
        }
        ToastUtils.show(controller.getActivity(), s);
    }

    @Override
    public void onCreate() {
        initAccountViews();
        initMobileViews();
    }

    private void initAccountViews() {
        tenantInput = accountLoginView.findViewById(R.id.tenant);
        usernameInput = accountLoginView.findViewById(R.id.username);
        passwordInput = accountLoginView.findViewById(R.id.password);
        // Moves focus from the password field to the login button; -1 is used when there is no
        // button.
        passwordInput.setNextFocusForwardId(loginButton != null ? loginButton.getId() : -1);

    }

    private void initMobileViews() {
        internationalCodeText = mobileLoginView.findViewById(R.id.international_code_tv);
        internationalCodeArrow = mobileLoginView.findViewById(R.id.international_code_arrow);
        phoneInput = mobileLoginView.findViewById(R.id.phone_number);
        smsCodeInput = mobileLoginView.findViewById(R.id.sms_code);
        smsCodeInput.setNextFocusForwardId(loginButton != null ? loginButton.getId() : -1);
    }

    @Override
    public void onPause() {
        smsPresenter.onPause();
        accountPresenter.unSubscribe();
        mobilePresenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        smsPresenter.onDestroy();
        accountPresenter.onDestroy();
        mobilePresenter.onDestroy();
    }

    private void toggleLoginMethod() {
        // Example: from the starting account mode, one click shows the mobile form, sets the title
        // to the mobile title and labels the switch button with the account title, naming the mode
        // it will switch to.
        accountLoginSelected = !accountLoginSelected;
        accountLoginView.setVisibility(accountLoginSelected ? View.VISIBLE : View.GONE);
        mobileLoginView.setVisibility(accountLoginSelected ? View.GONE : View.VISIBLE);
        switchMethodButton.setText(accountLoginSelected ? R.string.epassport_waimai_mobile_login_title : R.string.epassport_waimai_account_login_title);
        titleText.setText(accountLoginSelected ? R.string.epassport_waimai_account_login_title : R.string.epassport_waimai_mobile_login_title);
    }

    protected AccountLoginInfo buildAccountLoginInfo() {
        String defaultPartId = "0";
        AccountLoginInfo info = new AccountLoginInfo();

        // partType is 0 when loginType says to ignore it, and otherwise the value set at SDK init.
        // A nonzero partType makes partId the stored part key; a zero one keeps "0".
        int partType = LoginModeHelper.isPartTypeIgnored(loginType) ? 0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        String partId = partType != 0 ? AccountInfoUtils.getPartKey(EPassportSDK.getInstance().getContext()) : defaultPartId;  //partType为0时，partId也为0
        // A shown tenant field overrides the computed partId whatever partType is. isShown also
        // requires every ancestor to be visible. Example: partType 2 with "123" typed in the
        // tenant field gives partKey "123" and partType 2.
        if (tenantInput.isShown()) {
            partId = tenantInput.getText().toString();
        }

        info.setWaiMaiLogin(LoginModeHelper.isWaimaiLogin(loginType));
        info.setLogin(usernameInput.getText().toString());
        info.setPartKey(partId);
        info.setPassword(passwordInput.getText().toString());
        info.setPartType(partType);

        return info;
    }

    protected MobileLoginInfo buildMobileLoginInfo() {
        MobileLoginInfo info = new MobileLoginInfo();

        int partType = LoginModeHelper.isPartTypeIgnored(loginType) ? 0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        // When loginType needs no country code, setInterCode is never called and the info keeps
        // its own default.
        if (LoginModeHelper.isInterCodeRequired(loginType)) {  //如果需要国家码
            int interCode;
            try {
                // Drops the first character, expected to be a sign such as "+", before parsing.
                // For example "+12" gives 12, while text with letters falls back to
                // InterCodeHelper's default.
                interCode = Integer.parseInt(internationalCodeText.getText().toString().substring(1));
            } catch (NumberFormatException e) {
                interCode = InterCodeHelper.getDefaultInterCode();
            }
            info.setInterCode(interCode);
        }

        info.setWaiMaiLogin(LoginModeHelper.isWaimaiLogin(loginType));
        info.setSmsCode(smsCodeInput.getText().toString());
        info.setMobile(phoneInput.getText().toString());
        info.setPartType(partType);

        return info;
    }

}
