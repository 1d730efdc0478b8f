/*
 * The paint is set up once in the constructor with a fill style and the brand color; each onDraw
 * resets the reused path and fills a triangle with corners at the top-left, top-right and
 * bottom-right.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 角标：在右上角画一个品牌色的直角三角形（门店选择列表里标出当前门店）
 */
public class TriangleBadgeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleBadgeView(Context context) {
        this(context, null);
    }

    public TriangleBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.NcBrandColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reuse the path instead of allocating one in onDraw; reset clears the previous triangle.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        // For example, a 40 by 40 view fills the triangle (0,0), (40,0), (40,40).
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
