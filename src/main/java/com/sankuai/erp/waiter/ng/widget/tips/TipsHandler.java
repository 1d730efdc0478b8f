/*
 * Shows a short text tip in a PopupWindow beside an anchor view, with an arrow pointing at the
 * anchor and, depending on the style, a confirm button. Builder collects the text, style, target
 * window and listeners, and derives from the window the container size, padding and text size of a
 * new TipsHandler. show() inflates the tip layout, resolves the arrow side, measures the content,
 * asks a PositionStrategy for the popup and arrow offsets, keeps the popup inside the container
 * and opens it. A static set holds the handlers that were shown, and the internal dismiss listener
 * resets each handler and drops its listeners when its popup closes.
 */
package com.sankuai.erp.waiter.ng.widget.tips;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Build instances through Builder, which fills the private fields; the public no-argument
 * constructor leaves empty text, zero padding, zero text size and a hidden button.
 */
public final class TipsHandler {

    /**
     * Button modes stored in buttonMode; any Builder style other than Mode.SECOND leaves the
     * default 0, so the button is hidden.
     */
    private static final int BUTTON_HIDDEN = 0;

    private static final int BUTTON_VISIBLE = 1;

    /**
     * The dp_5 dimension resource converted to pixels and truncated to an int when the class
     * loads.
     */
    public static final int DP5_PX = (int) AppUtils.getResources().getDimension(R.dimen.dp_5);

    private static final String TAG = "TipsView";

    private String text;

    /**
     * Width and height of the area the popup must stay inside, in the same coordinates as
     * getLocationInWindow of the anchor.
     */
    private Point size;

    /**
     * Padding across the arrow's axis for top and bottom arrows; applyPadding swaps the two
     * paddings for left and right arrows.
     */
    private int horizontalPadding;

    private int verticalPadding;

    private int textSize;

    private int buttonMode;

    /**
     * The popup currently owned by this handler; null before the first show, after a dismiss and
     * after a failed showAtLocation.
     */
    private PopupWindow popupWindow;

    private View.OnClickListener clickListener;

    private PopupWindow.OnDismissListener dismissListener;

    /**
     * Copied from Builder's dismissible flag and passed to PopupWindow.setOutsideTouchable, so
     * touching outside the tip closes it.
     */
    private boolean outsideTouchable;

    /**
     * Set only after a popup opened in show() and cleared by the internal dismiss listener;
     * isShowing also needs popupWindow to be non-null.
     */
    private volatile boolean showing;

    /**
     * Shared by all handlers and updated without locks, so callers are expected to use it from one
     * thread, the UI thread. Handlers are equal when their text is equal, so the set keeps at most
     * one handler per text.
     */
    private static Set<TipsHandler> instances = new HashSet<>();

    /**
     * Attached to every popup this handler opens and detached before a popup is replaced, so only
     * the popup that is current runs this cleanup.
     */
    private PopupWindow.OnDismissListener internalDismissListener;

