/*
 * Base screen for the account and login flow. On creation it sets up the window and the status-bar
 * color, and it opts out of the base activity's login-status and watermark hooks. It also offers
 * two dialog helpers. Retry dialogs come back as a cold Single that the caller subscribes to.
 * Error dialogs are subscribed here, and their subscriptions are kept in a lazily created
 * CompositeDisposable that onDestroy clears.
 */
package com.sankuai.ng.account.waiter.login.control;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.util.ActivityUtils;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BaseAccountActivity<P extends MvpPresenter> extends BaseMobileMvpActivity<P> {
    private static final String TAG = "BaseAccountActivity";
    private CompositeDisposable mDisposables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(this);
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(R.color.NcContentColor));
    }

    @Override
    protected boolean isCheckLoginStatus() {
        // These screens return false for the base activity's login-status check hook.
        return false;
    }

    @Override
    protected boolean isWatermarkEnable() {
        return false;
    }

    /**
     * 弹出一个重试对话框，用户点击重试时结果为true，点击取消时结果为false，可据此决定下一步的动作
     */
    public Single<Boolean> showRetryDialog(final String message, final String title, final String cancelText, final String retryText) {
        // Nothing runs until subscription, and each subscriber gets its own new dialog. The
        // emitter only ever receives a success value, true for retry and false for cancel, so
        // callers never see an error and can chain the next step on the Boolean.
        return Single.<Boolean>create(emitter -> {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelText(cancelText);
            dialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    Logger2.info(TAG, "showRetryDialog cancel");
                    emitter.onSuccess(false);
                }
            });
            dialog.setConfirmText(retryText);
            dialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    Logger2.info(TAG, "showRetryDialog retry");
                    // The dialog is dismissed before the value is emitted, so it is already gone
                    // by the time the subscriber's follow-up work starts.
                    dialog.dismiss();
                    emitter.onSuccess(true);
                }
            });
            dialog.show();
            Logger2.info(TAG, "showRetryDialog");
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    public void showErrorDialog(final String title, final String message) {
        // Passes a null task, so the confirm button runs nothing of its own beyond what
        // CommonDialog does on click.
        showErrorDialog(title, message, null);
    }

    /**
     * 弹出一个错误对话框，只有一个按钮，点击后执行传入的任务
     */
    protected void showErrorDialog(final String title, final String message, final Runnable onConfirm) {
        // The message is routed through a Single so the dialog is built in the subscriber, after
        // the step that takes AndroidSchedulers.mainThread(). The subscription is registered
        // through addDisposable so onDestroy can clear it if the activity goes away first.
        this.addDisposable(Single.just(message)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String message) throws Exception {
                        CommonDialog dialog = new CommonDialog(BaseAccountActivity.this);
                        dialog.setTitle(title);
                        dialog.setMessage(message);
                        dialog.setButtonMode(2);
                        dialog.setConfirmText("我知道了");
                        dialog.setConfirmListener(new ViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                // onConfirm may be null, as it is when called from the
                                // two-argument overload.
                                if (onConfirm != null) {
                                    onConfirm.run();
                                }
                            }
                        });
                        dialog.show();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every subscription registered through addDisposable when the activity is
        // destroyed.
        clearDisposables();
    }

    /**
     * Synchronized so that two threads adding at once cannot each create a separate container and
     * lose one of them. The container is created on first use, and again after clearDisposables
     * has set the field to null.
     */
    protected synchronized void addDisposable(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    protected synchronized void clearDisposables() {
        // Skipped when nothing was ever added or the container is already disposed. Setting the
        // field to null afterwards makes the next addDisposable start a new container.
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.clear();
            mDisposables = null;
        }
    }
}
