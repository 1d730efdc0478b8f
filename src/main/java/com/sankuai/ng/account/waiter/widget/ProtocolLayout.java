/*
 * 登录页的协议栏：勾选框记下是否同意协议，法律声明与隐私政策的点击交给页面处理（页面打开平板版的协议页）
 */
package com.sankuai.ng.account.waiter.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.store.StoreManager;

public class ProtocolLayout extends com.sankuai.ng.account.waiter.pad.login.widget.ProtocolLayout {

    private CheckBox agreeCheckBox;

    public ProtocolLayout(Context context) {
        this(context, null);
    }

    public ProtocolLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtocolLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // All three constructors end here, with defStyleAttr 0 unless a value is given.
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(AttributeSet attrs, Context context) {
        // The superclass setup runs before the check box is looked up by id.
        super.initViews(attrs, context);
        agreeCheckBox = findViewById(R.id.cb_agree_protocol);
        // Each time the box changes state, including through setIsCheckAgreeProtocol, the new
        // value is written to the StoreManager singleton. Calling setChecked with the box's
        // current state writes nothing.
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StoreManager.getInstance().setProtocolAgreed(isChecked);
            }
        });
    }

    public boolean isAgreeProtocolChecked() {
        // Reads the box itself, not the value kept in StoreManager.
        return agreeCheckBox.isChecked();
    }

    public void setIsCheckAgreeProtocol(boolean checked) {
        agreeCheckBox.setChecked(checked);
    }

    /**
     * The listener must be non-null, because clicks call it without a check. Calling this again
     * replaces both handlers.
     */
    public void setClickListener(final ProtocolClickListener listener) {
        legalNoticesView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this layout's own context to the handler.
                listener.onLegalNoticesClick(getContext());
            }
        });
        privacyPolicyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPrivacyPolicyClick(getContext());
            }
        });
    }

    public interface ProtocolClickListener {
        void onLegalNoticesClick(Context context);

        void onPrivacyPolicyClick(Context context);
    }
}
