/*
 * 加菜时的抛物线动画：把一个内容视图（如“+1”角标）放到界面最上层，从起点矩形的中心沿抛物线飞到终点矩形的中心，
 * 飞到后自行移除。
 */
package com.sankuai.ng.business.goods.mobile.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class ParabolaLayout extends FrameLayout {

    /**
     * Milliseconds; with the linear interpolator the horizontal motion runs at constant speed.
     */
    private static final long DURATION = 500;

    /**
     * Null until setContent is given a view, and startParabola does nothing while it is null.
     */
    private View content;

    public ParabolaLayout(Context context) {
        super(context);
    }

    public void setContent(View content) {
        this.content = content;
        // Clearing first keeps at most one content view hosted; null content leaves the layout
        // empty.
        removeAllViews();
        if (content != null) {
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 从 from 的中心飞到 to 的中心（均为屏幕上的可见矩形）；没有内容或已在飞时不做什么
     */
    public void startParabola(Activity activity, Rect from, Rect to) {
        // A parent that is not null means this layout is still attached from a flight in progress,
        // so a second call is ignored.
        if (activity == null || content == null || from == null || to == null || getParent() != null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Added full-size on the decor view, so the content can be placed in window coordinates
        // above everything else.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final float startX = from.exactCenterX();
        final float startY = from.exactCenterY();
        final float endX = to.exactCenterX();
        final float endY = to.exactCenterY();
        // 顶点比起点、终点中较高者再高出两点水平距离的四分之一
        final float peakY = Math.min(startY, endY) - Math.abs(endX - startX) / 4;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float x = startX + (endX - startX) * t;
                // 二次贝塞尔曲线：起点、顶点（控制点）、终点
                float y = (1 - t) * (1 - t) * startY + 2 * t * (1 - t) * (2 * peakY - (startY + endY) / 2) + t * t * endY;
                // Subtracting half the size centres the content on the curve point, not its
                // top-left corner.
                content.setTranslationX(x - content.getWidth() / 2f);
                content.setTranslationY(y - content.getHeight() / 2f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaching sets the parent back to null, so the next startParabola can run; the
                // content stays as a child, and the next flight overwrites its translation.
                decor.removeView(ParabolaLayout.this);
            }
        });
        animator.start();
    }
}
