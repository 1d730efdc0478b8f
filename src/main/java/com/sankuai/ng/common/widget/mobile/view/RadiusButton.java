/*
 * Draws a text button whose background is painted by hand in onDraw. The background is a straight
 * middle section plus an optional half-disc cap on each end, drawn either solid or as an outline.
 * Its colour comes from a ColorStateList for the enabled, pressed or disabled state. init reads
 * the attributes once to choose which ends are round, which drawing mode applies and which colours
 * to use. updateColors loads all three paints for one state, and touch handling and setEnabled
 * switch that state and invalidate so onDraw repaints. The bounds rectangle is shared scratch
 * space for every draw step.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * <p>
 * 自定义的按钮。
 * -在满足原生按钮的状态：按下/正常/不可用样式的情况下，
 * <p>
 * 加如下功能。
 * 1、支持填充样式，描边样式，填充描边样式
 * 2、支持圆弧两端都有，或无，或仅左右部分有
 * 3、支持自定义风格的Color颜色
 * 4、支持根据按钮的按下/可用状态来变换效果
 */

public class RadiusButton extends AppCompatTextView {

    /**
     * Scratch rectangle reused by onDraw, drawLeftEnd and drawRightEnd; each of them sets all four
     * sides before drawing, so no values carry over between steps.
     */
    private final RectF bounds = new RectF();
    /**
     * Paint for solid shapes: onDraw and the end methods use it for the caps and the middle
     * rectangle when the STYLE_STROKE bit is set.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paint for the outlined cap arcs when the STYLE_FILL bit is set; linePaint draws the straight
     * edges that join them.
     */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Stays null when the button is built without attributes; updateColors then changes nothing
     * and the paints keep their initial colour.
     */
    private ColorStateList colorStates;
    /**
     * Compared by reference in updateColors, which works because only the static state arrays
     * below are ever passed in.
     */
    private int[] currentState;

    /**
     * Bit flags: STYLE_STROKE selects solid drawing and STYLE_FILL selects outline drawing, as
     * onDraw shows; with both bits set, both paths run.
     */
    private int strokeStyle = STYLE_STROKE;

    /**
     * style支持11(3),01(1)， 10(2)，00(0);
     */
    private int radiusStyle = SIDE_LEFT | SIDE_RIGHT;

    /**
     * Pixel distance the outline is inset from the view edges; set from dp_1 in init and truncated
     * to an int.
     */
    private int strokeWidth = 0;

    private static final int STYLE_FILL = 1 << 0;
    private static final int STYLE_STROKE = 1 << 1;

    /**
     * Bits of radiusStyle: SIDE_LEFT rounds the left end and SIDE_RIGHT the right, so 3 rounds
     * both and 0 leaves both ends square.
     */
    private static final int SIDE_LEFT = 1 << 0;
    private static final int SIDE_RIGHT = 1 << 1;

    //The enabled state
    private static final int[] ENABLED_STATE = {
            android.R.attr.state_enabled,
            -android.R.attr.state_pressed
    };
    //The disabled state
    private static final int[] DISABLED_STATE = {
            -android.R.attr.state_enabled
    };
    //The pressed state
    private static final int[] PRESSED_STATE = {
            android.R.attr.state_pressed,
            android.R.attr.state_enabled
    };


    public RadiusButton(Context context) {
        super(context);
        init(context, null);
    }

    public RadiusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RadiusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attributes are read before updateColors so the colour list exists when the first state is
     * applied. setHeight pins the height to dp_50, which onDraw halves to get the cap size.
     */
    private void init(Context context, AttributeSet set) {
        readAttributes(set);
        updateColors(isEnabled() ? ENABLED_STATE : DISABLED_STATE);
        applyTextStyle(context);
        setFocusable(true);
        setClickable(true);
        strokeWidth = (int) getResources().getDimension(R.dimen.dp_1);
        setHeight((int) getResources().getDimension(R.dimen.dp_50));
    }

    private void readAttributes(AttributeSet set) {
        if (set != null) {
            // TypedArray indices follow this array's order: 0 is the radius style, 1 the stroke
            // style and 2 the theme colour.
            final TypedArray a = getContext().obtainStyledAttributes(set, new int[]{R.attr.nw_radius_style, R.attr.nw_stroke_style, R.attr.nw_theme_color});
            strokeStyle = a.getInteger(1, STYLE_STROKE);
            radiusStyle = a.getInteger(0, SIDE_LEFT | SIDE_RIGHT);
            colorStates = a.getColorStateList(2);
            // Falls back to a built-in colour list when nw_theme_color is not given.
            if (colorStates == null) {
                colorStates = getResources().getColorStateList(R.color.widget_mobile_standard_yellow_btn_bg);
            }
            a.recycle();
        }
    }

    private void applyTextStyle(Context context) {
        setTextColor(getResources().getColor(R.color.NcTextBlack));
        setTypeface(getTypeface(), Typeface.BOLD);
        // The size is applied in raw pixels, so the resource's pixel offset is used as is, without
        // another scaling step.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.sp_16));
        setGravity(Gravity.CENTER);
    }

