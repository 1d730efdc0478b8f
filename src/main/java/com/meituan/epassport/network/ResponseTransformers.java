/*
 * Turns wrapped API responses into RxJava streams and drives login follow-up screens.
 * handleResponse unwraps the data payload, while mapResponse, reached through
 * ResponseDataOperator, keeps the whole response and on failure raises a ServerException carrying
 * the captcha token, masked mobile and request code pulled from the error block.
 * handleWeakPassword and handleSensitiveUser open dialogs whose result comes back through
 * WeakPasswordCallback or SensitiveModifyCallback, and showError maps ServerException codes to
 * hotline dialogs or toasts.
 */
package com.meituan.epassport.network;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.component.SensetiveModifyFragment;
import com.meituan.epassport.component.WeakPasswordFragment;
import com.meituan.epassport.core.error.ErrorDialogHelper;
import com.meituan.epassport.core.error.HotlineDialogHelper;
import com.meituan.epassport.core.extra.UserExtras;
import com.meituan.epassport.libcore.ui.BaseFragmentView;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ActivityUtils;
import com.meituan.epassport.utils.ResourceUtils;
import com.meituan.epassport.utils.ToastUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ResponseTransformers {
    static <T> Observable<T> justOf(T t) {
        return just(t);
    }

    public static <T> Observable.Transformer<BizApiResponse<T>, T> handleResponse() {
        return new Observable.Transformer<BizApiResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<BizApiResponse<T>> bizApiResponseObservable) {
                return bizApiResponseObservable.flatMap(new Func1<BizApiResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BizApiResponse<T> tBizApiResponse) {
                        // A successful response emits its data payload, which may be null, and
                        // completes; a failure becomes a ServerException error built from the
                        // response code and message, with the data-load string passed as the
                        // fallback argument.
                        if (tBizApiResponse.isSuccess()) {
                            return justOf(tBizApiResponse.getData());
                        }

                        return Observable.error(
                                new ServerException(tBizApiResponse.getErrorCode(),
                                        tBizApiResponse.getErrorMsg(ResourceUtils.getString(
                                                R.string.epassport_error_data_load))));
                    }
                });
            }
        };
    }

    /**
     * Returns the shared ResponseDataOperator, which routes through mapResponse; its raw
     * Transformer type is converted unchecked to the typed transformer here.
     */
    public static <T> Observable.Transformer<BizApiResponse<T>, BizApiResponse<T>> responseDataTransformer() {
        return ResponseDataOperator.getInstance();
    }

    static <T> Observable<BizApiResponse<T>> mapResponse(Observable<BizApiResponse<T>> bizApiResponseObservable) {
        return bizApiResponseObservable.flatMap(new Func1<BizApiResponse<T>, Observable<BizApiResponse<T>>>() {
            @Override
            public Observable<BizApiResponse<T>> call(BizApiResponse<T> tBizApiResponse) {
                // Unlike handleResponse, success re-emits the whole response, so callers still see
                // fields other than data.
                if (tBizApiResponse.isSuccess()) {
                    return justOf(tBizApiResponse);
                }

                final BizApiResponse.Error error = tBizApiResponse.getError();
                final ServerException exception = new ServerException(tBizApiResponse.getErrorCode(),
                        tBizApiResponse.getErrorMsg(ResourceUtils.getString(
                                R.string.epassport_error_data_load)));
                // These three fields let captcha retries and verification screens continue the
                // flow; each helper returns an empty string when the error block is absent.
                exception.setCaptchaToken(captchaTokenOf(error));
                exception.setMaskMobile(maskMobileOf(error));
                exception.setRequestCode(requestCodeOf(error));

                return Observable.error(exception);
            }
        });
    }

    static String captchaTokenOf(BizApiResponse.Error error) {
        return error != null ? error.getCaptchaToken() : "";
    }

    /**
     * Prefers the mask on the error itself, then the one on its verifyTO; e.g. an empty error mask
     * with a verifyTO mask set returns the verifyTO mask, and both empty give an empty string.
     */
    static String maskMobileOf(BizApiResponse.Error error) {
        if (error == null) {
            return "";
        } else {
            if (!TextUtils.isEmpty(error.getMaskMobile())) {
                return error.getMaskMobile();
            }

            if (error.getVerifyTO() != null && !TextUtils.isEmpty(
                    error.getVerifyTO().getMaskMobile())) {
                return error.getVerifyTO().getMaskMobile();
            }
            return "";
        }
    }

    /**
     * Same lookup order as maskMobileOf: the error's own request code first, then verifyTO's
     * verifyRequestCode, else an empty string.
     */
    static String requestCodeOf(BizApiResponse.Error error) {
        if (error == null) {
            return "";
        }

        if (!TextUtils.isEmpty(error.getRequestCode())) {
            return error.getRequestCode();
        }

        if (error.getVerifyTO() != null && !TextUtils.isEmpty(
                error.getVerifyTO().getVerifyRequestCode())) {
            return error.getVerifyTO().getVerifyRequestCode();
        }
        return "";
    }

    /**
     * Emits the value once, even when it is null, and completes on each subscription; an exception
     * thrown from the subscriber's onNext or onCompleted is routed to its onError instead of
     * escaping create.
     */
    private static <T> Observable<T> just(final T value) {

        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                } catch (Exception exception) {
                    subscriber.onError(exception);
                }
            }
        });
    }

    /**
     * Returns true when the caller should go on with the normal login result, and false when it
     * should stop: the view is gone, its activity is destroyed, or the weak-password dialog has
     * taken over.
     */
    public static boolean handleWeakPassword(BaseFragmentView view, BizApiResponse<User> response,
            Action1<User> callback) {
        if (view == null || ActivityUtils.isActivityDestroyed(view.getFragmentActivity())) {
            return false;
        }

        // Only a successful response whose user is flagged as having a weak password triggers the
        // dialog; a null response or null data returns true.
        boolean isWeakPassword = response != null && response.isSuccess()
                && response.getData() != null && response.getData().isWeakPassword();

        if (isWeakPassword) {
            view.hideLoading();

            UserExtras.save(view.getFragmentActivity(), response.getData());

            try {
                ErrorDialogHelper.showDialog(
                        view.getFragmentActivity().getSupportFragmentManager(),
                        WeakPasswordFragment.class, WeakPasswordCallback.create(callback), null);
            } catch (EpassportException e) {
                // If the dialog cannot be shown, clear the flag so the method returns true and the
                // caller proceeds as if the password were not weak.
                isWeakPassword = false;
            }
        }

        return !isWeakPassword;
    }

    /**
     * Returns false, stopping the caller, when the view is unusable or the user has any of the
     * three sensitive flags equal to 1; e.g. loginSensitive 1 with the other two flags 0 counts as
     * sensitive.
     */
    public static boolean handleSensitiveUser(BaseFragmentView view, BizApiResponse<User> response,
            Action1<User> callback) {
        if (view == null || ActivityUtils.isActivityDestroyed(view.getFragmentActivity())) {
            return false;
        }

        if (response != null && response.getData() != null) {
            User user = response.getData();
            boolean isSensetiveUser = (user.getContactSensitive() == 1 || user.getLoginSensitive()
                    == 1 || user.getNameSensitive() == 1);
            if (isSensetiveUser) {
                view.hideLoading();
                UserExtras.save(view.getFragmentActivity(), user);
                Bundle data = new Bundle();
                data.putSerializable("user", user);
                try {
                    ErrorDialogHelper.showDialog(
                            view.getFragmentActivity().getSupportFragmentManager(),
                            SensetiveModifyFragment.class, SensitiveModifyCallback.create(callback),
                            data);
                } catch (EpassportException e) {
                    e.printStackTrace();
                }
                // Unlike the weak-password case, a failure to show the dialog is only printed, and
                // the method still returns false.
                return false;
            }
        }

        return true;
    }

    /**
     * Non-server errors always show the network toast. Codes 1006 and 2015 open a hotline dialog
     * with different prompt strings, 1007 opens the phone-not-bound dialog, and 1001 shows the ERP
     * account toast only when usernameType is 1; e.g. 1001 with usernameType 0 falls through to
     * toasting getErrorMsg.
     */
    public static void showError(BaseFragmentView view, Throwable e, int usernameType) {
        if (!(e instanceof ServerException)) {
            ToastUtils.showToast(view.getFragmentActivity(), view.getFragmentActivity()
                    .getString(R.string.epassport_network_unavailable_please_check));
        } else {
            final ServerException serverException = (ServerException) e;
            if (serverException.code == 1006) {
                HotlineDialogHelper.showHotlineDialog(serverException.getErrorMsg(),
                        R.string.epassport_weak_pwd_call_service_to_unlock,
                        view.getFragmentActivity().getSupportFragmentManager(),
                        view.getFragmentActivity());
            } else if (serverException.code == 1007) {
                HotlineDialogHelper.showPhoneNoBindDialog(
                        view.getFragmentActivity().getSupportFragmentManager());
            } else if (serverException.code == 2015) {
                HotlineDialogHelper.showHotlineDialog(serverException.getErrorMsg(),
                        R.string.epassport_account_risk_call_service_to_unlock,
                        view.getFragmentActivity().getSupportFragmentManager(),
                        view.getFragmentActivity());
            } else if (serverException.code == 1001 && usernameType == 1) {
                ToastUtils.showToast(view.getFragmentActivity(), view.getFragmentActivity()
                        .getString(R.string.epassport_verify_account_error_erp));
            } else {
                ToastUtils.showToast(view.getFragmentActivity(), serverException.getErrorMsg());
            }
        }
    }
}
