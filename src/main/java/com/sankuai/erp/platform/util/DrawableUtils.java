/*
 * Builds drawables in code: rounded shape backgrounds with an optional border, and two-state
 * selectors that show a pressed image while focused or while enabled and pressed. Sizes are given
 * in dp and converted to pixels through DisplayUtil with the application instance, so
 * BaseApplication must be initialised before any call.
 */
package com.sankuai.erp.platform.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.sankuai.erp.platform.BaseApplication;

/**
 * Drawable工具类
 */
public class DrawableUtils {

    /**
     * 创建一个可自定义颜色、圆角和边框的Shape Drawable
     */
    public static Drawable createShapeDrawable(@ColorInt int bgColor, int roundRectRadiusDp,
            int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(
                DisplayUtil.dpToPx(BaseApplication.getInstance(), roundRectRadiusDp));
        // A strokeColor of 0 means no border, so a fully transparent colour can't be used as a
        // stroke. When a colour is set, the border is 1dp wide.
        if (strokeColor != 0) {
            drawable.setStroke(
                    DisplayUtil.dpToPx(BaseApplication.getInstance(), 1.0F), strokeColor);
        }
        return drawable;
    }

    public static Drawable createShapeDrawable(@ColorInt int bgColor, int roundRectRadiusDp) {
        // Passes 0 as strokeColor, which skips the border.
        return createShapeDrawable(bgColor, roundRectRadiusDp, 0);
    }

    /**
     * 创建一个Selector Drawable,
     * state_enabled
     * state_pressed
     * state_focused
     * 状态顺序使用标准设置(normal, pressed, focused)
     */
    public static Drawable createSelectorDrawable(Drawable normalDrawable, Drawable pressedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so order matters. Focus wins
        // over everything, and pressed counts only while enabled. The empty set must stay last as
        // the catch-all. A pressed but disabled, unfocused view falls through to normalDrawable.
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    /**
     * 创建一个Selector Drawable,
     * state_enabled
     * state_pressed
     * state_focused
     * 状态顺序使用标准设置(normal, pressed, focused)
     */
    public static Drawable createSelectorDrawableFromRes(@DrawableRes int normalDrawable,
            @DrawableRes int pressedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        BaseApplication app = BaseApplication.getInstance();
        // Resources are resolved through the application instance, not through a caller's context.
        Drawable normal = app.getResources().getDrawable(normalDrawable);
        Drawable pressed = app.getResources().getDrawable(pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, pressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{}, normal);
        return stateListDrawable;
    }
}
