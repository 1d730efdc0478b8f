/*
 * Holds one order, a display theme, two listeners and the last target container; the fluent
 * setters return this, so callers chain them and end with into(container) or one of its aliases.
 * into rebuilds the container on each call and, when editable, binds a click stream that opens the
 * comment dialog through edit(). The package-level static helpers use only the subscriber, dialog
 * or value they are given, never instance state. submitComment stores the text and submit sends
 * it; on a true result onSubmitted writes the text into the order and calls into again, so both
 * the shown text and the next dialog's starting text follow the saved value.
 */
package com.sankuai.erp.waiter.ng.table;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.dialog.PadCommentDialog;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.CommentDialog;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 桌台备注：把订单的桌台备注（order.base.tableComment）显示在给定的容器里。EDITABLE 时点击弹出备注框，
 * 确认后关闭备注框，经本地服务 /api/v1/orders/dinner/update 保存，成功后刷新显示并通知监听；VIEW 仅展示，
 * 没有备注时不显示。edit(comment) 只弹备注框，每次确认发出该备注框。
 */
public class TableComment {
    /**
     * Tag for the support fragment manager when the dialog is shown, and for every log line here.
     */
    private static final String TAG = "TableComment";

    private Order order;
    private Theme theme = Theme.VIEW;
    private OnCommentSavedListener savedListener;
    private OnCommentDoneListener doneListener;
    private ViewGroup container;
    /**
     * Click stream of the current view; kept so into can stop it before the view is replaced.
     */
    private Subscription clickSubscription;
    /**
     * Last text given to submitComment; submit reads it and never clears it, so a second submit()
     * resends the same text.
     */
    private String submitting;

    public TableComment setOrder(Order order) {
        this.order = order;
        return this;
    }

    public TableComment bindOrder(Order order) {
        return setOrder(order);
    }

    public TableComment setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    public TableComment setListener(OnCommentSavedListener listener) {
        this.savedListener = listener;
        return this;
    }

    public TableComment setOnCommentChangedListener(OnCommentDoneListener listener) {
        this.doneListener = listener;
        return this;
    }

    /**
     * showIn and attachTo only forward to into.
     */
    public void showIn(ViewGroup container) {
        into(container);
    }

    public void attachTo(ViewGroup container) {
        into(container);
    }

    /**
     * 在容器里显示备注（替换容器原有内容）
     */
    public void into(ViewGroup container) {
        this.container = container;
        // Stop the old click stream first, otherwise a stream built for the removed view and the
        // old comment would stay subscribed.
        if (clickSubscription != null) {
            clickSubscription.unsubscribe();
            clickSubscription = null;
        }
        container.removeAllViews();
        String comment = getComment();
        // Example: theme VIEW with comment "" hides the container, while theme EDITABLE with ""
        // still shows the row, reading " >", so it can be tapped.
        if (theme != Theme.EDITABLE && TextUtils.isEmpty(comment)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.nw_layout_table_comment, container, false);
        container.addView(view);
        TextView commentView = (TextView) view.findViewById(R.id.tv_table_comment);
        // Editable rows append a space and ">", e.g. "abc" becomes "abc >".
        commentView.setText(theme == Theme.EDITABLE ? String.format("%s %s", comment, ">") : comment);
        if (theme == Theme.EDITABLE) {
            // The comment captured here is the text at render time; after a save, onSubmitted
            // calls into again, which rebuilds this stream with the new text.
            clickSubscription = RxView.clicks(view)
                    .flatMap(new CommentFunc(comment))
                    .map(new DialogFunc(comment))
                    .subscribe(new CommentSubmitAction(this), ErrorAction.instance);
        }
    }

    private String getComment() {
        // A missing link anywhere in order.base.tableComment yields "", so callers never get null.
        if (order == null || order.base == null || order.base.tableComment == null) {
            return "";
        }
        return order.base.tableComment;
    }

    /**
     * 弹出桌台备注框，每次确认发出该备注框（备注内容为 CommentDialog.getComment()）
     */
    public static Observable<CommentDialog> edit(String comment) {
        // Observable.create runs CommentAction once per subscriber, so nothing is shown until
        // someone subscribes.
        return Observable.create(new CommentAction(comment));
    }

