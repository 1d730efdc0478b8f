/*
 * A badge TextView that draws its own pill or circle background with a white stroke and can play a
 * pop-scale animation when its text changes. The constructor swaps an XML ColorDrawable background
 * for a TipDrawable, which reads the view's current size on every draw. onMeasure keeps width at
 * least equal to height, so short text gets a circle. setTip updates the text and padding and
 * restarts the shared animator, which drives scale through TipProperty.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Property;
import android.view.Gravity;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * 带圆角/圆形背景和白色描边的提示角标，文字变化时可播放缩放动画
 */
public class TipView extends android.support.v7.widget.AppCompatTextView {

    private static final int DURATION = 250;

    private int backgroundColor = Color.RED;

    private Paint fillPaint = new Paint();

    private Paint strokePaint = new Paint();

    private TipDrawable drawable = null;

    /**
     * Scale keyframes: shrink to 0.8, overshoot to 1.1, then settle at 1.0 over DURATION
     * milliseconds.
     */
    private float[] scaleValues = {0.8f, 1.1f, 1.0f};

    private ObjectAnimator animator = new ObjectAnimator();

    private TipProperty scaleProperty = new TipProperty();

    // 背景边框宽度
    private int strokeWidth = 0;
    // 默认paddingStart
    private int paddingStartDefault = getPaddingStart();
    // 默认paddingEnd
    private int paddingEndDefault = getPaddingEnd();

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable backgroundDrawable = getBackground();

        // Only a ColorDrawable background is replaced and keeps its color. The animator is
        // configured below, whatever the background.
        if(null != backgroundDrawable && ColorDrawable.class.isInstance(backgroundDrawable)){
            backgroundColor = ((ColorDrawable)backgroundDrawable).getColor();

            setBackground(createBackground(backgroundColor));
        }

        animator.setFloatValues(scaleValues);
        animator.setDuration(DURATION);
        animator.setProperty(this.scaleProperty);
        animator.setTarget(this);

        setGravity(Gravity.CENTER);
        strokeWidth = ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * One TipDrawable is reused for every color change.
     */
    private TipDrawable createBackground(int color) {
        backgroundColor = color;
        if (drawable == null) {
            drawable = new TipDrawable();
        }
        drawable.setColor(color);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Example: measured 10 wide and 20 tall becomes 20 by 20, so the background draws a
        // circle.
        if (width < height) {
            setMeasuredDimension(height, height);
        }
    }

    /**
     * Routing color changes through createBackground keeps the rounded shape instead of a plain
     * rectangle.
     */
    @Override
    public void setBackgroundColor(int color) {
        setBackground(createBackground(color));
    }

    public final void setTip(CharSequence text, boolean animate) {

        // An unchanged text returns at once, with no padding change and no animation.
        if (!TextUtils.equals(text, getText())) {
            setText(text);
            // Text of two or more characters gets dp_4 padding on both sides so the pill shape has
            // room past the text.
            if (text.length() >= 2) {
                this.setPadding(ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_4), getPaddingTop(),ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_4), getPaddingBottom());
            } else {
                this.setPadding(paddingStartDefault, getPaddingTop(), paddingEndDefault, getPaddingBottom());
            }
            // The animation runs only once the view has a size. The pivot is set to the centre so
            // scaling stays centred, and cancel before start restarts from the first keyframe.
            if (animate && (getWidth() > 0 || getHeight() > 0)) {
                setPivotX(getWidth() >> 1);
                setPivotY(getHeight() >> 1);
                animator.cancel();
                animator.start();
            }
        }
    }

    private class TipDrawable extends ColorDrawable {
        @Override
        public void draw(Canvas canvas) {
            canvas.save();
            fillPaint.setAntiAlias(true);
            fillPaint.setColor(getColor());
            int width = getWidth();
            int height = getHeight();

            // Wider than tall draws a pill whose corner radius is half the height. The stroke
            // rectangle is inset by half the stroke width so the whole stroke stays inside the
            // bounds.
            if (width > height) {
                canvas.drawRoundRect(new RectF(0, 0, width, height), (float) (height >> 1), (float) (height >> 1), fillPaint);
                canvas.drawRoundRect(new RectF(strokeWidth/2, strokeWidth/2, width-strokeWidth/2 , height-strokeWidth/2), (float) (height >> 1), (float) (height >> 1), strokePaint);
            } else {
                canvas.drawCircle((float) (width >> 1), (float) (height >> 1), (float) (height >> 1), fillPaint);
                canvas.drawCircle((float) (height >> 1), (float) (height >> 1), (float) (height >> 1), strokePaint);
            }
            canvas.restore();
        }
    }

    /**
     * Animator values go to both scaleX and scaleY through set.
     */
    private class TipProperty extends Property<TipView, Float> {

        public TipProperty() {
            super(Float.class, "Tip");
        }

        @Override
        public Float get(TipView object) {
            return null;
        }

        @Override
        public void set(TipView object, Float value) {
            object.setScaleX(value);
            object.setScaleY(value);
        }
    }
}
