/*
 * Wraps one scrollable child in a FrameLayout and overlays or docks a prev/next FlipButtonGroup
 * that pages it. Styled attributes are read in the constructor and, unless disabled, a default
 * button group is created and configured from them. Each ViewGroup added afterwards asks
 * FlipTargetFactory for a FlipTarget strategy, and the last non-null result becomes the scrolling
 * target. That strategy's change callback drives refreshFlipState. It decides button visibility
 * and enablement, reserves room for the buttons in push mode, and places a gradient shadow along
 * the target's trailing edge for onDrawForeground to paint. Listeners can take over button clicks,
 * watch visibility changes, or replace the scrollability checks.
 */
package com.sankuai.ng.common.posui.widgets.flip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于包裹可滚动的View,
 * 并做好上下滑动按钮逻辑处理.
 */
public class FlipContainerLayout extends FrameLayout {

    /**
     * {@link #flipButtonGroup}悬浮于顶部
     */
    public static final int DISPLAY_MODE_OVERLAY = 0;
    /**
     * {@link #flipButtonGroup}的布局占位,且布局对齐于顶部,实现悬浮于顶部的效果
     */
    public static final int DISPLAY_MODE_PUSH = 1;

    public static final String TAG = "FlipContainerLayout";

    /**
     * Compared against FlipTarget.getOrientation() in updateShadowBounds: vertical puts the shadow
     * along the target's bottom edge, and any other value puts it along the right edge.
     */
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    /**
     * Source-only marker for the DISPLAY_MODE_* values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayMode {
    }

    @DisplayMode
    private int displayMode = DISPLAY_MODE_OVERLAY;

    /**
     * Mirrors the button group's layout gravity. updateTargetViewMargins tests its
     * TOP/BOTTOM/LEFT/RIGHT bits to choose which target margins to reserve, so it is stored even
     * when the group's params are not FrameLayout params.
     */
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

    /**
     * Reused rect filled by updateShadowBounds; an empty rect means no shadow is drawn.
     */
    private final Rect shadowBounds = new Rect();
    private GradientDrawable shadowDrawable;
    private boolean showShadowDivider;
    /**
     * 0 sizes the shadow to the target view's measured extent; any other value uses this layout's
     * own getLeft/getRight or getTop/getBottom.
     */
    private int shadowDividerReference = 0;

    /**
     * 阴影厚度
     */
    private int shadowSize = 0;

    /**
     * Boxed so that null can mean never refreshed, which makes the first refreshFlipState always
     * notify the visibility listener.
     */
    private Boolean lastFlipVisible = null;

    /**
     * Previous canScrollDown result. A change forces a redraw because the shadow exists only while
     * the target can scroll further.
     */
    private boolean lastCanScrollDown;

    private FlipButtonGroup flipButtonGroup;
    private boolean hasDefaultFlipButtonGroup;
    private View targetView;
    private FlipButtonClickListener flipButtonClickListener;
    private FlipVisibleChangedListener flipButtonVisibleChangedListener;
    /**
     * 需要展示上下翻页按钮的目标View最小高度，小于该高度，则不弹出翻页
     */
    @Px
    private int minHeightAllowFlip = 0;
    /**
     * 目标View获取到焦点后是否允许内部控件跟随Android系统原生控件获取焦点的顺序滚动到父View顶部
     */
    private boolean androidFlipEnable;
    /**
     * Id of a descendant to page instead of the added child. View.NO_ID (-1) fails the > 0 test in
     * addView and falls back to the child.
     */
    private int scrollTargetViewId = View.NO_ID;

    // 自定义判断目标View是否可滚动，设置后替代默认的判断逻辑
    private TargetViewScrollableCallback scrollableCallback;


    public FlipContainerLayout(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public FlipContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FlipContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // A ViewGroup normally skips its own draw pass. Clearing the flag lets the full draw run,
        // including onDrawForeground, which paints the shadow.
        setWillNotDraw(false);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlipContainerLayout);
        hasDefaultFlipButtonGroup = array.getBoolean(R.styleable.FlipContainerLayout_posui_hasDefaultFlipButtonGroup, true);
        this.shadowSize = getResources().getDimensionPixelSize(R.dimen.yn10);
        showShadowDivider = array.getBoolean(R.styleable.FlipContainerLayout_posui_showShadowDivider, true);
        androidFlipEnable = array.getBoolean(R.styleable.FlipContainerLayout_posui_androidFlipEnable, false);
        // Read before applyAttributes because addFlipButtonGroup calls addView, and the addView
        // override already uses scrollTargetViewId and androidFlipEnable.
        scrollTargetViewId = array.getResourceId(R.styleable.FlipContainerLayout_posui_scrollTargetView, View.NO_ID);
        @ShadowDividerReference
        int shadowDividerReference = array.getInt(R.styleable.FlipContainerLayout_posui_shadowDividerReference, 0);
        this.shadowDividerReference = shadowDividerReference;

