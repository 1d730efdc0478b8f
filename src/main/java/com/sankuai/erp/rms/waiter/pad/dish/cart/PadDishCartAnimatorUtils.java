/*
 * Animates the pad dish cart between a narrow collapsed bar and a wider panel that hosts
 * PadDishCartMvpFragment. expandCart and collapseCart each build three 300 ms animators that run
 * together: the cart view's width, the collapsed-icon container's width, and the corner radii of
 * both views' backgrounds. The fragment is added or removed when the width animator starts.
 * Visibility changes and the caller's callback happen when it ends. The static animating flag
 * makes a call return at once while a run is in progress, and the static cartWidth carries the
 * width measured by expandCart over to collapseCart. dismissCart and resetViews skip the animation
 * and restore the collapsed layout at once.
 */
package com.sankuai.erp.rms.waiter.pad.dish.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.rms.waiter.pad.R;

public final class PadDishCartAnimatorUtils {
    private static final String TAG = "PadDishCartAnimatorUtils";

    /**
     * Set to true in the cart-width animator's onAnimationStart and back to false in its
     * onAnimationEnd. While it is true, expandCart and collapseCart return without doing anything.
     * dismissCart never reads it.
     */
    private static boolean animating = false;

    /**
     * Cart width measured at the start of the most recent expandCart, and used by collapseCart as
     * the width to shrink back to. Before any expand it holds the int default of 0.
     */
    private static int cartWidth;

