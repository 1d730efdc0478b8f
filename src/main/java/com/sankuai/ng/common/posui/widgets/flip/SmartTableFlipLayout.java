/*
 * Wraps a single SmartTable in a FrameLayout and lays two FlipButtonGroup views over it: one pages
 * up and down, the other pages left and right. Their clicks go to a TableFlipTarget built for that
 * table. The constructors read styled attributes to place, size and label the groups. addView
 * builds the target when the table child arrives, and the table's attach state adds or removes
 * this layout as its global-layout and scroll listener. Each global layout or refreshFlipState
 * call asks the target which directions can scroll, then shows, hides or enables the buttons and
 * widens the table's margins so visible groups do not cover it.
 */
package com.sankuai.ng.common.posui.widgets.flip;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.widget.form.core.SmartTable;
import com.sankuai.ng.widget.form.listener.OnTableScrollListener;

/**
 * 智能表格横竖向滑动布局，xml内只能添加一个SmartTable
 */
public class SmartTableFlipLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener, OnTableScrollListener {

    // 默认使用向下，向右
    private int horizontalGravity = Gravity.BOTTOM;
    /**
     * Both gravity fields are kept in step by the gravity setters. updateTableMargins reads them
     * to decide which side of the table gives room to each group.
     */
    private int verticalGravity = Gravity.RIGHT;
    /**
     * Set once by addView when the first SmartTable child is added; a second one makes addView
     * throw. It stays null if no table is ever added, in which case onGlobalLayout and
     * refreshFlipState do nothing.
     */
    private TableFlipTarget flipTarget;
    /**
     * Read from attribute index 0 at the end of initAttributes and passed to the factory as
     * forceEnable. The constructor runs before XML children are inflated and added, so the value
     * is ready when addView sees the table.
     */
    private boolean flipEnabled;

    // 横向Group
    protected FlipButtonGroup horizontalButtonGroup;
    // 竖向Group
    protected FlipButtonGroup verticalButtonGroup;


