/*
 * Collects the settings for a NumberKeyboardPopup through chained with-calls and hands itself to
 * the popup's constructor in build(). The fields are package-private so the popup reads them
 * directly. Only context is required up front; everything else has a default or stays zero or null
 * until set.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sankuai.ng.common.widget.NumberKeyboard;

public final class NumberKeyboardPopupBuilder {
    View anchorView;
    boolean keyboardMode;
    int width;
    int height;
    int xOffset;
    int yOffset;
    /**
     * Unless overridden, the popup uses gravity START|TOP with showAsDropDown.
     */
    int gravity = Gravity.START | Gravity.TOP;
    NumberKeyboard.OnKeyClickListener keyClickListener;
    /**
     * Defaults to true and is passed unchanged to NumberKeyboard.setShieldHid.
     */
    boolean shieldHid = true;
    final Context context;


    public NumberKeyboardPopupBuilder(Context context) {
        this.context = context;
    }


    public static NumberKeyboardPopupBuilder create(Context context) {
        return new NumberKeyboardPopupBuilder(context);
    }

    public NumberKeyboardPopupBuilder withAnchor(View view) {
        this.anchorView = view;
        return this;
    }

    public NumberKeyboardPopupBuilder withKeyboardMode(boolean keyboardMode) {
        this.keyboardMode = keyboardMode;
        return this;
    }

    public NumberKeyboardPopupBuilder withWidth(int width) {
        this.width = width;
        return this;
    }

    public NumberKeyboardPopupBuilder withHeight(int height) {
        this.height = height;
        return this;
    }

    public NumberKeyboardPopupBuilder withXOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public NumberKeyboardPopupBuilder withYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public NumberKeyboardPopupBuilder withGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public NumberKeyboardPopupBuilder withKeyClickListener(NumberKeyboard.OnKeyClickListener keyClickListener) {
        this.keyClickListener = keyClickListener;
        return this;
    }

    public NumberKeyboardPopupBuilder withShieldHid(boolean shieldHid) {
        this.shieldHid = shieldHid;
        return this;
    }

    /**
     * Each call creates a new popup from the current field values. If width and height were never
     * set, they stay 0 and the popup is only as large as its root padding.
     */
    public NumberKeyboardPopup build() {
        return new NumberKeyboardPopup(this);
    }


}