    /**
     * Widens the cart from its current width to the dp_250 size, widens the icon container from
     * dp_88 to dp_150, and reduces corner radii from dp_30 to dp_7. It also adds the fragment and
     * shows the placeholder, then shows contentView when the width animation ends. It first hands
     * the fragment a listener that runs resetViews, so the fragment can restore the collapsed
     * layout itself.
     */
    @SuppressWarnings({"PMD.AvoidInstantiatingObjectsInLoops", "PMD.AvoidCatchingGenericException"})
    public static void expandCart(@NonNull final PadDishCartMvpFragment fragment,
                                  @NonNull final FragmentManager fragmentManager,
                                  final int containerViewId,
                                  @NonNull final View placeholderView,
                                  @NonNull final View contentView,
                                  @NonNull final View cartView,
                                  @NonNull final View collapsedIconContainerView,
                                  @Nullable final AnimationEndCallback callback) {
        try {
            // A second tap during a running expand or collapse is ignored, so animators never
            // fight over the same layout params.
            if (animating) {
                return;
            }

            //重置view状态
            fragment.setOnFinishedListener(() -> resetViews(placeholderView, contentView, cartView, collapsedIconContainerView));

            //展开Fragment动画效果
            cartWidth = cartView.getWidth();
            // cartWidth is recorded just above, before any width is written. For example, a cart
            // measured at 120 px animates 120 → dp_250 here and later dp_250 → 120 in
            // collapseCart.
            final int targetWidth = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_250);
            ValueAnimator cartWidthAnimator = ValueAnimator.ofInt(cartWidth, targetWidth).setDuration(300L);
            cartWidthAnimator.setInterpolator(new AccelerateInterpolator());
            // Writing lp.width alone would not relayout the view. Passing the params back through
            // setLayoutParams requests a new layout on every frame.
            cartWidthAnimator.addUpdateListener(animation -> {
                int newWidth = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = cartView.getLayoutParams();
                lp.width = newWidth;
                cartView.setLayoutParams(lp);
            });
            cartWidthAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The flag is raised only when the animation actually starts. If an exception
                    // is thrown before animatorSet.start, it stays false and later calls still
                    // work.
                    animating = true;
                    //显示占位view，并添加fragment
                    placeholderView.setVisibility(View.VISIBLE);
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, instead of throwing. The add may then be lost if that state
                    // is restored.
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.nw_pad_cart_scale_in, R.anim.nw_pad_cart_scale_out)
                            .add(containerViewId, fragment)
                            .commitAllowingStateLoss();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The callback runs while animating is still true, so an expand or collapse
                    // started from inside it returns early. It also runs before contentView
                    // becomes visible.
                    if (callback != null) {
                        callback.onAnimationFinished();
                    }
                    //显示内容
                    contentView.setVisibility(View.VISIBLE);
                    animating = false;
                }
            });

            //收起view的动画效果
            int normalWidth = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_88);
            int maxWidth = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_150);
            // Runs alongside the cart animation with the same duration and interpolator, so both
            // widths finish on the same frame.
            ValueAnimator iconViewWidthAnimator = ValueAnimator.ofInt(normalWidth, maxWidth).setDuration(300L);
            iconViewWidthAnimator.setInterpolator(new AccelerateInterpolator());
            iconViewWidthAnimator.addUpdateListener(animation -> {
                int newWidth = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = collapsedIconContainerView.getLayoutParams();
                lp.width = newWidth;
                collapsedIconContainerView.setLayoutParams(lp);
            });

            // These casts require a GradientDrawable background on the cart and a
            // StateListDrawable background on the icon container. Any other type throws
            // ClassCastException before the set starts. The catch below logs it, and nothing
            // animates.
            final GradientDrawable cartViewDrawable = (GradientDrawable) cartView.getBackground();
            final StateListDrawable collapsedIconContainerViewDrawable = (StateListDrawable) collapsedIconContainerView.getBackground();

            final float animationStartRadius = UiUtils.getDimenPixelOffset(R.dimen.dp_30);
            final float animationEndRadius = UiUtils.getDimenPixelOffset(R.dimen.dp_7);
            // No interpolator is set here, so this animator uses ValueAnimator's default
            // accelerate-decelerate curve rather than the accelerate curve of the width animators.
            ValueAnimator cornerRadiusAnimator = ValueAnimator.ofFloat(animationStartRadius, animationEndRadius).setDuration(300L);
            cornerRadiusAnimator.addUpdateListener(animation -> {
                // setCornerRadii takes four x/y pairs in the order top-left, top-right,
                // bottom-right, bottom-left. The cart array rounds its left corners, and the icon
                // array rounds its right corners.
                float newCornerRadius = (Float) animation.getAnimatedValue();

                //修改购物车的背景
                cartViewDrawable.setCornerRadii(new float[]{newCornerRadius, newCornerRadius, 0, 0, 0, 0, newCornerRadius, newCornerRadius});

                //修改折叠的背景
                StateListDrawable.DrawableContainerState constantState =
                        (StateListDrawable.DrawableContainerState) collapsedIconContainerViewDrawable.getConstantState();
                // Every GradientDrawable child of the selector gets the same radii, so the shape
                // matches whichever state is drawn. Other drawable types, and any null slots in
                // the children array, fail instanceof and are skipped.
                if (constantState != null) {
                    for (Drawable drawable : constantState.getChildren()) {
                        if (drawable instanceof GradientDrawable) {
                            ((GradientDrawable) drawable).
                                    setCornerRadii(new float[]{0, 0, newCornerRadius, newCornerRadius, newCornerRadius, newCornerRadius, 0, 0});
                        }
                    }
                }
            });

            // The final radii differ from the last animated frame. The cart keeps only its
            // bottom-left corner at the end radius, and the icon container keeps only its
            // bottom-right corner.
            cornerRadiusAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    //固定购物车背景的最终圆角
                    cartViewDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, animationEndRadius, animationEndRadius});


                    //修改折叠的背景
                    StateListDrawable.DrawableContainerState constantState =
                            (StateListDrawable.DrawableContainerState) collapsedIconContainerViewDrawable.getConstantState();
                    if (constantState != null) {
                        for (Drawable drawable : constantState.getChildren()) {
                            if (drawable instanceof GradientDrawable) {
                                ((GradientDrawable) drawable).
                                        setCornerRadii(new float[]{0, 0, 0, 0, animationEndRadius, animationEndRadius, 0, 0});
                            }
                        }
                    }
                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            // with() ties all three animators to the same start, so they begin together when the
            // set starts.
            animatorSet.play(cartWidthAnimator).with(cornerRadiusAnimator).with(iconViewWidthAnimator);
            animatorSet.start();
        } catch (Exception e) {
            // Any failure while building or starting the animation is logged rather than thrown to
            // the caller.
            Logger.error(TAG, e);
        }

    }

    /**
     * Reverses expandCart. It removes the fragment when the width animation starts and shrinks the
     * cart from dp_250 back to cartWidth. It also narrows the icon container from dp_150 to dp_88
     * and grows the radii from dp_7 back to dp_30. It relies on an earlier expandCart having set
     * cartWidth.
     */
    @SuppressWarnings("PMD.AvoidCatchingGenericException")
    public static void collapseCart(@NonNull final PadDishCartMvpFragment fragment,
                                    @NonNull final FragmentManager fragmentManager,
                                    @NonNull final View placeholderView,
                                    @NonNull final View contentView,
                                    @NonNull final View cartView,
                                    @NonNull final View collapsedIconContainerView,
                                    @Nullable final AnimationEndCallback callback) {
        try {
            if (animating) {
                return;
            }

            //收回Fragment动画效果
            int targetWidth = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_250);
            // Ends at the width recorded by the last expand. With cartWidth = 120 px, each frame
            // writes a width between dp_250 and 120 px.
            ValueAnimator cartWidthAnimator = ValueAnimator.ofInt(targetWidth, cartWidth).setDuration(300L);
            cartWidthAnimator.setInterpolator(new AccelerateInterpolator());
            cartWidthAnimator.addUpdateListener(animation -> {
                int newWidth = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = cartView.getLayoutParams();
                lp.width = newWidth;
                cartView.setLayoutParams(lp);
            });
            cartWidthAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Removal uses the same enter/exit animations as the add in expandCart, so the
                    // fragment scales out while the cart shrinks.
                    animating = true;
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.nw_pad_cart_scale_in, R.anim.nw_pad_cart_scale_out)
                            .remove(fragment)
                            .commitAllowingStateLoss();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The callback runs before contentView and placeholderView are hidden, and
                    // while animating is still true.
                    if (callback != null) {
                        callback.onAnimationFinished();
                    }
                    contentView.setVisibility(View.GONE);
                    placeholderView.setVisibility(View.GONE);
                    animating = false;

                    //还原cartView的宽度
                    ViewGroup.LayoutParams lp = cartView.getLayoutParams();
                    // WRAP_CONTENT replaces the fixed width left by the last frame, so the cart
                    // sizes itself to its content again rather than staying at cartWidth.
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    cartView.setLayoutParams(lp);
                }
            });

            //收起view的动画效果
            int normalWidth = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_88);
            int maxWidth = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_150);
            // Mirror of the expand animator: dp_150 down to dp_88, matching the width that
            // resetViews restores.
            ValueAnimator iconViewWidthAnimator = ValueAnimator.ofInt(maxWidth, normalWidth).setDuration(300L);
            iconViewWidthAnimator.setInterpolator(new AccelerateInterpolator());
            iconViewWidthAnimator.addUpdateListener(animation -> {
                int newWidth = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = collapsedIconContainerView.getLayoutParams();
                lp.width = newWidth;
                collapsedIconContainerView.setLayoutParams(lp);
            });

            final GradientDrawable cartViewDrawable = (GradientDrawable) cartView.getBackground();
            final StateListDrawable collapsedIconContainerViewDrawable = (StateListDrawable) collapsedIconContainerView.getBackground();

            // Reverse of the expand radii: dp_7 grows back to dp_30.
            final float animationStartRadius = UiUtils.getDimenPixelOffset(R.dimen.dp_7);
            final float animationEndRadius = UiUtils.getDimenPixelOffset(R.dimen.dp_30);
            ValueAnimator cornerRadiusAnimator = ValueAnimator.ofFloat(animationStartRadius, animationEndRadius).setDuration(300L);
            cornerRadiusAnimator.addUpdateListener(animation -> {
                float newCornerRadius = (Float) animation.getAnimatedValue();

                //修改购物车的背景
                cartViewDrawable.setCornerRadii(new float[]{newCornerRadius, newCornerRadius, 0, 0, 0, 0, newCornerRadius, newCornerRadius});

                //修改折叠的背景
                StateListDrawable.DrawableContainerState constantState = (StateListDrawable.DrawableContainerState) collapsedIconContainerViewDrawable.getConstantState();
                if (constantState != null) {
                    for (Drawable drawable : constantState.getChildren()) {
                        if (drawable instanceof GradientDrawable) {
                            ((GradientDrawable) drawable).
                                    setCornerRadii(new float[]{0, 0, newCornerRadius, newCornerRadius, newCornerRadius, newCornerRadius, 0, 0});
                        }
                    }
                }
            });

            // Unlike the expand path, these final radii match the shape of the animated frames.
            // The cart keeps both left corners and the icon container both right corners at dp_30.
            cornerRadiusAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    //固定购物车背景的最终圆角
                    cartViewDrawable.setCornerRadii(new float[]{animationEndRadius, animationEndRadius, 0, 0, 0, 0, animationEndRadius, animationEndRadius});

                    //修改折叠的背景
                    StateListDrawable.DrawableContainerState constantState =
                            (StateListDrawable.DrawableContainerState) collapsedIconContainerViewDrawable.getConstantState();
                    if (constantState != null) {
                        for (Drawable drawable : constantState.getChildren()) {
                            if (drawable instanceof GradientDrawable) {
                                ((GradientDrawable) drawable).
                                        setCornerRadii(new float[]{0, 0, animationEndRadius, animationEndRadius, animationEndRadius, animationEndRadius, 0, 0});
                            }
                        }
                    }
                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(cartWidthAnimator).with(cornerRadiusAnimator).with(iconViewWidthAnimator);
            animatorSet.start();

        } catch (Exception e) {
            // As in expandCart, a failure is only logged. If it happens before the set starts,
            // animating stays false.
            Logger.error(TAG, e);
        }

    }

    /**
     * Removes the fragment and snaps the views to the collapsed layout right away, with no
     * animation. It does not check or change animating or cartWidth.
     */
    @SuppressWarnings("PMD.AvoidCatchingGenericException")
    public static void dismissCart(@NonNull final PadDishCartMvpFragment fragment,
                                   @NonNull final FragmentManager fragmentManager,
                                   @NonNull final View placeholderView,
                                   @NonNull final View contentView,
                                   @NonNull final View cartView,
                                   @NonNull final View collapsedIconContainerView) {
        try {
            // This transaction sets no custom animations, so the fragment disappears without the
            // scale-out.
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
            resetViews(placeholderView, contentView, cartView, collapsedIconContainerView);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    /**
     * Restores the collapsed look in one step: dp_30 radii on both backgrounds, a WRAP_CONTENT
     * cart, a dp_88 icon container, and hidden content and placeholder. It runs from dismissCart
     * and from the listener that expandCart gives the fragment.
     */
    @SuppressWarnings("PMD.AvoidCatchingGenericException")
    private static void resetViews(@NonNull final View placeholderView,
                                        @NonNull final View contentView,
                                        @NonNull final View cartView,
                                        @NonNull final View collapsedIconContainerView) {
        try {
            //还原背景和尺寸
            float normalCornerRadius = UiUtils.getDimenPixelOffset(R.dimen.dp_30);

            GradientDrawable cartViewDrawable = (GradientDrawable) cartView.getBackground();
            StateListDrawable collapsedIconContainerViewDrawable = (StateListDrawable) collapsedIconContainerView.getBackground();

            // Uses the same corner pattern as the collapse animation frames: left corners on the
            // cart, right corners on each GradientDrawable state of the icon container.
            cartViewDrawable.setCornerRadii(new float[]{normalCornerRadius, normalCornerRadius, 0, 0, 0, 0, normalCornerRadius, normalCornerRadius});
            //修改折叠的背景
            StateListDrawable.DrawableContainerState constantState =
                    (StateListDrawable.DrawableContainerState) collapsedIconContainerViewDrawable.getConstantState();
            if (constantState != null) {
                for (Drawable drawable : constantState.getChildren()) {
                    if (drawable instanceof GradientDrawable) {
                        ((GradientDrawable) drawable).
                                setCornerRadii(new float[]{0, 0, normalCornerRadius, normalCornerRadius, normalCornerRadius, normalCornerRadius, 0, 0});
                    }
                }
            }

            //还原cartView的宽度
            ViewGroup.LayoutParams lp = cartView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            cartView.setLayoutParams(lp);

            //还原collapsedIconContainerView的宽度
            int normalWidth = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_88);
            lp = collapsedIconContainerView.getLayoutParams();
            // dp_88 is the same start width that expandCart animates from, so the next expand
            // begins without a jump.
            lp.width = normalWidth;
            collapsedIconContainerView.setLayoutParams(lp);

            //还原cert的状态
            contentView.setVisibility(View.GONE);
            // Only visibility is reset here. The animating flag is left as it is.
            placeholderView.setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    /**
     * Implemented by callers of expandCart and collapseCart. It is called from the width
     * animator's onAnimationEnd, before the final visibility changes.
     */
    public interface AnimationEndCallback {

        void onAnimationFinished();
    }
}
