/*
 * 登录表单的 Presenter：记下表单的登录方式，并把商户号与该方式的历史帐号回填给表单；验证码登录时经登录中心给手机号发送短信验证码，
 * 发出后让表单开始倒计时，失败时提示原因
 */
package com.sankuai.ng.account.waiter.login;

import android.util.Pair;

import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.epassport.EPassportClient;
import com.sankuai.ng.account.waiter.epassport.EPassportLoginService;
import com.sankuai.ng.account.waiter.store.AccountStore;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * setLoginMethod stores the method, builds a LoginInfoVO from ShopInfoManager's merchant number
 * and AccountStore's history for that method, and pushes it to showAccountInfo. sendSmsCode first
 * disposes any request still pending, so only the latest phone gets an answer. It then calls
 * loginByCode with country code 86 and keeps just the first result, observed on the main thread. A
 * Pair whose first is TRUE triggers requestInitialFocus. Any other result toasts the ApiException
 * message, or "发送短信失败" when second is null. An error signal is logged and toasted the same way.
 * detachView disposes the pending request before detaching.
 */
public class LoginFormPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter<LoginContract.View> {

    private static final String TAG = "LoginFormPresenter";
    /**
     * 86: 中国大陆区号
     */
    private static final int INTER_CODE = 86;

    private final EPassportClient ePassportClient = new EPassportLoginService(null);
    private LoginMethod loginMethod;
    private Disposable smsDisposable;

    @Override
    public void setLoginMethod(LoginMethod loginMethod) {
        this.loginMethod = loginMethod;
        LoginInfoVO loginInfoVO = new LoginInfoVO();
        loginInfoVO.setMerchantNo(ShopInfoManager.getInstance().getMerchantNo());
        loginInfoVO.setHistoryAccounts(AccountStore.getHistoryByMethod(loginMethod));
        getView().showAccountInfo(loginInfoVO);
    }

    @Override
    public void sendSmsCode(String phone) {
        Logger2.info(TAG, "发送验证码 -> " + phone);
        if (smsDisposable != null && !smsDisposable.isDisposed()) {
            smsDisposable.dispose();
        }
        smsDisposable = ePassportClient.loginByCode(INTER_CODE, phone)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<Boolean, ApiException>>() {
                    @Override
                    public void accept(Pair<Boolean, ApiException> result) throws Exception {
                        if (Boolean.TRUE.equals(result.first)) {
                            getView().requestInitialFocus();
                        } else {
                            getView().showToast(result.second == null ? "发送短信失败" : result.second.getErrorMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.error(TAG, "发送验证码失败", throwable);
                        getView().showToast(throwable instanceof ApiException ? ((ApiException) throwable).getErrorMsg() : "发送短信失败");
                    }
                });
    }

    @Override
    public void detachView() {
        if (smsDisposable != null && !smsDisposable.isDisposed()) {
            smsDisposable.dispose();
        }
        super.detachView();
    }
}