    static void subscribeComment(String comment, Subscriber subscriber) {
        // The dialog needs a FragmentActivity's support fragment manager. Any other current
        // activity reports onError to the subscriber instead of silently showing nothing.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (!(activity instanceof FragmentActivity)) {
            subscriber.onError(new IllegalStateException("no FragmentActivity to show the comment dialog"));
            return;
        }
        CommentDialog dialog = CommentDialog.newInstance(PadCommentDialog.TYPE_TABLE_NOTE, comment);
        dialog.setCommentListener(new DialogCommentListener(subscriber));
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
    }

    static void onCommentConfirmed(Subscriber subscriber, CommentDialog dialog, String comment) {
        // Skipping onNext after unsubscribe keeps a dialog from being pushed into a stream that
        // into() has already stopped.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(dialog);
        }
    }

    static Observable<CommentDialog> onCommentClicked(String comment, Void click) {
        return edit(comment);
    }

    /**
     * 确认的备注框：关闭并取出备注内容
     */
    static String onDialogCreated(String comment, CommentDialog dialog) {
        // Read the text before dismissing; dismissAllowingStateLoss avoids the exception a plain
        // dismiss throws once the activity has saved its state.
        String edited = dialog.getComment();
        dialog.dismissAllowingStateLoss();
        return edited;
    }

    static void onCommentSubmit(CommentDialog dialog, Void result) {
        dialog.dismissAllowingStateLoss();
    }

    static void onCommentError(Throwable throwable) {
        LoganLogger.error(TAG, "桌台备注框异常：" + throwable);
    }

    static void onError(Throwable throwable) {
        LoganLogger.error(TAG, "保存桌台备注失败：" + throwable);
    }

    static Boolean mapSubmitResult(Boolean result) {
        // Boolean.TRUE.equals turns null into false: null gives false and TRUE gives true.
        return Boolean.TRUE.equals(result);
    }

    /**
     * 保存编辑后的备注
     */
    public void submitComment(String comment) {
        this.submitting = comment;
        submit();
    }

    /**
     * 把 submitComment 给的备注保存到订单上
     */
    public void submit() {
        // Nothing is sent without an order, or before the first submitComment call.
        if (order == null || submitting == null) {
            return;
        }
        // A final local copy makes the callback apply exactly the text that was sent, even if
        // submitComment runs again in the meantime.
        final String comment = submitting;
        LoganLogger.info(TAG, "保存桌台备注: " + comment);
        UpdateDinnerOrderReq req = new UpdateDinnerOrderReq();
        req.setOrderId(order.orderId);
        req.setTableComment(comment);
        // Sends the order version the local copy currently holds.
        req.setOrderVersion(order.orderVersion);
        // The result is observed on the main thread because onSubmitted shows a toast and rebuilds
        // views; failures go to ThrowableAction.
        WaiterNetworkManager.getRoutedService(LsNgApiService.class).updateDinnerOrder(req)
                .compose(RxErrorTransformer.defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .map(BooleanFunc.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> onSubmitted(comment, (Boolean) saved), ThrowableAction.instance);
    }

    private void onSubmitted(String comment, Boolean saved) {
        // A false result only shows a toast; the order and the view stay as they were.
        if (!saved) {
            ToastUtils.showError(R.string.nw_table_comment_save_failed);
            return;
        }
        // Update the local order before into, because into reads the text from it.
        if (order.base != null) {
            order.base.tableComment = comment;
        }
        if (container != null) {
            into(container);
        }
        // The saved listener is called before the done listener.
        if (savedListener != null) {
            savedListener.onCommentSaved();
        }
        if (doneListener != null) {
            doneListener.onCommentDone();
        }
    }

    /**
     * 备注展示模式
     */
    public enum Theme {
        // 仅展示
        VIEW,
        // 可编辑
        EDITABLE
    }

    /**
     * 备注保存成功的回调
     */
    public interface OnCommentSavedListener {
        void onCommentSaved();
    }

    /**
     * 备注修改完成的回调
     */
    public interface OnCommentDoneListener {
        void onCommentDone();
    }
}
