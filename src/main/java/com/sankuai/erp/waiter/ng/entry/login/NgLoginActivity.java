/*
 * Login screen that hosts a single NgPadLoginFragment in R.id.login_container and may show a guide
 * dialog when created. It acts as the fragment's LoginInputListener: input changes, SMS-code
 * requests and activity results all arrive here and are forwarded to that fragment, each only when
 * the fragment reference is set. The fragment is attached in onCreate, so such calls do nothing
 * before it.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.entry.login.component.BaseLoginFragment;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;
import com.sankuai.erp.waiter.ng.navigate.guide.GuideDialog;

/**
 * 登录页
 */
public class NgLoginActivity extends WaiterBaseActivity implements BaseLoginFragment.LoginInputListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by initLoginFragment during onCreate, either to the fragment the fragment manager
     * restored or to a new one; the forwarding methods skip their call while it is null.
     */
    private NgPadLoginFragment mNgPadLoginFragment;

    public NgLoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbc49f7c4dc553276b0bf479a2bd01c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbc49f7c4dc553276b0bf479a2bd01c2", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e73d9b35dfb868d58063d9882bcc9e0c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e73d9b35dfb868d58063d9882bcc9e0c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The status bar color is set before the layout, as BaseAgreementActivity also does.
        StatusBarUtils.setStatusBarColor(this, AppUtils.getColor(R.color.NcContentColor));

        setContentView(R.layout.nw_pad_login);
        // Runs after setContentView so R.id.login_container exists.
        initLoginFragment();
        showGuideDialog();
    }

    private void initLoginFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fdb610213758bd296bfc596727a7873", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fdb610213758bd296bfc596727a7873", new Class[0], Void.TYPE);
            return;
        }
        // After a recreation such as rotation, the fragment manager has already re-added the
        // previous fragment; reusing it avoids stacking a second login form in the same container.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.login_container);
        if (restored instanceof NgPadLoginFragment) {
            mNgPadLoginFragment = (NgPadLoginFragment) restored;
            return;
        }
        // On a fresh activity the field is null here; the check keeps an existing instance from
        // being replaced.
        if (mNgPadLoginFragment == null) {
            mNgPadLoginFragment = new NgPadLoginFragment();
        }
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // that the add may be lost if the activity is later restored from that saved state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.login_container, mNgPadLoginFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "06fb29c6ed1e4e06ea3bdf14f2c494c3", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "06fb29c6ed1e4e06ea3bdf14f2c494c3", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        // The fragment receives every requestCode unchanged and has to ignore those it did not
        // start.
        super.onActivityResult(requestCode, resultCode, data);
        if (mNgPadLoginFragment != null) {
            mNgPadLoginFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onInputTextChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4ae842d4822407c70004e75c40300c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4ae842d4822407c70004e75c40300c0", new Class[0], Void.TYPE);
            return;
        }

        if (mNgPadLoginFragment != null) {
            // Each text change reported by the login inputs is passed on to the fragment's
            // onInputChanged.
            mNgPadLoginFragment.onInputChanged();
        }
    }

    /**
     * The strategy object is handed to the fragment unchanged.
     */
    @Override
    public void onSendSmsCode(LoginStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, this, changeQuickRedirect, false, "1fb4c0e276cf8bd72f76f45fa37f0e04", 4611686018427387904L, new Class[]{LoginStrategy.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strategy}, this, changeQuickRedirect, false, "1fb4c0e276cf8bd72f76f45fa37f0e04", new Class[]{LoginStrategy.class}, Void.TYPE);
            return;
        }

        if (mNgPadLoginFragment != null) {
            // The fragment requests the SMS code with the chosen strategy.
            mNgPadLoginFragment.sendSmsCode(strategy);
        }
    }

    private void showGuideDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef2080463a4b80d7f499d913255c37b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef2080463a4b80d7f499d913255c37b9", new Class[0], Void.TYPE);
            return;
        }
        // consumeFirstGuide is called on every creation of this activity, including recreations;
        // the dialog is shown only when it returns true.
        boolean firstShow = LoginGuideHelper.consumeFirstGuide();
        if (firstShow) {
            GuideDialog dialog = new GuideDialog(this);
            DialogUtils2.showDialog(dialog);
        }
    }
}
