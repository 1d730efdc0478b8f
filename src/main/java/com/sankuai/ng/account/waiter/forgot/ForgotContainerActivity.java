/*
 * Hosts the forgot-password flow as fragments in one container. It opens on SMS verification with
 * an optional prefilled mobile number and moves to the reset step when verification hands over its
 * parameter map. On success it shows a confirmation dialog that returns the mobile number to the
 * caller as the activity result. The back icon and the system back key share one routine: from the
 * reset page it steps back to verification, and otherwise it closes the activity.
 */
package com.sankuai.ng.account.waiter.forgot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.login.BaseAccountFragment;
import com.sankuai.ng.account.waiter.login.control.LoginControlActivity;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;

import java.util.Map;

public class ForgotContainerActivity extends LoginControlActivity<MvpPresenter> {

    public static final int REQUEST_CODE = 1001;

    public static final String MOBILE = "mobile";
    public static final String TAG = "ForgotContainerActivity";

    /**
     * @param activity 忘记密码页面启动所需要的activity
     * @param phone    预填的手机号
     */
    public static void start(Activity activity, String phone) {
        // Started for a result under REQUEST_CODE, so the caller gets the mobile number back after
        // a successful reset.
        Intent intent = new Intent(activity, ForgotContainerActivity.class);
        intent.putExtra(MOBILE, phone);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_forgot_acitvty;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        Intent intent = getIntent();
        // Without an intent the number defaults to empty, which leaves the verification step to
        // focus the phone field itself.
        String mobile = intent != null ? intent.getStringExtra(MOBILE) : "";
        ForgotVerifySmsFragment verifySmsFragment = findOrCreateFragment(ForgotVerifySmsFragment.class);
        if (verifySmsFragment != null) {
            // The number is set before pushing because the fragment reads it when its view is
            // built.
            verifySmsFragment.setMobile(mobile);
            push(verifySmsFragment);
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void toForgotResetPassword(Map<String, String> map) {
        Logger2.info(TAG, "toForgotResetPassword -> map keys: " + map.keySet());
        ForgotResetPasswordFragment resetPasswordFragment = findOrCreateFragment(ForgotResetPasswordFragment.class);
        if (resetPasswordFragment != null) {
            // The map carries the mobile and ticket from verification; the reset fragment adds the
            // password to it before submitting.
            resetPasswordFragment.setParams(map);
            push(resetPasswordFragment);
        }
    }

    @Override
    public void resetPasswordSuccess(final String mobile) {
        super.resetPasswordSuccess(mobile);
        Logger2.info(TAG,"resetPasswordSuccess");
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(R.string.account_reset_password_success);
        dialog.setConfirmText(R.string.account_to_login);
        dialog.setButtonMode(2);
        dialog.setConfirmListener(new com.sankuai.ng.common.widget.mobile.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                Intent data = new Intent();
                data.putExtra(MOBILE, mobile);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Made non-cancelable so the flow ends through the button, which returns RESULT_OK with
        // the mobile under the MOBILE extra and then finishes.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.ff_fragment_container;
    }


    private void back() {
        BaseAccountFragment currentFragment = getCurrentFragment();

        // With no fragment on screen there is nothing to step back to, so the activity just
        // closes.
        if (currentFragment == null) {
            Logger2.info(TAG, " back :currentFragment = null ");
            finish();
        } else if (currentFragment.getClass() == ForgotResetPasswordFragment.class) {
            push(ForgotVerifySmsFragment.class);
            Logger2.info(TAG, " back :ForgotVerifySmsFragment");
        } else {
            Logger2.info(TAG, " back");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

}
