/*
 * Base MVP dialog fragment that leaves the loading dialog type LD to subclasses. showLoading
 * creates the dialog lazily through createLoadingDialog and hands the text to showLoadingMessage,
 * while dismissLoading does nothing here. A fullScreen flag switches the theme, height and centred
 * gravity together.
 */
package com.sankuai.ng.checkout.mobile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseMvpDialogFragment;

public abstract class MobileBaseMvpDialogFragment<P extends MvpPresenter, LD> extends BaseMvpDialogFragment<P> {
    protected LD loadingDialog;
    /**
     * Read when the dialog is created and laid out, so setFullScreen has to be called before the
     * dialog is shown.
     */
    private boolean fullScreen;

    @Override
    public void showLoading() {
        showLoading(getString(R.string.nw_ck_loading));
    }

    @Override
    public void showLoading(String message) {
        // Does nothing once the fragment is no longer alive, so no dialog is built for a dead
        // screen.
        if (!isAlive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        showLoadingMessage(message);
    }

    protected abstract void showLoadingMessage(String message);

    @Override
    public void dismissLoading() {

    }

    @Override
    public int getTheme() {
        return fullScreen ? R.style.CKMobileFullScreenDialog : super.getTheme();
    }

    @Override
    protected int getDialogHeight() {
        return fullScreen ? ScreenUtils.getScreenHeight() : super.getDialogHeight();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Window layout failures are logged rather than thrown, so the dialog still opens.
        try {
            if (getDialog() != null && fullScreen && getDialog().getWindow() != null) {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    protected abstract LD createLoadingDialog();

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }


}
