/*
 * Shows the pay-success layout and keeps the user on it until a verification passes. The back key
 * is swallowed, so the only exit in this code is the ll_change_mode view, which opens the pad
 * verify dialog and finishes the activity when the result is true.
 */
package com.sankuai.ng.checkout.pad;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogFragment;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogHelper;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;

public class PadOrderPaySuccessActivity extends BaseMobileMvpActivity implements MvpView {
    private static final String TAG = PadOrderPaySuccessActivity.class.getSimpleName();

    /**
     * Starts the activity with a bare intent that carries no extras, so the screen has no order
     * data passed in.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PadOrderPaySuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck_pad_activity_order_pay_success;
    }

    @Override
    public void initView() {
        findViewById(R.id.ll_change_mode).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                showChangeModeDialog();
            }
        });
    }

    private void showChangeModeDialog() {
        PadVerifyDialogHelper.showVerifyDialog(this, true, new PadVerifyDialogFragment.VerifyResultListener() {
            @Override
            public void onVerifyResult(boolean result) {
                // Only a successful verification closes the screen; a false result leaves it open.
                if (result) {
                    finish();
                }
            }

            // Dismissing the dialog without a result does nothing, so the screen stays.
            @Override
            public void onDismissed(DialogInterface dialog) {

            }
        });
    }

    @Override
    public MvpPresenter createPresenter() {
        // A plain BasePresenter, since this screen has no presenter logic of its own.
        return new BasePresenter<>();
    }

    /**
     * The empty body never calls super, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
    }
}
