/*
 * Shows a one-off tip bubble with an arrow, built on PopupWindow, next to an anchor view. Builder
 * collects the options and builds a TipsView, fixing its container size, paddings and text size at
 * build time. Each show call inflates a fresh content view, styles and measures it, and picks the
 * placement strategy for the resolved direction. The result is clamped into the container and
 * handed to a new PopupWindow. A static set tracks showing tips; the internal dismiss listener
 * undoes all per-show state, and a tip can be shown again only after it is dismissed.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * tip弹出窗口，基于PopupWindow实现
 */
public final class TipsView {


    private static final String TAG = "TipsView";

    /**
     * Internal close modes; Builder.build maps the public CloseMode values onto these two, and
     * any other builder value leaves CLOSE_HIDDEN.
     */
    private static final int CLOSE_HIDDEN = 0;
    private static final int CLOSE_SHOWN = 1;

    public static final int DEFAULT_MARGIN = ResourceUtils.getDimensionPixelSize(R.dimen.dp_5);

    private String content = "";
    /**
     * Width and height of the area the tip must fit in, taken from the parent, the window's decor
     * view or the display in build; x is width, y is height.
     */
    private Point screenSize = new Point();
    /**
     * Padding across the arrow axis, applied to the root view in applyContentPadding; it is
     * horizontal for TOP or BOTTOM and vertical for LEFT or RIGHT.
     */
    private int crossAxisPadding = 0;
    private int mainAxisPadding = 0;
    private int textSize = 0;
    /**
     * When set, anchor and clamp math run in this group's coordinates, and its window location is
     * added just before showing.
     */
    private ViewGroup anchorParent;
    private int closeMode = CLOSE_HIDDEN;
    private boolean outsideTouchable = false;
    private View.OnClickListener clickListener;
    private PopupWindow.OnDismissListener dismissListener;
    /**
     * Set true only after showPopup and cleared by the dismiss listener; isShowing also needs
     * popupWindow to be non-null.
     */
    private volatile boolean showing = false;
    private boolean darkStyle = false;
    /**
     * A negative value means the content group keeps the padding from its layout, so 0 is still a
     * valid override.
     */
    private int paddingLeft = -1;
    private int paddingRight = -1;
    private int paddingTop = -1;
    private int paddingBottom = -1;
    /**
     * 多项提示之间的间距（像素），作为内容行的额外行距；0 不加间距
     */
    private int itemSpacing = 0;

    /**
     * Shared by all instances: show adds the tip and the dismiss listener removes it. Because
     * equals and hashCode use only content, two tips with the same text count as one entry.
     */
    private static Set<TipsView> sShowingTips = new HashSet<>();
    private PopupWindow popupWindow;

    /**
     * Runs once per shown popup and resets everything show set up, so the same TipsView may be
     * shown again.
     */
    private PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Cleared before the user listener runs, so isShowing already returns false inside
            // that callback.
            showing = false;
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            // Detaches itself and drops the window, so the next show creates a new PopupWindow and
            // dismiss does nothing until then.
            if (popupWindow != null) {
                popupWindow.setOnDismissListener(null);
                popupWindow = null;
            }
            sShowingTips.remove(TipsView.this);

