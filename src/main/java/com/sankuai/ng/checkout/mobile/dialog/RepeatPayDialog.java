/*
 * Shows a repeat-pay prompt with a title, a message and two buttons. The setters store the texts
 * and onCreate applies them, so they must be set before the dialog is first shown. Either button
 * runs its listener, if any, and then dismisses. Dismiss clears both listeners.
 */
package com.sankuai.ng.checkout.mobile.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.DismissListener;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;

public class RepeatPayDialog extends BaseCheckoutDialog {

    private String title;
    private String message;

    private ViewClickListener confirmListener;
    private ViewClickListener cancelListener;

    private String leftText;
    private String rightText;


    public RepeatPayDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ck_mobile_repeat_pay_dialog);
        // btnLeft runs confirmListener and shows leftText. btnRight runs cancelListener and shows
        // rightText.
        findViewById(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });

        findViewById(R.id.btnRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });

        TextView confirmTitleTv = (TextView) findViewById(R.id.tv_confirm_title);
        // The message goes into the tvTitle view and the title into tv_confirm_title.
        TextView messageTv = (TextView) findViewById(R.id.tvTitle);
        TextView cancelBtn = (TextView) findViewById(R.id.btnLeft);
        TextView confirmBtn = (TextView) findViewById(R.id.btnRight);

        confirmTitleTv.setText(title);
        messageTv.setText(message);
        cancelBtn.setText(leftText);
        // btnRight keeps its layout text when rightText is null or empty. btnLeft is always
        // overwritten, even with null.
        if (rightText != null && rightText.length() > 0) {
            confirmBtn.setText(rightText);
        }
    }

    @Override
    public void dismiss() {
        // Listeners are cleared after the base dismiss, so a reshown instance runs no listener
        // unless new ones are set.
        super.dismiss();
        this.confirmListener = null;
        this.cancelListener = null;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLeftText(String text) {
        leftText = text;
    }

    public void setRightText(String text) {
        rightText = text;
    }

    public void setConfirmListener(ViewClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(ViewClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /** 对话框关闭时（任一按钮之后或返回键）通知 */
    public void setDismissListener(final DismissListener dismissListener) {
        setOnDismissListener(dismissListener == null ? null : new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissListener.onDismiss();
            }
        });
    }
}
