/*
 * Adapts the epassport reset presenter to this app's reset-password view. It reads the ticket and
 * new password from the parameter map and starts the library reset. It turns the library's
 * callbacks into view calls plus monitor reports for the reset action. The callback object is
 * built once in the constructor and reused, and detach destroys the library presenter.
 */
package com.sankuai.ng.account.waiter.forgot;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.account.waiter.epassport.EPassportErrorConverter;
import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;

import java.util.Map;

public class ForgotResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View>
        implements ResetPasswordContract.Presenter {

    public static final String TAG = "ForgotResetPasswordPresenter";

    private com.meituan.epassport.manage.forgot.presenter.ResetPresenter resetPresenter;
    /**
     * Cached by createCallback so repeated calls return the same callback object.
     */
    private com.meituan.epassport.manage.forgot.contract.ResetContract.View viewCallback;

    public ForgotResetPasswordPresenter() {
        this.resetPresenter = new com.meituan.epassport.manage.forgot.presenter.ResetPresenter(createCallback());
    }



    @Override
    public void detachView() {
        super.detachView();
        if (resetPresenter != null) {
            // Destroying the library presenter here ties its lifetime to the view attachment.
            resetPresenter.destroy();
        }
    }

    @Override
    public void resetPassword(Map<String, String> params) {
        Logger2.info(TAG, "重置密码");
        AccountMonitor.reportStart(AccountAction.RESET_PASSWORD, true);
        // Both values are expected in the map: the ticket from SMS verification and the password
        // added by the fragment.
        String ticket = params.get("ticket");
        String password = params.get("password");
        resetPresenter.resetPassword(ticket, password);
    }

    private com.meituan.epassport.manage.forgot.contract.ResetContract.View createCallback() {
        if (viewCallback != null) {
            return viewCallback;
        } else {

            viewCallback = new com.meituan.epassport.manage.forgot.contract.ResetContract.View() {
                @Override
                public void onResetSuccess() {
                    AccountMonitor.reportSuccess(AccountAction.RESET_PASSWORD);
                    Logger2.info(TAG, "重置密码 成功：");
                    // The fragment then hands the mobile from the shared map to the login control.
                    getView().onPasswordResetSuccess();
                }


                @Override
                public void onResetFailure(Throwable th) {
                    // Maps the throwable to an AccountException tagged with the reset-password
                    // code, so the monitor report and the toast use the same converted exception.
                    AccountException exception = EPassportErrorConverter.toAccountException(th, ExceptionCodeEnum.RESET_PASSWORD);
                    AccountMonitor.reportFailure(AccountAction.RESET_PASSWORD, exception);
                    Logger2.info(TAG, "重置密码失败：", th);
                    getView().dismissLoading();
                    getView().showToast(exception.getShowMessage());
                }

                @Override
                public FragmentActivity getFragmentActivity() {
                    // The library gets its host activity from the attached view.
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

            return viewCallback;
        }
    }
}
