/*
 * 气泡弹窗基类：内容视图外包一层带箭头的圆角气泡，挂在锚点视图的下方（或上方），箭头指向锚点。
 * 子类在 updateSize 中给出弹窗大小；颜色、圆角、阴影、偏移与箭头位置由链式设置给出，showPopup 时生效。
 */
package com.sankuai.ng.common.widget.mobile.popwin.transformerstip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * Subclasses supply the content and the size. Callers chain the setters and then call showPopup,
 * which recomputes padding and size each time, so it can be called repeatedly on the same
 * instance.
 */
public abstract class BasePopup extends PopupWindow {

    /**
     * The fraction by which the window behind is darkened when dimming is on (0 is none, 1 is
     * black).
     */
    private static final float DIM_AMOUNT = 0.3f;

    private final View anchor;

    private int popupGravity = Gravity.BOTTOM;
    private int offsetX;
    private int offsetY;
    /** 箭头中心距气泡左边的距离（px），0 时箭头居中 */
    private int arrowOffset;
    /**
     * Fixed sizes in px after dp conversion. A value of 0 or less means the size set by updateSize
     * is used.
     */
    private int popupWidth;
    private int popupHeight;
    private boolean backgroundDimEnabled = true;

    private final BubbleDrawable bubble = new BubbleDrawable();

    /** 上次显示时为阴影与箭头额外加上的内边距 */
    private int paddedShadow;
    private int paddedTop;
    private int paddedBottom;
    /** 上次显示前的宽高，以及加上阴影与箭头后的宽高 */
    private int baseWidth;
    private int baseHeight;
    /**
     * These start at MIN_VALUE so the first showPopup never mistakes a fresh size for one that was
     * already padded.
     */
    private int shownWidth = Integer.MIN_VALUE;
    private int shownHeight = Integer.MIN_VALUE;

    public BasePopup(View anchor, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        // A transparent window background, so what the user sees is the bubble drawn as the
        // content view's own background.
        setBackgroundDrawable(new ColorDrawable(0));
        contentView.setBackground(bubble);
    }

    /**
     * 按内容算出弹窗宽高（setWidth/setHeight）
     */
    protected void updateSize() {
    }

    public BasePopup setBackgroundDimEnabled(boolean enabled) {
        backgroundDimEnabled = enabled;
        return this;
    }

    public BasePopup setOutsideTouchDismiss(boolean dismiss) {
        setOutsideTouchable(dismiss);
        // With both on, a touch outside closes the popup. With both off, it stays until dismissTip
        // or dismiss is called.
        setFocusable(dismiss);
        return this;
    }

    public BasePopup setBubbleColor(int color) {
        bubble.fill.setColor(color);
        return this;
    }

    public BasePopup setShadowColor(int color) {
        bubble.shadowColor = color;
        return this;
    }

    public BasePopup setRadiusRes(int dimenRes) {
        // Dimension resources are converted to px here, when set.
        bubble.radius = ResourceUtils.getDimensionPixelSize(dimenRes);
        return this;
    }

    public BasePopup setShadowRadiusRes(int dimenRes) {
        bubble.shadowRadius = ResourceUtils.getDimensionPixelSize(dimenRes);
        return this;
    }

    /**
     * Gravity.BOTTOM 显示在锚点下方，Gravity.TOP 显示在上方
     */
    public BasePopup setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    /**
     * Raw px, unlike the Y offset, which comes from a dimension resource.
     */
    public BasePopup setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BasePopup setOffsetYRes(int dimenRes) {
        offsetY = ResourceUtils.getDimensionPixelSize(dimenRes);
        return this;
    }

    public BasePopup setArrowOffset(int arrowOffset) {
        this.arrowOffset = arrowOffset;
        return this;
    }

    /**
     * 固定弹窗宽高（dp），代替 updateSize 算出的大小
     */
    public BasePopup setPopupWidth(int widthDp) {
        popupWidth = dp2px(widthDp);
        return this;
    }

    public BasePopup setPopupHeight(int heightDp) {
        popupHeight = dp2px(heightDp);
        return this;
    }

