/*
 * Fixes filled to true, so the parent span paints its rounded rectangle solid in backgroundColor
 * behind the scaled text.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.widget;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 菜单页
 * -----------------------------------
 * 背景填充的圆角背景
 * -----------------------------------
 */
public class FilledRoundBackgroundSpan extends RoundBackgroundSpan {
    public static ChangeQuickRedirect changeQuickRedirect;


    public FilledRoundBackgroundSpan(int backgroundColor, int textColor, int radius, float textScale) {
        super(backgroundColor, textColor, radius, textScale, true);
    }

}
