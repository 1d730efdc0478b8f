/*
 * Base for dialogs that fill the screen. It reports full-screen mode, uses the screen height, a
 * transparent theme and centered gravity, and wraps the show and dismiss paths in exception
 * handling. show checks whether the fragment is already present to avoid adding it twice. showNow
 * falls back to an immediate add when the standard call throws. Both dismiss methods catch and log
 * exceptions. A dismiss listener is notified once, before the base class handles the dismiss.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.List;

public abstract class FullScreenDialog extends BaseDialogFragment {

    private static final String TAG = "BaseFullScreenDialogFragment";

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getDialogHeight() {
        // Uses the screen height in pixels from ScreenUtils, not MATCH_PARENT.
        return ScreenUtils.getScreenHeight();
    }

    protected OnDismissListener dismissListener;

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(dismissListener != null) {
            // The listener is cleared after its call, so it fires at most once per
            // setDismissListener.
            dismissListener.onDismiss(this);
            dismissListener = null;
        }
        super.onDismiss(dialog);
    }

    @Override
    public int getTheme() {
        return R.style.MobileTransparentDialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                // Writes the gravity straight into the window's current attributes. Any failure is
                // logged and layout continues.
                getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Requests a visible keyboard and a resizing window. Subclasses call this themselves; nothing
     * in this class does.
     */
    protected void adjustSoftInputMode() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            //当前已经显示，不再显示
            if(!isAdded()) {
                return super.show(transaction, tag);
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return -1;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            //当前已经显示，不再显示
            if (!isFragmentAdded(manager)) {
                // Queues a removal of this fragment before the base show. The two transactions are
                // committed in that order.
                manager.beginTransaction().remove(this).commit();
                super.show(manager, tag);
            } else {
                Logger2.info(TAG, "Fragment已添加，不重复添加");
            }
        } catch (Exception e) {
            Logger2.printStackTrace(TAG, e);
        }

    }

    private boolean isFragmentAdded(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        return isAdded() || (!CollectionUtils2.isEmpty(fragments) && fragments.contains(this));
    }

    @Override
    public void showNow(FragmentManager manager,
                        String tag){
        try {
            // If the standard call throws, the fragment is added again with
            // commitNowAllowingStateLoss. A failure there is only logged.
            super.showNow(manager,tag);
        } catch (Exception e){
            Logger2.info(TAG, "尝试Android 10兜底方式显示");
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitNowAllowingStateLoss();
            } catch (Exception e1) {
                Logger2.error(TAG, "弹窗显示失败", e1);
            }
        }

    }

    @Override
    public void dismiss() {
        try {
            // Does nothing when there is no fragment manager. Otherwise, after an empty
            // transaction is committed, dismissal always goes through the state-loss-allowed path.
            if(getFragmentManager()!=null) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                if(ft!=null){
                    ft.commitAllowingStateLoss();
                    super.dismissAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * 是否Show中
     * @return true：已显示
     */
    @Override
    public boolean isShowing2() {
        // True only when a dialog exists, is showing, and the fragment is not being removed.
        return getDialog() != null && getDialog().isShowing() && !isRemoving();
    }

    @Override
    public boolean isBackgroundDismissible() {
        return false;
    }

    public interface OnDismissListener{
        void onDismiss(DialogFragment dialog);
    }
}