    public void showPopup() {
        Context context = anchor.getContext();
        // A finishing activity has no usable window to attach to, so nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // updateSize runs first so that fixed sizes from setPopupWidth and setPopupHeight can
        // override it.
        updateSize();
        if (popupWidth > 0) {
            setWidth(popupWidth);
        }
        if (popupHeight > 0) {
            setHeight(popupHeight);
        }
        // Undoes the padding from the last show. Example: base 200, shadow 8, shown 216. If
        // nothing changed the width, it is still 216 here, so it is reset to 200 and grows back to
        // 216 instead of 232.
        if (getWidth() == shownWidth) {
            setWidth(baseWidth);
        }
        if (getHeight() == shownHeight) {
            setHeight(baseHeight);
        }
        // These are the sizes before shadow and arrow are added; the next show restores to them.
        baseWidth = getWidth();
        baseHeight = getHeight();
        // Any gravity other than TOP puts the popup below the anchor with the arrow pointing up.
        bubble.arrowUp = popupGravity != Gravity.TOP;
        bubble.arrowOffset = arrowOffset;
        // 气泡四周留出阴影，箭头一侧再留出箭头高度
        int shadow = bubble.shadowRadius;
        int arrow = bubble.arrowHeight();
        View content = getContentView();
        // Removes the previously added padding and then adds the current amount. Example: original
        // top 10, shadow 8, arrow 18. The first show gives 36 and paddedTop 26; the next show
        // gives 36 - 26 + 26 = 36 again.
        content.setPadding(content.getPaddingLeft() - paddedShadow + shadow,
                content.getPaddingTop() - paddedTop + shadow + (bubble.arrowUp ? arrow : 0),
                content.getPaddingRight() - paddedShadow + shadow,
                content.getPaddingBottom() - paddedBottom + shadow + (bubble.arrowUp ? 0 : arrow));
        paddedShadow = shadow;
        paddedTop = shadow + (bubble.arrowUp ? arrow : 0);
        paddedBottom = shadow + (bubble.arrowUp ? 0 : arrow);
        // Only real sizes grow. WRAP_CONTENT and MATCH_PARENT are negative constants and pass
        // through unchanged. Width gains the shadow on both sides; height also gains one arrow
        // height.
        if (getWidth() > 0) {
            setWidth(getWidth() + 2 * shadow);
        }
        int height = getHeight() > 0 ? getHeight() + 2 * shadow + arrow : getHeight();
        setHeight(height);
        shownWidth = getWidth();
        shownHeight = height;
        // For TOP, the popup is shifted up past the anchor and itself. Example: anchor 100, height
        // 300, offsetY 12 gives y = -412, so the popup's bottom sits 12 px above the anchor's top.
        // A negative height counts as 0.
        int y = bubble.arrowUp ? offsetY : -(anchor.getHeight() + Math.max(height, 0) + offsetY);
        showAsDropDown(anchor, offsetX, y);
        // Dimming runs after showAsDropDown because the popup's root view and its window params
        // only exist once it is shown.
        if (backgroundDimEnabled) {
            dimBehind();
        }
    }

    public void dismissTip() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void dimBehind() {
        View root = getContentView().getRootView();
        if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        // FLAG_DIM_BEHIND darkens everything behind the popup window by DIM_AMOUNT;
        // updateViewLayout pushes the changed params to the live window.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = DIM_AMOUNT;
        WindowManager windowManager = (WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(root, params);
    }

    private int dp2px(int dp) {
        // Rounds to the nearest px: 6 dp at density 2.75 is 16.5 + 0.5, giving 17 px.
        return (int) (dp * anchor.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 带三角箭头的圆角气泡，外圈按阴影半径留出阴影
     */
    private final class BubbleDrawable extends Drawable {
        final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        int shadowColor;
        int radius;
        int shadowRadius;
        boolean arrowUp = true;
        int arrowOffset;
        private final Path path = new Path();

        /**
         * Fixed at 6 dp using the anchor's density. showPopup uses the same value for padding, so
         * the drawing and the padding agree.
         */
        int arrowHeight() {
            return dp2px(6);
        }

        @Override
        public void draw(Canvas canvas) {
            float arrow = arrowHeight();
            // The body is inset by the shadow radius on every side so the blur stays inside the
            // bounds, and by the arrow height on the arrow side.
            float left = getBounds().left + shadowRadius;
            float right = getBounds().right - shadowRadius;
            float top = getBounds().top + shadowRadius + (arrowUp ? arrow : 0);
            float bottom = getBounds().bottom - shadowRadius - (arrowUp ? 0 : arrow);
            // When arrowOffset is above 0, it is measured from the body's left edge after the
            // shadow inset. Otherwise the arrow sits in the middle.
            float center = arrowOffset > 0 ? left + arrowOffset : (left + right) / 2;
            path.reset();
            path.addRoundRect(new RectF(left, top, right, bottom), radius, radius, Path.Direction.CW);
            Path tip = new Path();
            // A triangle with a base of 2 * arrow along the body edge and its tip arrow px beyond
            // it, inside the space the padding reserved.
            if (arrowUp) {
                tip.moveTo(center - arrow, top);
                tip.lineTo(center, top - arrow);
                tip.lineTo(center + arrow, top);
            } else {
                tip.moveTo(center - arrow, bottom);
                tip.lineTo(center, bottom + arrow);
                tip.lineTo(center + arrow, bottom);
            }
            tip.close();
            // The union gives body and arrow one outline and one shadow, with no seam where they
            // meet.
            path.op(tip, Path.Op.UNION);
            // Zero x and y offsets spread the shadow evenly on all sides. It is set on every draw
            // so that changes from the setters take effect.
            fill.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            canvas.drawPath(path, fill);
        }

        @Override
        public void setAlpha(int alpha) {
            fill.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fill.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Rounded corners, the space beside the arrow and the shadow all leave transparent
            // pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
