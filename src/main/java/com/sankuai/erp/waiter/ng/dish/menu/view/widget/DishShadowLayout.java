/*
 * 菜单页
 * 带阴影的卡片容器（设置页点餐模式、门店列表项、登录卡片），画法同新版的 MobileShadowLayout
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sankuai.ng.common.widget.mobile.view.MobileShadowLayout;

public class DishShadowLayout extends MobileShadowLayout {

    public DishShadowLayout(Context context) {
        super(context);
    }

    public DishShadowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
