/*
 * 老一代点菜页加菜时的抛物线动画：在新一代的 ParabolaLayout 之上，以起点、终点两个视图在屏幕上的可见矩形
 * 为两端（点菜页传入点击的按钮和购物车角标）。
 */
package com.sankuai.erp.waiter.service.core.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class ParabolaLayout extends com.sankuai.ng.business.goods.mobile.view.ParabolaLayout {

    public ParabolaLayout(Context context) {
        super(context);
    }

    /**
     * Same as startParabola(activity, from, to).
     */
    public void play(Activity activity, View from, View to) {
        startParabola(activity, from, to);
    }

    public void startParabola(Activity activity, View from, View to) {
        // A null endpoint skips the animation.
        if (from == null || to == null) {
            return;
        }
        Rect fromRect = new Rect();
        Rect toRect = new Rect();
        // Each rect is the part of the view visible on screen, in global coordinates; the
        // inherited Rect-based startParabola draws the arc between them.
        from.getGlobalVisibleRect(fromRect);
        to.getGlobalVisibleRect(toRect);
        startParabola(activity, fromRect, toRect);
    }
}