    /**
     * Resolves one colour for the state, falling back to yellow when the list has no match, and
     * gives it to all three paints. The check skips the work when no list is set or the state is
     * unchanged.
     */
    private void updateColors(@NonNull int[] status) {
        if (colorStates != null && currentState != status) {
            currentState = status;
            fillPaint.setColor(colorStates.getColorForState(status, Color.YELLOW));
            fillPaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(colorStates.getColorForState(status, Color.YELLOW));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_1));
            linePaint.setColor(colorStates.getColorForState(status, Color.YELLOW));
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the measured height, which is the radius of each cap. Example: a 300×100 view gives
        // 50, so the left cap fills x 0–100 and the right cap x 200–300.
        final int diameter = getMeasuredHeight() / 2;
        if ((radiusStyle & SIDE_LEFT) != 0) {
            //左边的有圆角
            drawLeftEnd(canvas, diameter);
        }
        if ((radiusStyle & SIDE_RIGHT) != 0) {
            //右边的有圆角
            drawRightEnd(canvas, diameter);
        }
        //画两条上下的直线
        if ((strokeStyle & STYLE_FILL) != 0) {
            // Edges start at the cap's inner edge on a round end, or strokeWidth in from the side
            // on a square end. In the example with both ends round, they run from x 50 to 250.
            int lineStart = (radiusStyle & SIDE_LEFT) != 0 ? diameter : strokeWidth;
            int lineEnd = (radiusStyle & SIDE_RIGHT) != 0 ? getMeasuredWidth() - diameter : getMeasuredWidth() - strokeWidth;
            //标准状态描边的情况
            canvas.drawLine(lineStart, strokeWidth, lineEnd, strokeWidth, linePaint);
            canvas.drawLine(lineStart, getMeasuredHeight() - strokeWidth, lineEnd, getMeasuredHeight() - strokeWidth, linePaint);

            //如果是有一边没圆弧的画另一条线
            if ((radiusStyle & SIDE_LEFT) == 0) {
                canvas.drawLine(strokeWidth, strokeWidth, strokeWidth, getMeasuredHeight() - strokeWidth, linePaint);
            }
            if ((radiusStyle & SIDE_RIGHT) == 0) {
                canvas.drawLine(getMeasuredWidth() - strokeWidth, strokeWidth, getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth, linePaint);
            }
        }
        if ((strokeStyle & STYLE_STROKE) != 0) {
            // The solid middle spans between the cap centres (50 to 250 in the example), or
            // reaches the view edge on a square end.
            bounds.left = (radiusStyle & SIDE_LEFT) != 0 ? diameter : 0;
            bounds.top = 0;
            bounds.right = (radiusStyle & SIDE_RIGHT) != 0 ? getMeasuredWidth() - diameter : getMeasuredWidth();
            bounds.bottom = getMeasuredHeight();
            canvas.drawRect(bounds, fillPaint);
        }
        // Called last so the label text is painted over the background.
        super.onDraw(canvas);
    }

    /**
     * Sweeps 180° from 90° (bottom) through 270° (top) inside a box twice diameter wide and full
     * height. With useCenter false and a fill paint, this fills the half-disc. For the outline,
     * the box shrinks by strokeWidth on its left, top and bottom sides so the stroke stays inside
     * the view.
     */
    private void drawLeftEnd(Canvas canvas, int diameter) {
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = diameter * 2;
        bounds.bottom = getMeasuredHeight();
        
        if ((strokeStyle & STYLE_STROKE) != 0) {
            canvas.drawArc(bounds, 90, 180, false, fillPaint);
        }
        if ((strokeStyle & STYLE_FILL) != 0) {
            bounds.left += strokeWidth;
            bounds.top += strokeWidth;
            bounds.bottom -= strokeWidth;
            canvas.drawArc(bounds, 90, 180, false, strokePaint);
        }
    }

    /**
     * Mirrors drawLeftEnd: the arc starts at -90° (top) and sweeps to 90° (bottom), and for the
     * outline the box shrinks on its right side instead.
     */
    private void drawRightEnd(Canvas canvas, int diameter) {
        bounds.left = getMeasuredWidth() - diameter * 2;
        bounds.top = 0;
        bounds.right = getMeasuredWidth();
        bounds.bottom = getMeasuredHeight();
        if ((strokeStyle & STYLE_STROKE) != 0) {
            canvas.drawArc(bounds, -90, 180, false, fillPaint);
        }
        if ((strokeStyle & STYLE_FILL) != 0) {
            bounds.right -= strokeWidth;
            bounds.top += strokeWidth;
            bounds.bottom -= strokeWidth;
            canvas.drawArc(bounds, -90, 180, false, strokePaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A disabled button keeps its disabled colours. While enabled, ACTION_DOWN switches to the
        // pressed colours and UP or CANCEL switches back, each followed by invalidate; the event
        // always goes on to super.
        if (!isEnabled()) {
            return super.dispatchTouchEvent(event);
        } else {
            if (MotionEvent.ACTION_DOWN == event.getAction()) {
                updateColors(PRESSED_STATE);
                invalidate();
            }
            if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
                updateColors(ENABLED_STATE);
                invalidate();
            }
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the colours in step with the enabled flag, so a button disabled in the middle of a
        // press drops its pressed colours.
        updateColors(enabled ? ENABLED_STATE : DISABLED_STATE);
        invalidate();
    }
}
