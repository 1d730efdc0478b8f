/*
 * Shows a NumberKeyboard inside a PopupWindow anchored below a view. All settings come from a
 * NumberKeyboardPopupBuilder; the convenience constructor fills one from the anchor's width and
 * dimension resources. Showing as a drop-down or at a location can also make the popup focusable
 * and set immersive system-UI flags on its content.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.NumberKeyboard;
import com.sankuai.ng.common.widget.view.ShadowLayout;

public class NumberKeyboardPopup extends PopupWindow {
    private View anchorView;
    private int gravity;
    private int xOffset;
    private int yOffset;
    private Context context;

    public NumberKeyboardPopup(Context context, View anchor, boolean keyboardMode,
            NumberKeyboard.OnKeyClickListener listener) {
        // The popup width follows the anchor, whose width is read now, so the anchor should
        // already be laid out. The height is one dimension minus twice another, and both offsets
        // are negated dimensions, shifting the popup left and up.
        this(NumberKeyboardPopupBuilder.create(context)
                .withAnchor(anchor)
                .withKeyboardMode(keyboardMode)
                .withKeyClickListener(listener)
                .withWidth(anchor.getWidth())
                .withHeight(context.getResources().getDimensionPixelSize(R.dimen.yn280) - context.getResources().getDimensionPixelSize(R.dimen.yn6) * 2)
                .withXOffset(-context.getResources().getDimensionPixelSize(R.dimen.xn6))
                .withYOffset(-context.getResources().getDimensionPixelSize(R.dimen.yn6)));
    }

    public NumberKeyboardPopup(NumberKeyboardPopupBuilder builder) {
        super(builder.context);

        this.anchorView = builder.anchorView;
        this.context = builder.context;
        this.gravity = builder.gravity;
        this.xOffset = builder.xOffset;
        this.yOffset = builder.yOffset;
        // The view is inflated without a parent, so root layout params from the XML are not
        // applied.
        View popupView = LayoutInflater.from(context).inflate(R.layout.pos_ui_window_number_input, null, false);
        setContentView(popupView);
        NumberKeyboard numChangeKeyboard = popupView.findViewById(R.id.view_num_keyboard);
        numChangeKeyboard.setShieldHid(builder.shieldHid);
        // The builder's boolean is passed on as mode 1 for true and 0 for false.
        numChangeKeyboard.setKeyboardMode(builder.keyboardMode ? 1 : 0);
        numChangeKeyboard.setOnKeyClickListener(builder.keyClickListener);
        ShadowLayout shadowLayout = popupView.findViewById(R.id.sl);
        shadowLayout.setShadowColor(ColorUtils.setAlphaComponent(Color.BLACK, 51));
        // The root's padding is added on top of the requested size, so the builder's width and
        // height describe the area inside the padding.
        int offsetWidth = popupView.getPaddingLeft() + popupView.getPaddingRight();
        int offsetHeight = popupView.getPaddingTop() + popupView.getPaddingBottom();
        setWidth(offsetWidth + builder.width);
        setHeight(builder.height + offsetHeight);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Turning clipping off lets the negative offsets place the popup partly past the anchor's
        // window edges.
        setClippingEnabled(false);
    }


    /**
     * This uses the anchor and offsets captured from the builder, so the builder must have been
     * given an anchor.
     */
    public void showDropDown(boolean hideSystemUI) {
        this.showAsDropDown(anchorView, xOffset, yOffset, gravity);
        if (hideSystemUI) {
            applyWindowState();
        }
    }

    public void show() {
        showDropDown(true);
    }

    /**
     * Unlike showDropDown, showing at a location always applies the focus and system-UI state.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        applyWindowState();
    }


    /**
     * This is called after the popup is shown. update() pushes the focusable change to the window
     * that is already showing.
     */
    private void applyWindowState() {
        // 设置为可交互状态
        setFocusable(true);

        // 处理沉浸式模式下 popupwindow 顶部和底部出现状态栏和导航栏的问题
        this.getContentView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        update();
    }
}
