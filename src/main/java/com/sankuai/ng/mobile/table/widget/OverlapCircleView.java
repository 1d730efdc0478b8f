/*
 * Draws one circle per color resource in a horizontal row, each overlapping the one before it by
 * OVERLAP_OFFSET and ringed in white. When there are at least MAX_VISIBLE colors, the last slot
 * shows the table_more_tag bitmap instead of a circle. setColors stores the list and asks for a
 * new layout and drawing; measuring and drawing both place dots with getCircleCenterX, so the
 * measured width ends at the last dot.
 */
package com.sankuai.ng.mobile.table.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 横向重叠排列的圆点，圆点数不少于5个时最后一个绘制为“更多”标签
 * </p>
 *
 */
public class OverlapCircleView extends View {

    /**
     * This is only a threshold for the tag; with 7 colors, 6 circles and the tag are drawn.
     */
    private static final int MAX_VISIBLE = 5;
    /**
     * These sizes are read once, when the class loads, from the application's resources and are
     * shared by all instances.
     */
    private static final int dotRadius = (int) AppContext.getInstance().getResources().getDimension(R.dimen.dp_5);//圆点的半径
    public static final int BORDER_WIDTH = (int) AppContext.getInstance().getResources().getDimension(R.dimen.dp_1);//白色边框的宽度
    public static final int OVERLAP_OFFSET = (int) AppContext.getInstance().getResources().getDimension(R.dimen.dp_4);//每个点之间的偏移量
    private Paint fillPaint;
    private Paint borderPaint;
    private final List<Integer> colors = new ArrayList<>();

    public OverlapCircleView(Context context) {
        super(context);
        initPaints();
    }

    public OverlapCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public OverlapCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 设置各圆点的颜色
     *
     * @param colorRes 颜色资源id列表
     */
    public void setColors(@NonNull List<Integer> colorRes) {
        // The entries are copied, so later changes to the caller's list do not reach this view.
        colors.clear();
        colors.addAll(colorRes);
        // A layout is requested because the width depends on the number of colors.
        requestLayout();
        invalidate();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int size = colors.size();
        //依次绘制每个圆点
        for (int i = 0; i < size; i++) {
            // With 5 colors, indices 0 to 3 are circles and index 4 is the tag; with 4 colors all
            // are circles.
            if (size >= MAX_VISIBLE && i == size - 1) {
                //最后一个位置绘制“更多”标签图片
                Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.table_more_tag);
                android.graphics.Rect src = new android.graphics.Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                // The bitmap is scaled into a square one dot diameter wide, centred on the slot's
                // x, with its top edge at the top padding.
                canvas.drawBitmap(bmp, src, new Rect((int) (getCircleCenterX(i) - (dotRadius + BORDER_WIDTH)), getPaddingTop(),
                        (int) (getCircleCenterX(i) + (dotRadius + BORDER_WIDTH)), getPaddingTop() + (dotRadius + BORDER_WIDTH) * 2), new Paint());

            } else {
                //绘制带白色边框的圆点
                fillPaint.setColor(ContextCompat.getColor(getContext(), colors.get(i)));

                borderPaint.setColor(Color.WHITE);
                // The white circle is larger by BORDER_WIDTH, so drawing the colored disc over it
                // leaves a white ring; each later dot is drawn over the right part of the one
                // before it.
                canvas.drawCircle(getCircleCenterX(i), getCircleCenterY(), dotRadius + BORDER_WIDTH, borderPaint);
                canvas.drawCircle(getCircleCenterX(i), getCircleCenterY(), dotRadius, fillPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int width;

        if (specMode == MeasureSpec.EXACTLY) {
            // 已确定
            width = size;
        } else {
            // 未确定
            width = (int) (getCircleCenterX(colors.size()) + dotRadius + BORDER_WIDTH
                    + getPaddingRight());
            if (specMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, size);
            }
        }
        return width;
    }

    private int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int height;

        if (specMode == MeasureSpec.EXACTLY) {
            height = size;
        } else {
            // One dot diameter including its border, plus vertical padding.
            height = (dotRadius + BORDER_WIDTH) * 2 + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, size);
            }
        }
        return height;
    }

    /**
     * 返回圆心的X
     *
     * @param index 第N个点
     * @return
     */
    private float getCircleCenterX(int index) {
        // Out-of-range indices are clamped so both measuring and drawing get a usable position.
        if (index < 0) {
            index = 0;
        }
        //保证每次都返回有效的值
        if (index >= colors.size()) {
            index = colors.size() - 1;
        }
        //一个点(圆圈+白色边框)
        int dotWidth = (dotRadius + BORDER_WIDTH) * 2;
        int dotLen = dotWidth / 2;
        // With dotRadius 5, BORDER_WIDTH 1 and OVERLAP_OFFSET 4, the dot is 12 wide and steps by
        // 8, so centres fall at 6, 14, 22 past the left padding.
        return index * (dotWidth - OVERLAP_OFFSET) + dotLen + getPaddingLeft();
    }

    /**
     * 返回圆心的Y
     *
     * @return
     */
    private float getCircleCenterY() {
        return dotRadius + BORDER_WIDTH + getPaddingTop();
    }
}
