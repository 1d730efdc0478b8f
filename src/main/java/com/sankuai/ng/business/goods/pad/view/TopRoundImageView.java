/*
 * Clips an image view's drawing to a rectangle whose two top corners are rounded and whose bottom
 * corners stay square. The size callback records the view's full rectangle, the constructor fills
 * the per-corner radius array once, and each draw builds a rounded path from the two and clips the
 * canvas to it before the image is drawn.
 */
package com.sankuai.ng.business.goods.pad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

public class TopRoundImageView extends AppCompatImageView {

    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    /**
     * Resolved once, in pixels, from a dimension resource, and shared by both rounded corners.
     */
    private float radius = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_7);

    private Path path = new Path();

    private Paint paint = new Paint();

    private RectF bounds = new RectF();

    /**
     * Four x/y radius pairs in the order Path.addRoundRect reads them: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] radii = new float[8];

    public TopRoundImageView(Context context) {
        this(context, null);
    }

    public TopRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers run after super returns and before this line, so radius is already
        // set when initRadii copies it.
        initRadii();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Path path = new Path();
        path.addRoundRect(bounds, radii, Path.Direction.CCW);
        // Clipping must come before super.onDraw so that image pixels outside the rounded corners
        // are never painted; it relies on bounds having been set by onSizeChanged.
        canvas.clipPath(path);

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
    }

    // Only the top-left and top-right corners are rounded.
    private void initRadii() {
        radii[0] = radii[1] = radius;
        radii[2] = radii[3] = radius;
        radii[4] = radii[5] = 0;
        radii[6] = radii[7] = 0;
    }

}
