/*
 * Adapts the epassport verify presenter to the SMS step of password recovery. It sends codes and
 * verifies them for a mobile number, reports each action's start, success and failure to the
 * account monitor, and mirrors loading and toasts on the view. After a successful verification it
 * keeps only the returned accounts whose business sources include this app's source id. No match
 * gives a toast, several give a dialog naming them, and exactly one adds that account's ticket to
 * the parameter map and hands the map to the view.
 */
package com.sankuai.ng.account.waiter.forgot;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.manage.forgot.model.AccInfo;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.epassport.EPassportErrorConverter;
import com.sankuai.ng.account.waiter.init.AccountComponent;
import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForgotVerifySmsPresenter extends BasePresenter<VerifySmsContract.View> implements VerifySmsContract.Presenter {

    private static final String TAG = "ForgotVerifySmsPresenter";
    /**
     * Rebuilt on each verification with the mobile; the single-account path adds the ticket before
     * the map leaves this class.
     */
    private Map<String, String> params = new HashMap<>();
    private com.meituan.epassport.manage.forgot.presenter.VerifyPresenter smsPresenter;
    private com.meituan.epassport.manage.forgot.contract.VerifyContract.View smsCallback;

    public ForgotVerifySmsPresenter() {
        // The callback is created once and passed to the library presenter, which reports back
        // through it.
        this.smsPresenter = new com.meituan.epassport.manage.forgot.presenter.VerifyPresenter(createCallback());
    }

    @Override
    public void detachView() {
        super.detachView();
        if (smsPresenter != null) {
            smsPresenter.destroy();
        }
    }

    @Override
    public void sendSmsCode(String mobile) {
        AccountMonitor.reportStart(AccountAction.SEND_SMS, true);
        Logger2.info(TAG, "发送短信验证码 mobile:" + mobile);
        smsPresenter.sendSmsCode("86", mobile);
    }

    @Override
    public void verifySmsCode(String mobile, String smsCode) {
        AccountMonitor.reportStart(AccountAction.VERIFY_SMS, true);
        Logger2.info(TAG, "验证短信验证码 mobile: " + mobile);
        // A new map per attempt keeps a ticket from an earlier verification from lingering in the
        // map handed to the view.
        params = new HashMap<>();
        params.put("mobile", mobile);
        smsPresenter.verifySmsCode("86", mobile, smsCode);
    }

    private com.meituan.epassport.manage.forgot.contract.VerifyContract.View createCallback() {
        if (smsCallback != null) {
            return smsCallback;
        } else {
            smsCallback = new com.meituan.epassport.manage.forgot.contract.VerifyContract.View() {
                @Override
                public void onSendSmsFailure(Throwable th) {
                    AccountException exception = EPassportErrorConverter.toAccountException(th, ExceptionCodeEnum.SEND_SMS_ERROR);
                    AccountMonitor.reportFailure(AccountAction.SEND_SMS, exception);
                    Logger2.error(TAG, "发送短信失败 ", th);
                    getView().dismissLoading();
                    getView().showToast(exception.getShowMessage());
                }

                @Override
                public void onSendSmsSuccess() {
                    Logger2.info(TAG, "短信发送成功");
                    AccountMonitor.reportSuccess(AccountAction.SEND_SMS);
                    getView().dismissLoading();
                    // The view starts its countdown only from here, after the SMS is confirmed
                    // sent.
                    getView().onSmsSent();
                }


                @Override
                public void onVerifySuccess(AccInfo accInfo) {
                    AccountMonitor.reportSuccess(AccountAction.VERIFY_SMS);
                    Logger2.info(TAG, "验证短信成功");
                    // Success handling continues in handleAccounts, which filters the returned
                    // accounts.
                    ForgotVerifySmsPresenter.this.handleAccounts(accInfo);
                }

                @Override
                public void onVerifyFailure(Throwable th) {
                    AccountException exception = EPassportErrorConverter.toAccountException(th, ExceptionCodeEnum.VERIFY_SMS_ERROR);
                    AccountMonitor.reportFailure(AccountAction.VERIFY_SMS, exception);
                    Logger2.error(TAG, "验证短信失败 -> ", th);
                    getView().dismissLoading();
                    getView().showToast(exception.getShowMessage());
                }

                @Override
                public FragmentActivity getFragmentActivity() {
                    return getView().getActivity();
                }

                @Override
                public void showLoading() {
                    getView().showLoading();
                }

                @Override
                public void hideLoading() {
                    getView().dismissLoading();
                }
            };
            return smsCallback;
        }
    }

    private void handleAccounts(AccInfo accInfo) {
        // A null result ends handling without any view call.
        if (accInfo != null) {
            String sourceId = getSourceId();
            StringBuilder accounts = new StringBuilder();
            List<AccInfo.Account> accountList = new ArrayList<>();
            for (AccInfo.Account accountInfo : accInfo.getList()) {
                // The source id is compared as text against each account's bgSources; null entries
                // and accounts without sources are skipped.
                if (accountInfo != null && accountInfo.bgSources != null && accountInfo.bgSources.contains(sourceId)) {
                    accountList.add(accountInfo);
                    // Each kept login is followed by the separator, which leaves one trailing
                    // separator to trim.
                    accounts.append(accountInfo.login).append("、");
                }
            }
            if (accountList.isEmpty()) {
                getView().showToast("当前手机号未绑定帐号，请使用帐号绑定的手机号找回密码");
            } else {
                // Runs only for a non-empty list, so at least one trailing separator exists. For
                // example, logins a and b build a、b、 and become a、b.
                accounts.deleteCharAt(accounts.length() - 1);
                // With more than one match no ticket is taken and the user is asked to have extra
                // accounts removed first; the dialog's button only dismisses it.
                if (accountList.size() > 1) {
                    new com.sankuai.ng.common.posui.widgets.dialog.MessageDialog.MessageDialogBuilder(getView().getActivity())
                            .setMessage("当前手机号同时绑定帐号" + accounts.toString() + "，请联系门店管理员删除不用的帐号后再使用手机号找回密码。")
                            .setRightText(ResourceUtils.getString(R.string.btn_i_know))
                            .setRightListener(new com.sankuai.ng.common.posui.widgets.dialog.MessageDialog.ButtonClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                } else {
                    // The single remaining account's ticket joins the mobile in the map; the reset
                    // step later reads both.
                    String ticket = accountList.get(0).ticket;
                    params.put("ticket", ticket);
                    getView().onVerifySuccess(params);
                }
            }
        }
    }

    private String getSourceId() {
        int sourceId;
        try {
            // Prefers the bg source from the account component's environment; any exception there
            // falls back to the required params from the epassport ParamsManager.
            sourceId = AccountComponent.getInstance().getEnvironment().getRequiredParams().getBgSource();
        } catch (Exception e) {
            sourceId = ParamsManager.INSTANCE.getRequiredParams().getBgSource();
        }
        // Returned as text for the contains check in handleAccounts; for example, source 5 becomes
        // "5".
        return String.valueOf(sourceId);
    }

}
