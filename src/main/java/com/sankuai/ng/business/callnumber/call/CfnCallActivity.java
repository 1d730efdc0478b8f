/*
 * Full-screen host for the call-number feature with no title bar. Its only behavior is that
 * tapping the activity_call view opens CfnDialogFragment as a dialog over this activity.
 */
package com.sankuai.ng.business.callnumber.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.mvp.BaseMvpActivity;
import com.sankuai.ng.common.mvp.MvpPresenter;

/**
 * 取餐叫号主界面
 */
public class CfnCallActivity extends BaseMvpActivity {
    /**
     * Launches with no extras; the screen reads nothing from its intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CfnCallActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean showTitlebar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfn_callnumber_activity;
    }

    @Override
    public void initView() {
        findViewById(R.id.activity_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CfnDialogFragment.show(CfnCallActivity.this);
            }
        });
    }

    /**
     * No presenter here, because the container fragment inside the dialog creates its own.
     */
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }
}
