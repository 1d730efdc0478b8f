/*
 * Wraps the custom keyboard view in a popup shown at the bottom of an anchor's window and wires it
 * to a set of EditText fields through a KeyboardController. create builds the popup and the
 * controller together. The DONE key and the back key close the popup, and clicking a bound field
 * opens it again.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 自定义键盘的弹窗
 */

public class KeyboardPopupWindow extends PopupWindow {
    /**
     * create sets this through setKeyboardView, and showAtBottom needs it to be non-null.
     */
    CustomKeyboardView keyboardView;

    /**
     * 创建自定义键盘弹窗
     *
     * @param context     context,负责获得View和Res
     * @param anchorView  锚点View
     * @param editTexts   绑定EditText
     * @return KeyboardPopupWindow
     */
    @SuppressLint("InflateParams")
    public static KeyboardPopupWindow create(Context context, final View anchorView, EditText...editTexts) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.posui_keyboard_layout, null);

        final KeyboardPopupWindow popupWindow = new KeyboardPopupWindow(layout);
        CustomKeyboardView keyboardView = (CustomKeyboardView) layout.findViewById(R.id.custom_keyboard_view);
        // Blocks the underscore on this popup's keyboard, both in its preview and in its input.
        keyboardView.underscoreBlocked = true;
        keyboardView.setParentView(anchorView);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setKeyboardView(keyboardView);

        // Because the popup is not focusable, showing it does not take focus from the bound
        // EditText.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        // 绑定键盘和输入框
        final KeyboardController kc = new KeyboardController(keyboardView, context, editTexts[0]);
        kc.bindEditTexts(editTexts);
        kc.setDismissListener(new KeyboardController.DismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        // 绑定Back事件 && 点击时弹窗
        for (final EditText ed : editTexts) {
            ed.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back is consumed only on key down while the popup is showing. Otherwise
                    // returning false lets normal back handling run.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            ed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.showAtBottom(anchorView);
                }
            });
        }
        return popupWindow;
    }

    public void setKeyboardView(CustomKeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    public KeyboardPopupWindow(View contentView) {
        super(contentView);
    }

    /**
     * 弹出在某个View的底部
     */
    public void showAtBottom(View anchorView) {
        // Updates the keyboard view's parent view to this anchor, then shows the popup at the
        // bottom of the anchor's window with zero offsets.
        keyboardView.setParentView(anchorView);
        this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
}
