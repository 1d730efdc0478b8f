/*
 * Image view that rounds only its top two corners, using a dp_7 radius. onSizeChanged keeps mRect
 * equal to the view's bounds. onDraw draws the image into an offscreen layer, then fills the
 * rounded path with DST_IN. Only image pixels under the path remain when the layer is restored
 * onto the canvas.
 */
package com.sankuai.erp.rms.waiter.pad.dish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class TopRoundImageView extends AppCompatImageView {

    /**
     * DST_IN keeps the already drawn image only where the painted path is opaque, which cuts off
     * the rounded corners.
     */
    private PorterDuffXfermode mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private float mCornerRadius = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_7);

    private Path mPath = new Path();

    private Paint mPaint = new Paint();

    private RectF mRect = new RectF();

    public TopRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initCornerRadii();
    }

    public TopRoundImageView(Context context) {
        this(context, null);
    }

    public TopRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer is bounded by mRect, which holds the view's size once onSizeChanged has run.
        canvas.saveLayer(mRect, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);

        mPaint.reset();
        mPath.reset();

        // addRoundRect reads the radii as x/y pairs in the order top-left, top-right,
        // bottom-right, bottom-left.
        mPath.addRoundRect(mRect, mCornerRadii, Path.Direction.CCW);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setXfermode(mXfermode);

        canvas.drawPath(mPath, mPaint);
        // The transfer mode is cleared so that mPaint is left without it after this draw.
        mPaint.setXfermode(null);

        // restore composites the masked layer back onto the canvas.
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0f, 0f, (float) w, (float) h);
    }

    /**
     * Although it is declared below the methods, this array is created along with the other field
     * initializers before the constructor body runs, so initCornerRadii can fill it.
     */
    private float[] mCornerRadii = new float[8];

    /**
     * 设置圆角（仅上方两角）
     */
    private void initCornerRadii() {

        // Indices 0 to 3 hold the top-left and top-right radii; indices 4 to 7, the bottom
        // corners, stay 0 so those corners remain square.
        mCornerRadii[0] = mCornerRadius;
        mCornerRadii[1] = mCornerRadius;
        mCornerRadii[2] = mCornerRadius;
        mCornerRadii[3] = mCornerRadius;
        mCornerRadii[4] = 0;
        mCornerRadii[5] = 0;
        mCornerRadii[6] = 0;
        mCornerRadii[7] = 0;
    }
}
