/*
 * Shows an order's table comment, shortened to fit the view, and in the EDITABLE theme lets a tap
 * edit it through a comment dialog. setOrder passes order.base.tableComment to setComment, which
 * measures the text, cuts it to the available width, adds "..." and, when editable, a trailing
 * ">". A click runs saveComment: createCommentDialogObservable shows a CommentDialog on the main
 * thread and emits it on each confirm, CommentDialogMapper hands it to handleDialogResult, and
 * each resulting text reaches onCommentSaved, which redraws the text and notifies the
 * CommentListener. Call setTheme before setCommentListener, because click handling is wired from
 * the theme current at that moment. showCommentDialog is a callback-based entry point that does
 * not go through RxJava.
 */
package com.sankuai.ng.mobile.table;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Description: 备注Text
 *
 */
public class TableCommentText extends AppCompatTextView implements View.OnClickListener {

    /**
     * Log tag for the save message written in persistComment.
     */
    private static final String TAG = "TableComment";

    /**
     * Full, untruncated comment from the last setComment call. onClick pre-fills the dialog with
     * this value, not with the shortened text on screen.
     */
    private String comment = "";

    /**
     * Order captured by setOrder and passed into the save chain on click. It stays null until
     * setOrder is called.
     */
    private Order order;
    private CommentListener listener;

    /**
     * Defaults to VIEW, so unless setTheme(EDITABLE) runs first, no click handler is attached and
     * no ">" marker is drawn.
     */
    private Theme theme = Theme.VIEW;

    /**
     * The theme is read only here. Switching the theme later does not attach or remove the click
     * handler until this method is called again. Returns this for chaining.
     */
    public TableCommentText setCommentListener(CommentListener listener) {
        this.listener = listener;
        if (theme == Theme.EDITABLE) {
            this.setOnClickListener(this);
        } else {
            this.setOnClickListener(null);
        }
        return this;
    }

    /**
     * Only stores the value. Neither the current text nor the click handler changes until
     * setComment or setCommentListener runs.
     */
    public TableCommentText setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    public TableCommentText(Context context) {
        super(context);
    }

    public TableCommentText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrder(@NonNull Order order){
        this.order = order;
        // When base is null, the previous comment and text are left as they were.
        if (null != order.base) {
            setComment(order.base.tableComment);
        }
    }

    /**
     * 设置其备注属性
     */
    private void setComment(String comment) {
        // The raw value is stored before truncation, so a later edit starts from the full comment.
        this.comment = comment;
        int currentTextWith = measureTextWidth(this, comment);
        // Uses the larger of the measured and laid-out widths. Both are 0 before layout, and then
        // any text with non-zero width is cut by truncateToWidth down to an empty string.
        int desireWith = Math.max(this.getMeasuredWidth(), this.getWidth());
        // Example: the width is 300 and the text measures 420. truncateToWidth keeps the longest
        // prefix that fits, say 20 characters. The last 5 are then dropped, leaving 15 characters
        // plus "...". A fitting prefix of 5 characters or fewer is shown as is, with no ellipsis.
        if (desireWith < currentTextWith) {
            comment = truncateToWidth(this, desireWith, comment);
            if (comment.length() > 5) {
                // 强制减5个字符长度，留给"..."
                comment = comment.substring(0, comment.length() - 5) + "...";
            }
        }
        // " >" is appended after truncation, so an editable label can run a little past the width
        // that was measured.
        this.setText(theme == Theme.EDITABLE
                ? String.format("%s %s", comment == null ? "" : comment, ">") : comment);
    }

    /**
     * 文本截取（取宽度不超过最大宽度的最长字符串）
     */
    private static String truncateToWidth(TextView textView, int maxWidth, String text) {

        // Null or empty text gives an empty result.
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        // Tries prefixes from the full length downward and returns the first, which is the
        // longest, whose measured width is within maxWidth. The cost grows with text length, since
        // every try re-measures. If not even one character fits, the result is "".
        for (int end = text.length(); end > 0; end--) {
            String result = text.substring(0, end);
            if (measureTextWidth(textView, result) <= maxWidth) {
                return result;
            }
        }
        return "";
    }

    /**
     * 计算文本宽度
     */
    private static int measureTextWidth(TextView textView, String text) {
        // Null or empty text measures as 0.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // Measures the single-line pixel width with the view's own paint, then divides by
        // getMaxLines to spread it over the allowed lines. Example: 600px of text with maxLines 2
        // gives 300, truncated to an int.
        return (int) (textView.getPaint().measureText(text) / textView.getMaxLines());
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        // Each click builds and subscribes a new chain, starting from the stored full comment and
        // the current order. The returned Disposable is not kept.
        saveComment(order, comment).subscribe(new CommentTextConsumer(this));
    }

