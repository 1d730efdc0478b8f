/*
 * 菜单页
 * 带阴影的卡片容器（设置页点餐模式、门店列表项、登录卡片），画法同新版的 MobileShadowLayout
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sankuai.ng.common.widget.mobile.view.MobileShadowLayout;

/**
 * Each setter stores its value and then pushes all six stored values at once, so values set
 * earlier survive later calls.
 */
public class DishShadowLayout extends MobileShadowLayout {

    /**
     * The defaults are white background, transparent shadow, and zero radius and offsets. They are
     * not applied until some setter runs.
     */
    private int bgColor = Color.WHITE;
    private int shadowColor = Color.TRANSPARENT;
    private int cornerRadius;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;

    public DishShadowLayout(Context context) {
        super(context);
    }

    public DishShadowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBgColor(int color) {
        bgColor = color;
        applyShadow();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        applyShadow();
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        applyShadow();
    }

    public void setShadowRadius(float radius) {
        shadowRadius = radius;
        applyShadow();
    }

    public void setShadowDx(float dx) {
        shadowDx = dx;
        applyShadow();
    }

    public void setShadowDy(float dy) {
        shadowDy = dy;
        applyShadow();
    }

    private void applyShadow() {
        // The shadow radius is truncated to an int, so 4.8 becomes 4.
        setAttributes(bgColor, shadowColor, cornerRadius, (int) shadowRadius, shadowDx, shadowDy);
    }
}
