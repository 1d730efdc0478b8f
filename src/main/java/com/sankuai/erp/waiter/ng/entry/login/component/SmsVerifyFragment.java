/*
 * Drives the SMS-code login form. The code field and the shared phone input are LiveData observed
 * from onCreate, and their observers call back into this fragment. Each phone change recomputes
 * phoneValid, which the binding uses as the press-enable flag. A click on the countdown button
 * builds an SmsLoginStrategy and passes it to the listener's onSendSmsCode. onSuccess starts the
 * countdown, and its completion re-enables the button.
 */
package com.sankuai.erp.waiter.ng.entry.login.component;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.error.ErrorParser;
import com.meituan.epassport.plugins.callbacks.PluginManager;
import com.meituan.epassport.utils.RegularUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.entry.login.base.AuthResultListener;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;
import com.sankuai.erp.waiter.ng.entry.login.strategy.SmsLoginStrategy;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

public class SmsVerifyFragment extends BaseLoginFragment implements AuthResultListener {
    public static final String TAG = "SmsVerifyFragment";
    /**
     * Verification code text; it is given to the binding in onViewCreated and read by
     * createStrategy and isInputValid.
     */
    private MutableLiveData<String> codeData = new MutableLiveData<>();
    /**
     * Null until the first phone value arrives; after that it is true only for an 11-digit number
     * starting with 1.
     */
    private MutableLiveData<Boolean> phoneValid = new MutableLiveData<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers bound to this fragment's lifecycle receive values only while it is active and
        // are removed when it is destroyed.
        codeData.observe(this, new SmsFragmentObserver(this));
        // 通过共享ViewModel监听
        sharedViewModel.sharedInput.observe(this, new PhoneObserver(this));
    }

    public final void onCodeChanged(String code) {
        notifyInputChanged();
    }

    public final void onPhoneChanged(String phone) {
        // 手机号不为空并且正则表达式必须以1开头，后面跟任意的10位数字
        phoneValid.setValue(!TextUtils.isEmpty(phone) && RegularUtils.isMatch("^[1]\\d{10}$", phone));
    }

    /**
     * 此方法是完成View与数据绑定的重要方法，Fragment初始化的先后顺序为onCreate()->onCreateView()->onViewCreated()
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setPhoneText(codeData);
        binding.setPressEnable(phoneValid);
        binding.countdownButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Shows a toast and sends nothing when the shared phone is empty; the phone
                // pattern is not rechecked here, and nothing is sent without a listener.
                if (isMobileNotEmpty(sharedViewModel.sharedInput.getValue()) && listener != null) {
                    listener.onSendSmsCode(createStrategy());
                }
            }
        });
        binding.countdownButton.setCompletionListener(new CountdownFinishedListener(this));
    }

    public final void updateButtonState() {
        binding.countdownButton.setButtonEnabled();
    }

    @NonNull
    @Override
    public LoginStrategy createStrategy() {
        // Reads both LiveData values at call time; either may still be null if never set.
        return new SmsLoginStrategy(sharedViewModel.sharedInput.getValue(), codeData.getValue());
    }

    @Override
    public boolean isInputValid() {
        // Requires a non-empty phone and code; the phone format is not checked here.
        return !TextUtils.isEmpty(sharedViewModel.sharedInput.getValue()) && !TextUtils.isEmpty(codeData.getValue());
    }

    @Override
    public void clearInputs() {
        // Setting an empty string rather than null still fires SmsFragmentObserver and so
        // notifyInputChanged.
        codeData.setValue("");
    }

    @Override
    public LoginType getLoginType() {
        return LoginType.SMS_CODE;
    }

    @Override
    public void onSuccess() {
        binding.countdownButton.startCountdown();
    }

    /**
     * 判断手机号是否为空
     */
    private boolean isMobileNotEmpty(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(R.string.epassport_mobile_can_not_be_null);
            return false;
        }
        return true;
    }

    @Override
    public void onFailure(Throwable error) {
        // The plugin callback is asked to handle the parsed error first; only if it declines is a
        // toast shown, and only for errors flagged to be shown.
        EpassportException convert = ErrorParser.getInstance().parse(error);
        if (!PluginManager.getInstance().getThrowableCallback().onErrorHandled(getActivity(), convert)) {
            if (convert != null && convert.isShow()) {
                ToastUtils.show(convert.getShowMessage());
            }
        }
    }
}
