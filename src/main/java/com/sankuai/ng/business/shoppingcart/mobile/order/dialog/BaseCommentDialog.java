/*
 * Base dialog for entering a comment. checkSensitiveText reads the subclass's text, sends it to
 * SensitiveTextChecker, and on the main thread either submits it through submitComment or shows
 * the rejection message as a toast. Subscriptions are collected in a lazily created
 * CompositeDisposable that onDismiss disposes, so a result arriving after dismissal is not
 * delivered. Subclasses supply getInputText and submitComment.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import android.content.DialogInterface;

import com.sankuai.ng.business.common.sensitive.SensitiveTextChecker;
import com.sankuai.ng.business.common.sensitive.bean.CheckTextContentBean;
import com.sankuai.ng.business.common.sensitive.bean.SensitiveCheckResult;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;

public abstract class BaseCommentDialog extends BaseDialogFragment {

    /**
     * Created on the first subscription, so it stays null if no check has run; onDismiss allows
     * for that null.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * 敏感词检测
     */
    protected void checkSensitiveText() {
        // Captured once as a final local so the callbacks submit exactly the text that was
        // checked, even if the input changes in the meantime.
        final String inputText = getInputText();
        CheckTextContentBean bean = new CheckTextContentBean();
        bean.setTexts(Collections.singletonList(inputText));
        SensitiveTextChecker.getInstance().checkText(bean).observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<SensitiveCheckResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (compositeDisposable == null) {
                            compositeDisposable = new CompositeDisposable();
                        }
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull SensitiveCheckResult response) {
                        onSensitiveResult(response);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // A failed request still submits the text, so errors from the checker
                        // never block the comment.
                        submitComment(inputText);
                    }

                    public void onSensitiveResult(@NonNull SensitiveCheckResult result) {
                        // A timed-out check counts as a pass; only an explicit rejection prevents
                        // the submit.
                        if (result.isPass() || result.isTimeOut()) {
                            submitComment(inputText);
                        } else {
                            String errInfo = result.getErrInfo();
                            // If a rejection carries an empty message, nothing is submitted and no
                            // toast is shown.
                            if (!StringUtils2.isEmpty((CharSequence) errInfo)) {
                                ToastUtils.show(errInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Once disposed, a CompositeDisposable disposes anything added later, so a check started
        // after dismissal is cancelled as soon as it subscribes.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * 提交留言文字
     */
    protected abstract void submitComment(String text);

    /**
     * 获取text
     */
    protected abstract String getInputText();

}