    /**
     * Every constructor ends in initAttributes. With no AttributeSet, values come only from the
     * theme or from the default arguments given to each getter.
     */
    public SmartTableFlipLayout(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SmartTableFlipLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SmartTableFlipLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Cleared so onDraw is called for this ViewGroup, which by default skips drawing itself.
        setWillNotDraw(false);
        // Must run before the attribute reads. Adding the groups gives them FrameLayout layout
        // params, which every setter below fetches and changes; without them getLayoutParams would
        // return null.
        createButtonGroups(context);
        // The indices passed to the getters below are positions in this array, not resource ids,
        // so reordering the array changes which attribute each call reads.
        TypedArray ar = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.posui_androidFlipEnable, R.attr.posui_flipButtonGroupArrowIconStyle,
                R.attr.posui_flipButtonGroupBackground, R.attr.posui_flipButtonGroupBorderColor,
                R.attr.posui_flipButtonGroupBorderDividers, R.attr.posui_flipButtonGroupBorderMode,
                R.attr.posui_flipButtonGroupBorderSize, R.attr.posui_flipButtonGroupDisplayMode,
                R.attr.posui_flipButtonGroupGravity, R.attr.posui_flipButtonGroupLayoutHeight,
                R.attr.posui_flipButtonGroupLayoutWidth, R.attr.posui_flipButtonGroupMarginBottom,
                R.attr.posui_flipButtonGroupMarginLeft, R.attr.posui_flipButtonGroupMarginRight,
                R.attr.posui_flipButtonGroupMarginTop, R.attr.posui_flipButtonGroupMinHeight,
                R.attr.posui_flipButtonGroupMinWidth, R.attr.posui_flipButtonGroupNextButtonPaddingBottom,
                R.attr.posui_flipButtonGroupNextButtonPaddingLeft, R.attr.posui_flipButtonGroupNextButtonPaddingRight,
                R.attr.posui_flipButtonGroupNextButtonPaddingTop, R.attr.posui_flipButtonGroupNextButtonText,
                R.attr.posui_flipButtonGroupNextIconGravity, R.attr.posui_flipButtonGroupOrientation,
                R.attr.posui_flipButtonGroupPrevButtonPaddingBottom, R.attr.posui_flipButtonGroupPrevButtonPaddingLeft,
                R.attr.posui_flipButtonGroupPrevButtonPaddingRight, R.attr.posui_flipButtonGroupPrevButtonPaddingTop,
                R.attr.posui_flipButtonGroupPrevButtonText, R.attr.posui_flipButtonGroupPrevIconGravity,
                R.attr.posui_flipButtonGroupSolidColor, R.attr.posui_hasDefaultFlipButtonGroup,
                R.attr.posui_scrollTargetView, R.attr.posui_shadowDividerReference, R.attr.posui_showShadowDivider});

        // 竖向默认图片和位置
        setVerticalButtonGroupGravity(ar.getInt(14, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        // 竖向默认padding
        verticalButtonGroup.setOrientation(LinearLayout.VERTICAL);

        // Margins are passed as left, top, right, bottom, each falling back to a dimension
        // resource when the attribute is absent. updateTableMargins later reads these same margins
        // when sizing the table.
        setVerticalButtonGroupMargin(ar.getDimensionPixelSize(18, getResources().getDimensionPixelSize(R.dimen.xn12)),
                ar.getDimensionPixelSize(20, getResources().getDimensionPixelSize(R.dimen.yn12)),
                ar.getDimensionPixelSize(19, getResources().getDimensionPixelSize(R.dimen.xn12)),
                ar.getDimensionPixelSize(17, getResources().getDimensionPixelSize(R.dimen.yn12)));
        // 竖向默认文字
        verticalButtonGroup.setPrevButtonText(ar.hasValue(24) ? ar.getString(24) : "向上滑");
        verticalButtonGroup.setNextButtonText(ar.hasValue(23) ? ar.getString(23) : "向下滑");
        // 竖向默认宽高
        setVerticalButtonGroupSize(ar.getLayoutDimension(16, getResources().getDimensionPixelSize(R.dimen.xn64)),
                ar.getLayoutDimension(15, getResources().getDimensionPixelSize(R.dimen.yn330)));
        // 竖向默认icon
        verticalButtonGroup.setIcon(LinearLayout.VERTICAL, Gravity.TOP, Gravity.BOTTOM);


        // 横向默认图片和位置
        setHorizontalButtonGroupGravity(ar.getInt(2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // 横向默认padding
        horizontalButtonGroup.setOrientation(LinearLayout.HORIZONTAL);

        // Same pattern as the vertical group: each side falls back to a dimension resource.
        setHorizontalButtonGroupMargin(ar.getDimensionPixelSize(6, getResources().getDimensionPixelSize(R.dimen.xn12)),
                ar.getDimensionPixelSize(8, getResources().getDimensionPixelSize(R.dimen.yn12)),
                ar.getDimensionPixelSize(7, getResources().getDimensionPixelSize(R.dimen.xn12)),
                ar.getDimensionPixelSize(5, getResources().getDimensionPixelSize(R.dimen.yn12)));
        // 横向默认文字
        horizontalButtonGroup.setPrevButtonText(ar.hasValue(12) ? ar.getString(12) : "向左滑");
        horizontalButtonGroup.setNextButtonText(ar.hasValue(11) ? ar.getString(11) : "向右滑");
        // 横向默认宽高
        setHorizontalButtonGroupSize(ar.getLayoutDimension(4, getResources().getDimensionPixelSize(R.dimen.xn316)),
                ar.getLayoutDimension(3, getResources().getDimensionPixelSize(R.dimen.yn54)));
        // 横向默认icon
        horizontalButtonGroup.setIcon(LinearLayout.HORIZONTAL, Gravity.LEFT, Gravity.RIGHT);

        // Defaults to false, so without the attribute the factory decides from the setting and
        // device state alone.
        flipEnabled = ar.getBoolean(0, false);
        // Recycled only after the last read; the array must not be used after this.
        ar.recycle();

    }

    /**
     * 设置垂直组的大小
     *
     * @param width  宽 pix
     * @param height 高 pix
     */
    public void setVerticalButtonGroupSize(int width, int height) {
        // Relies on createButtonGroups having already given the group layout params.
        // getLayoutDimension can return MATCH_PARENT or WRAP_CONTENT as well as pixel sizes, and
        // both kinds are stored as they are.
        ViewGroup.LayoutParams lp = verticalButtonGroup.getLayoutParams();
        lp.width = width;
        lp.height = height;
        verticalButtonGroup.requestLayout();
    }

    /**
     * 设置水平组的大小
     *
     * @param width  宽 pix
     * @param height 高 pix
     */
    public void setHorizontalButtonGroupSize(int width, int height) {
        // Same as the vertical size setter, for the horizontal group.
        ViewGroup.LayoutParams lp = horizontalButtonGroup.getLayoutParams();
        lp.width = width;
        lp.height = height;
        horizontalButtonGroup.requestLayout();
    }

    /**
     * 水平按钮组margin
     *
     * @param left   左边距 pix
     * @param top    上边距 pix
     * @param right  右边距 pix
     * @param bottom 下边距 pix
     */
    public void setHorizontalButtonGroupMargin(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams lp = horizontalButtonGroup.getLayoutParams();
        // FrameLayout params are MarginLayoutParams, so this branch runs for the groups added
        // here; any other params type is left unchanged.
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams mp = (MarginLayoutParams) lp;
            mp.leftMargin = left;
            mp.topMargin = top;
            mp.rightMargin = right;
            mp.bottomMargin = bottom;
            horizontalButtonGroup.requestLayout();
        }
    }

    /**
     * 垂直按钮组margin
     *
     * @param left   左边距 pix
     * @param top    上边距 pix
     * @param right  右边距 pix
     * @param bottom 下边距 pix
     */
    public void setVerticalButtonGroupMargin(int left, int top, int right, int bottom) {
        // Same as the horizontal margin setter, for the vertical group.
        ViewGroup.LayoutParams lp = verticalButtonGroup.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams mp = (MarginLayoutParams) lp;
            mp.leftMargin = left;
            mp.topMargin = top;
            mp.rightMargin = right;
            mp.bottomMargin = bottom;
            verticalButtonGroup.requestLayout();
        }
    }

    /**
     * 设置垂直按钮组位置
     *
     * @param gravity {@link android.view.Gravity}
     */
    public void setVerticalButtonGroupGravity(int gravity) {
        // The field is stored even when the params check fails, so updateTableMargins still uses
        // the new gravity.
        verticalGravity = gravity;
        ViewGroup.LayoutParams lp = verticalButtonGroup.getLayoutParams();
        // LayoutParams here is FrameLayout.LayoutParams, whose gravity places the child inside
        // this layout.
        if (lp instanceof LayoutParams) {
            ((LayoutParams) lp).gravity = gravity;
            verticalButtonGroup.requestLayout();
        }
    }

    /**
     * 设置水平按钮组位置
     *
     * @param gravity {@link android.view.Gravity}
     */
    public void setHorizontalButtonGroupGravity(int gravity) {
        // Stores the gravity for updateTableMargins, then applies it to the horizontal group's
        // FrameLayout params.
        horizontalGravity = gravity;
        ViewGroup.LayoutParams lp = horizontalButtonGroup.getLayoutParams();
        if (lp instanceof LayoutParams) {
            ((LayoutParams) lp).gravity = gravity;
            horizontalButtonGroup.requestLayout();
        }
    }

    /**
     * Both groups start VISIBLE; updateButtonGroups later hides any group whose axis cannot
     * scroll. Clicks are forwarded to flipTarget, which addView assigns when a SmartTable is
     * added.
     */
    private void createButtonGroups(Context context) {
        // 创建两个button组
        horizontalButtonGroup = new FlipButtonGroup(context);
        horizontalButtonGroup.setVisibility(VISIBLE);
        horizontalButtonGroup.setOnFlipButtonClickListener(new FlipButtonGroup.OnFlipButtonClickListener() {
            @Override
            public void onPrevClick() {
                // On the horizontal group, prev maps to left and next to right; the vertical group
                // maps prev to up and next to down.
                flipTarget.scrollLeft();
            }

            @Override
            public void onNextClick() {
                flipTarget.scrollRight();
            }
        });
        verticalButtonGroup = new FlipButtonGroup(context);
        verticalButtonGroup.setVisibility(VISIBLE);
        verticalButtonGroup.setOnFlipButtonClickListener(new FlipButtonGroup.OnFlipButtonClickListener() {
            @Override
            public void onPrevClick() {
                flipTarget.scrollUp();
            }

            @Override
            public void onNextClick() {
                flipTarget.scrollDown();
            }
        });
        // The groups are added before any XML child, so in child order they come before the table
        // until onMeasure moves them to the front.
        addView(horizontalButtonGroup);
        addView(verticalButtonGroup);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The super call comes first so the child is in place before the target is built. The
        // group views from createButtonGroups also pass through here but are not SmartTable, so
        // they are skipped.
        super.addView(child, index, params);
        if (child instanceof SmartTable) {
            if (flipTarget != null) {
                throw new IllegalArgumentException("最多只能添加一个支持滑动的控件");
            }
            // The factory may return a passive target when flipping is off; in either case the
            // target's view gets the attach listener below.
            flipTarget = TableFlipFactory.createTableFlipTarget(child, flipEnabled);
            // The layout's listeners on the table are added on attach and removed on detach, so
            // their lifetime follows the table's window attachment.
            flipTarget.getView().addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(final View v) {
                    attachTableListener();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    detachTableListener();
                }
            });
        }
    }

    /**
     * Runs on every global layout of the table and from refreshFlipState. A group is shown when
     * either of its two directions can scroll and set to GONE otherwise, and each button is
     * enabled for its own direction. Example: a table at the top that can still scroll down shows
     * the vertical group with up disabled and down enabled.
     */
    private void updateButtonGroups(SmartTable tableView) {
        boolean needShowVButtonGroup = false;
        boolean needShowHButtonGroup = false;

        // 设置滚动按钮状态
        boolean canScrollUp = flipTarget.canScrollUp();
        boolean canScrollDown = flipTarget.canScrollDown();
        boolean canScrollLeft = flipTarget.canScrollLeft();
        boolean canScrollRight = flipTarget.canScrollRight();

        if (canScrollDown || canScrollUp) {
            needShowVButtonGroup = true;
        }
        if (canScrollLeft || canScrollRight) {
            needShowHButtonGroup = true;
        }

        verticalButtonGroup.setVisibility(needShowVButtonGroup ? VISIBLE : GONE);
        horizontalButtonGroup.setVisibility(needShowHButtonGroup ? VISIBLE : GONE);

        verticalButtonGroup.setPrevButtonEnable(canScrollUp);
        verticalButtonGroup.setNextButtonEnable(canScrollDown);
        horizontalButtonGroup.setPrevButtonEnable(canScrollLeft);
        horizontalButtonGroup.setNextButtonEnable(canScrollRight);

        updateTableMargins(tableView, needShowVButtonGroup, needShowHButtonGroup);
    }

    /**
     * Each table margin becomes the full size of the group docked on that side, including the
     * group's own margins. When no group is docked there, it falls back to that group's margin on
     * that side. Example: a visible vertical group measured 64 px wide with 12 px side margins,
     * docked RIGHT, gives the table an 88 px right margin and a 12 px left margin.
     */
    private void updateTableMargins(SmartTable tableView, boolean needShowVButtonGroup, boolean needShowHButtonGroup) {
        // 根据是否需要改变外边距进行重绘
        int vButtonGroupWidth = getButtonGroupWidthWithMargin();
        int hButtonGroupHeight = getButtonGroupHeightWithMargin();
        int topMargin = 0;
        int bottomMargin = 0;
        int leftMargin = 0;
        int rightMargin = 0;
        ViewGroup.LayoutParams lpButtonGroup = horizontalButtonGroup.getLayoutParams();
        if (lpButtonGroup instanceof MarginLayoutParams) {
            MarginLayoutParams mp = (MarginLayoutParams) lpButtonGroup;
            topMargin = mp.topMargin;
            bottomMargin = mp.bottomMargin;
        }
        lpButtonGroup = verticalButtonGroup.getLayoutParams();
        if (lpButtonGroup instanceof MarginLayoutParams) {
            MarginLayoutParams mp = (MarginLayoutParams) lpButtonGroup;
            leftMargin = mp.leftMargin;
            rightMargin = mp.rightMargin;
        }
        ViewGroup.LayoutParams lpGridView = tableView.getLayoutParams();
        if (lpGridView instanceof MarginLayoutParams) {
            MarginLayoutParams mpGridView = (MarginLayoutParams) lpGridView;
            int l = mpGridView.topMargin;
            int t = mpGridView.bottomMargin;
            int r = mpGridView.leftMargin;
            int b = mpGridView.rightMargin;
            // The bit tests let combined gravities work. RIGHT|CENTER_VERTICAL contains every bit
            // of RIGHT but not every bit of LEFT, so only the right margin grows.
            mpGridView.rightMargin = (needShowVButtonGroup && ((verticalGravity & Gravity.RIGHT) == Gravity.RIGHT) ? vButtonGroupWidth : rightMargin);
            mpGridView.leftMargin = (needShowVButtonGroup && ((verticalGravity & Gravity.LEFT) == Gravity.LEFT) ? vButtonGroupWidth : leftMargin);
            mpGridView.bottomMargin = needShowHButtonGroup && ((horizontalGravity & Gravity.BOTTOM) == Gravity.BOTTOM) ? hButtonGroupHeight : bottomMargin;
            mpGridView.topMargin = (needShowHButtonGroup && ((horizontalGravity & Gravity.TOP) == Gravity.TOP) ? hButtonGroupHeight : topMargin);
            // Layout is requested only when a margin really changed. This runs inside
            // onGlobalLayout, and an unconditional request would start another layout pass that
            // calls back here without end.
            if (l != mpGridView.topMargin || t != mpGridView.bottomMargin ||
                    r != mpGridView.leftMargin || b != mpGridView.rightMargin) {
                tableView.requestLayout();
            }
        }
    }

    /**
     * Uses the last measured width, so the result reflects the most recent measure pass, not sizes
     * just set by setVerticalButtonGroupSize.
     */
    private int getButtonGroupWidthWithMargin() {
        // warning: 当button宽度变化时这里要改，可以监听onGlobalLayout?
        // 或这里只做初始化
        int w = verticalButtonGroup.getMeasuredWidth();
        ViewGroup.LayoutParams lp = verticalButtonGroup.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams mp = (MarginLayoutParams) lp;
            w += mp.leftMargin + mp.rightMargin;
        }
        return w;
    }

    /**
     * Same as the width helper, but adds the horizontal group's top and bottom margins to its
     * measured height.
     */
    private int getButtonGroupHeightWithMargin() {
        int h = horizontalButtonGroup.getMeasuredHeight();
        ViewGroup.LayoutParams lp = horizontalButtonGroup.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams mp = (MarginLayoutParams) lp;
            h += mp.topMargin + mp.bottomMargin;
        }
        return h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are reordered after measuring so both groups come last in drawing order and
        // appear above the table. The horizontal group is moved last, so it is topmost where the
        // two overlap.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 重新将组件带到前台
        bringChildToFront(verticalButtonGroup);
        bringChildToFront(horizontalButtonGroup);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the target's own listeners are removed here; the layout's listeners on the table
        // are removed by the detach callback set in addView.
        super.onDetachedFromWindow();
        if (flipTarget != null) {
            flipTarget.detachListeners();
        }
    }

    /**
     * Called from the attach callback set in addView. It registers this layout for the table's
     * global layout passes and, for a SmartTable, its scroll events.
     */
    private void attachTableListener() {
        if (flipTarget != null) {
            View target = flipTarget.getView();
            target.getViewTreeObserver().addOnGlobalLayoutListener(this);
            if (target instanceof SmartTable) {
                ((SmartTable) target).setScrollListener(this);
            }
        }
    }

    /**
     * Undoes attachTableListener, and clears the table's scroll listener by passing null.
     */
    private void detachTableListener() {
        if (flipTarget != null) {
            View target = flipTarget.getView();
            target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (target instanceof SmartTable) {
                ((SmartTable) target).setScrollListener(null);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Button updates run only for a SmartTable view, because updateButtonGroups works with the
        // table's margin params.
        if (flipTarget != null && flipTarget.getView() instanceof SmartTable) {
            updateButtonGroups((SmartTable) flipTarget.getView());
        }
    }

    /**
     * 刷新滑动状态
     */
    public void refreshFlipState() {
        // Does the same work as onGlobalLayout, for callers that need it outside a layout pass.
        if (flipTarget != null && flipTarget.getView() instanceof SmartTable) {
            updateButtonGroups((SmartTable) flipTarget.getView());
        }
    }
}
