/*
 * Draws a badge of text on a filled background: a circle for one character, a rounded pill for
 * longer text. setText recomputes the badge bounds only when the text length changes. onMeasure
 * sizes the view from those bounds unless the parent sets an exact size, and draw paints the shape
 * and centres the text within it. Colours, text size, boldness and horizontal padding come from
 * XML attributes, with resource defaults.
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 红点计数
 */
public class BadgeView extends View {

    private String text;
    private int minSize;
    private int paddingLeft;
    private int paddingRight;
    private int textSize;
    private int textColor;
    private int badgeColor;
    /**
     * Length of the last non-empty text; a change in it leads to new bounds and a relayout.
     */
    private int textLength;
    private TextPaint textPaint;
    private Paint backgroundPaint;
    private boolean textBold;
    /**
     * Badge shape anchored at the view's top-left. It stays empty until the first non-empty text,
     * so the view measures 0 by 0 until then.
     */
    private RectF bounds;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, context);
    }

    private void initAttributes(AttributeSet attrs, Context context) {
        // Indexes below follow this array's order: 0 text size, 1 text colour, 2 left padding, 3
        // right padding, 4 background colour, 5 bold.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.paddingLeft,
                android.R.attr.paddingRight, R.attr.badge_backgroundColor, R.attr.badge_textBold
        });
        textSize = typeArray.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.yn14));
        textBold = typeArray.getBoolean(5, true);
        // Kept in fields of their own and not passed to setPadding; they only widen badges of two
        // or more characters.
        paddingLeft = typeArray.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.xn8));
        paddingRight = typeArray.getDimensionPixelSize(3, getResources().getDimensionPixelSize(R.dimen.xn8));
        textColor = typeArray.getColor(1, ContextCompat.getColor(context, R.color.widgetBaseWhite));
        badgeColor = typeArray.getColor(4, ContextCompat.getColor(context, R.color.widgetBrandColor));
        typeArray.recycle();

        bounds = new RectF();

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(textBold);
        textPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(badgeColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Height of every badge and the width of a single-character one.
        minSize = getResources().getDimensionPixelSize(R.dimen.yn24);
    }

    public void setText(String text) {
        if (!TextUtils.equals(this.text, text)) {
            this.text = text;
            if (!TextUtils.isEmpty(text)) {
                int count = this.text.length();
                // Bounds depend on length, not content, so a same-length text keeps the old width
                // even if its glyphs are wider.
                if (textLength != count) {
                    if (count <= 1) {
                        bounds.set(0, 0, minSize, minSize);
                    } else {
                        // Example: text measuring 20 pixels with 8 pixels of padding on each side
                        // gives a badge 36 pixels wide and minSize high.
                        int width = (int) (textPaint.measureText(this.text) + paddingLeft + paddingRight);
                        bounds.set(0, 0, width, minSize);
                    }
                    requestLayout();
                }
                textLength = count;
            }
            // Invalidates even when the text becomes empty or null so the old badge is erased; the
            // bounds are left unchanged.
            invalidate();
        }
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!TextUtils.isEmpty(text)) {
            // A radius of half the height makes the pill's ends fully round. Example: height 24
            // gives a radius of 12.
            int round = (int) (bounds.height() / 2f + 0.5);
            // Equal sides occur for single-character text, where both sides are minSize, so a
            // circle is drawn.
            if (bounds.width() == bounds.height()) {
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), round, backgroundPaint);
            } else {
                canvas.drawRoundRect(bounds, round, round, backgroundPaint);
            }
            // Text is centred horizontally because textPaint uses CENTER alignment.
            int textCenterX = (int) bounds.centerX();
            Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
            // 解决底部线与居中，先降到底部线所在的位置
            float bottom = bounds.centerY() - metricsInt.descent;
            // 再给文字居中
            int textY = (int) (bottom + (metricsInt.bottom - metricsInt.top) / 2);
            canvas.drawText(text, textCenterX, textY, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bounds replace AT_MOST and UNSPECIFIED specs; only an exact size from the layout wins,
        // and draw ignores that size and still uses the bounds.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) bounds.height(), MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) bounds.width(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
