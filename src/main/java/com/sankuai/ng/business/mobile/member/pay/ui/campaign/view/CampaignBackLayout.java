/*
 * A frame layout that paints a notched card behind its children, using a CampaignCardDrawable
 * built from styled attributes and from colour setters. The shape values are read once in the
 * constructor. The drawable is rebuilt on every layout pass to match the current size, and
 * dispatchDraw paints it before the children so they sit on top. Padding is widened by the stroke
 * width so children stay inside the border. The colour setters only store values, so a caller must
 * request a layout before the change shows.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.campaign.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;

public class CampaignBackLayout extends FrameLayout {

    private CampaignCardDrawable cardDrawable;
    private int backgroundColor;
    private int strokeColor;
    /**
     * Default for the stroke width attribute, given to getDimension as a raw pixel value.
     */
    public static float DEFAULT_STROKE_WIDTH = 1f;
    private float strokeWidth;
    private float cornersRadius;
    private float centerRadius;
    /**
     * Passed to the drawable as centerY, which is the top edge of the side notches measured from
     * the top of the card.
     */
    private float circlePosition;

    public CampaignBackLayout(Context context) {
        this(context, null);
    }

    public CampaignBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CampaignBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With no attributes, every shape value and both colours stay 0 and no stroke padding is
        // added.
        if (attrs != null) {
            // The indices read below follow this array's order: 0 background colour, 1 centre
            // radius, 2 circle position, 3 corners radius, 4 stroke colour, 5 stroke width.
            TypedArray a = context.getTheme()
                    .obtainStyledAttributes(attrs, new int[]{
                            R.attr.mobile_member_cbl_backgroundColor,
                            R.attr.mobile_member_cbl_centerRadius,
                            R.attr.mobile_member_cbl_circlePosition,
                            R.attr.mobile_member_cbl_cornersRadius,
                            R.attr.mobile_member_cbl_strokeColor,
                            R.attr.mobile_member_cbl_strokeWidth
                    }, defStyleAttr, 0);
            try {
                cornersRadius = a.getDimension(3, 0);
                centerRadius = a.getDimension(1, 0);
                // Defaults to 12dp converted by dpToPx, for example 24px at 320 dpi.
                circlePosition = a.getDimension(2, dpToPx(12f, context));
                backgroundColor = a.getColor(0, Color.WHITE);
                strokeWidth = a.getDimension(5, DEFAULT_STROKE_WIDTH);
                strokeColor = a.getColor(4, Color.GRAY);
            } finally {
                a.recycle();
                // Runs after recycle inside finally, so padding is applied from whatever values
                // were read.
                applyStrokePadding();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt on every layout pass whether or not the size changed, which is how colours
        // stored by the setters take effect after requestLayout.
        buildCardDrawable(0, getWidth(), 0, getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Null until the first layout pass; until then only the children are drawn.
        if (cardDrawable != null) {
            cardDrawable.draw(canvas);
        }
        // The card is drawn first so the children paint over it.
        super.dispatchDraw(canvas);
    }

    private void buildCardDrawable(int left, int right, int top, int bottom) {
        // An inverted box is skipped and the previously built drawable is kept.
        if (right < left || bottom < top) {
            return;
        }
        RectF bounds = new RectF(left, top, right, bottom);
        CampaignCardDrawable.Builder b = new CampaignCardDrawable.Builder();
        b.setBounds(bounds)
                .setCornerRadius(cornersRadius)
                .setNotchRadius(centerRadius)
                .setCenterY(circlePosition)
                .setStrokeWidth(strokeWidth)
                .setFillColor(backgroundColor)
                .setStrokeColor(strokeColor);
        cardDrawable = b.build();
    }

    // Keeps the children inside the stroke drawn around the card
    private void applyStrokePadding() {
        int paddingStart = getPaddingLeft();
        int paddingEnd = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        if (strokeWidth > 0) {
            // The stroke width is added to each side and truncated to int, so padding 10 with a
            // stroke of 1.5 becomes 11.
            paddingStart = (int) (paddingStart + strokeWidth);
            paddingEnd = (int) (paddingEnd + strokeWidth);
            paddingTop = (int) (paddingTop + strokeWidth);
            paddingBottom = (int) (paddingBottom + strokeWidth);
        }
        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    static float dpToPx(float dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // densityDpi / 160 is the dp scale factor, so 12dp at 480 dpi is 36px.
        return dp * (displayMetrics.densityDpi / 160f);
    }

    public void setCampaignCardBackgroundColor(int color) {
        // Only stored; the drawable picks the value up at the next onLayout.
        this.backgroundColor = color;
    }

    public void setCampaignCardStrokeColor(int color) {
        // Also only stored until the next layout pass.
        this.strokeColor = color;
    }

    public int getCampaignCardBackgroundColor() {
        return backgroundColor;
    }

    public int getCampaignCardStrokeColor() {
        return strokeColor;
    }
}
