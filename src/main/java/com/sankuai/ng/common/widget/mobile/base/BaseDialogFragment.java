/*
 * Base for the mobile dialogs. onStart applies the subclass hooks to the shown dialog and its
 * window. show and dismiss skip the call or log an error instead of throwing. onDismiss calls the
 * single set listener and then each added listener. Subclasses change behaviour by overriding the
 * hook methods. A loading dialog is created lazily on the host activity and then reused.
 */
package com.sankuai.ng.common.widget.mobile.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动端弹窗基类：无标题、透明背景的 DialogFragment；子类用 getDialogWidth/getDialogHeight 定窗口大小
 * （isFullWidth/isFullScreen 铺满宽/整屏，isFromBottom 贴底），isBackgroundDismissible 决定点外部是否关闭，
 * isCloseable 为 false 时返回键和点外部都关不掉；显示与关闭在页面状态已保存后也不抛异常
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Single slot, replaced by each setDismissListener call; it is called before the list.
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Filled by addDismissListener and called in the order added; a duplicate is kept and called
     * again.
     */
    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    private static final String TAG = "BaseDialogFragment";

    private BaseLoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because getTheme is passed here, a subclass can change the theme by overriding getTheme
        // alone.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Override
    public int getTheme() {
        return R.style.MobileTransparentDialog;
    }

    @Override
    public void onStart() {
        // Runs after the base onStart, which shows the dialog, so these settings are applied again
        // on every start.
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment does not show as a dialog; nothing is configured
        // then.
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isBackgroundDismissible());
        // setCancelable(false) also blocks outside touches, so isCloseable returning false
        // overrides isBackgroundDismissible returning true.
        if (!isCloseable()) {
            setCancelable(false);
        }
        applyWindowFlags(dialog);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setMinimumHeight(getMinHeight());
        WindowManager.LayoutParams params = window.getAttributes();
        if (isFromBottom()) {
            params.gravity = Gravity.BOTTOM;
        }
        if (isSizeEnabled()) {
            // Full screen takes priority over the size hooks. For example, isFullWidth true with
            // the default height gives a MATCH_PARENT width and a WRAP_CONTENT height.
            params.width = isFullScreen() || isFullWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : getDialogWidth();
            params.height = isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : getDialogHeight();
        }
        // Changes to the returned params take effect only once they are written back with
        // setAttributes.
        window.setAttributes(params);
    }

    /**
     * 弹窗宽度（px），默认包裹内容
     */
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 弹窗高度（px），默认包裹内容
     */
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected boolean isFullWidth() {
        return false;
    }

    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 是否从底部弹出（窗口贴底）
     */
    protected boolean isFromBottom() {
        return false;
    }

    /**
     * 是否按 getDialogWidth/getDialogHeight 设置窗口大小，关掉时用布局自身的大小
     */
    protected boolean isSizeEnabled() {
        return true;
    }

    /**
     * 窗口标记：按 isDimBehind 开关背景变暗；子类可在此之上加标记
     */
    protected void applyWindowFlags(Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        // Both branches set the flag explicitly, so a subclass that returns false clears any
        // dimming the theme turned on.
        if (isDimBehind()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * 弹窗后面是否变暗，默认变暗（同主题）
     */
    protected boolean isDimBehind() {
        return true;
    }

    /**
     * 弹窗最小高度（px），默认不限
     */
    protected int getMinHeight() {
        return 0;
    }

    /**
     * 内容滚动时是否收起，默认否（本基类不处理，供子类声明）
     */
    protected boolean isHideOnScroll() {
        return false;
    }

    /**
     * 能否拖动，默认否（本基类不处理，供子类声明）
     */
    protected boolean isDraggable() {
        return false;
    }

    /**
     * 能否由用户关闭（返回键、点外部），默认能
     */
    public boolean isCloseable() {
        return true;
    }

    /**
     * 点击弹窗外部是否关闭，默认关闭
     */
    public boolean isBackgroundDismissible() {
        return true;
    }

    /**
     * 界面仍在（已加入且未在移除）
     */
    public boolean isAlive() {
        // getActivity alone is not enough, because a fragment being removed still has its
        // activity.
        return getActivity() != null && isAdded() && !isRemoving();
    }

    public void showLoading() {
        showLoading(null);
    }

    /**
     * 在弹窗上显示加载提示（BaseLoadingDialog），界面已不在时不显示
     */
    public void showLoading(String message) {
        if (!isAlive()) {
            return;
        }
        // The loading dialog is bound to the activity on first use; later calls only update its
        // message and show it again.
        if (loadingDialog == null) {
            loadingDialog = new BaseLoadingDialog(getActivity());
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 是否显示中
     */
    public boolean isShowing2() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void show(FragmentManager manager) {
        // The simple class name is the default tag, so two instances of one class share a tag.
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An added fragment is not shown twice, and show would throw once state is saved, so both
        // cases return quietly.
        if (manager == null || isAdded() || manager.isStateSaved()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            Logger2.error(TAG, "show failed", e);
        }
    }

    @Override
    public void dismiss() {
        // There is no manager before the fragment is attached or after it is removed, so there is
        // nothing to dismiss.
        if (getFragmentManager() == null) {
            return;
        }
        try {
            // Allowing state loss lets dismissal run after onSaveInstanceState instead of
            // throwing; the removal may then be lost if the activity is restored.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger2.error(TAG, "dismiss failed", e);
        }
    }

    /**
     * 弹窗关闭时回调（设一次，后设的替换先设的）
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 再加一个关闭回调，与 setDismissListener 设的那个并存
     */
    public void addDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base handling runs first; each listener then receives the same DialogInterface.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        for (DialogInterface.OnDismissListener listener : dismissListeners) {
            listener.onDismiss(dialog);
        }
    }
}
