/*
 * Pops up a dialog with a transparent window, with subclasses supplying the content view through
 * createContentView and tuning width, height and cancelability through overridable hooks. The
 * window is configured in two passes: onCreateView sets a full-width layout, bottom gravity, the
 * input-method animation and a transparent status bar, then onStart, which runs later, applies the
 * transparent background and resizes to getScreenWidth by getLayoutHeight. The show, showNow and
 * dismiss overrides wrap the framework calls in try/catch and log failures instead of throwing.
 * show skips the call when the fragment is already attached. Subscriptions collected in
 * disposables are released in onDestroy.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.Collection;
import java.util.List;

public abstract class BasePopUpDialogFragment extends DialogFragment {
    private static final String TAG = "WaiterBaseDialogFragment";
    /**
     * Shared with subclasses; onDestroy disposes it before super.onDestroy, skipping the call when
     * isDisposed already reports true.
     */
    protected final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Invoked at most once per assignment: onDismiss calls it and then sets it to null, so it must
     * be set again for a later dismissal to be reported.
     */
    protected DismissListener dismissListener;

    /**
     * Reads the height of the activity's default display in pixels, so the activity must be
     * non-null when onCreateView calls this.
     */
    private static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    @Override
    public int getTheme() {
        return R.style.mobile_member_TransparentPopUpDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            int dialogHeight = getDialogHeight(getActivity());
            // The height is the full display height, and a zero reading falls back to
            // MATCH_PARENT. onStart resizes the window again later, so the size that lasts comes
            // from getScreenWidth and getLayoutHeight.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : dialogHeight);
            // setStatusBarColor exists only from API 21, hence the guard; the flag lets the window
            // draw the status bar in that colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.mobile_member_transparent));
            }
            // The attributes are read, changed and written back with setAttributes so that the
            // gravity and animation take effect.
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.windowAnimations = android.R.style.Animation_InputMethod;
            window.setAttributes(wlp);
        }
        return createContentView(inflater, container, savedInstanceState);
    }

    /**
     * 获取屏幕宽度
     *
     * @return screen width int.
     */
    protected int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    private int getDialogHeight(Activity activity) {
        return getScreenHeight(activity);
    }

    @Override
    public void onDestroy() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both back-key cancel and outside-touch cancel follow the same hook, so overriding
            // isDismissible to false blocks both together.
            dialog.setCancelable(isDismissible());
            dialog.setCanceledOnTouchOutside(isDismissible());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.color.NcTransparent);
                // Runs after onCreateView, so this size replaces the one set there. By default it
                // is the full screen width by WRAP_CONTENT height.
                dialog.getWindow().setLayout(getScreenWidth(),
                        getLayoutHeight());
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected boolean isDismissible() {
        return true;
    }

    /**
     * Override to return a pixel height or MATCH_PARENT; the value reaches the window only in
     * onStart.
     */
    @SuppressWarnings("WeakerAccess")
    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDialogDismissed(BasePopUpDialogFragment.this);
            dismissListener = null;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                // Changes the attributes object in place after onCreateView set BOTTOM. Any
                // exception is logged so view setup still completes.
                getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            if (!this.isAdded()) {
                return super.show(transaction, tag);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return -1;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            if (!isFragmentAdded(manager)) {
                // Commits a removal of this instance before showing it again. When the fragment is
                // already present, only an info line is logged.
                manager.beginTransaction().remove(this).commit();
                super.show(manager, tag);
            } else {
                Logger2.info(TAG, "Fragment已添加，不重复添加");
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
    }

    /**
     * Counts as present when isAdded is true or the manager's fragment list contains this
     * instance; a null or empty list counts as absent.
     */
    private boolean isFragmentAdded(FragmentManager manager) {
        List<Fragment> allFragments = manager.getFragments();
        return isAdded() || (!CollectionUtils2.isEmpty((Collection<?>)allFragments) && allFragments.contains(this));
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        try {
            super.showNow(manager, tag);
        } catch (Exception ex) {
            // Fallback path: adds the fragment and commits immediately, allowing state loss. If
            // that also fails, the first exception ex is the one logged.
            Logger2.info(TAG, "尝试Android 10兜底方式显示");
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitNowAllowingStateLoss();
            } catch (Exception e) {
                Logger2.e(TAG, "弹窗显示失败", ex);
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            // Acts only when a fragment manager is attached; otherwise the call does nothing. Both
            // steps use the state-loss variants, so dismissal is not refused after state has been
            // saved.
            if (getFragmentManager() != null) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                if (ft != null) {
                    ft.commitAllowingStateLoss();
                    super.dismissAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Called last in onCreateView, after the window is configured; its return value becomes the
     * fragment's view.
     */
    protected abstract View createContentView(LayoutInflater inflater,
                                              @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public interface DismissListener {
        void onDialogDismissed(DialogFragment dialog);
    }
}
