/*
 * A message dialog with an optional title, an optional message and up to two buttons, configured
 * through MessageDialogBuilder. The content view is inflated and bound in the constructor, so the
 * update and bind methods work right after build, even before show. A button is visible only while
 * it has a click listener, and a click never dismisses the dialog by itself. show and dismiss
 * swallow exceptions, and the window gravity is set in onCreate.
 */
package com.sankuai.ng.common.posui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * MessageDialog - 全局Dialog.
 *
 */
public class MessageDialog extends AppCompatDialog {

    private TextView titleView;
    private TextView messageView;
    private Button leftButton;
    private Button rightButton;
    private MessageDialogBuilder builder;

    /**
     * The window feature request comes before setContentView, as Android requires, and the content
     * is set here so applyBuilder can find the views at once.
     */
    private MessageDialog(MessageDialogBuilder builder) {
        super(builder.context,R.style.commonColorDialog);
        // 无标题栏
        supportRequestWindowFeature(1);
        setContentView(R.layout.posui_dialog_message);
        applyBuilder(builder);
    }

    private void applyBuilder(MessageDialogBuilder builder) {
        this.builder = builder;

        // view
        titleView = (TextView) findViewById(R.id.posuiMsgDialogTvTitle);
        messageView = (TextView) findViewById(R.id.posuiMsgDialogTvContent);
        leftButton = (Button) findViewById(R.id.posuiMsgDialogBtnLeft);
        rightButton = (Button) findViewById(R.id.psouiMsgDialogBtnRight);

        // param
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside);

        // status
        titleView.setVisibility(!TextUtils.isEmpty(builder.title) ? View.VISIBLE : View.GONE);
        titleView.setText(!TextUtils.isEmpty(builder.title) ? builder.title : "");

        messageView.setVisibility(!TextUtils.isEmpty(builder.message) ? View.VISIBLE : View.GONE);
        messageView.setText(!TextUtils.isEmpty(builder.message) ? builder.message : "");

        // listener
        leftButton.setVisibility(builder.leftListener != null ? View.VISIBLE : View.GONE);
        leftButton.setText(!TextUtils.isEmpty(builder.leftText) ? builder.leftText : "");
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(builder.leftListener != null){
                    builder.leftListener.onClick(MessageDialog.this);
                }
            }
        });

        // Same rule as the left button: shown only when rightListener is set.
        rightButton.setVisibility(builder.rightListener != null ? View.VISIBLE : View.GONE);
        rightButton.setText(!TextUtils.isEmpty(builder.rightText) ? builder.rightText : "");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.rightListener != null) {
                    builder.rightListener.onClick(MessageDialog.this);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null && window.getAttributes() != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Runs when the dialog is first created, normally on the first show. A gravity of 0
            // means unset and falls back to CENTER.
            layoutParams.gravity = (builder.gravity != 0) ? builder.gravity : Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    public void updateTitle(String title) {
        titleView.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void updateMessage(String message) {
        messageView.setVisibility(!TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);
        messageView.setText(TextUtils.isEmpty(message) ? "" : message);
    }

    /**
     * Changes only the label; the button's visibility still depends on whether a listener is
     * bound.
     */
    public void updateLeftText(String leftText){
        leftButton.setText(TextUtils.isEmpty(leftText)?"":leftText);
    }

    /**
     * Replaces the click handler, so the builder's leftListener is no longer called. A null
     * listener hides the button.
     */
    public void bindLeftClick(final ButtonClickListener listener) {
        leftButton.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(MessageDialog.this);
                }
            }
        });
    }

    public void updateRightText(String rightText){
        rightButton.setText(TextUtils.isEmpty(rightText)?"":rightText);
    }

    /**
     * Same as bindLeftClick, for the right button.
     */
    public void bindRightClick(final ButtonClickListener listener) {
        rightButton.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(MessageDialog.this);
                }
            }
        });
    }

    @Override
    public void show() {
        // Any exception from showing is printed and dropped, so a failed show never reaches the
        // caller and leaves the dialog unshown.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Exceptions from dismissing are printed and dropped the same way.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ButtonClickListener {
        void onClick(Dialog dialog);
    }

    /**
     * Every field defaults to null, false or 0. Without setCancelable(true) the dialog cannot be
     * cancelled, and a button needs a listener before it is shown.
     */
    public static class MessageDialogBuilder {
        private String title;
        private String message;
        private String leftText;
        private String rightText;
        private ButtonClickListener leftListener;
        private ButtonClickListener rightListener;
        private boolean cancelable;
        private Context context;
        private boolean cancelOnTouchOutside;
        private int gravity;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public MessageDialogBuilder setLeftListener(ButtonClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public MessageDialogBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public MessageDialogBuilder setRightListener(ButtonClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public MessageDialogBuilder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Each call makes a new dialog that keeps a reference to this builder; the dialog is not
         * shown.
         */
        public MessageDialog build() {
            return new MessageDialog(this);
        }
    }
}
