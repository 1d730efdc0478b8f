/*
 * A TextView that draws a line under every line of text. Color, width, top margin and a show flag
 * are read once from XML. The top margin is also used as added line spacing. The setPadding
 * override adds margin plus width to the bottom padding so the last underline has room. onDraw
 * paints the underlines before the text, so the text draws on top of them.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 带下划线的TextView
 */
public class UnderLineTextView extends android.support.v7.widget.AppCompatTextView {

    private Rect textBounds;

    private Paint paint;

    private int underLineColor;

    private float underlineWidth;

    private float underlineTopMargin = 0f;

    private float density;

    private boolean showUnderline = true;

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Density turns the 2dp defaults for width and margin into pixels.
        density = context.getResources().getDisplayMetrics().density;

        // The get indices below follow this array's order: 0 show flag, 1 color, 2 top margin, 3
        // width.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.nwShowUnderline,R.attr.nwUnderlineColor,R.attr.nwUnderlineTopMargin,R.attr.nwUnderlineWidth
                }, defStyleAttr,0);

        underLineColor = array.getColor(1,Color.RED);
        underlineWidth = array.getDimension(3,density * 2);
        underlineTopMargin = array.getDimension(2,density * 2);
        showUnderline = array.getBoolean(0,true);

        // Adds the underline margin to the space between lines and multiplies the line height by
        // 1.5.
        setLineSpacing(underlineTopMargin,1.5f);
        // Calls setPadding again so that the override below adds the underline margin and width to
        // the bottom padding.
        setPadding(this.getPaddingLeft(),this.getPaddingTop(),this.getPaddingRight(),this.getPaddingBottom());
        array.recycle();
        textBounds = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(underLineColor);
        paint.setStrokeWidth(underlineWidth);
    }


    /**
     * 设置是否显示下划线
     *
     * @param showUnderline 是否显示下划线
     */
    public void setShowUnderline(boolean showUnderline) {
        this.showUnderline = showUnderline;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(showUnderline) {
            int count = super.getLineCount();
            Layout layout = super.getLayout();
            for (int i = 0; i < count; i++) {
                // getLineBounds returns the baseline y of line i. The line is drawn
                // underlineTopMargin + underlineWidth below it.
                int baseline = getLineBounds(i, textBounds);
                int startPadding = layout.getLineStart(i);
                int endPadding = layout.getLineEnd(i);
                // The width of the line's first character is added to the x of the last character
                // to estimate where the line ends. Example: start x 0, first char 12 px wide, last
                // char at x 100 gives a line from 0 to 112.
                float textLength = layout.getPrimaryHorizontal(startPadding + 1) - layout.getPrimaryHorizontal(startPadding);
                float startX = layout.getPrimaryHorizontal(startPadding);
                float stopX = layout.getPrimaryHorizontal(endPadding - 1) + textLength;
                canvas.drawLine(startX, baseline + underlineTopMargin + underlineWidth, stopX, baseline + underlineTopMargin + underlineWidth, paint);
            }
        }
        super.onDraw(canvas);
    }


    public int getUnderLineColor() {
        return underLineColor;
    }

    public void setUnderLineColor(int underLineColor) {
        this.underLineColor = underLineColor;
        paint.setColor(underLineColor);
        invalidate();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Every padding set through this method grows by margin plus width. Example: margin 4,
        // width 4, requested bottom 10 gives 18.
        super.setPadding(left, top, right, (int) underlineTopMargin + bottom + (int) underlineWidth);
    }


    public float getUnderlineWidth() {
        return underlineWidth;
    }


    public void setUnderlineWidth(float underlineWidth) {
        this.underlineWidth = underlineWidth;
        paint.setStrokeWidth(underlineWidth);
        invalidate();
    }
}
