/*
 * Runs the account module's logout flows: logoutWithType maps a numeric code to one flow and
 * returns a Single that resolves when that flow finishes. The flows build on AccountComponent's
 * logout chain, some behind a confirmation dialog, and end in logoutAndFinish, which calls the
 * subclass's clearSession and then finishes the top activity. Every subscription and scheduled UI
 * task is collected in one CompositeDisposable, so logout() cancels whatever is still pending. The
 * loading dialog is created lazily and reused by later flows on the same activity.
 */
package com.sankuai.ng.account.waiter.service;

import android.app.Activity;
import android.view.View;

import com.sankuai.ng.account.common.interfaces.IAccountLogoutModule;
import com.sankuai.ng.account.waiter.init.AccountComponent;
import com.sankuai.ng.account.waiter.init.RunnableScheduler;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.SingleSubject;

public abstract class BaseAccountLogoutModule implements IAccountLogoutModule {

    private static final String LOG_TAG = "AccountLogoutModule";

    /**
     * Holds every subscription and scheduled task started here. logout() clears it rather than
     * disposing it, so later flows can still add to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created on the first showLoading that reaches its task and bound to that activity; later
     * calls from the same activity reuse the same dialog.
     */
    private LoadingDialog progressDialog;
    private Activity progressDialogActivity;

    @Override
    public Single<Boolean> logoutWithType(int code) {
        SingleSubject<Boolean> subject = SingleSubject.create();
        // Codes 1, 2 and 4 replace this with the flow's own Single, while code 5 and unknown codes
        // resolve the local subject before returning.
        Single<Boolean> result = subject;
        switch (code) {
            case 1:
                result = handleBack();
                break;

            case 2:
                result = handlePersonalCenterLogout();
                break;

            case 4:
                result = handleToLogin();
                break;

            // Code 5 finishes synchronously without a dialog or the logout chain, so the Single
            // carries logoutAndFinish's own true or false.
            case 5:
                subject.onSuccess(logoutAndFinish());
                break;

            // Any other code, 3 included, resolves to false and does nothing else.
            default:
                subject.onSuccess(false);
                break;
        }
        return result;
    }

    /**
     * 触发应用退出
     */
    private Single<Boolean> handleBack() {
        Logger2.info(LOG_TAG, "handleBack");
        SingleSubject<Boolean> subject = SingleSubject.create();
        // The subject resolves with true on the chain's first onNext, whatever value was emitted;
        // onError logs and passes the error to the subject.
        AccountComponent.getInstance().buildLogoutChain().subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Boolean flag) {
                subject.onSuccess(true);
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(LOG_TAG, "handleBack", e);
                subject.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        return subject;
    }

    /**
     * 退出到登录页面
     */
    private Single<Boolean> handleToLogin() {
        Logger2.info(LOG_TAG, "handleToLogin");
        SingleSubject<Boolean> subject = SingleSubject.create();
        // LogoutSubjectConsumer turns the flow's emission into true on the subject.
        Disposable disposable = createLogoutFlow()
                .subscribe(new LogoutSubjectConsumer(subject));
        disposables.add(disposable);
        return subject;
    }

    /**
     * Ignores result and always emits true. A SingleSubject keeps only its first value, so later
     * emissions from the flow have no effect.
     */
    static void signalSuccess(SingleSubject subject, Boolean result) throws Exception {
        subject.onSuccess(true);
    }

