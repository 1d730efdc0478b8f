/*
 * An activity styled as a dialog that tells the user they were forced off, with up to two buttons.
 * show() starts it in a new task and passes a Serializable Builder in the intent. initData reads
 * the Builder back, or uses a default message with a single button, and binds the texts. Button
 * clicks are forwarded with the Builder's tag to ForceOffClickRegistry, so the reaction lives in
 * listeners registered under that tag, not in the dialog.
 */
package com.sankuai.ng.account.waiter.forceoff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.widget.CommonDialogActivity;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.Serializable;

public class ForceOffDialog extends CommonDialogActivity {
    /**
     * The intent extra key under which show() stores the Builder and initData reads it.
     */
    private static final String DIALOG_VIEWVO = "dialog_viewVo";
    private TextView tvTitle;
    private TextView tvContent;
    private TextView btnLeft;
    private TextView btnRight;
    private View divider;
    /**
     * Read from the intent in initData and never null after it.
     */
    private Builder mBuilder;

    @Override
    protected int getBasicContentLayoutResId() {
        return R.layout.activity_force_off_dialog;
    }

    public static void show(Context context, Builder builder) {
        Intent intent = new Intent();
        intent.setClassName(context, ForceOffDialog.class.getName());
        // NEW_TASK lets the dialog be started from a non-Activity Context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole Builder travels as an extra, so its fields must stay serializable.
        intent.putExtra(DIALOG_VIEWVO, builder);
        context.startActivity(intent);
    }

    @Override
    protected void findViews() {
        tvTitle = findViewById(R.id.tvTitle);
        // The message text goes into the view with id tv_confirm_title.
        tvContent = findViewById(R.id.tv_confirm_title);
        btnLeft = findViewById(R.id.btnLeft);
        btnRight = findViewById(R.id.btnRight);
        divider = findViewById(R.id.divider);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBuilder = (Builder) bundle.getSerializable(DIALOG_VIEWVO);
        }
        if (mBuilder == null) {
            // The default when no Builder was passed uses tag "ForceOffDialog", a relogin message
            // and one button meaning "got it"; clicks do nothing unless a listener is registered
            // under that tag.
            mBuilder = new Builder("ForceOffDialog").setMessage("登录已失效，请重新登录").setRightButtonText("我知道了");
        }
        // cancelable defaults to false, so a touch outside closes the dialog only when the Builder
        // asked for it.
        setCanFinishOnTouchOutside(mBuilder.cancelable);
        tvTitle.setVisibility(!TextUtils.isEmpty(mBuilder.title) ? View.VISIBLE : View.GONE);
        tvTitle.setText(mBuilder.title);
        tvContent.setVisibility(TextUtils.isEmpty(mBuilder.message) ? View.GONE : View.VISIBLE);
        tvContent.setText(mBuilder.message);
        btnLeft.setText(!TextUtils.isEmpty(mBuilder.leftText) ? mBuilder.leftText : "");
        // Empty left text hides both the left button and the divider, leaving the right button
        // alone.
        if (StringUtils2.isEmpty(mBuilder.leftText)) {
            btnLeft.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // The right button is always shown, even when its text is empty.
        btnRight.setText(!TextUtils.isEmpty(mBuilder.rightText) ? mBuilder.rightText : "");
    }

    @Override
    protected void setListener() {
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch goes by tag; with no registered listener nothing happens and the dialog
                // stays open.
                ForceOffClickRegistry.getInstance().dispatchLeftClick(mBuilder.getTag(), ForceOffDialog.this);
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForceOffClickRegistry.getInstance().dispatchRightClick(mBuilder.getTag(), ForceOffDialog.this);
            }
        });
    }

    @Override
    protected int getWidth() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.widget_mobile_dlg_width);
    }

    public static Builder newBuilder(String tag) {
        return new Builder(tag);
    }

    /**
     * Unset fields stay null or false, so title, message and left button are hidden unless set.
     * build returns the same instance.
     */
    @Keep
    public static class Builder implements Serializable {
        private String title;
        private String message;
        private String leftText;
        private String rightText;
        private boolean cancelable;
        private String tag;

        public Builder(String tag) {
            this.tag = tag;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftButtonText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightButtonText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public Builder build() {
            return this;
        }
    }
}