    public TipsHandler() {
        this.text = "";
        this.size = new Point();
        this.horizontalPadding = 0;
        this.verticalPadding = 0;
        this.textSize = 0;
        this.buttonMode = 0;
        this.outsideTouchable = false;
        this.showing = false;

        this.internalDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showing = false;
                if (dismissListener != null) {
                    // The caller's listener runs first, while popupWindow is still set, so it can
                    // still reach the handler in its showing state except for the flag.
                    dismissListener.onDismiss();
                }
                // Detaching and clearing the popup makes a later show() build a fresh window and
                // makes isShowing false.
                if (popupWindow != null) {
                    popupWindow.setOnDismissListener(null);
                    popupWindow = null;
                }
                // Dropping both listeners means they fire for one show only; showing the same
                // handler again has no click or dismiss callback unless the fields are set anew.
                instances.remove(TipsHandler.this);
                dismissListener = null;
                clickListener = null;
            }
        };
    }

    public boolean isShowing() {
        return popupWindow != null && showing;
    }

    /**
     * Calls nothing when no popup is open, so it is harmless to call twice; the popup's dismiss
     * then runs the internal dismiss listener.
     */
    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    // Resolves the automatic directions towards the side of the anchor with more room.
    private int adjustArrow(int arrowDirection, ContainerSize container, AnchorRect anchor) {
        if (arrowDirection == Arrow.AUTO_Y) {
            // Example: with a container 800 high and an anchor centred at y 200, 200 < 600, so the
            // arrow goes on top and the popup opens below the anchor; at y 500, 500 >= 300, so the
            // arrow goes on the bottom and the popup opens above.
            if (anchor.centerY < container.height - anchor.centerY) {
                return Arrow.TOP;
            } else {
                return Arrow.BOTTOM;
            }
        } else if (arrowDirection == Arrow.AUTO_X) {
            if (anchor.centerX < container.width - anchor.centerX) {
                return Arrow.LEFT;
            } else {
                return Arrow.RIGHT;
            }
        } else {
            return arrowDirection;
        }
    }

    /**
     * Hides all four arrow views and shows only the one for the resolved side, returning it so
     * show() can size and move it.
     */
    private View arrowView(View contentView, int arrowDirection) {
        View arrowTop = contentView.findViewById(R.id.view_arrow_top);
        View arrowBottom = contentView.findViewById(R.id.view_arrow_bottom);
        View arrowLeft = contentView.findViewById(R.id.view_arrow_left);
        View arrowRight = contentView.findViewById(R.id.view_arrow_right);

        arrowTop.setVisibility(View.GONE);
        arrowBottom.setVisibility(View.GONE);
        arrowLeft.setVisibility(View.GONE);
        arrowRight.setVisibility(View.GONE);

        switch (arrowDirection) {
            case TipsHandler.Arrow.TOP:
                arrowTop.setVisibility(View.VISIBLE);
                return arrowTop;
            case TipsHandler.Arrow.BOTTOM:
                arrowBottom.setVisibility(View.VISIBLE);
                return arrowBottom;
            case TipsHandler.Arrow.LEFT:
                arrowLeft.setVisibility(View.VISIBLE);
                return arrowLeft;
            case TipsHandler.Arrow.RIGHT:
                arrowRight.setVisibility(View.VISIBLE);
                return arrowRight;
            // A direction outside the four sides returns the top arrow view while it stays hidden;
            // show() always passes a value that adjustArrow already resolved.
            default:
                return arrowTop;
        }
    }

    /**
     * AUTO_Y lets adjustArrow put the tip above or below the anchor, whichever side has more room.
     */
    public TipsHandler show(View anchor) {
        return show(anchor, Arrow.AUTO_Y);
    }

    public TipsHandler show(View anchor, final int arrowDirection) {
        return show(anchor, arrowDirection, 0, 0);
    }

    /**
     * offsetX and offsetY are added after the strategy places the popup and before the popup is
     * clamped to the container, so they cannot push it outside.
     */
    public TipsHandler show(View anchor, int arrow, int offsetX, int offsetY) {
        // Anchor and container share the anchor window's coordinate space, so the strategies can
        // compare them directly.
        ContainerSize container = new ContainerSize(this.size.x, this.size.y);
        AnchorRect anchorRect = createAnchor(anchor);
        // Must run before applyPadding and createStrategy, which both only know the four concrete
        // sides.
        arrow = adjustArrow(arrow, container, anchorRect);

        View contentView = LayoutInflater.from(AppHelper.getApplication())
                .inflate(R.layout.nw_view_tip_view_content, null, false);
        // Padding is set before measuring, because ContentPadding and the strategies read the
        // padded measured size.
        applyPadding(contentView, arrow);

        TextView textView = (TextView) contentView.findViewById(R.id.tv_content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        textView.setText(this.text);
        bindButton(contentView);

        View arrowView = arrowView(contentView, arrow);
        // A measure spec of 0 is MeasureSpec.UNSPECIFIED, so the content takes its natural size
        // for the text, button and padding.
        contentView.measure(0, 0);

        ViewSize arrowSize = new ViewSize(arrowView.getMeasuredWidth(),
                arrowView.getMeasuredHeight());
        ContentPadding paddingRect = new ContentPadding(contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight(),
                contentView.getPaddingTop(), contentView.getPaddingBottom(),
                contentView.getPaddingLeft(), contentView.getPaddingRight());

        // The strategy is named after where the popup goes, which is opposite the arrow: a bottom
        // arrow uses TopStrategy and puts the popup above the anchor.
        PositionStrategy strategy = createStrategy(arrow);
        Placement placement = strategy.place(paddingRect, arrowSize, container, anchorRect);

        // Left and right strategies leave arrowOffset at (0, 0), so those arrows sit at the origin
        // of their parent.
        arrowView.setX(placement.arrowOffset.x);
        arrowView.setY(placement.arrowOffset.y);

        // Example of the clamp: container width 1000, content width 300, computed x 850 gives 850
        // + 300 > 1000, so x becomes 700; a computed x of -40 becomes 0.
        int positionX = placement.location.x + offsetX;
        int positionY = placement.location.y + offsetY;

        // Keep the popup inside the container.
        if (positionX < 0) {
            positionX = 0;
        } else if (positionX + contentView.getMeasuredWidth() > container.width) {
            positionX = container.width - contentView.getMeasuredWidth();
        }

        if (positionY < 0) {
            positionY = 0;
        } else if (positionY + contentView.getMeasuredHeight() > container.height) {
            positionY = container.height - contentView.getMeasuredHeight();
        }

        // Measured again after the arrow has moved, so showPopup sizes the window from the current
        // measured width and height.
        contentView.measure(0, 0);
        showPopup(contentView, anchor, positionX, positionY);
        // showPopup clears popupWindow when showAtLocation throws; the handler is then not
        // registered and isShowing stays false.
        if (popupWindow == null) {
            return this;
        }

        // Registration and the showing flag come only after the popup is open, so the dismiss
        // listener can undo both.
        instances.add(this);
        this.showing = true;
        return this;
    }

    private void showPopup(View contentView, View anchor, int x, int y) {
        // The old listener is detached before the old popup is dismissed, so closing it does not
        // run the cleanup that would null the new popup and drop the caller's listeners.
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow();
        popupWindow.setWidth(contentView.getMeasuredWidth());
        popupWindow.setHeight(contentView.getMeasuredHeight());
        popupWindow.setContentView(contentView);
        // The window gets exactly the measured content size, so the clamped position in show()
        // matches what is drawn.
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setClippingEnabled(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Below API 23 a PopupWindow needs a background drawable for outside touches to dismiss
        // it, so an empty BitmapDrawable is set there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        popupWindow.setOnDismissListener(internalDismissListener);
        // x and y are in the anchor window's coordinates, the same ones getLocationInWindow gives
        // in createAnchor(). A failure is logged and clears popupWindow, so show() does not mark
        // the handler as showing.
        try {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        } catch (Exception e) {
            LoganLogger.e(TAG, "TipsView show error: " + e.getMessage(), e);
            popupWindow.setOnDismissListener(null);
            popupWindow = null;
        }
    }

    /**
     * The button reuses the tip's text size so both scale together when Builder picks the small
     * size.
     */
    private void bindButton(View contentView) {
        TextView button = (TextView) contentView.findViewById(R.id.view_ok);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        switch (buttonMode) {
            case BUTTON_HIDDEN:
                button.setVisibility(View.GONE);
                break;
            case BUTTON_VISIBLE:
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new TipsClickListener(this));
                break;
            // buttonMode is only ever 0 or 1, which both cases above cover.
            default:
                break;
        }
    }

    /**
     * Runs the caller's click listener and then always dismisses the tip, even without a listener.
     */
    public final void handleClick(View view) {
        if (this.clickListener != null) {
            this.clickListener.onClick(view);
        }
        this.dismiss();
    }

    /**
     * Padding on the arrow's axis (main) comes from verticalPadding for top and bottom arrows and
     * from horizontalPadding for left and right arrows; the other axis takes the other value.
     */
    private void applyPadding(View contentView, int arrowDirection) {
        int crossAxisPadding = 0;
        int mainAxisPadding = 0;
        switch (arrowDirection) {
            case Arrow.BOTTOM:
            case Arrow.TOP:
                crossAxisPadding = this.horizontalPadding;
                mainAxisPadding = this.verticalPadding;
                break;
            default:
                crossAxisPadding = this.verticalPadding;
                mainAxisPadding = this.horizontalPadding;
                break;
        }

        // setPadding takes left, top, right, bottom, so crossAxisPadding lands on the left and
        // right sides and mainAxisPadding on the top and bottom.
        contentView.setPadding(crossAxisPadding, mainAxisPadding, crossAxisPadding, mainAxisPadding);
    }

    private boolean isAlreadyShowing() {
        for (TipsHandler tips : instances) {
            if (tips.equals(this)) {
                if (tips.isShowing()) {
                    return true;
                } else {
                    instances.remove(tips);
                }
            }
        }

        return false;
    }

    /**
     * Builds the anchor rectangle in window coordinates from the view's top-left corner and its
     * size.
     */
    private AnchorRect createAnchor(View target) {
        int[] position = new int[2];
        target.getLocationInWindow(position);
        // Example: an anchor at window position (100, 40) that is 80 wide and 30 high gives a
        // centre of (140, 55).
        int x = position[0] + target.getWidth() / 2;
        int y = position[1] + target.getHeight() / 2;

        // Width and height come from the measured sizes while the centre uses the laid-out sizes;
        // for a laid-out view these are normally the same.
        return new AnchorRect(x, y, target.getMeasuredWidth(), target.getMeasuredHeight());
    }

    /**
     * Maps the arrow side to the strategy for the opposite side of the anchor; an unknown value
     * falls back to placing the popup below.
     */
    private PositionStrategy createStrategy(int arrowDirection) {
        PositionStrategy strategy;
        switch (arrowDirection) {
            case Arrow.BOTTOM:
                strategy = new TopStrategy();
                break;
            case Arrow.TOP:
                strategy = new BottomStrategy();
                break;
            case Arrow.LEFT:
                strategy = new RightStrategy();
                break;
            case Arrow.RIGHT:
                strategy = new LeftStrategy();
                break;
            default:
                strategy = new BottomStrategy();
                break;
        }

        return strategy;
    }

    // True when the two sizes differ by more than 50dp.
    private static boolean compareThreshold(int size, int windowSize) {
        return Math.abs(size - windowSize) > ComponentHolder.getComponent().getApplication().getResources().getDimension(R.dimen.dp_50);
    }

    /**
     * Equality and hashCode use only text, so handlers with the same text count as one entry in
     * instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TipsHandler)) return false;

        TipsHandler tipsHandler = (TipsHandler) o;

        return text != null ? text.equals(tipsHandler.text) : tipsHandler.text == null;
    }

    @Override
    public int hashCode() {
        return text != null ? text.hashCode() : 0;
    }

    /**
     * Sides of the popup on which the arrow is drawn; AUTO_X and AUTO_Y are resolved by
     * adjustArrow into LEFT/RIGHT or TOP/BOTTOM.
     */
    public static class Arrow {
        public static final int BOTTOM = 1;

        public static final int TOP = 2;

        public static final int RIGHT = 3;

        public static final int LEFT = 4;

        public static final int AUTO_X = 5;

        public static final int AUTO_Y = 6;
    }

    /**
     * Setters can be called in any order; build() reads the window's decor view sizes, so the
     * window should already be laid out by then.
     */
    public static class Builder {

        private String text;

        private android.view.Window window;

        private int style;

        private View.OnClickListener clickListener;

        private PopupWindow.OnDismissListener dismissListener;

        /**
         * Style 2 is Mode.SECOND, so by default the tip shows its button; dismissible is true, so
         * touching outside closes the tip.
         */
        public Builder() {
            this.text = "";
            this.window = null;
            this.style = 2;
            this.clickListener = null;
            this.dismissListener = null;
            this.dismissible = true;
            this.smallText = false;
        }

        private boolean dismissible;

        private boolean smallText;

        /**
         * Each resource id is resolved to a string and passed on to setText, so several ids
         * produce a bulleted list; a null array leaves the text unchanged.
         */
        public Builder setTextRes(@StringRes int... textResArray) {
            if (textResArray == null) {
                return this;
            }

            List<String> contentList = new ArrayList<>();
            for (int textRes : textResArray) {
                contentList.add(AppUtils.getString(textRes, new Object[0]));
            }

            return setText(contentList.toArray(new String[0]));
        }

        /**
         * A null array leaves the current text; an empty array leaves the text empty, because the
         * loop below appends nothing.
         */
        public Builder setText(String... text) {
            if (text == null) {
                return this;
            }

            if (text.length == 1) {
                this.text = text[0];
                return this;
            }

            // Example: ("Tea", "Rice") becomes "• Tea\n• Rice", one bullet per line with no
            // trailing newline.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < text.length; ++i) {
                sb.append("• ");
                sb.append(text[i]);
                if (i < text.length - 1) {
                    sb.append("\n");
                }
            }

            this.text = sb.toString();

            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * Turns off outside-touch dismissal, so the tip closes only through the button or
         * dismiss().
         */
        public Builder setNotDismissible() {
            this.dismissible = false;
            return this;
        }

        public Builder setSmallText() {
            this.smallText = true;
            return this;
        }

        public Builder setWindow(@Nullable android.view.Window window) {
            this.window = window;
            return this;
        }

        /**
         * A fragment whose dialog is not created yet leaves the window unchanged, as do the other
         * null cases below.
         */
        public Builder setWindow(@Nullable DialogFragment dialogFragment) {
            if (dialogFragment == null || dialogFragment.getDialog() == null) {
                return this;
            }

            this.window = dialogFragment.getDialog().getWindow();
            return this;
        }

        public Builder setWindow(@Nullable Activity activity) {
            if (activity == null) {
                return this;
            }

            this.window = activity.getWindow();
            return this;
        }

        public Builder setWindow(@Nullable Dialog dialog) {
            if (dialog == null) {
                return this;
            }

            this.window = dialog.getWindow();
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
         * Each call creates a new TipsHandler and copies the listeners and text into it; the
         * builder itself keeps them for further builds.
         */
        public TipsHandler build() {
            TipsHandler view = new TipsHandler();
            // Mode.FIRST hides the button and Mode.SECOND shows it; any other style keeps the
            // default buttonMode 0, which hides it too.
            switch (this.style) {
                case Mode.FIRST:
                    view.buttonMode = TipsHandler.BUTTON_HIDDEN;
                    break;
                case Mode.SECOND:
                    view.buttonMode = TipsHandler.BUTTON_VISIBLE;
                    break;
                default:
                    break;
            }

            view.outsideTouchable = this.dismissible;

            Point screenSize = new Point();
            ((WindowManager) AppUtils.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getSize(screenSize);

            int windowWidth = screenSize.x;
            // Without a window the whole display size is used; with one, the decor view's measured
            // size is used, which is 0 if the view was never measured.
            if (this.window != null) {
                windowWidth = this.window.getDecorView().getMeasuredWidth();
            }

            int windowHeight = screenSize.y;
            if (this.window != null) {
                windowHeight = this.window.getDecorView().getMeasuredHeight();
            }

            // The target window is noticeably smaller than the screen.
            boolean exceedScreen = false;
            // Example: on a 1920-wide screen a dialog window 1200 wide differs by 720, which is
            // more than 50dp, so it counts as smaller.
            if (compareThreshold(screenSize.x, windowWidth)
                    || compareThreshold(screenSize.y, windowHeight)) {
                exceedScreen = true;
            }

            // A window much smaller than the screen gets the dp_15 cross-axis padding instead of
            // the normal dimension, and a smaller text size below.
            if (exceedScreen) {
                view.horizontalPadding = (int) AppUtils.getResources().getDimension(R.dimen.dp_15);
            } else {
                view.horizontalPadding = (int) AppUtils.getResources()
                        .getDimension(R.dimen.nw_tips_view_cross_axis_padding);
            }

            view.verticalPadding = (int) AppUtils.getResources()
                    .getDimension(R.dimen.nw_tips_view_main_axis_padding);

            // The container is the window, not the screen, so show() keeps the tip inside the
            // dialog or activity that was given.
            view.size.x = windowWidth;
            view.size.y = windowHeight;

            // The small text size is chosen either by setSmallText or automatically for a window
            // noticeably smaller than the screen.
            if (exceedScreen || this.smallText) {
                view.textSize = (int) AppUtils.getResources()
                        .getDimension(R.dimen.nw_tips_view_text_size_small);
            } else {
                view.textSize = (int) AppUtils.getResources()
                        .getDimension(R.dimen.nw_tips_view_text_size_normal);
            }

            view.clickListener = this.clickListener;
            view.dismissListener = this.dismissListener;
            view.text = this.text;

            return view;
        }

        /**
         * Values accepted by setStyle: FIRST builds a tip without button, SECOND a tip with
         * button.
         */
        public static class Mode {
            public static final int FIRST = 1;

            public static final int SECOND = 2;
        }
    }

    /**
     * The area the tip must fit into, copied from TipsHandler.size in show().
     */
    private static final class ContainerSize {
        int width;

        int height;

        public ContainerSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private static final class ViewSize {
        int width;

        int height;

        public ViewSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Anchor centre in window coordinates plus the anchor's measured width and height.
     */
    private static final class AnchorRect {
        int centerX;

        int centerY;

        int width;

        int height;

        public AnchorRect(int anchorPositionX, int anchorPositionY, int anchorWidth, int anchorHeight) {
            centerX = anchorPositionX;
            centerY = anchorPositionY;
            width = anchorWidth;
            height = anchorHeight;
        }
    }

    private static final class Placement {
        // Arrow position inside the content view.
        final Point arrowOffset = new Point();
        // Popup position in the window.
        final Point location = new Point();
    }

    /**
     * Turns the measured content, arrow size, container and anchor into a Placement; each subclass
     * places the popup on one side of the anchor.
     */
    private abstract static class PositionStrategy {
        public abstract Placement place(ContentPadding contentInsets,
                                        ViewSize arrowSize,
                                        ContainerSize containerSize,
                                        AnchorRect anchorRect);
    }

    /**
     * Shared by the popups above and below the anchor: both centre horizontally on the anchor and
     * place the arrow along the x axis, with subclasses giving only the popup's top-left corner.
     */
    private abstract static class CenterStrategy extends PositionStrategy {
        @Override
        public Placement place(ContentPadding contentInsets,
                               ViewSize arrowSize,
                               ContainerSize containerSize,
                               AnchorRect anchorRect) {
            Placement placement = new Placement();

            // Centre the arrow, or shift it towards the anchor when the popup is pushed against an edge.
            int arrowStartX = anchorRect.centerX;
            int arrowWrapMax = containerSize.width - anchorRect.centerX;
            // If the anchor centre is at least half the content width from both container edges,
            // the popup will not be clamped, so the arrow goes in the middle. Example: content
            // width 300, padding left 20, arrow 20, anchor at x 400 in a 1000 container gives 150
            // - 20 - 10 = 120.
            if (Math.min(arrowStartX, arrowWrapMax) >= contentInsets.width / 2) {
                arrowStartX = contentInsets.width / 2
                        - contentInsets.paddingLeft
                        - arrowSize.width / 2;
            } else {
                // Near the left edge show() clamps the popup to x 0, so the arrow follows the
                // anchor's absolute x. Example: anchor at x 100 gives 100 - 20 - 10 = 70.
                if (arrowStartX < arrowWrapMax) {
                    arrowStartX = anchorRect.centerX
                            - contentInsets.paddingLeft
                            - arrowSize.width / 2;
                    if (arrowStartX < 0) {
                        arrowStartX = 0;
                    }
                } else {
                    // Near the right edge the popup is clamped so its right side touches the
                    // container, and the arrow is measured back from that side. Example: content
                    // 300, paddings 20, arrow 20, anchor at x 950 in 1000: 260 - 30 - 10 = 220,
                    // within the 240 limit.
                    int windowContentWidth = contentInsets.width - contentInsets.paddingLeft - contentInsets.paddingRight;
                    int anchorWrapWidth = arrowWrapMax - contentInsets.paddingRight;
                    arrowStartX = (windowContentWidth - anchorWrapWidth) - arrowSize.width / 2;
                    if (arrowStartX > windowContentWidth - arrowSize.width) {
                        arrowStartX = windowContentWidth - arrowSize.width;
                    }
                }
            }

            // Only x is computed: for above and below placements the arrow keeps y 0 in its
            // parent.
            placement.arrowOffset.x = arrowStartX;
            placement.arrowOffset.y = 0;

            // The location is computed before show() adds offsets and clamps it to the container.
            Point point = anchorPoint(contentInsets, anchorRect);
            placement.location.x = point.x;
            placement.location.y = point.y;

            return placement;
        }

        protected abstract Point anchorPoint(ContentPadding contentInsets,
                                             AnchorRect anchorRect);
    }

    /**
     * Puts the popup above the anchor, its bottom edge on the anchor's top edge, centred
     * horizontally on the anchor.
     */
    private static class TopStrategy extends CenterStrategy {
        @Override
        protected Point anchorPoint(ContentPadding contentInsets, AnchorRect anchorRect) {
            Point point = new Point();
            point.x = anchorRect.centerX - contentInsets.width / 2;
            // Example: anchor centre y 300, height 40, content height 120 gives top y 300 - 20 -
            // 120 = 160.
            point.y = anchorRect.centerY - anchorRect.height / 2 - contentInsets.height;
            return point;
        }
    }

    /**
     * Puts the popup below the anchor, its top edge on the anchor's bottom edge, centred
     * horizontally on the anchor.
     */
    private static class BottomStrategy extends CenterStrategy {
        @Override
        protected Point anchorPoint(ContentPadding contentInsets, AnchorRect anchorRect) {
            Point point = new Point();
            point.x = anchorRect.centerX - contentInsets.width / 2;
            point.y = anchorRect.centerY + anchorRect.height / 2;
            return point;
        }
    }

    /**
     * Puts the popup to the left of the anchor, centred vertically on it; the arrow offset stays
     * (0, 0).
     */
    private static class LeftStrategy extends PositionStrategy {
        @Override
        public Placement place(ContentPadding contentInsets,
                               ViewSize arrowSize,
                               ContainerSize containerSize,
                               AnchorRect anchorRect) {
            Placement placement = new Placement();
            placement.location.x = anchorRect.centerX - anchorRect.width / 2 - contentInsets.width;
            placement.location.y = anchorRect.centerY - contentInsets.height / 2;
            // When the space left of the anchor is narrower than the content, it only logs a debug
            // message; show() clamps x to 0 afterwards.
            if (anchorRect.centerX - anchorRect.width / 2 < contentInsets.width) {
                Log.d(TAG, "左侧越界");
            }
            return placement;
        }

    }

    /**
     * Puts the popup to the right of the anchor, its left edge on the anchor's right edge, centred
     * vertically on it; the arrow offset stays (0, 0).
     */
    private static class RightStrategy extends PositionStrategy {
        @Override
        public Placement place(ContentPadding contentInsets,
                               ViewSize arrowSize,
                               ContainerSize containerSize,
                               AnchorRect anchorRect) {
            Placement placement = new Placement();
            placement.location.x = anchorRect.centerX + anchorRect.width / 2;
            placement.location.y = anchorRect.centerY - contentInsets.height / 2;
            // When the space right of the anchor is narrower than the content, it only logs a
            // debug message; show() clamps the popup to the container's right edge.
            if (containerSize.width - (anchorRect.centerX + anchorRect.width / 2) < contentInsets.width) {
                Log.d(TAG, "右侧越界");
            }
            return placement;
        }
    }

    /**
     * Measured size of the padded content together with its four paddings, read by the strategies
     * to place the popup and its arrow.
     */
    private final static class ContentPadding {

        int width;

        int height;

        int paddingTop;

        int paddingBottom;

        int paddingLeft;

        int paddingRight;

        public ContentPadding(int contentWidth, int contentHeight,
                              int paddingTop, int paddingBottom,
                              int paddingLeft, int paddingRight) {
            this.width = contentWidth;
            this.height = contentHeight;
            this.paddingTop = paddingTop;
            this.paddingBottom = paddingBottom;
            this.paddingLeft = paddingLeft;
            this.paddingRight = paddingRight;
        }
    }
}
