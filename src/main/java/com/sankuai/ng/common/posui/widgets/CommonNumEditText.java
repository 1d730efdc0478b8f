/*
 * Numeric input field that suppresses the system soft keyboard and instead shows a
 * CommonNumKeyboardPopup when a touch ends inside the field. The popup is built lazily and cached.
 * Changing showDot or baseAlign marks the cache dirty, so the next show rebuilds it with the new
 * settings. A popup supplied by the caller always takes precedence and is never rebuilt. A styled
 * attribute decides whether device key input is forbidden, and it defaults to forbidden.
 */
package com.sankuai.ng.common.posui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.posui.widgets.keyboard.CommonNumKeyboardPopup;
import com.sankuai.ng.common.widget.DeviceInputEditText;

/**
 * 功能描述： 封装单输入框类，将写键盘抽象出来
 */
public class CommonNumEditText extends DeviceInputEditText {
    /**
     * 默认的键盘UI
     */
    private CommonNumKeyboardPopup keyboardPopup = null;

    protected CommonNumKeyboardPopup customKeyboardPopup = null;

    private boolean forbiddenDeviceInput2;

    private boolean showDot = false;

    private CommonNumKeyboardPopup.BaseAlign baseAlign = CommonNumKeyboardPopup.BaseAlign.Left;

    private boolean keyboardDirty = false;

    public CommonNumEditText(Context context) {
        this(context, null);
    }

    public CommonNumEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonNumEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        setupTouchAndFocus();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices follow the order of this array, and only index 1 is read. A missing attribute
        // yields true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.confirmText, R.attr.forbiddenDeviceKey, R.attr.markText, R.attr.showSoftKeyboard,
                        R.attr.showSoftKeyboardInAndroid});
        // 下标 1 对应 forbiddenDeviceKey
        forbiddenDeviceInput2 = typedArray.getBoolean(1, true);

        typedArray.recycle();
    }

    /**
     * setShowSoftInputOnFocus exists only from API 21.
     */
    @TargetApi(21)
    protected void setupTouchAndFocus() {
        setFocusableInTouchMode(true);

        // Focusing the field no longer opens the system keyboard. The numeric popup opens only
        // from the touch listener below.
        setShowSoftInputOnFocus(false);

        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP opens the popup, so a drag that ends outside the field opens
                // nothing.
                if (event.getAction() == MotionEvent.ACTION_UP && isTouchInsideView(event)) {
                    if (CommonNumEditText.this.getContext() == null) {
                        return false;
                    }
                    getKeyboardPopup().show();
                }
                // Returning false lets the normal edit-text touch handling, such as focus and
                // cursor placement, still run.
                return false;
            }
        });

        setForbiddenDeviceInput(forbiddenDeviceInput2);
    }

    private boolean isTouchInsideView(MotionEvent event) {
        // Both the lower bounds and the measured size are checked. Example: with a width of
        // 300, an up event at x=310 is outside and opens nothing.
        return null != event && event.getX() >= 0 && event.getY() >= 0
                && event.getX() < this.getMeasuredWidth() && event.getY() < this.getMeasuredHeight();
    }

    protected CommonNumKeyboardPopup getKeyboardPopup() {
        if (null != this.customKeyboardPopup) {
            return this.customKeyboardPopup;
        }
        // Example: calling setShowDot(true) after a popup was built sets the dirty flag, so the
        // next call builds a new popup with the dot key and clears the flag.
        if (null == keyboardPopup || keyboardDirty) {
            keyboardDirty = false;
            keyboardPopup = CommonNumKeyboardPopup.builder().context(this.getContext())
                    .anchorView((View) this).editText(this).showDot(this.showDot).baseAlign(this.baseAlign).build();
        }
        return keyboardPopup;
    }

    /**
     * @return the showDot
     */
    public boolean isShowDot() {
        return showDot;
    }

    /**
     * @param showDot the showDot to set
     */
    public void setShowDot(boolean showDot) {
        // The popup is marked dirty even when the value does not change, which forces a rebuild on
        // the next show.
        markKeyboardDirty();
        this.showDot = showDot;
    }

    private void markKeyboardDirty() {
        keyboardDirty = true;
    }

    /**
     * @return the baseAlign
     */
    public CommonNumKeyboardPopup.BaseAlign getBaseAlign() {
        return baseAlign;
    }

    /**
     * @param baseAlign the baseAlign to set
     */
    public void setBaseAlign(CommonNumKeyboardPopup.BaseAlign baseAlign) {
        markKeyboardDirty();
        this.baseAlign = baseAlign;
    }

    public CommonNumKeyboardPopup getCustomNumKeyboardPopup() {
        return customKeyboardPopup;
    }

    /**
     * 自定义键盘界面
     *
     * @param customNumKeyboardPopup
     */
    public void setCustomNumKeyboardPopup(CommonNumKeyboardPopup customNumKeyboardPopup) {
        // Passing null falls back to the cached default popup.
        this.customKeyboardPopup = customNumKeyboardPopup;
    }
}
