/*
 * Shared view model state for member screens: a loading flag and a logout flag, which
 * BaseMemberActivity observes, plus a common error handler. handleException logs every throwable.
 * For an ApiException it shows and logs the server's error message, and for any other error it
 * shows a generic load-failure toast.
 */
package com.sankuai.erp.waiter.ng.member.activity.base;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LogUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.ng.common.network.exception.ApiException;

public class BaseMemberViewModel extends ViewModel {
    public static final String TAG = BaseMemberViewModel.class.getSimpleName();
    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<Boolean> logoutLiveData;

    public BaseMemberViewModel() {
        super();
        // Both flags start empty, so observers get no callback until a subclass sets a value.
        loadingLiveData = new MutableLiveData<>();
        logoutLiveData = new MutableLiveData<>();
    }

    /**
     * 简单处理API返回的错误
     * 弹出 ErrorMsg 或者默认错误
     *
     * @param throwable 从API返回的错误
     */
    public void handleException(Throwable throwable) {
        LogUtils.logException(throwable);
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            ToastUtils.show(apiException.getErrorMsg());

            MemberLogger.logInfo(TAG, "[method = handleException] :" + apiException.getErrorMsg());
        } else {
            ToastUtils.show(R.string.nw_load_fail_retry_later);
        }
    }

}
