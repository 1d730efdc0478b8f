/*
 * Shows its first child as a bottom sheet: the child gets the full width and at most weight times
 * this layout's height, sits against the bottom edge and is slid up or down by one reused
 * ObjectAnimator. show() only marks a pending slide and requests a layout, so the slide-in starts
 * in onLayout once the child's height is known, while hide() starts the slide-out at once. The
 * animator drives TranslateProperty, which moves the child and reports each step to the Listener,
 * and after a slide-out the layout turns GONE unless it was shown again. Any touch on the layout
 * hides it, and with weight 1.0 it measures and lays out like a plain FrameLayout.
 */
package com.sankuai.erp.waiter.service.core.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.utils.TagLogger;

/**
 * 一个FrameLayout孩子按比例占整个ViewGroup
 * <br><p/>
 * 默认weight为1.0，即占满整个空间，行为和一个普通的FrameLayout一模一样。
 */
public class WeightFrameLayout extends FrameLayout {
    /**
     * Length of each slide, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 250;
    private static final TagLogger logger = new TagLogger(WeightFrameLayout.class);

    /**
     * Fraction of this layout's height the first child may take; exactly 1.0 turns the custom
     * measure and layout off.
     */
    private float weight = 1.0f;
    /**
     * Set by show() and hide() and cleared by slideIn or slideOut, so each call starts at most one
     * slide.
     */
    private boolean animationPending = false;
    private boolean shown = false;
    private ObjectAnimator animator = new ObjectAnimator();
    private TranslateProperty translateProperty = new TranslateProperty();
    private Listener listener = null;

    public WeightFrameLayout(@NonNull Context context) {
        super(context);
        initAnimator();
    }

    public WeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.ns_weight});
        // Without the attribute the weight stays 1.0, which gives plain FrameLayout behaviour.
        weight = typedArray.getFloat(0, 1.0f);
        typedArray.recycle();
        initAnimator();
    }

    private void initAnimator() {
        animator.setDuration(ANIMATION_DURATION);
        animator.setTarget(this);
        animator.setProperty(translateProperty);
        // One animator serves both directions; each slide only replaces its start and end values.
        animator.addListener(new HideOnEndListener());
    }

    /**
     * 设置占比
     *
     * @param weight 比例
     */
    public void setWeight(float weight) {
        // Only values in [0, 1) are taken; anything else, 1.0 included, is ignored and the old
        // weight stays.
        if (weight < 0 || weight >= 1.0f) {
            return;
        }
        this.weight = weight;
        // Before the first layout or with no child, the next normal layout pass picks up the new
        // weight anyway.
        if (getWidth() > 0 && getChildCount() > 0) {
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Float.compare(weight, 1.0f) == 0 || getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            View view = getChildAt(0);

            // Example: an 800 px high spec with weight 0.4 lets the child be at most 320 px tall,
            // while this layout still claims the full 800 px.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (height * weight),
                            MeasureSpec.AT_MOST));
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (Float.compare(weight, 1.0f) == 0 || getChildCount() == 0) {
            super.onLayout(changed, left, top, right, bottom);
        } else {
            View view = getChildAt(0);
            // Pins the child to the bottom edge; translationY then pushes it below that edge.
            view.layout(0, getHeight() - view.getMeasuredHeight(), getWidth(), getHeight());
            // show() only makes the view visible and requests a layout, so the slide-in starts
            // here, once the child's measured height is known.
            slideIn(view);
            // Later layouts while shown report the child's position again with offset 0, the
            // resting target.
            if (shown && listener != null) {
                listener.onTranslate((int) view.getTranslationY(), 0, view.getMeasuredHeight());
            }
        }
    }

    private void slideIn(View view) {
        if (animationPending) {
            animationPending = false;
            // Cancelling stops a slide-out in progress; its end callback then finds shown true and
            // leaves the layout visible.
            animator.cancel();
            // Starts fully below the bottom edge so the slide covers the child's whole height.
            view.setTranslationY(view.getMeasuredHeight());
            animator.setIntValues((int) view.getTranslationY(), 0);
            translateProperty.height = view.getMeasuredHeight();
            animator.start();
        }
    }

    private void slideOut(View view) {
        if (animationPending) {
            animationPending = false;
            animator.cancel();
            // Starts from the current translation, so hiding in the middle of a slide-in reverses
            // from where the child is instead of jumping.
            animator.setIntValues((int) view.getTranslationY(), view.getMeasuredHeight());
            translateProperty.height = view.getMeasuredHeight();
            animator.start();
        }
    }

    public boolean isShowing() {
        return shown;
    }

    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        animationPending = true;
        setVisibility(VISIBLE);
        requestLayout();
    }

    public void hide() {
        if (!shown) {
            return;
        }
        shown = false;
        animationPending = true;
        if (getChildCount() > 0 && getVisibility() != GONE) {
            slideOut(getChildAt(0));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, so nothing behind this layout receives it; only the first event
        // after show() slides out, as later calls find shown false and return.
        super.onTouchEvent(event);
        hide();
        return true;
    }

    private class TranslateProperty extends Property<WeightFrameLayout, Integer> {
        /**
         * Child height stored by slideIn or slideOut for the listener calls.
         */
        public int height;

        public TranslateProperty() {
            super(Integer.class, "Translate");
        }

        @Override
        public void set(WeightFrameLayout weightFrameLayout, Integer translation) {
            if (weightFrameLayout.getChildCount() > 0) {
                weightFrameLayout.getChildAt(0).setTranslationY(translation);
                if (listener != null) {
                    // offset is the slide's end value: the full height while hiding, 0 while
                    // showing.
                    listener.onTranslate(translation, !shown ? height : 0, height);
                }
            }
        }

        @Override
        public Integer get(WeightFrameLayout object) {
            return null;
        }
    }

    private class HideOnEndListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            // Posted because onAnimationEnd also runs when a slide is cancelled to start another;
            // by the time this runs the new slide is running, so isRunning keeps the layout
            // visible.
            post(new Runnable() {
                @Override
                public void run() {
                    if (!shown && !animator.isRunning()) {
                        setVisibility(GONE);
                    }
                }
            });
        }
    }

    public void setOnWeightFrameLayoutListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        /**
         * translation is the child's current translationY, offset the value it is moving toward
         * and height the child's measured height.
         */
        void onTranslate(int translation, int offset, int height);

        void onShow();

        void onHide();
    }
}
