/*
 * 带背景色的卡片容器：列表项用它的背景色区分状态；也可画成带阴影的圆角卡片
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose background is either a plain color from setBgColor or a ShadowDrawable from
 * setAttributes; each call replaces the background set by the other, so the last call wins.
 */
public class MobileShadowLayout extends FrameLayout {

    public MobileShadowLayout(Context context) {
        this(context, null);
    }

    public MobileShadowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Delegates to setBackgroundColor, which replaces any ShadowDrawable set earlier; the software
     * layer set by setAttributes stays in place.
     */
    public void setBgColor(@ColorInt int color) {
        setBackgroundColor(color);
    }

    /**
     * 圆角卡片带阴影：卡片四周留出阴影半径，阴影按偏移画在卡片下
     */
    public void setAttributes(@ColorInt int bgColor, @ColorInt int shadowColor, int cornerRadius, int shadowRadius,
            float shadowDx, float shadowDy) {
        // On older Android versions, hardware-accelerated rendering does not draw Paint shadow
        // layers on shapes, so the view switches to a software layer before the shadow drawable is
        // installed.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setBackground(new ShadowDrawable(bgColor, shadowColor, cornerRadius, shadowRadius, shadowDx, shadowDy));
    }

    /**
     * Draws one rounded rectangle with a blurred shadow. The card is shrunk by the shadow radius
     * on every side so the blur has room inside the view's bounds.
     */
    private static final class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int cornerRadius;
        private final int shadowRadius;

        ShadowDrawable(int bgColor, int shadowColor, int cornerRadius, int shadowRadius, float shadowDx, float shadowDy) {
            this.cornerRadius = cornerRadius;
            this.shadowRadius = shadowRadius;
            paint.setColor(bgColor);
            // The same shadowRadius is the blur radius here and the inset in draw, which keeps the
            // blur and the margin matched.
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            rect.set(getBounds());
            // Example: bounds of 100x60 with shadowRadius 8 give a card from (8,8) to (92,52),
            // that is 84x44; the shadow offsets dx and dy are not part of the inset.
            rect.inset(shadowRadius, shadowRadius);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the rounded corners and the shadow margin let what
            // is behind show through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