            // Listeners are cleared after the first dismiss, so a later show of the same instance
            // has no click or dismiss callbacks.
            dismissListener = null;
            clickListener = null;
        }
    };

    private TipsView() {}

    /**
     * @return 弹窗是否正在显示
     */
    public boolean isShowing() {
        // Both checks are needed: popupWindow is null before the first show and after a dismiss.
        return popupWindow != null && showing;
    }

    /**
     * 关闭弹窗
     * <p>
     * 注意：该方法只有在弹窗正在显示时才有作用
     */
    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Turns the AUTO values into a fixed direction by comparing the anchor center with the
     * container's midpoint. Other values pass through unchanged.
     */
    private int resolveDirection(int direction, ScreenSize screenSize, Anchor anchor) {
        if (direction == Direction.AUTO_VERTICAL) {
            // Example: height 800 and centerY 300 gives 300 < 500, so TOP is chosen. createPlacer
            // then puts the tip below the anchor, into the larger space.
            return anchor.centerY < screenSize.height - anchor.centerY /*anchor竖直方向偏上*/ ? Direction.TOP : Direction.BOTTOM;
        } else if (direction == Direction.AUTO_HORIZONTAL) {
            return anchor.centerX < screenSize.width - anchor.centerX /*anchor水平方向偏左*/ ? Direction.LEFT : Direction.RIGHT;
        } else {
            return direction;
        }
    }

    /**
     * Hides all four arrows and shows only the one for the direction. An unknown direction leaves
     * every arrow hidden but still returns the top arrow, so later sizing code always gets a view.
     */
    private View selectArrow(View root, int direction) {
        View arrowTop = root.findViewById(R.id.view_arrow_top);
        View arrowBottom = root.findViewById(R.id.view_arrow_bottom);
        View arrowLeft = root.findViewById(R.id.view_arrow_left);
        View arrowRight = root.findViewById(R.id.view_arrow_right);
        arrowTop.setVisibility(View.GONE);
        arrowBottom.setVisibility(View.GONE);
        arrowLeft.setVisibility(View.GONE);
        arrowRight.setVisibility(View.GONE);
        View arrow = arrowTop;
        switch (direction) {
            case Direction.TOP: {
                arrow = arrowTop;
                arrow.setVisibility(View.VISIBLE);
                break;
            }
            case Direction.BOTTOM: {
                arrow = arrowBottom;
                arrow.setVisibility(View.VISIBLE);
                break;
            }
            case Direction.LEFT: {
                arrow = arrowLeft;
                arrow.setVisibility(View.VISIBLE);
                break;
            }
            case Direction.RIGHT: {
                arrow = arrowRight;
                arrow.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
        return arrow;
    }


    /**
     * 使用匹配content view的大小以实现自适应（匹配空间）
     * <p>
     * 注意：请使用{@link Builder#build()}来实例化该PopWindow
     *
     * @param anchor    锚点
     */
    public TipsView show(View anchor) {
        // AUTO_VERTICAL, so the tip goes above or below the anchor, whichever side has more room.
        return showAtDirection(anchor, Direction.AUTO_VERTICAL);
    }

    /**
     * 使用匹配content view的大小以实现自适应（匹配空间）
     * <p>
     * 注意：请使用{@link Builder#build()}来实例化该PopWindow
     *
     * @param anchor    锚点
     * @param direction 显示在锚点的哪个方向
     */
    public TipsView showAtDirection(View anchor, int direction) {
        return showWithOffset(anchor, direction, 0, 0);
    }

    /**
     * 在anchor基础上加上x、y的偏移进行显示
     *
     * @param anchor            锚点
     * @param direction         显示在锚点的哪个方向
     * @param xOff              x轴偏移
     * @param yOff              y轴偏移
     */
    public TipsView showWithOffset(View anchor,
                                   int direction,
                                   final int xOff, final int yOff) {
        if (isShowing()) {
            return this;
        }
        // Copied from the Point set in build; every placement and clamp step below works in this
        // container's coordinates.
        ScreenSize screenSize = new ScreenSize(TipsView.this.screenSize.x, TipsView.this.screenSize.y);

        // The anchor must be measured and attached first, because its location and size are read
        // now.
        Anchor target = computeAnchor(anchor);
        final int directionResolved = resolveDirection(direction, screenSize, target);
        LayoutInflater layoutInflater = LayoutInflater.from(AppContext.getContext());
        // A new content view is inflated on every show, so styling and padding are applied fresh
        // each time.
        final View root = layoutInflater.inflate(R.layout.view_tip_view_content, null, false);
        if (darkStyle) {
            applyDarkStyle(root);
        }
        // Padding on the inner content group; applyContentPadding then sets the root padding,
        // which the Frame records for the arrow math.
        applyPadding(root);
        applyContentPadding(root, directionResolved);
        TextView tvContent = (TextView) root.findViewById(R.id.tv_content);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvContent.setText(content);
        if (itemSpacing > 0) {
            tvContent.setLineSpacing(itemSpacing, 1f);
        }
        setupCloseButton(root);
        View arrow = selectArrow(root, directionResolved);
        // Measured before placement, because the placers need the tip's full size including root
        // padding, and the chosen arrow's size.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final Size arrowSize = new Size(arrow.getMeasuredWidth(), arrow.getMeasuredHeight());
        final Frame frame = new Frame(root.getMeasuredWidth(), root.getMeasuredHeight(),
                root.getPaddingTop(), root.getPaddingBottom(), root.getPaddingLeft(), root.getPaddingRight());

        // The placer returns where the arrow sits inside the tip and where the tip's top-left
        // goes, both before the caller's offsets.
        Placement placement = createPlacer(directionResolved).place(frame, arrowSize, screenSize, target);
        arrow.setX(placement.arrow.x);
        arrow.setY(placement.arrow.y);
        // User offsets are added before clamping, so they can never push the tip outside the
        // container.
        int xFinal = placement.position.x + xOff;
        int yFinal = placement.position.y + yOff;

        // Keeps the tip inside the container on each axis. Example: width 1080, tip 400 wide,
        // xFinal 800 gives 800 + 400 > 1080, so xFinal becomes 680.
        if (xFinal < 0) {
            xFinal = 0;
        } else if (xFinal + root.getMeasuredWidth() > screenSize.width) {
            xFinal = screenSize.width - root.getMeasuredWidth();
        }
        if (yFinal < 0) {
            yFinal = 0;
        } else if (yFinal + root.getMeasuredHeight() > screenSize.height) {
            yFinal = screenSize.height - root.getMeasuredHeight();
        }

        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // The clamp above is in anchorParent coordinates, so the group's window position is added
        // only afterwards to get window coordinates for showAtLocation.
        if (anchorParent != null) {
            int[] location = new int[2];
            anchorParent.getLocationInWindow(location);
            xFinal += location[0];
            yFinal += location[1];
        }

        // The popup is registered and marked showing even if showAtLocation failed, because
        // showPopup logs the error and does not rethrow it.
        showPopup(root, anchor, xFinal, yFinal);
        sShowingTips.add(this);
        showing = true;
        return this;
    }

    /**
     * Uses the builder's explicit padding for each side that is 0 or more, and otherwise keeps the
     * padding the layout gave the content group.
     */
    private void applyPadding(View root) {
        ConstraintLayout groupContent = (ConstraintLayout) root.findViewById(R.id.view_content);
        int paddingLeft00 = this.paddingLeft < 0 ? groupContent.getPaddingLeft() : this.paddingLeft;
        int paddingRight00 = this.paddingRight < 0 ? groupContent.getPaddingRight() : this.paddingRight;
        int paddingTop00 = this.paddingTop < 0 ? groupContent.getPaddingTop() : this.paddingTop;
        int paddingBottom00 = this.paddingBottom < 0 ? groupContent.getPaddingBottom() : this.paddingBottom;
        groupContent.setPadding(paddingLeft00, paddingTop00, paddingRight00, paddingBottom00);
    }

    /**
     * Swaps all four arrow images, not only the visible one, because selectArrow runs later and
     * may show any of them.
     */
    private void applyDarkStyle(View root) {
        ImageView arrowTop = (ImageView) root.findViewById(R.id.view_arrow_top);
        ImageView arrowBottom = (ImageView) root.findViewById(R.id.view_arrow_bottom);
        ImageView arrowLeft = (ImageView) root.findViewById(R.id.view_arrow_left);
        ImageView arrowRight = (ImageView) root.findViewById(R.id.view_arrow_right);
        arrowTop.setImageResource(R.drawable.nw_ic_tip_dark_view_anchor_top);
        arrowBottom.setImageResource(R.drawable.nw_ic_tip_dark_view_anchor_bottom);
        arrowLeft.setImageResource(R.drawable.nw_ic_tip_dark_view_anchor_left);
        arrowRight.setImageResource(R.drawable.nw_ic_tip_dark_view_anchor_right);
        View groupContent = root.findViewById(R.id.view_content);
        groupContent.setBackgroundResource(R.drawable.widget_mobile_ic_tip_dark_view_background);
        TextView textView = (TextView) root.findViewById(R.id.tv_content);
        textView.setTextColor(textView.getResources().getColor(R.color.NcWhite));
    }

    /**
     * The popup is sized exactly to the measured content. Gravity.NO_GRAVITY makes x and y window
     * coordinates of the top-left corner, and the anchor only supplies the window.
     */
    private void showPopup(View root, View anchor, int x, int y) {
        popupWindow = new PopupWindow();
        popupWindow.setWidth(root.getMeasuredWidth());
        popupWindow.setHeight(root.getMeasuredHeight());
        popupWindow.setContentView(root);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setClippingEnabled(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT < 23) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // The internal listener must be attached before showing, or the shared set and the showing
        // flag would not be reset on dismiss.
        popupWindow.setOnDismissListener(internalDismissListener);
        // Failures from showing the window are logged here and not passed to the caller.
        try {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        } catch (Exception e) {
            Logger2.e(TAG, "TipsView show error: " + e.getMessage(), e);
        }
    }

    /**
     * The confirm text uses the same size as the content. The close group is visible and clickable
     * only in CLOSE_SHOWN.
     */
    private void setupCloseButton(View root) {
        TextView okView = (TextView) root.findViewById(R.id.view_ok);
        View close = root.findViewById(R.id.view_group_close);
        okView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        switch (closeMode) {
            case CLOSE_HIDDEN: {
                close.setVisibility(View.GONE);
                okView.setVisibility(View.GONE);
                break;
            }
            case CLOSE_SHOWN: {
                close.setVisibility(View.VISIBLE);
                okView.setVisibility(View.VISIBLE);
                // A click runs the user's click listener first and then dismisses the tip through
                // handleClick.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClick(v);
                    }
                });
                break;
            }
            default:
                break;
        }
    }


    /**
     * The listener is called before dismiss, because the dismiss listener clears clickListener.
     */
    final void handleClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        dismiss();
    }

    /**
     * The main axis is the one the arrow points along. Example: for TOP, top and bottom padding
     * are mainAxisPadding and left and right are crossAxisPadding.
     */
    private void applyContentPadding(View root, int directionResolved) {
        int left, right, top, bottom;
        if (directionResolved == Direction.TOP || directionResolved == Direction.BOTTOM) {
            top = bottom = mainAxisPadding;
            left = right = crossAxisPadding;
        } else {
            left = right = mainAxisPadding;
            top = bottom = crossAxisPadding;
        }
        root.setPadding(left, top, right, bottom);
    }

    private boolean hasShowingDuplicate() {
        for (TipsView tipsView : sShowingTips) {
            if (tipsView.equals(this)) {
                if (tipsView.isShowing()) {
                    return true;
                } else {
                    sShowingTips.remove(tipsView);
                }
            }
        }
        return false;
    }

    /**
     * Returns the anchor's center and measured size in window coordinates, or in anchorParent
     * coordinates when a parent is set, to match the coordinates of screenSize.
     */
    private Anchor computeAnchor(View anchor) {
        int[] location = new int[2];
        Rect rect;
        if (anchorParent == null) {
            anchor.getLocationInWindow(location);
        } else {
            // Only the parent branch maps through the view tree, so the anchor must be a
            // descendant of anchorParent.
            rect = new Rect();
            //ViewGroup中View的绘制位置，是相对于自己坐标系的
            anchor.getDrawingRect(rect);
            //偏移一下，得到View在anchorParent坐标系中的位置
            anchorParent.offsetDescendantRectToMyCoords(anchor, rect);
            location[0] = rect.left;
            location[1] = rect.top;
        }
        //再通过top和left，计算出anchor的中心点
        int anchorCenterX = location[0] + anchor.getWidth() / 2;
        // Integer division: a view with left 100 and width 61 gives center 130.
        int anchorCenterY = location[1] + anchor.getHeight() / 2;
        // The center uses getWidth and getHeight, while the size stored for the placers comes from
        // the measured values.
        return new Anchor(anchorCenterX, anchorCenterY, anchor.getMeasuredWidth(), anchor.getMeasuredHeight());
    }

    /**
     * The direction names the arrow, and the tip goes on the opposite side: TOP shows the top
     * arrow with the tip below the anchor, and LEFT shows the left arrow with the tip to the
     * right. Unknown values fall back to the below placement.
     */
    private Placer createPlacer(int directionResolved) {
        Placer placer;
        switch (directionResolved) {
            case Direction.TOP:
                placer = new BottomPlacer();
                break;
            case Direction.BOTTOM:
                placer = new TopPlacer();
                break;
            case Direction.LEFT:
                placer = new RightPlacer();
                break;
            case Direction.RIGHT:
                placer = new LeftPlacer();
                break;
            default:
                placer = new BottomPlacer();
                break;
        }
        return placer;
    }

    /**
     * Compares two pixel lengths against the dp_50 dimension. Example: if it resolves to 150 px,
     * 1080 and 900 differ by 180, so they are far apart.
     */
    private static boolean isFarApart(int a, int b) {
        return Math.abs(a - b) > ResourceUtils.getDimensionPixelSize(R.dimen.dp_50);
    }

    /**
     * Equality depends only on content text, and null content equals null content; hashCode below
     * matches this.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TipsView && (content != null ? content.equals(((TipsView) o).content) : ((TipsView) o).content == null));
    }

    @Override
    public int hashCode() {
        return content != null ? content.hashCode() : 0;
    }

    /**
     * Places the tip just right of the anchor, centered vertically on it. The arrow offset stays
     * at (0, 0), and running out of room is only logged; the clamp in showWithOffset moves the tip
     * back.
     */
    private static class RightPlacer extends Placer {

        @Override
        protected Placement place(Frame frame,
                                  Size arrowSize,
                                  ScreenSize screenSize,
                                  Anchor anchor) {
            Placement placement = new Placement();
            // Example: centerX 200 and width 100 put the tip's left edge at 250, the anchor's
            // right edge.
            placement.position.x = anchor.centerX + anchor.width / 2;
            placement.position.y = anchor.centerY - frame.height / 2;

            // Space from the anchor's right edge to the container's right edge.
            int rightAvailableW = screenSize.width - (anchor.centerX + anchor.width / 2);
            //如果右侧越界
            if (rightAvailableW < frame.width) {
                Log.d(TAG, "右侧越界");
            }
            return placement;
        }

    }

    /**
     * Mirror of RightPlacer: the tip's right edge meets the anchor's left edge, and overflow is
     * only logged.
     */
    private static class LeftPlacer extends Placer {

        @Override
        protected Placement place(Frame frame,
                                  Size arrowSize,
                                  ScreenSize screenSize,
                                  Anchor anchor) {
            Placement placement = new Placement();
            // Example: centerX 500, anchor width 100 and tip width 300 give x = 500 - 50 - 300 =
            // 150.
            placement.position.x = anchor.centerX - anchor.width / 2 - frame.width;
            placement.position.y = anchor.centerY - frame.height / 2;

            int leftAvailableW = anchor.centerX - anchor.width / 2;
            //如果左侧越界
            if (leftAvailableW < frame.width) {
                Log.d(TAG, "左侧越界");
            }
            return placement;
        }

    }

    /**
     * Puts the tip below the anchor, horizontally centered on it; ArrowPlacer supplies the arrow's
     * x.
     */
    private static class BottomPlacer extends ArrowPlacer {

        @Override
        protected Point computeOffset(Frame frame, Anchor anchor) {
            Point offset = new Point();
            offset.x = anchor.centerX - frame.width / 2;
            // The anchor's bottom edge, so the tip's top touches it.
            offset.y = anchor.centerY + anchor.height / 2;
            return offset;
        }

    }

    /**
     * Puts the tip above the anchor: its bottom edge meets the anchor's top edge.
     */
    private static class TopPlacer extends ArrowPlacer {

        @Override
        protected Point computeOffset(Frame frame, Anchor anchor) {
            Point offset = new Point();
            offset.x = anchor.centerX - frame.width / 2;
            offset.y = anchor.centerY - anchor.height / 2 - frame.height;
            return offset;
        }
    }

    /**
     * A strategy that turns tip size, arrow size, container size and anchor into a Placement in
     * container coordinates.
     */
    private abstract static class Placer {

        abstract Placement place(Frame frame,
                                 Size arrowSize,
                                 ScreenSize screenSize,
                                 Anchor anchor);

    }

    /**
     * 当anchor在frame中偏右边时，则需要让arrow偏右以指向anchor
     */
    private abstract static class ArrowPlacer extends Placer {

        /**
         * @param frame      内容frame
         * @param arrowSize  arrow大小
         * @param screenSize 屏幕大小
         * @param anchor     anchor视图
         * @return arrow在内容frame中的偏移及弹窗的位置
         */
        @Override
        protected Placement place(Frame frame,
                                  Size arrowSize,
                                  ScreenSize screenSize,
                                  Anchor anchor) {
            // Moves the arrow along x so it still points at the anchor when the centered tip would
            // overflow and gets clamped to an edge. The arrow's y is always 0 here.
            Placement placement = new Placement();

            //目标控件在当前placer计划要放置控件的左右的布局空间
            int leftAvailableW = anchor.centerX;
            int rightAvailableW = screenSize.width - anchor.centerX;
            // How far the anchor center is from the nearer container edge; it decides whether a
            // tip centered on the anchor fits.
            int shorterAvailableW = Math.min(leftAvailableW, rightAvailableW);
            int halfAvailableW = frame.width / 2;
            int arrowXOnFrame;
            //如果较短边能容纳content，则指向中心
            if (shorterAvailableW >= halfAvailableW) {
                //layout_constraintStart_toStartOf="parent"
                //layout_constraintEnd_toEndOf="parent"
                arrowXOnFrame = halfAvailableW - frame.paddingLeft - arrowSize.width / 2;
            } else {
                //否则让arrow指向目标控件
                if (leftAvailableW < rightAvailableW) {
                    //layout_constraintStart_toStartOf="parent"
                    arrowXOnFrame = anchor.centerX - frame.paddingLeft - arrowSize.width / 2;
                    // An anchor closer to the edge than the padding would give a negative offset,
                    // so the arrow stops at the start of the content.
                    if (arrowXOnFrame < 0) {
                        arrowXOnFrame = 0;
                    }
                } else {
                    //layout_constraintEnd_toEndOf="parent"
                    int rightAvailableWOfFrame = rightAvailableW - frame.paddingRight;
                    int contentWidth = frame.width - frame.paddingLeft - frame.paddingRight;
                    // Example: centerX 980 in 1080 with paddings of 20 gives 80 free, contentWidth
                    // 360 and offset 360 - 80 - 12 = 268. After clamping to x 680, the arrow's
                    // center lands on 980.
                    arrowXOnFrame = contentWidth - rightAvailableWOfFrame - arrowSize.width / 2;
                    // Keeps the whole arrow inside the content width when the anchor is very close
                    // to the right edge.
                    if (arrowXOnFrame > contentWidth - arrowSize.width) {
                        arrowXOnFrame = contentWidth - arrowSize.width;
                    }
                }
            }

            placement.arrow.x = arrowXOnFrame;
            placement.arrow.y = 0;

            // The subclass decides only the tip's top-left corner; the arrow offset above is the
            // same for both vertical placements.
            Point offset = computeOffset(frame, anchor);
            placement.position.x = offset.x;
            placement.position.y = offset.y;
            return placement;
        }

        protected abstract Point computeOffset(Frame frame, Anchor anchor);
    }

    /**
     * arrow is the offset applied to the arrow view; position is the tip's top-left in container
     * coordinates. Both start at (0, 0).
     */
    private static final class Placement {
        final Point arrow;
        final Point position;

        Placement() {
            super();
            arrow = new Point();
            position = new Point();
        }
    }

    /**
     * Center plus measured size of the anchor, in the same coordinates as ScreenSize.
     */
    private static final class Anchor {
        int centerX;
        int centerY;
        int width;
        int height;

        Anchor(int centerX, int centerY, int width, int height) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.width = width;
            this.height = height;
        }
    }

    private static final class ScreenSize {
        int width;
        int height;

        ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private static final class Size {
        int width;
        int height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Measured size of the inflated root, with the root padding that applyContentPadding set.
     */
    private static final class Frame {
        int width;
        int height;
        int paddingTop;
        int paddingBottom;
        int paddingLeft;
        int paddingRight;

        Frame(int width, int height, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight) {
            this.width = width;
            this.height = height;
            this.paddingTop = paddingTop;
            this.paddingBottom = paddingBottom;
            this.paddingLeft = paddingLeft;
            this.paddingRight = paddingRight;
        }
    }

    /**
     * Collects options and turns them into a TipsView. Later calls override earlier ones, and
     * container size, paddings and text size are fixed when build runs.
     */
    public static class Builder {

        private String content = "";
        /**
         * When false, which is what the no-argument constructor gives, setContent puts a bullet
         * before each of several lines.
         */
        private final boolean bulleted;
        private Window window = null;
        private ViewGroup parent = null;
        /**
         * Starts as CloseMode.SHOW_CLOSE, so the close button is shown unless setCloseMode changes
         * it.
         */
        private int closeMode = 2;
        private View.OnClickListener clickListener = null;
        private PopupWindow.OnDismissListener dismissListener = null;
        private boolean outsideTouchable = true;
        private boolean smallText = false;
        private boolean darkStyle = false;
        /**
         * A negative value lets build pick the cross-axis padding from the container size.
         */
        private int crossAxisPadding = -1;
        private int paddingLeft = -1;
        private int paddingRight = -1;
        private int paddingTop = -1;
        private int paddingBottom = -1;
        /**
         * 0 or less lets build pick the text size from the container size and useSmallText.
         */
        private int textSize = -1;
        private int itemSpacing = 0;

        public Builder() {
            bulleted = false;
        }

        public Builder(boolean bulleted) {
            this.bulleted = bulleted;
        }

        /**
         * 设置暗色风格
         *
         * @param darkStyle
         */
        public Builder setDarkStyle(boolean darkStyle) {
            this.darkStyle = darkStyle;
            return this;
        }

        /**
         * 设置交叉方向上的padding，当方向为Direction.TOP或者BOTTOM时，指左右方向，其他指上下方向
         *
         * @param crossAxisPadding
         */
        public Builder setCrossAxisPadding(int crossAxisPadding) {
            this.crossAxisPadding = crossAxisPadding;
            return this;
        }

        public Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public Builder setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public Builder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        /**
         * 设置文字大小
         *
         * @param textSize
         */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * 设置多项提示之间的间距（像素）
         */
        public Builder setItemSpacing(int itemSpacing) {
            this.itemSpacing = itemSpacing;
            return this;
        }

        /**
         * @param resId (指定了id之后，content将会被覆盖)
         */
        public Builder setContentRes(@StringRes int... resId) {
            // Each id is resolved to a string and passed on, so several ids produce a multi-line
            // content the same way several strings do.
            if (resId != null) {
                List<String> result = new ArrayList<>();
                for (int r : resId) {
                    result.add(ResourceUtils.getString(r));
                }
                setContent(result.toArray(new String[0]));
            }
            return this;
        }

        /**
         * 设置提示文字(多项时以'•'开头分行显示)
         */
        public Builder setContent(String... contents) {
            if (contents != null) {
                // A single item is used as it is, with no bullet. An empty array goes to the loop
                // and gives an empty string.
                if (contents.length == 1) {
                    content = contents[0];
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < contents.length; i++) {
                        // Example: with the default constructor, "a" and "b" become "• a\n• b";
                        // with bulleted true they become "a\nb".
                        if (!bulleted) {
                            builder.append("• ");
                        }
                        builder.append(contents[i]);
                        if (i < contents.length - 1) {
                            builder.append("\n");
                        }
                    }
                    content = builder.toString();
                }
            }
            return this;
        }

        /**
         * 设置是否隐藏“×，我知道了”按钮
         */
        public Builder setCloseMode(int mode) {
            // Only CloseMode.SHOW_CLOSE and CloseMode.HIDE_CLOSE are mapped in build; any other
            // value hides the close button.
            closeMode = mode;
            return this;
        }

        /**
         * 禁用point outside清除该弹窗的行为
         */
        public Builder disableOutsideTouch() {
            // The builder starts with outside touch on; this is the only way to turn it off.
            outsideTouchable = false;
            return this;
        }

        /**
         * 使用小号文本
         */
        public Builder useSmallText() {
            smallText = true;
            return this;
        }

        /**
         * 设置可移动的窗口（如弹窗），优先使用了parent的大小（如果设置了parent）
         */
        public Builder setWindow(@Nullable Window window) {
            // Only used when no parent is set; the decor view's measured size then becomes the
            // container size.
            this.window = window;
            return this;
        }

        /**
         * 设置可移动的窗口（如弹窗），优先使用了parent的大小（如果设置了parent）
         */
        public Builder setFragment(@Nullable DialogFragment fragment) {
            // Does nothing when the fragment has no dialog, and keeps any window set before.
            if (fragment != null && fragment.getDialog() != null) {
                window = fragment.getDialog().getWindow();
            }
            return this;
        }

        /**
         * 设置activity为可移动的窗口（如弹窗），优先使用了parent的大小（如果设置了parent）
         */
        public Builder setActivity(@Nullable Activity activity) {
            if (activity != null) {
                window = activity.getWindow();
            }
            return this;
        }

        /**
         * 设置dialog为可移动的窗口，优先使用了parent的大小（如果设置了parent）
         */
        public Builder setDialog(@Nullable Dialog dialog) {
            if (dialog != null) {
                window = dialog.getWindow();
            }
            return this;
        }

        /**
         * 设置parent，设置后优先使用parent的大小
         */
        public Builder setParent(@Nullable ViewGroup parent) {
            // A null parent is ignored, so a parent once set cannot be cleared on this builder.
            if (parent != null) {
                this.parent = parent;
            }
            return this;
        }

        public Builder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setDismissListener(PopupWindow.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Resolves every option into final pixel values for the tip; no view is inflated until
         * show is called.
         */
        public TipsView build() {
            TipsView tipsView = new TipsView();
            tipsView.darkStyle = darkStyle;
            tipsView.paddingLeft = paddingLeft;
            tipsView.paddingRight = paddingRight;
            tipsView.paddingTop = paddingTop;
            tipsView.paddingBottom = paddingBottom;
            tipsView.itemSpacing = itemSpacing;
            // No default branch, so values other than the two constants keep TipsView's initial
            // CLOSE_HIDDEN.
            switch (closeMode) {
                case CloseMode.SHOW_CLOSE:
                    tipsView.closeMode = CLOSE_SHOWN;
                    break;
                case CloseMode.HIDE_CLOSE:
                    tipsView.closeMode = CLOSE_HIDDEN;
                    break;
            }
            tipsView.outsideTouchable = outsideTouchable;
            // The display size, used as the container when neither parent nor window is given, and
            // as the reference for isFarApart.
            Point windowSize = new Point();
            ((WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(windowSize);
            int maxWidth;
            int maxHeight;
            // The parent has priority over any window, matching coordinates that computeAnchor and
            // showWithOffset use when anchorParent is set.
            if (parent != null) {
                maxWidth = parent.getMeasuredWidth();
                maxHeight = parent.getMeasuredHeight();
            } else {
                maxWidth = window != null ? window.getDecorView().getMeasuredWidth() : windowSize.x;
                maxHeight = window != null ? window.getDecorView().getMeasuredHeight() : windowSize.y;
            }

            // A container much smaller than the display on either axis counts as a compact host;
            // it gets dp_15 cross padding and small text unless these are set explicitly.
            boolean isFarApart = isFarApart(windowSize.x, maxWidth) || isFarApart(windowSize.y, maxHeight);
            // An explicit value of 0 or more is used as it is; only negative values fall back to
            // the size-based defaults.
            if (crossAxisPadding >= 0) {
                tipsView.crossAxisPadding = crossAxisPadding;
            } else {
                if (isFarApart) {
                    tipsView.crossAxisPadding = ResourceUtils.getDimensionPixelSize(R.dimen.dp_15);
                } else {
                    tipsView.crossAxisPadding = ResourceUtils.getDimensionPixelSize(R.dimen.nw_tips_view_cross_axis_padding);
                }
            }

            // Main-axis padding always comes from the dimension resource; the builder cannot
            // change it.
            tipsView.mainAxisPadding = ResourceUtils.getDimensionPixelSize(R.dimen.nw_tips_view_main_axis_padding);

            tipsView.anchorParent = parent;
            tipsView.screenSize.x = maxWidth;
            tipsView.screenSize.y = maxHeight;
            if (textSize > 0) {
                tipsView.textSize = textSize;
            } else {
                if (isFarApart || smallText) {
                    tipsView.textSize = ResourceUtils.getDimensionPixelSize(R.dimen.nw_tips_view_text_size_small);
                } else {
                    tipsView.textSize = ResourceUtils.getDimensionPixelSize(R.dimen.nw_tips_view_text_size_normal);
                }
            }

            // Listeners are handed over as they are; the tip clears them after its first dismiss.
            tipsView.clickListener = clickListener;
            tipsView.dismissListener = dismissListener;
            tipsView.content = content;
            return tipsView;
        }

        /**
         * Public values for setCloseMode; build maps them onto the private CLOSE_SHOWN and
         * CLOSE_HIDDEN.
         */
        public static class CloseMode {
            /**
             * 显示'×, 我知道了'按钮
             */
            public final static int SHOW_CLOSE = 2;
            /**
             * 隐藏'×, 我知道了'按钮
             */
            public final static int HIDE_CLOSE = 1;
        }

    }

    /**
     * 显示在锚点上的方向
     */
    public static class Direction {
        /**
         * The fixed values name the arrow side that is shown. createPlacer puts the tip on the
         * opposite side, so BOTTOM means the tip sits above the anchor.
         */
        public final static int BOTTOM = 1;
        public final static int TOP = 2;
        public final static int RIGHT = 3;
        public final static int LEFT = 4;
        /**
         * 自动选择RIGHT或者LEFT
         */
        public final static int AUTO_HORIZONTAL = 5;
        /**
         * 自动选择TOP或者BOTTOM
         */
        public final static int AUTO_VERTICAL = 6;
    }

}
