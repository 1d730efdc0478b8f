/*
 * Same frame and window styling as the non-MVP dialog base, but built on the MVP dialog fragment,
 * so a subclass also gets a presenter of type P. onCreateView creates the CommonBusinessDialogView
 * and keeps it in a private field. applyWindowStyle depends on that field, so it must run after
 * onCreateView. It applies the height cap, the suggested size, the keyboard mode, closing on the X
 * button and hiding the keyboard on outside touches. Only then does it call onDialogViewReady.
 */
package com.sankuai.ng.common.posui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.mvp.BaseMvpDialogFragment;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.common.mvp.Presenter;
import com.sankuai.ng.common.posui.widgets.CommonBusinessDialogView;
import com.sankuai.ng.common.utils.KeyboardUtils;

/**
 * POS弹窗外框封装，定义了弹窗的样式，用于统一各弹窗的外观：
 * 弹窗最大高度为屏幕高度的 4/5。
 */

public abstract class BaseBusinessMvpDialogFragment<P extends Presenter> extends BaseMvpDialogFragment<P> implements MvpView<P> {

    public final static String dialogTag = "EditDialogFragment";

    /**
     * 内容高度最大占总高度的 4/5
     */
    public static final float contentHeightRatio = 0.8f;

    /**
     * Private here, so subclasses can reach the frame only through the onDialogViewReady argument.
     */
    private CommonBusinessDialogView dialogView;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView = new CommonBusinessDialogView(inflater.getContext());
        // Zero means no layout to inflate; the empty frame is still returned as the fragment's
        // view.
        if (getLayoutId() != 0) {
            dialogView.setContentView(getLayoutId());
        }
        return dialogView;
    }

    /**
     * 设置弹窗窗口样式：全屏、最大高度、建议宽高以及软键盘模式
     *
     * @param window DIALOG WINDOW
     */
    @Override
    protected void applyWindowStyle(@NonNull Window window) {
        super.applyWindowStyle(window);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The height cap is 80% of the display height in pixels, for example 768 on a 960-pixel
        // screen.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * contentHeightRatio);
        int width = getWidth();
        // With the defaults, width is the xn600 dimension and height is WRAP_CONTENT (-2), so the
        // frame is asked to size its height to its content.
        int height = getHeight();
        dialogView.setMaxHeight(maxHeight);
        dialogView.setSuggestWidthAndHeight(width, height);

        boolean showKeyboard = shouldShowKeyboard();
        dialogView.setShowKeyboardWhenOpenDialog(showKeyboard);
        // 点击 X 退出
        dialogView.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseBusinessMvpDialogFragment.this.dismiss();
            }
        });

        // Pan mode keeps the window size fixed. The keyboard is opened on show if
        // shouldShowKeyboard is true and forced hidden otherwise.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | (showKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN));

        setupTouchListener(dialogView);

        // Runs after every setting above so subclass initialisation sees the final frame.
        onDialogViewReady(dialogView);
    }

    private void setupTouchListener(CommonBusinessDialogView dialogView) {
        dialogView.setTocuEditTextViewEvent(new CommonBusinessDialogView.OutsideTouchListener() {
            @Override
            public void onOutsideTouch(MotionEvent ev) {
                // Guards against getDialog returning null after the dialog has been torn down.
                if (getDialog() != null) {
                    KeyboardUtils.hideKeyboard(getDialog().getWindow());
                }
            }
        });
    }

    /**
     * 是否需要显示键盘，子类重写
     */
    protected boolean shouldShowKeyboard() {
        return false;
    }

    @Override
    public int getWidth() {
        // Resolving the dimension needs getContext to be non-null, which holds only while
        // attached.
        return getContext().getResources().getDimensionPixelSize(R.dimen.xn600);
    }

    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 弹窗视图设置完成后回调，子类在此初始化弹窗内容
     */
    protected abstract void onDialogViewReady(CommonBusinessDialogView dialogView);
}