    /**
     * 备注输入结果消费者
     */
    private static class CommentTextConsumer implements Consumer<String> {

        /**
         * View whose onCommentSaved receives each saved comment text.
         */
        private final TableCommentText view;

        private CommentTextConsumer(TableCommentText view) {
            this.view = view;
        }

        @Override
        public void accept(String s) throws Exception {

            view.onCommentSaved(s);
        }
    }

    /**
     * 保存备注请求完成，通知delegate外部回调
     */
    void onCommentSaved(String content) throws Exception {
        // The text is redrawn first, using the width at this moment, and only then is the listener
        // told. A listener that reads the view therefore sees the new comment.
        setComment(content);
        if (null != listener) {
            listener.onChanged();
        }
    }

    /**
     * 备注修改弹窗
     *
     * @param currentComment 当前已存在备注内容
     */
    public static void showCommentDialog(String currentComment,
            Callbacks.Callback<CommentDialog> commentDialogCallback,
            final Callbacks.TableCommentCallback<CommentDialog, String> commentCallback) {

        // A dialog needs a FragmentActivity on top. Otherwise commentCallback is called at once
        // with (null, null), so the caller learns that no dialog was shown.
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof FragmentActivity)) {
            if (commentCallback != null) {
                commentCallback.call(null, null);
            }
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        // A missing FragmentManager is reported the same way, as (null, null).
        if (fragmentManager == null) {
            if (commentCallback != null) {
                commentCallback.call(null, null);
            }
            return;
        }

        boolean showDateTime = false;

        // Unlike the Rx variant, this passes TableConfigUtils.getUnionItemNames() as the first
        // argument. The date-time section is off.
        CommentDialog dialog = CommentDialog.newInstance(
                TableConfigUtils.getUnionItemNames(),
                currentComment,
                ResourceUtils.getString(R.string.table_comment_hint),
                showDateTime);
        // Both dialog variants cap input at 200.
        dialog.setMaxLength(200);
        // The confirm callback receives the dialog itself along with the text, so the caller
        // decides what to do with the dialog.
        dialog.setConfirmListener(new CommentDialog.OnConfirmListener() {
            @Override
            public void onConfirm(CommentDialog commentDialog, @Nullable String comment) {
                notifyDialogResult(commentCallback, commentDialog, comment);
            }
        });
        // The dialog is handed to commentDialogCallback before show here, so the caller can adjust
        // it before it appears. The Rx variant does this after show.
        if (commentDialogCallback != null) {
            commentDialogCallback.call(dialog);
        }
        dialog.show(fragmentManager, CommentDialog.class.getSimpleName());
    }

    /**
     * 通知外部，同时调用回调参数
     */
    private static void notifyDialogResult(Callbacks.TableCommentCallback commentCallback,
            CommentDialog commentDialog, String content) {
        // With a null callback, a confirm is silently ignored.
        if (commentCallback != null) {
            commentCallback.call(commentDialog, content);
        }
    }

    public static Observable<CommentDialog> createCommentDialogObservable(String currentComment,
            Callbacks.Callback<CommentDialog> commentDialogCallback) {
        // Each subscription shows a new dialog. The shown code never calls onComplete, so every
        // confirm emits the dialog again. subscribeOn and observeOn the main thread keep the
        // dialog work and its emissions on the UI thread.
        return Observable.create(new ObservableOnSubscribe<CommentDialog>() {
            @Override
            public void subscribe(final ObservableEmitter<CommentDialog> e) throws Exception {
                Activity activity = ActivityUtils.getTopActivity();
                if (!(activity instanceof FragmentActivity)) {
                    // Reported through onError, unlike the (null, null) callback in
                    // showCommentDialog.
                    e.onError(new RuntimeException("currentContext not instanceof FragmentActivity"));
                    return;
                }

                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                if (fragmentManager == null) {
                    e.onError(new NullPointerException("fragmentManager == null"));
                    return;
                }

                boolean showDateTime = false;
                CommentDialog dialog = CommentDialog.newInstance(
                        (String[]) null,
                        currentComment,
                        ResourceUtils.getString(R.string.table_comment_hint),
                        showDateTime);
                // The listener is attached before show, so no confirm can be missed.
                dialog.setConfirmListener(new CommentDialogEmitterCallback(e));
                dialog.setMaxLength(200);
                dialog.show(fragmentManager, CommentDialog.class.getSimpleName());
                if (commentDialogCallback != null) {
                    commentDialogCallback.call(dialog);
                }
            }

        })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Emits the dialog rather than the entered text. handleDialogResult reads the text later
     * through getText(0). Each confirm becomes its own emission.
     */
    private static class CommentDialogEmitterCallback implements CommentDialog.OnConfirmListener {
        private final ObservableEmitter<CommentDialog> e;

        public CommentDialogEmitterCallback(ObservableEmitter<CommentDialog> e) {
            this.e = e;
        }

        @Override
        public void onConfirm(CommentDialog commentDialog, @Nullable String comment) {
            e.onNext(commentDialog);
        }
    }

    private Observable<String> saveComment(@NonNull Order order, String currentComment) {

        // flatMap turns every confirm into its own save. The final observeOn keeps onCommentSaved,
        // which touches the view, on the main thread.
        Observable<String> commentObservable = createCommentDialogObservable(currentComment, null)
                .flatMap(new CommentDialogMapper(this, order))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        return commentObservable;
    }

    /**
     * Holds the view and the order from the time of the click. A later setOrder does not change
     * which order an open dialog saves against.
     */
    private static class CommentDialogMapper implements Function<CommentDialog, ObservableSource<String>> {

        private final TableCommentText view;

        private final Order dinnerOrder;

        private CommentDialogMapper(TableCommentText view, Order order) {
            this.view = view;
            this.dinnerOrder = order;
        }

        @Override
        public ObservableSource<String> apply(CommentDialog commentDialog) throws Exception {

            return view.handleDialogResult(dinnerOrder, commentDialog);
        }
    }

    ObservableSource<String> handleDialogResult(Order dinnerOrder, CommentDialog commentDialog)
            throws Exception {

        // Reads the dialog's first text field, cast to String.
        final String comment = (String) commentDialog.getText(0);
        // Each item persistComment emits first dismisses the dialog in doOnNext, then map replaces
        // it with the entered text.
        return persistComment(dinnerOrder, comment)
                .doOnNext(new CommentDialogDismissConsumer(commentDialog))
                .map(new CommentTextMapper(comment));
    }

    /**
     * Dismisses the captured dialog for each Void item. The item's value is ignored.
     */
    private static class CommentDialogDismissConsumer implements Consumer<Void> {

        private final CommentDialog commentDialog;

        private CommentDialogDismissConsumer(CommentDialog commentDialog) {
            this.commentDialog = commentDialog;
        }

        @Override
        public void accept(Void v) throws Exception {
            dismissDialog(commentDialog, v);
        }
    }

    /**
     * Ignores the incoming value and always returns the comment captured when the dialog result
     * was handled.
     */
    private static class CommentTextMapper implements Function<Void, String> {

        private final String comment;

        private CommentTextMapper(String comment) {
            this.comment = comment;
        }

        @Override
        public String apply(Void v) throws Exception {
            return passThroughText(comment, v);
        }
    }

    static void dismissDialog(CommentDialog commentDialog, Void v) throws Exception {
        commentDialog.dismiss();
    }

    static String passThroughText(String text, Void v) throws Exception {
        return text;
    }

    /**
     * Holds the request last built by updateOrderRequest.
     */
    private UpdateDinnerOrderReq dinnerOrderReq = new UpdateDinnerOrderReq();

    private Observable<Void> persistComment(@NonNull Order dinnerOrder, String comment) {
        Logger2.info(TAG, String.format("保存桌台备注: %s", comment));

        updateOrderRequest(dinnerOrder.orderId, comment, dinnerOrder.orderVersion);

        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter)
                    throws Exception {
                emitter.onComplete();
            }
        });
    }

    private void updateOrderRequest(String orderId, String tableComment, int orderVersion) {
        // Each call creates a new instance, so a previously built request is never changed in
        // place.
        dinnerOrderReq = new UpdateDinnerOrderReq();
        dinnerOrderReq.setOrderId(orderId);
        dinnerOrderReq.setTableComment(tableComment);
        dinnerOrderReq.setOrderVersion(orderVersion);
    }

    /**
     * 备注展示模式
     */
    public enum Theme {

        // 可编辑
        EDITABLE("可编辑"),

        // 仅展示
        VIEW("仅展示");

        final String desc;

        Theme(String desc) {
            this.desc = desc;
        }
    }

    /**
     *  备注监听回调（提供于外部 setCommentListener）
     */
    public interface CommentListener {
        /**
         * Called after a saved comment has been redrawn.
         */
        void onChanged();
    }
}