    /**
     * 个人中心退出登录
     */
    private Single<Boolean> handlePersonalCenterLogout() {
        Logger2.info(LOG_TAG, "个人中心 退出");
        final SingleSubject<Boolean> subject = SingleSubject.create();
        Disposable disposable = showLogoutRemindDialog()
                .flatMapObservable(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean isConfirmedConfirm) throws Exception {
                        Observable<Boolean> retryObservable;
                        // Cancel short-circuits to false without touching the logout chain.
                        // Confirm marks the logout as manual before the flow is created, so the
                        // flag is set before the chain runs.
                        if (!isConfirmedConfirm) {
                            retryObservable = Observable.just(false);
                        } else {
                            AccountComponent.getInstance().setManualLogout(true);
                            retryObservable = createLogoutFlow();
                        }
                        return retryObservable;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        // Resolves true both for a cancelled dialog and for a finished flow;
                        // errors from the dialog or the chain go to onError instead.
                        subject.onSuccess(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        subject.onError(throwable);
                    }
                });
        disposables.add(disposable);
        return subject;
    }

    //---------------------------------下面是lgout flow的一些内容--------------------

    public Single<Boolean> showLogoutRemindDialog() {
        Activity activity = ActivityUtils.getTopActivity();
        SingleSubject<Boolean> subject = SingleSubject.create();
        // With no live top activity the dialog cannot be shown, so the result is false, the same
        // as pressing cancel.
        if (!isActivityAlive()) {
            Logger2.info(LOG_TAG, " showLogoutRemindDialog -> activity isDestroyed ");
            subject.onSuccess(false);
            return subject;
        }
        Logger2.info(LOG_TAG, " showLogoutRemindDialog -> cur activity ： " + activity);
        final CommonDialog dialog = new CommonDialog(activity);

        dialog.setMessage("退出登录会导致未提交的订单丢失，确定退出？");

        dialog.setCancelText("取消");
        dialog.setConfirmText("确定退出");

        // Each button dismisses the dialog before resolving, so exactly one of true or false
        // reaches the subject.
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                subject.onSuccess(true);
            }
        });

        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                subject.onSuccess(false);
            }
        });


        dialog.show();
        Logger2.info(LOG_TAG, "showLogoutRemindDialog");
        return subject;
    }

    public boolean isActivityAlive() {
        Activity activity = ActivityUtils.getTopActivity();
        // Alive means there is a top activity that is neither finishing nor destroyed;
        // showLoading, logoutAndFinish and the remind dialog all gate on this.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public Observable<Boolean> createLogoutFlow() {
        // Loading is requested when the flow is built, not when it is subscribed. The map runs on
        // the main thread because it dismisses the dialog and finishes the activity.
        showLoading();
        return AccountComponent.getInstance()
                .buildLogoutChain()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                        // Each emission of the chain hides loading and tries to finish. The
                        // emitted value is therefore whether the top activity was finished, not
                        // the chain's own value.
                        hideLoading();
                        return logoutAndFinish();
                    }
                });
    }

    /**
     * 结束当前 Activity
     *
     * @return 如果成功退出，return true 否则 return false
     */
    public boolean logoutAndFinish() {
        Activity activity = ActivityUtils.getTopActivity();
        // Both checks return false before clearSession, so a failed attempt leaves the session
        // untouched.
        if (activity == null) {
            Logger2.error(LOG_TAG, " 退出登录 -> activity == null");
            return false;
        }
        if (!isActivityAlive()) {
            Logger2.error(LOG_TAG, " 退出登录失败 -> activity isDestroyed ");
            return false;
        }
        Logger2.error(LOG_TAG, "  current activity " + activity.toString() + " finish before start entranceActivity ");

        // clearSession runs before finish, so subclasses clean up while the activity is still
        // alive.
        clearSession();
        activity.finish();

        return true;
    }

    /**
     * 显示Loading
     */
    public void showLoading() {
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.error(LOG_TAG, " showLoading -> activity == null");
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        // Creating and showing the dialog is handed to RunnableScheduler. The returned Disposable
        // is tracked with the others, so logout() clears it too.
        Disposable disposable = RunnableScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null || progressDialogActivity != activity) {
                    progressDialog = new LoadingDialog(activity);
                    progressDialogActivity = activity;
                    progressDialog.setMessage("退出中...");
                }
                progressDialog.show();
            }
        });
        disposables.add(disposable);
    }

    public void hideLoading() {
        // If showLoading never reached its task, progressDialog is still null and this scheduled
        // task does nothing.
        Disposable disposable = RunnableScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });

        disposables.add(disposable);
    }

    /**
     * 在结束当前 Activity 之前调用
     */
    protected abstract void clearSession();

    @Override
    public void logout() {
        // clear() disposes every tracked subscription and task but keeps the container open for
        // later flows.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }
}
