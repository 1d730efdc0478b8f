/*
 * Holds a previous and a next FlipButton side by side or stacked, each an optional icon plus a
 * label, and sends their clicks to one OnFlipButtonClickListener. initAttributes builds the paints
 * first and the buttons second, because the text, icon, border and padding setters it then calls
 * write into them. onLayout rebuilds borderPath from borderMode, borderDividers, stroke width and
 * orientation. onDraw fills and strokes that path before the children draw. This is why
 * setBorderMode and setBorderDividers request layout, while the colour and size setters only
 * invalidate.
 */
package com.sankuai.ng.common.posui.widgets.flip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 上一个/下一个翻页按钮组，可绘制圆角、矩形或分隔线边框
 */
public class FlipButtonGroup extends LinearLayout {


    /**
     * Source-retained, so it only guides lint. setIcon maps just ICON_HORIZONTAL and ICON_VERTICAL
     * to arrow drawables, and any other value hides both icons.
     */
    @IntDef({ICON_HORIZONTAL, ICON_VERTICAL, ICON_MODE_IMAGE_ONLY, ICON_MODE_TEXT_ONLY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ArrowIconStyle {
    }

    public static final int ICON_HORIZONTAL = 0;
    public static final int ICON_VERTICAL = 1;
    public static final int ICON_MODE_IMAGE_ONLY = 2;
    public static final int ICON_MODE_TEXT_ONLY = 3;


    @IntDef({BORDER_MODE_ROUND, BORDER_MODE_RECT, BORDER_MODE_DIVIDER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BorderMode {
    }

    /**
     * Read by onLayout to shape the path and by onDraw to pick how the fill is painted.
     */
    public static final int BORDER_MODE_ROUND = 0;
    public static final int BORDER_MODE_RECT = 1;
    public static final int BORDER_MODE_DIVIDER = 2;

    private final Paint paint = new Paint();
    /**
     * The view bounds inset by half the stroke width, recomputed in onLayout; in divider mode
     * onDraw fills this whole rect.
     */
    private final RectF borderRect = new RectF();
    /**
     * Rebuilt on each onLayout; if it stays empty, onDraw draws no fill and no stroke.
     */
    private final Path borderPath = new Path();
    private Paint borderPaint;
    private Paint solidPaint;
    @BorderMode
    private int borderMode;
    /**
     * Gravity flags choosing which edges get a line; read only in BORDER_MODE_DIVIDER.
     */
    @BorderDividers
    private int borderDividers;
    /**
     * Gap between icon and label, applied only when a button shows an icon. FlipButton reads it,
     * so it is set before initButtons.
     */
    private int iconPadding;
    private int cornerRadius;

    private FlipButton prevButton;
    private FlipButton nextButton;

    /**
     * May be null, in which case clicks on either button are ignored.
     */
    private OnFlipButtonClickListener onFlipButtonClickListener;

    public FlipButtonGroup(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public FlipButtonGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FlipButtonGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // A ViewGroup skips onDraw by default; without this call the border and fill would never
        // paint.
        setWillNotDraw(false);
        initPaints(context);

        // Each index below is a position in this array: 0 icon style, 1 border colour, 2 dividers,
        // 3 mode, 4 size, 5 to 8 next padding bottom/left/right/top, 9 next text, 10 next gravity,
        // 11 to 14 prev padding, 15 prev text, 16 prev gravity, 17 solid colour. Inserting an
        // attribute shifts these indexes.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.posui_arrowIconStyle, R.attr.posui_borderColor,
                R.attr.posui_borderDividers, R.attr.posui_borderMode, R.attr.posui_borderSize,
                R.attr.posui_nextButtonPaddingBottom, R.attr.posui_nextButtonPaddingLeft,
                R.attr.posui_nextButtonPaddingRight, R.attr.posui_nextButtonPaddingTop,
                R.attr.posui_nextButtonText, R.attr.posui_nextIconGravity,
                R.attr.posui_prevButtonPaddingBottom, R.attr.posui_prevButtonPaddingLeft,
                R.attr.posui_prevButtonPaddingRight, R.attr.posui_prevButtonPaddingTop,
                R.attr.posui_prevButtonText, R.attr.posui_prevIconGravity,
                R.attr.posui_solidColor});

        iconPadding = getResources().getDimensionPixelSize(R.dimen.xn4);

        initButtons(context);

        // A missing text attribute leaves the label empty instead of null.
        prevButton.setLabelText(a.hasValue(15) ? a.getString(15) : "");
        nextButton.setLabelText(a.hasValue(9) ? a.getString(9) : "");

        // Defaults to 0, BORDER_MODE_ROUND.
        borderMode = a.getInt(3, 0);

        // setup icon before padding
        setIcon(a.getInt(0,
                1), a.getInt(16, 3), a.getInt(10, 5));

        // Used only by onLayout's divider branch.
        borderDividers = a.getInt(2, 113);

        setBorderSize(a.getDimensionPixelSize(4,
                getResources().getDimensionPixelOffset(R.dimen.xn1)));

        setBorderColor(a.getColor(1, ContextCompat.getColor(context, R.color.widgetDividerLineColor)));

        setSolidColor(a.getColor(17, ContextCompat.getColor(context, R.color.widgetBaseWhite)));

        setPrevButtonPadding(
                a.getDimensionPixelSize(12, 0),
                a.getDimensionPixelSize(14, 0),
                a.getDimensionPixelSize(13, 0),
                a.getDimensionPixelSize(11, 0));

        setNextButtonPadding(
                a.getDimensionPixelSize(6, 0),
                a.getDimensionPixelSize(8, 0),
                a.getDimensionPixelSize(7, 0),
                a.getDimensionPixelSize(5, 0)
        );

        a.recycle();
    }

    private void initPaints(Context context) {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);

        // Copies antialiasing from borderPaint before any colour or width is set, so later setters
        // on one paint leave the other alone.
        solidPaint = new Paint(borderPaint);
        solidPaint.setStyle(Paint.Style.FILL);

        cornerRadius = getResources().getDimensionPixelSize(R.dimen.xn6);
    }

    /**
     * Adds prevButton first and nextButton second, each forwarding its click to whatever listener
     * is set at click time.
     */
    private void initButtons(Context context) {
        prevButton = new FlipButton(context);
        prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFlipButtonClickListener != null) {
                    onFlipButtonClickListener.onPrevClick();
                }
            }
        });
        addView(prevButton);

        nextButton = new FlipButton(context);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFlipButtonClickListener != null) {
                    onFlipButtonClickListener.onNextClick();
                }
            }
        });
        addView(nextButton);
        // The buttons are added after any orientation was set, so their weights are applied here.
        updateChildOrientation();
    }

    public void setPrevButtonPadding(@Px int paddingLeft, @Px int paddingTop, @Px int paddingRight,
                                     @Px int paddingBottom) {
        prevButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public void setNextButtonPadding(@Px int paddingLeft, @Px int paddingTop, @Px int paddingRight,
                                     @Px int paddingBottom) {
        nextButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public void setPrevButtonText(String text) {
        prevButton.setLabelText(text);
    }

    /**
     * The local names are crossed: prevButton receives next and nextButton receives prev. So
     * ICON_HORIZONTAL gives prevButton the left-arrow selector, and ICON_VERTICAL gives it the top
     * one. Other styles leave both ids 0, which hides the icons.
     */
    public void setIcon(@ArrowIconStyle int arrowIconStyle, int prevIconGravity,
                        int nextIconGravity) {
        int prev = 0, next = 0;

        if (arrowIconStyle == ICON_HORIZONTAL) {
            prev = R.drawable.posui_arrow_right_selector;
            next = R.drawable.posui_arrow_left_selector;
        } else if (arrowIconStyle == ICON_VERTICAL) {
            prev = R.drawable.posui_arrow_bottom_selector;
            next = R.drawable.posui_arrow_top_selector;
        }

        prevButton.setIconAndGravity(next, prevIconGravity);
        nextButton.setIconAndGravity(prev, nextIconGravity);
    }

    public void setNextButtonText(String text) {
        nextButton.setLabelText(text);
    }

    /**
     * The path is built only in onLayout, so a layout pass is requested before the repaint.
     */
    public void setBorderMode(@BorderMode int borderMode) {
        this.borderMode = borderMode;

        requestLayout();
        invalidate();
    }

    public void setBorderDividers(@BorderDividers int borderDividers) {
        this.borderDividers = borderDividers;

        requestLayout();
        invalidate();
    }

    /**
     * The half-stroke inset is recomputed only at the next onLayout; this call just repaints.
     */
    public void setBorderSize(@Px int borderSize) {
        borderPaint.setStrokeWidth(borderSize);

        invalidate();
    }

    public void setBorderColor(@ColorInt int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * Sets the fill colour drawn under the border.
     */
    public void setSolidColor(@ColorInt int borderColor) {
        solidPaint.setColor(borderColor);

        invalidate();
    }

    /**
     * Keeps each child's weight on the new axis.
     */
    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);

        updateChildOrientation();
    }

    /**
     * Gives every child with LinearLayout params zero size and weight 1 along the orientation, so
     * the two buttons split the space equally; children with other params are skipped.
     */
    private void updateChildOrientation() {
        int orientation = getOrientation();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof LayoutParams) {
                LayoutParams params = (LayoutParams) layoutParams;

                if (orientation == HORIZONTAL) {
                    params.width = 0;
                    params.height = LayoutParams.MATCH_PARENT;
                    params.weight = 1f;
                } else if (orientation == VERTICAL) {
                    params.width = LayoutParams.MATCH_PARENT;
                    params.height = 0;
                    params.weight = 1f;
                }

                child.requestLayout();
            }
        }
    }

    public void setOnFlipButtonClickListener(
            OnFlipButtonClickListener onFlipButtonClickListener) {
        this.onFlipButtonClickListener = onFlipButtonClickListener;
    }

    /**
     * The rect is the measured size inset by half the stroke, so the centred stroke stays inside
     * the view; stroke 2 gives a 1 px inset. Round and rect modes add an outline plus the centre
     * line. Divider mode adds an edge for each set bit and the centre line only when all CENTER
     * bits are set.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        borderPath.reset();

        borderRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float inset = borderPaint.getStrokeWidth() * 0.5f;
        borderRect.inset(inset, inset);

        boolean drawLine = false;

        if (borderMode == BORDER_MODE_ROUND) {
            borderPath.addRoundRect(borderRect, cornerRadius, cornerRadius, Path.Direction.CCW);
            drawLine = true;
        } else if (borderMode == BORDER_MODE_RECT) {
            borderPath.addRect(borderRect, Path.Direction.CCW);
            drawLine = true;
        } else if (borderMode == BORDER_MODE_DIVIDER) {
            if ((borderDividers & Gravity.TOP) == Gravity.TOP) {
                borderPath.moveTo(borderRect.left, borderRect.top);
                borderPath.lineTo(borderRect.right, borderRect.top);
            }

            if ((borderDividers & Gravity.BOTTOM) == Gravity.BOTTOM) {
                borderPath.moveTo(borderRect.left, borderRect.bottom);
                borderPath.lineTo(borderRect.right, borderRect.bottom);
            }

            if ((borderDividers & Gravity.LEFT) == Gravity.LEFT) {
                borderPath.moveTo(borderRect.left, borderRect.top);
                borderPath.lineTo(borderRect.left, borderRect.bottom);
            }

            if ((borderDividers & Gravity.RIGHT) == Gravity.RIGHT) {
                borderPath.moveTo(borderRect.right, borderRect.top);
                borderPath.lineTo(borderRect.right, borderRect.bottom);
            }

            if ((borderDividers & Gravity.CENTER) == Gravity.CENTER) {
                drawLine = true;
            }
        }

        // The separator runs across the middle between the two buttons: a horizontal line in
        // vertical orientation, a vertical one otherwise.
        if (drawLine) {
            if (getOrientation() == VERTICAL) {
                borderPath.moveTo(borderRect.left, borderRect.height() * 0.5f);
                borderPath.lineTo(borderRect.right, borderRect.height() * 0.5f);
            } else {
                borderPath.moveTo(borderRect.width() * 0.5f, borderRect.top);
                borderPath.lineTo(borderRect.width() * 0.5f, borderRect.bottom);
            }
        }

    }

    public void setPrevButtonEnable(boolean flag) {
        prevButton.setEnabled(flag);
    }

    public void setNextButtonEnable(boolean flag) {
        nextButton.setEnabled(flag);
    }

    /**
     * The fill goes before the stroke and the children. Divider mode fills the rect because its
     * path is open lines; the other modes fill the path itself so round corners stay clear.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (!borderPath.isEmpty()) {
            if (borderMode == BORDER_MODE_DIVIDER) {
                canvas.drawRect(borderRect, solidPaint);
            } else {
                canvas.drawPath(borderPath, solidPaint);
            }
            canvas.drawPath(borderPath, borderPaint);
        }

        super.onDraw(canvas);

    }

    /**
     * Inner, not static, so it can read iconPadding. Icon and label duplicate this button's state,
     * so its pressed and enabled state drives their selectors.
     */
    private class FlipButton extends LinearLayout {

        private final ImageView icon;
        private final TextView label;

        public FlipButton(Context c) {
            super(c);

            icon = new ImageView(c);
            icon.setVisibility(GONE);
            icon.setDuplicateParentStateEnabled(true);

            int iconSize = getResources().getDimensionPixelSize(R.dimen.xn18);
            addView(icon, new LayoutParams(iconSize, iconSize));

            label = new TextView(c);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.yn16));
            label.setTextColor(
                    ContextCompat.getColorStateList(c, R.color.posui_flip_button_text_color_selector));
            label.setDuplicateParentStateEnabled(true);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            setGravity(Gravity.CENTER);
        }

        public void setLabelText(CharSequence c) {
            label.setText(c);
        }

        /**
         * Only ids above 0 show the icon. LEFT and TOP move the label to the end so the icon comes
         * first, and RIGHT and BOTTOM move the icon to the end. The padding sits on the label side
         * facing the icon. Any other gravity leaves order, orientation and padding unchanged.
         */
        public void setIconAndGravity(int iconRes, @IconGravity int gravity) {
            // the icon is shown only for a valid resource id
            boolean hasIcon = iconRes > 0;

            if (hasIcon) {
                icon.setImageResource(iconRes);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }

            int padding = hasIcon ? iconPadding : 0;

            if (gravity == Gravity.LEFT) {
                // icon at left
                bringChildToFront(label);
                setOrientation(HORIZONTAL);
                label.setPadding(padding, 0, 0, 0);
            } else if (gravity == Gravity.TOP) {
                bringChildToFront(label);
                setOrientation(VERTICAL);
                label.setPadding(0, padding, 0, 0);
            } else if (gravity == Gravity.RIGHT) {
                // icon at right
                bringChildToFront(icon);
                setOrientation(HORIZONTAL);
                label.setPadding(0, 0, padding, 0);
            } else if (gravity == Gravity.BOTTOM) {
                bringChildToFront(icon);
                setOrientation(VERTICAL);
                label.setPadding(0, 0, 0, padding);
            }

        }
    }

    @IntDef({Gravity.LEFT, Gravity.TOP, Gravity.RIGHT, Gravity.BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IconGravity {
    }

    /**
     * flag = true allows these Gravity values to be OR-ed together.
     */
    @IntDef(flag = true, value = {Gravity.TOP, Gravity.BOTTOM, Gravity.LEFT, Gravity.RIGHT,
            Gravity.CENTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BorderDividers {
    }

    /**
     * Both callbacks run on the UI thread from the buttons' click handlers.
     */
    public interface OnFlipButtonClickListener {
        void onPrevClick();

        void onNextClick();
    }

}