        applyAttributes(context, array); // 需要先定义成员变量后才能处理这些属性

        // Recycled only after applyAttributes, which still reads from the array.
        array.recycle();

        // Created last, with its orientation and bounds reset on every updateShadowBounds. While
        // its bounds are empty it is never drawn, and the gradient fades to a fully transparent
        // second color.
        this.shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#E6CCCCCC"), Color.parseColor("#00CCCCCC")
        });
    }

    /**
     * Configures the default group only. With posui_hasDefaultFlipButtonGroup false, every group
     * attribute is ignored and flipButtonGroup stays null until setCustomFlipButtonGroup. Gravity
     * and margins edit the layout params that addView attached. Size falls back to the xn165 and
     * yn54 dimensions, and getLayoutDimension also accepts match_parent or wrap_content.
     */
    private void applyAttributes(Context context, TypedArray array) {
        if (hasDefaultFlipButtonGroup) {
            addFlipButtonGroup(context);
            setFlipButtonGroupGravity(array.getInt(R.styleable.FlipContainerLayout_posui_flipButtonGroupGravity, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
            setFlipButtonGroupMargin(
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupMarginLeft, 0),
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupMarginTop, 0),
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupMarginRight, 0),
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupMarginBottom, 0));
            setFlipButtonGroupOrientation(array.getInt(R.styleable.FlipContainerLayout_posui_flipButtonGroupOrientation, 0));
            flipButtonGroup.setMinimumWidth(array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupMinWidth, 0));
            flipButtonGroup.setMinimumHeight(array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupMinHeight, 0));
            setFlipButtonGroupSize(
                    array.getLayoutDimension(
                            R.styleable.FlipContainerLayout_posui_flipButtonGroupLayoutWidth,
                            getResources().getDimensionPixelSize(R.dimen.xn165)),
                    array.getLayoutDimension(
                            R.styleable.FlipContainerLayout_posui_flipButtonGroupLayoutHeight,
                            getResources().getDimensionPixelSize(R.dimen.yn54)));
            // Defaults to push mode when the attribute is absent, although the field's own initial
            // value is overlay.
            setFlipButtonGroupDisplayMode(array.getInt(R.styleable.FlipContainerLayout_posui_flipButtonGroupDisplayMode, DISPLAY_MODE_PUSH));
            setFlipButtonGroupPrevButtonText(
                    array.hasValue(R.styleable.FlipContainerLayout_posui_flipButtonGroupPrevButtonText) ?
                            array.getString(R.styleable.FlipContainerLayout_posui_flipButtonGroupPrevButtonText) :
                            "向上滑");
            setFlipButtonGroupNextButtonText(
                    array.hasValue(R.styleable.FlipContainerLayout_posui_flipButtonGroupNextButtonText) ?
                            array.getString(R.styleable.FlipContainerLayout_posui_flipButtonGroupNextButtonText) :
                            "向下滑");

            setFlipButtonGroupBorderMode(array.getInt(R.styleable.FlipContainerLayout_posui_flipButtonGroupBorderMode, 2));
            setFlipButtonGroupBorderDividers(array.getInt(R.styleable.FlipContainerLayout_posui_flipButtonGroupBorderDividers, 113));

            flipButtonGroup.setIcon(
                    array.getInt(R.styleable.FlipContainerLayout_posui_flipButtonGroupArrowIconStyle, 1),
                    array.getInt(R.styleable.FlipContainerLayout_posui_flipButtonGroupPrevIconGravity, Gravity.LEFT),
                    array.getInt(R.styleable.FlipContainerLayout_posui_flipButtonGroupNextIconGravity, Gravity.RIGHT));

            flipButtonGroup.setBorderSize(array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupBorderSize,
                    getResources().getDimensionPixelOffset(R.dimen.xn1)));
            flipButtonGroup.setBorderColor(
                    array.getColor(R.styleable.FlipContainerLayout_posui_flipButtonGroupBorderColor,
                            ContextCompat.getColor(context, R.color.widgetDividerLineColor)));

            flipButtonGroup.setSolidColor(array.getColor(R.styleable.FlipContainerLayout_posui_flipButtonGroupSolidColor, ContextCompat.getColor(context, R.color.widgetBaseWhite)));
            flipButtonGroup.setBackground(array.getDrawable(R.styleable.FlipContainerLayout_posui_flipButtonGroupBackground));

            flipButtonGroup.setPrevButtonPadding(
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupPrevButtonPaddingLeft, 0),
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupPrevButtonPaddingTop, 0),
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupPrevButtonPaddingRight, 0),
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupPrevButtonPaddingBottom, 0));

            flipButtonGroup.setNextButtonPadding(
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupNextButtonPaddingLeft, 0),
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupNextButtonPaddingTop, 0),
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupNextButtonPaddingRight, 0),
                    array.getDimensionPixelSize(R.styleable.FlipContainerLayout_posui_flipButtonGroupNextButtonPaddingBottom, 0));
        }
    }

    /**
     * addView(View) routes through the overridden three-argument addView, so the override sees
     * this group too. With no params given, FrameLayout supplies its default LayoutParams, which
     * the gravity, margin and size setters then edit.
     */
    private void addFlipButtonGroup(Context context) {
        flipButtonGroup = new FlipButtonGroup(context);
        addView(flipButtonGroup);
        setupFlipButtonGroup();
    }

    /**
     * Shared by the default and custom groups. It hides the group until refreshFlipState finds
     * something to scroll. Clicks go to the external listener first and fall back to the current
     * flipStrategy when that listener is absent or returns false.
     */
    private void setupFlipButtonGroup() {
        // 初始化为隐藏
        flipButtonGroup.setVisibility(GONE);

        flipButtonGroup.setOnFlipButtonClickListener(new FlipButtonGroup.OnFlipButtonClickListener() {

            @Override
            public void onPrevClick() {
                // 外部未处理翻页时使用默认翻页
                if (flipButtonClickListener == null || !flipButtonClickListener.onPrevClick()) {
                    flipStrategy.scrollPrev();
                }
            }

            @Override
            public void onNextClick() {
                // 外部未处理翻页时使用默认翻页
                if (flipButtonClickListener == null || !flipButtonClickListener.onNextClick()) {
                    flipStrategy.scrollNext();
                }
            }
        });
    }

    /**
     * Every ViewGroup child is offered to FlipTargetFactory, including children added after
     * inflation. When scrollTargetViewId is set, the view with that id in this layout's tree is
     * paged instead, while targetView still records the child, whose margins and bounds drive push
     * mode and the shadow. A null result keeps the previous strategy, so the last accepted child
     * wins.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof ViewGroup) {
            View childNeedFlip = null;
            // NO_ID is -1, so only a real resource id triggers the lookup. If no view with that id
            // is found, the child itself is paged.
            if (scrollTargetViewId > 0) {
                childNeedFlip = findViewById(scrollTargetViewId);
            }
            FlipTarget<? extends View> flipStrategy = FlipTargetFactory.createFlipTarget(
                    childNeedFlip != null ? childNeedFlip : child, flipButtonGroup, androidFlipEnable,
                    new FlipListener() {
                        @Override
                        public void onFlipChanged() {
                            // Refreshes are skipped while this layout or an ancestor is hidden or
                            // detached, so the state stays as it was until the next change or an
                            // explicit refreshFlipState.
                            if (isShown()) {
                                refreshFlipState();
                            }
                        }
                    });
            if (flipStrategy != null) {
                this.flipStrategy = flipStrategy;
                targetView = child;
            }
        }
    }

    /**
     * 如果默认的上/下滚动按钮组显示或位置等不满足需求，支持自定义按钮组
     */
    public void setCustomFlipButtonGroup(FlipButtonGroup flipButtonGroup) {
        // Only a group this layout owns is removed. The new group is not added here, so the caller
        // places it, and while it lives elsewhere updateTargetViewMargins reserves no space for
        // it. Gravity, margins and size set earlier are not copied to it.
        if (this.flipButtonGroup != null && this.flipButtonGroup.getParent() == this) {
            removeView(this.flipButtonGroup);
        }
        this.flipButtonGroup = flipButtonGroup;
        setupFlipButtonGroup();
        requestLayout();
    }

    /**
     * This setter and those below dereference flipButtonGroup directly, so a default or custom
     * group must exist first.
     */
    public void setFlipButtonGroupBorderMode(int borderMode) {
        flipButtonGroup.setBorderMode(borderMode);
    }

    public void setFlipButtonGroupBorderDividers(int borderDividers) {
        flipButtonGroup.setBorderDividers(borderDividers);
    }

    public void setFlipButtonGroupPrevButtonText(String text) {
        flipButtonGroup.setPrevButtonText(text);
    }

    public void setFlipButtonGroupNextButtonText(String text) {
        flipButtonGroup.setNextButtonText(text);
    }

    /**
     * 设置最小的需要展示向上/下滑动按钮的高度，默认为0，即只要有内容就允许翻页
     */
    public void setMinHeightAllowFlip(@Px int minHeightAllowFlip) {
        this.minHeightAllowFlip = minHeightAllowFlip;
        requestLayout();
        invalidate();
    }

    /**
     * Only changes how updateTargetViewMargins treats the target: overlay leaves the target's
     * margins untouched, so the group covers the target's edge.
     */
    public void setFlipButtonGroupDisplayMode(@DisplayMode int displayMode) {
        this.displayMode = displayMode;
        requestLayout();
    }

    public void setFlipButtonGroupGravity(int gravity) {
        this.gravity = gravity;

        // gravity was already stored above, so margin reservation follows it even when these
        // params are not FrameLayout.LayoutParams.
        ViewGroup.LayoutParams params = flipButtonGroup.getLayoutParams();
        if (params instanceof LayoutParams) {
            ((LayoutParams) params).gravity = gravity;
            flipButtonGroup.requestLayout();
        }
    }

    /**
     * These margins are added to the group's measured size when push mode reserves space for it.
     */
    public void setFlipButtonGroupMargin(@Px int left, @Px int top, @Px int right, @Px int bottom) {
        ViewGroup.LayoutParams params = flipButtonGroup.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
            marginLayoutParams.leftMargin = left;
            marginLayoutParams.topMargin = top;
            marginLayoutParams.rightMargin = right;
            marginLayoutParams.bottomMargin = bottom;

            flipButtonGroup.requestLayout();
        }
    }

    /**
     * Expects the group to already have layout params, as it does once added to a parent. Width
     * and height may also be MATCH_PARENT or WRAP_CONTENT.
     */
    public void setFlipButtonGroupSize(@Px int width, @Px int height) {
        ViewGroup.LayoutParams params = flipButtonGroup.getLayoutParams();
        params.width = width;
        params.height = height;
        flipButtonGroup.requestLayout();
    }

    public void setFlipButtonGroupOrientation(int orientation) {
        flipButtonGroup.setOrientation(orientation);
    }

    /**
     * Null until some ViewGroup child has produced a strategy.
     */
    public FlipTarget<? extends View> getFlipStrategy() {
        return flipStrategy;
    }

    private FlipTarget<? extends View> flipStrategy;

    /**
     * 当目标View有内容变化时需要调用此方法更新滚动位置状态.
     */
    public void refreshFlipState() {
        // Nothing to evaluate until addView has accepted a target.
        if (targetView == null || flipStrategy == null) {
            return;
        }

        boolean canScrollUp = canScrollUp();
        boolean canScrollDown = canScrollDown();
        // Example: content at the top with more below gives canScrollUp false and canScrollDown
        // true. With minHeightAllowFlip at 400, a measured height of 600 shows the group with only
        // next enabled, and 300 hides it. The height used is the last measured one.
        boolean flipVisible = (canScrollUp || canScrollDown) && getMeasuredHeight() >= minHeightAllowFlip;
        // canScrollDown changing adds or clears the shadow, so it needs a redraw; a visibility
        // change below forces one as well.
        boolean invalidate = lastCanScrollDown != canScrollDown;
        lastCanScrollDown = canScrollDown;

        // Visibility is set before the margins are computed, and the shadow uses the target's
        // bounds from the last layout pass.
        updateFlipButtonGroup(flipVisible, canScrollUp, canScrollDown);
        updateTargetViewMargins(flipVisible);
        updateShadowBounds(flipStrategy.getOrientation(), canScrollDown);

        // The null check makes the first call always notify; after that, only real changes do.
        // Unboxing happens only after the null check.
        if (lastFlipVisible == null || lastFlipVisible != flipVisible) {
            if (flipButtonVisibleChangedListener != null) {
                flipButtonVisibleChangedListener.onVisibleChanged(flipVisible);
            }
            invalidate = true;
        }
        lastFlipVisible = flipVisible;
        if (invalidate) {
            invalidate();
        }
    }

    private void updateFlipButtonGroup(boolean flipVisible, boolean canScrollUp, boolean canScrollDown) {
        if (flipButtonGroup == null) {
            return;
        }

        // GONE rather than INVISIBLE, so a hidden group takes no space when FrameLayout measures.
        flipButtonGroup.setVisibility(flipVisible ? VISIBLE : GONE);
        flipButtonGroup.setPrevButtonEnable(canScrollUp);
        flipButtonGroup.setNextButtonEnable(canScrollDown);
    }

    /**
     * Push mode reserves room by setting the target's margin on each side named by gravity to the
     * group's measured size plus its margins, or to 0 when hidden; other sides keep their margins.
     * Example: the default CENTER_HORIZONTAL|BOTTOM (0x51) matches only BOTTOM, so a group 54 px
     * tall with a 10 px top margin sets bottomMargin to 64. A group not parented here counts as 0.
     */
    private void updateTargetViewMargins(boolean flipVisible) {
        int flipButtonGroupWidth = 0;
        int flipButtonGroupHeight = 0;

        if (flipButtonGroup != null && flipButtonGroup.getParent() == this) {
            flipButtonGroupWidth = getFlipButtonGroupWidthWithMargin();
            flipButtonGroupHeight = getFlipButtonGroupHeightWithMargin();
        }

        if (displayMode == DISPLAY_MODE_PUSH) {
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) params;
                int topMargin = marginLayoutParams.topMargin;
                int bottomMargin = marginLayoutParams.bottomMargin;
                int leftMargin = marginLayoutParams.leftMargin;
                int rightMargin = marginLayoutParams.rightMargin;

                // The masks compare whole constants. TOP is 0x30 and BOTTOM 0x50, so
                // center_vertical (0x10) matches neither and fill_vertical (0x70) matches both;
                // LEFT 0x03 and RIGHT 0x05 behave the same way horizontally.
                if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                    marginLayoutParams.bottomMargin = flipVisible ? flipButtonGroupHeight : 0;
                }
                if ((gravity & Gravity.TOP) == Gravity.TOP) {
                    marginLayoutParams.topMargin = flipVisible ? flipButtonGroupHeight : 0;
                }
                if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
                    marginLayoutParams.rightMargin = flipVisible ? flipButtonGroupWidth : 0;
                }
                if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
                    marginLayoutParams.leftMargin = flipVisible ? flipButtonGroupWidth : 0;
                }

                // Relayout happens only when a margin really changed, because this runs on every
                // onFlipChanged callback and an unconditional requestLayout would relayout each
                // time.
                if (topMargin != marginLayoutParams.topMargin ||
                        bottomMargin != marginLayoutParams.bottomMargin ||
                        leftMargin != marginLayoutParams.leftMargin ||
                        rightMargin != marginLayoutParams.rightMargin) {
                    targetView.requestLayout();
                }
            }
        } else if (displayMode == DISPLAY_MODE_OVERLAY) {
            // nothing...
        }
    }

    /**
     * Returns the group's last measured width plus its horizontal margins. It does not measure the
     * group itself.
     */
    private int getFlipButtonGroupWidthWithMargin() {
        int width = 0;
        if (flipButtonGroup != null) {
            width = flipButtonGroup.getMeasuredWidth();
            ViewGroup.LayoutParams params = flipButtonGroup.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) params;
                width += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            }
        }
        return width;
    }

    /**
     * Vertical counterpart of the width helper: last measured height plus top and bottom margins.
     */
    private int getFlipButtonGroupHeightWithMargin() {
        int height = 0;
        if (flipButtonGroup != null) {
            height = flipButtonGroup.getMeasuredHeight();
            ViewGroup.LayoutParams params = flipButtonGroup.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) params;
                height += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
        }
        return height;
    }

    /**
     * The shadow exists only while showShadowDivider is set and the target can scroll further;
     * otherwise the bounds become empty. Vertical targets get a band shadowSize tall ending at the
     * target's bottom, with BOTTOM_TOP putting the first color at the bottom and fading upward,
     * then shifted down by yn1. Other orientations get a band ending at the target's right edge
     * that fades leftward, with no shift.
     */
    private void updateShadowBounds(int targetViewOrientation, boolean canScrollDown) {
        shadowBounds.setEmpty();
        if (showShadowDivider && canScrollDown) {
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;

            if (targetViewOrientation == ORIENTATION_VERTICAL) {
                // 左右范围: 0 以TargetView为参照，否则使用本控件的左右
                if (shadowDividerReference == 0) {
                    left = getPaddingLeft();
                    right = left + targetView.getMeasuredWidth();
                } else {
                    // This layout's full width, in its own coordinates, which the canvas uses.
                    left = 0;
                    right = getWidth();
                }

                // 阴影位于TargetView底部
                bottom = targetView.getBottom();
                // Example: a target bottom of 800 and shadowSize 10 give top 790 and bottom 800,
                // before yn1 is added to both.
                top = bottom - shadowSize;
                shadowDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);

                // 整体阴影位移
                top += getResources().getDimensionPixelSize(R.dimen.yn1);
                bottom += getResources().getDimensionPixelSize(R.dimen.yn1);
            } else {
                // 上下范围: 0 以TargetView为参照，否则使用本控件的上下
                if (shadowDividerReference == 0) {
                    top = getPaddingTop();
                    bottom = top + targetView.getMeasuredHeight();
                } else {
                    top = 0;
                    bottom = this.getHeight();
                }

                // 使用TargetView的右边
                right = targetView.getRight();
                left = right - shadowSize;
                shadowDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
            }

            shadowBounds.set(left, top, right, bottom);
        }

        // Always applied, so an empty rect clears any earlier shadow.
        shadowDrawable.setBounds(shadowBounds.left, shadowBounds.top, shadowBounds.right, shadowBounds.bottom);
    }

    /**
     * After the normal measure pass, the group is moved last in child order. It then draws over
     * the target and gets touches before the target, even if children were added after it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 将FlipButtonGroup移动至最顶部
        if (flipButtonGroup != null && flipButtonGroup.getParent() == this) {
            bringChildToFront(flipButtonGroup);
        }
    }

    /**
     * Runs after the children are drawn, so the shadow paints over the target's content.
     */
    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);

        if (!shadowDrawable.getBounds().isEmpty()) {
            shadowDrawable.draw(canvas);
        }
    }

    /**
     * With no strategy, or a NoOpFlipTarget, there is no paging even when a custom callback is
     * set. Otherwise the callback replaces the strategy's own check.
     */
    private boolean canScrollUp() {
        if (flipStrategy == null || flipStrategy instanceof NoOpFlipTarget) {
            return false;
        }

        if (scrollableCallback != null) {
            return scrollableCallback.canScrollUp();
        }
        return flipStrategy.canScrollPrev();
    }

    /**
     * Same precedence as canScrollUp, for the next direction.
     */
    private boolean canScrollDown() {
        if (flipStrategy == null || flipStrategy instanceof NoOpFlipTarget) {
            return false;
        }

        if (scrollableCallback != null) {
            return scrollableCallback.canScrollDown();
        }
        return flipStrategy.canScrollNext();
    }

    /**
     * Takes effect on the next refreshFlipState; null restores the strategy's own checks.
     */
    public void setCustomTargetViewScrollableCallback(TargetViewScrollableCallback callback) {
        this.scrollableCallback = callback;
    }

    /**
     * With a null listener, or one returning false, the click falls back to the default strategy
     * scroll.
     */
    public void setOnFlipButtonClickListener(FlipButtonClickListener listener) {
        this.flipButtonClickListener = listener;
    }

    /**
     * Called from refreshFlipState on the first evaluation and whenever the visibility changes.
     */
    public void setOnFlipButtonVisibleChangedListener(FlipVisibleChangedListener listener) {
        this.flipButtonVisibleChangedListener = listener;
    }

    /**
     * Consulted only when a strategy other than NoOpFlipTarget exists.
     */
    public interface TargetViewScrollableCallback {
        boolean canScrollUp();

        boolean canScrollDown();
    }

    public interface FlipButtonClickListener {
        /**
         * 自己处理翻页逻辑时返回true
         */
        boolean onPrevClick();

        /**
         * 自己处理翻页逻辑时返回true
         */
        boolean onNextClick();
    }

    public interface FlipVisibleChangedListener {
        void onVisibleChanged(boolean visible);
    }

    /**
     * Source-only marker for shadowDividerReference: 0 refers to the target view, and any other
     * value refers to this layout.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShadowDividerReference {
    }
}
