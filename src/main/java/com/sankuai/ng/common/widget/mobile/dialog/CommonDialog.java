/*
 * Keeps all dialog content in fields and copies it onto the inflated views through applyViews,
 * which every content setter calls. Before onCreate the views are null and applyViews returns at
 * once, so values set earlier are applied when onCreate inflates the layout. Both buttons go
 * through onButtonClick, which reads the current listener field at click time, runs it, and then
 * dismisses unless autoDismiss is off. show and dismiss check isShowing first and log exceptions
 * instead of throwing, so repeated or late calls have no visible effect. Several setters near the
 * end only forward to the core setters under other names.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;

/**
 * 通用提示弹窗：页眉（标题上方的一行，如桌台名）、标题、提示内容，按钮模式 1 为取消 + 确认两个按钮，2 为只有确认一个按钮。
 * 点击按钮先回调监听再关闭弹窗（setAutoDismiss(false) 时不自动关闭）；setter 可在 show 之前或之后调用
 */
public class CommonDialog extends BaseDialog {

    /*** 取消 + 确认两个按钮 ***/
    public static final int BUTTON_MODE_TWO = 1;
    /*** 只有确认一个按钮 ***/
    public static final int BUTTON_MODE_SINGLE = 2;

    private CharSequence headerText;
    private CharSequence title;
    private CharSequence message;
    private CharSequence confirmText;
    private CharSequence cancelText;
    /**
     * Defaults to two buttons. Only BUTTON_MODE_SINGLE hides cancel, so any other value shows both
     * buttons.
     */
    private int buttonMode = BUTTON_MODE_TWO;
    private boolean titleCenter = true;
    /**
     * Holds a color resource id, not a color value. 0 means none was set, and applyViews then
     * leaves the layout's text color alone.
     */
    @ColorRes
    private int contentTextColor;
    private boolean contentScrollable;
    private boolean messageSelectable;
    /**
     * Both listeners are read only when a button is clicked, so their setters need no applyViews
     * call and work even while the dialog is showing.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    /**
     * Read after the listener returns, so a listener that calls setAutoDismiss(false) keeps that
     * same click from closing the dialog.
     */
    private boolean autoDismiss = true;

    /**
     * All five stay null until onCreate. applyViews checks only titleView as the sign that they
     * exist, because onCreate assigns them together before its own applyViews call.
     */
    private TextView headerView;
    private TextView titleView;
    private TextView messageView;
    private TextView confirmView;
    private TextView cancelView;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_mobile_common_dialog);
        headerView = findViewById(R.id.widget_common_dialog_header);
        titleView = findViewById(R.id.widget_common_dialog_title);
        messageView = findViewById(R.id.widget_common_dialog_message);
        confirmView = findViewById(R.id.widget_common_dialog_confirm);
        cancelView = findViewById(R.id.widget_common_dialog_cancel);
        // These handlers are bound once and look up the listener fields on each click, so
        // replacing a listener later needs no rebinding.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(confirmListener, v);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(cancelListener, v);
            }
        });
        // Replays whatever the setters stored before the first show.
        applyViews();
    }

    private void onButtonClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    private void applyViews() {
        if (titleView == null) {
            return;
        }
        headerView.setText(headerText);
        // Null or empty text hides the row with GONE, so it takes no space.
        headerView.setVisibility(TextUtils.isEmpty(headerText) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setGravity(titleCenter ? Gravity.CENTER : Gravity.START);
        messageView.setText(message);
        if (contentTextColor != 0) {
            messageView.setTextColor(getContext().getResources().getColor(contentTextColor));
        }
        // A null movement method takes scrolling away again when the flag is turned off.
        messageView.setMovementMethod(contentScrollable ? new ScrollingMovementMethod() : null);
        messageView.setTextIsSelectable(messageSelectable);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // Null or empty button text keeps what the view already shows (at first, the layout's own
        // text) instead of clearing it.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        cancelView.setVisibility(buttonMode == BUTTON_MODE_SINGLE ? View.GONE : View.VISIBLE);
    }

    public void setHeaderText(CharSequence headerText) {
        this.headerText = headerText;
        applyViews();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        applyViews();
    }

    @Override
    public void setTitle(@StringRes int titleRes) {
        // Each resource overload resolves its string once and goes through the CharSequence
        // setter, so both paths share the same storing and applying.
        setTitle(getContext().getString(titleRes));
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        applyViews();
    }

    public void setMessage(@StringRes int messageRes) {
        setMessage(getContext().getString(messageRes));
    }

    /**
     * 标题居中（默认）或靠左
     */
    public void setTitleCenter(boolean titleCenter) {
        this.titleCenter = titleCenter;
        applyViews();
    }

    /**
     * 提示内容的文字颜色；内容很长时可设为可滚动
     */
    public void setContentTextColor(@ColorRes int contentTextColor) {
        this.contentTextColor = contentTextColor;
        applyViews();
    }

    public void setContentScrollable(boolean contentScrollable) {
        this.contentScrollable = contentScrollable;
        applyViews();
    }

    /**
     * 提示内容可否长按选中复制
     */
    public void setMessageSelectable(boolean messageSelectable) {
        this.messageSelectable = messageSelectable;
        applyViews();
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        applyViews();
    }

    public void setConfirmText(@StringRes int confirmTextRes) {
        setConfirmText(getContext().getString(confirmTextRes));
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        applyViews();
    }

    public void setCancelText(@StringRes int cancelTextRes) {
        setCancelText(getContext().getString(cancelTextRes));
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 点击按钮后是否自动关闭弹窗；false 时由按钮监听自行关闭
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 本弹窗没有关闭图标，只由按钮关闭；调用方要求不显示关闭图标时已是如此
     */
    public void setShowCloseIcon(boolean showCloseIcon) {
    }

    /**
     * {@link #BUTTON_MODE_TWO} 或 {@link #BUTTON_MODE_SINGLE}
     */
    public void setButtonMode(int buttonMode) {
        this.buttonMode = buttonMode;
        applyViews();
    }

    /**
     * 提示内容；与 setMessage 相同
     */
    public void setContent(@StringRes int contentRes) {
        setMessage(contentRes);
    }

    /**
     * 左边按钮（取消）的文字与点击
     */
    public void setLeftButtonText(@StringRes int textRes) {
        setCancelText(textRes);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        setCancelListener(listener);
    }

    /**
     * 右边按钮（确认）的文字与点击
     */
    public void setRightButtonText(@StringRes int textRes) {
        setConfirmText(textRes);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        setConfirmListener(listener);
    }

    /**
     * 按钮样式即按钮模式：{@link #BUTTON_MODE_TWO} 或 {@link #BUTTON_MODE_SINGLE}
     */
    public void setButtonStyle(int buttonStyle) {
        setButtonMode(buttonStyle);
    }

    /**
     * 点击弹窗外是否关闭
     */
    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * 页面已关闭等情况下 show 失败只记录日志
     */
    @Override
    public void show() {
        // A second show while visible does nothing, instead of running Dialog.show again.
        if (isShowing()) {
            return;
        }
        try {
            // The first show also triggers onCreate, which inflates the views and applies the
            // stored content.
            super.show();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public void dismiss() {
        // Lets a button handler and a caller both dismiss without error when the dialog is already
        // closed.
        if (!isShowing()) {
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
