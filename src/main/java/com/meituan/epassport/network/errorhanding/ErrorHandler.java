/*
 * Presents login and network errors and drives captcha retries. showError and showErrorWithType
 * pick a dialog or toast on a BaseView from the ServerException code, and getErrorMessage yields
 * the matching text without showing anything. The two retry methods open a captcha dialog for
 * captcha-related codes and call a caller-supplied retry with the entered captcha and the server's
 * token. They recurse on that retry's error, so repeated captcha failures reopen the dialog.
 */
package com.meituan.epassport.network.errorhanding;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.utils.LogUtils2;
import com.meituan.epassport.utils.NetworkUtils;
import com.meituan.epassport.utils.ResourceUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ErrorHandler {

    /**
     * Uses type 0, so the 1001 ERP toast branch is never taken from here.
     */
    public static void showError(BaseView view, Throwable e) {
        showErrorWithType(view, e, 0);
    }

    /**
     * Same code mapping as ResponseTransformers.showError, but shown through the BaseView: 1006
     * and 2015 open error dialogs with different hotline prompts, 1007 the phone-not-bound dialog,
     * 1001 with type 1 the ERP toast, other server codes their own message, and other throwables
     * the network toast.
     */
    public static void showErrorWithType(BaseView view, Throwable e, int type) {
        if (e != null) {
            if (e instanceof ServerException) {
                final ServerException serverException = (ServerException) e;
                if (serverException.code == 1006) {
                    view.showErrorDialog(serverException.getErrorMsg(),
                            R.string.epassport_weak_pwd_call_service_to_unlock);
                } else if (serverException.code == 1007) {
                    view.showPhoneNoBindDialog();
                } else if (serverException.code == 2015) {
                    view.showErrorDialog(serverException.getErrorMsg(),
                            R.string.epassport_account_risk_call_service_to_unlock);
                } else if (serverException.code == 1001 && type == 1) {
                    view.showToast(R.string.epassport_verify_account_error_erp);
                } else {
                    view.showToast(serverException.getErrorMsg());
                }
            } else {
                view.showToast(R.string.epassport_network_unavailable_please_check);
            }
        } else if (!view.isConnected()) {
            view.showToast(R.string.epassport_network_unavailable);
        }

        // Logging runs on every call, including one with a null throwable.
        LogUtils2.logError("Throwable", "Throwable", e);
    }

    /**
     * Resolution order: hotline codes 1006, 1007 and 2015 give the hotline text, other server
     * errors their own message, a null throwable while offline the network text, and everything
     * else, including null while connected, the generic request-error text.
     */
    public static String getErrorMessage(Context context, Throwable e) {
        if (e != null) {
            if (e instanceof ServerException) {
                final ServerException serverException = (ServerException) e;
                if (serverException.code == 1006
                        || serverException.code == 1007
                        || serverException.code == 2015) {
                    return ResourceUtils.getString(R.string.epassport_call_hotline);
                }
                return serverException.getErrorMsg();
            }
        } else if (!NetworkUtils.isNetworkConnected(context)) {
            return ResourceUtils.getString(R.string.epassport_network_unavailable);
        }

        return ResourceUtils.getString(R.string.epassport_request_data_error);
    }

    /**
     * Returns the throwable as an error unless it is a ServerException with code 2001, 2003 or
     * 2004. For those codes it opens the view's captcha dialog, titled as a safety check for 2001
     * and as a captcha error otherwise, and returns a stream built from the view's captcha
     * observable.
     */
    public static <T> Observable<T> retryCaptchaError(final BaseView view, Throwable throwable,
            final int viewId, final Func2<String, String, Observable<T>> retryFunc) {

        if (!(throwable instanceof ServerException)) {
            return Observable.error(throwable);
        }

        final ServerException serverException = (ServerException) throwable;

        if (serverException.code != 2001
                && serverException.code != 2004
                && serverException.code != 2003) {
            return Observable.error(throwable);
        }

        view.showCaptchaDialogFragment(serverException.code == 2001
                        ? R.string.epassport_account_safety_verify_click
                        : R.string.epassport_passport_captcha_error, viewId,
                serverException.getCaptchaToken());

        return view.getCaptchaObservable()
                .n(new Func1<String, Observable<? extends T>>() {
                    @Override
                    public Observable<? extends T> call(String s) {
                        // An empty captcha input does not retry and returns Observable.c()
                        // instead.
                        if (TextUtils.isEmpty(s)) {
                            return Observable.c();
                        }

                        // Retry with the entered captcha and the token from the current error; the
                        // function given to s sends any retry failure back through this method, so
                        // another captcha code reopens the dialog with the new token while other
                        // errors pass through.
                        return retryFunc.call(s, serverException.getCaptchaToken())
                                .s(new Func1<Throwable, Observable<T>>() {
                                    @Override
                                    public Observable<T> call(Throwable throwable) {
                                        return retryCaptchaError(view, throwable, viewId,
                                                retryFunc);
                                    }
                                });
                    }
                });
    }

    /**
     * Same flow as retryCaptchaError without a BaseView: the context must be a FragmentActivity,
     * and the dialog is a CaptchaDialogFragment added under the tag "captcha".
     */
    public static <T> Observable<T> retryCaptchaErrorWithActivity(Throwable throwable, final Context context,
            final int id, final Func2<String, String, Observable<T>> retryFunc) {

        if (!(throwable instanceof ServerException) || !(context instanceof FragmentActivity)) {
            return Observable.error(throwable);
        }

        final ServerException serverException = (ServerException) throwable;
        final FragmentActivity activity = (FragmentActivity) context;

        if (serverException.code != 2001
                && serverException.code != 2004
                && serverException.code != 2003) {
            return Observable.error(throwable);
        }

        int title = R.string.epassport_account_safety_verify_click;
        // 2003 and 2004 get the captcha-error title; 2001 falls to default and keeps the
        // safety-check title.
        switch (serverException.code) {
            case 2004:
            case 2003:
                title = R.string.epassport_passport_captcha_error;
                break;
            default:
                title = R.string.epassport_account_safety_verify_click;
                break;
        }
        final CaptchaDialogFragment captchaDialogFragment = CaptchaDialogFragment.newInstance(title,
                id, serverException.getCaptchaToken());
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw.
        activity.getSupportFragmentManager().beginTransaction().add(captchaDialogFragment, "captcha")
                .commitAllowingStateLoss();

        return captchaDialogFragment.getObservable().n(new Func1<String, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> call(String s) {
                if (TextUtils.isEmpty(s)) {
                    return Observable.c();
                }
                return retryFunc.call(s, serverException.getCaptchaToken())
                        .s(new Func1<Throwable, Observable<? extends T>>() {
                            @Override
                            public Observable<? extends T> call(Throwable throwable) {
                                // The recursion passes the already cast activity as the context,
                                // so the FragmentActivity check holds on every retry.
                                return retryCaptchaErrorWithActivity(throwable, activity, id,
                                        retryFunc);
                            }
                        });

            }
        });
    }
}
