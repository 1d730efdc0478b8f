/*
 * Inflates a layout with two text links, each opening AgreementActivity on a different page. All
 * constructors funnel into the three-argument one, which looks up the views first and only then
 * attaches click listeners. The listeners start the activity from the Context given to the
 * constructor.
 */
package com.sankuai.ng.account.waiter.pad.login.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.web.AgreementActivity;

/**
 * 用来展示协议链接的layout
 */
public class ProtocolLayout extends LinearLayout {

    /**
     * 法律声明
     */
    protected TextView legalNoticesView;
    /**
     * 隐私政策
     */
    protected TextView privacyPolicyView;

    public ProtocolLayout(Context context) {
        this(context, null);
    }

    public ProtocolLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtocolLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: setupListeners dereferences legalNoticesView and privacyPolicyView, which
        // stay null until initViews has run.
        initViews(attrs, context);
        setupListeners(context);
    }

    /**
     * A subclass that overrides this must still assign both fields, unless it also overrides
     * setupListeners.
     */
    protected void initViews(AttributeSet attrs, Context context) {
        LayoutInflater.from(context).inflate(R.layout.account_pad_protocol, this);
        legalNoticesView = findViewById(R.id.view_agreement_legal_notices);
        privacyPolicyView = findViewById(R.id.view_agreement_privacy_policy);
    }

    protected void setupListeners(final Context context) {
        legalNoticesView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgreementActivity.class);
                // INTENT_PAGE names the page AgreementActivity shows; the two listeners differ
                // only in this value.
                intent.putExtra("INTENT_PAGE", "page_legal_notices.html");
                context.startActivity(intent);
            }
        });
        privacyPolicyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("INTENT_PAGE", "page_privacy_policy.html");
                context.startActivity(intent);
            }
        });
    }
}
