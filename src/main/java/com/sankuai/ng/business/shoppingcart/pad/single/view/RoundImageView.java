/*
 * Image view that masks its content to a rounded rectangle or circle, can draw a border ring in a
 * stroke color and width, and can erase an extra path supplied by the caller. Attributes are read
 * at construction. onLayout rebuilds the shapes and the cached mask and stroke bitmaps whenever
 * the size or shape changes. onDraw composites the image, stroke, extension path and mask inside
 * an offscreen layer. Shape setters request layout so the rebuild happens there; bitmaps are
 * recycled on detach and rebuilt on demand in onDraw.
 */
package com.sankuai.ng.business.shoppingcart.pad.single.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.sankuai.erp.rms.waiter.pad.R;

import java.util.Arrays;

public class RoundImageView extends AppCompatImageView {
    /**
     * Compared with the nw_shape_mode attribute; any other mode draws no mask, so the image stays
     * unclipped.
     */
    public static final int MODE_ROUND_RECT = 1;
    public static final int MODE_CIRCLE = 2;

    /**
     * Given the measured size, fills clipPath with an area that onDraw erases from the image using
     * DST_OUT.
     */
    public interface PathProvider{
        void applyPath(Path path, int width, int height);
    }

    private Paint bitmapPaint;
    private Paint strokePaint;
    private Paint clearPaint;

    private Shape outerShape;
    private Shape innerShape;

    private Path clipPath;

    private Bitmap shapeBitmap;
    private Bitmap strokeBitmap;

    private PathProvider extension;
    /**
     * Set by setShape so the next onLayout rebuilds even when the bounds did not change.
     */
    private boolean shapeChanged;

    /**
     * srcInMode holds DST_IN: drawing the mask keeps existing pixels only where the mask is
     * opaque. dstOutMode erases existing pixels wherever it draws.
     */
    private PorterDuffXfermode srcInMode;
    private PorterDuffXfermode dstOutMode;

    private int shapeMode = MODE_ROUND_RECT;
    private float cornerRadius = 0;
    private int strokeColor = 0x26000000;
    private float strokeWidth = 0;

    public RoundImageView(Context context) {
        super(context);
        this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        initAttributes(null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        initAttributes(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        if (attrs != null) {
            // The getInt, getDimension and getColor indices follow this array's order: 0 radius, 1
            // mode, 2 stroke color, 3 stroke width. Reordering the array means changing those
            // indices too.
            TypedArray mTypeArray = getContext().obtainStyledAttributes(attrs, new int[] {R.attr.nw_round_radius,R.attr.nw_shape_mode, R.attr.nw_stroke_color, R.attr.nw_stroke_width});
            shapeMode = mTypeArray.getInt(1, MODE_ROUND_RECT);
            cornerRadius = mTypeArray.getDimension(0, 0);
            strokeWidth = mTypeArray.getDimension(3, 0);
            strokeColor = mTypeArray.getColor(2, strokeColor);
            mTypeArray.recycle();
        }

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setColor(Color.BLACK);
        bitmapPaint.setXfermode(srcInMode);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setFilterBitmap(true);
        strokePaint.setColor(Color.BLACK);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setFilterBitmap(true);
        clearPaint.setColor(Color.BLACK);
        clearPaint.setXfermode(dstOutMode);

        clipPath = new Path();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on a bounds change or after setShape flagged a change, and clears the flag first.
        if(changed || shapeChanged){
            shapeChanged = false;
            //重新计算形状
            final int width = getMeasuredWidth();
            final int height = getMeasuredHeight();
            switch (shapeMode){
                case MODE_ROUND_RECT:
                    break;
                case MODE_CIRCLE:
                    // A circle uses half the shorter side, e.g. 120x80 gives radius 40.
                    cornerRadius = Math.min(width,height) / 2f;
                    break;
                default:
                    break;
            }
            // New shapes are built when none exist or the radius is non-zero; with a zero radius
            // an existing shape is reused. Both shapes share one radii array.
            if(outerShape == null || Math.abs(cornerRadius) > 0.000001f) {
                float[] outerRadius = new float[8];
                Arrays.fill(outerRadius, cornerRadius);
                outerShape = new RoundRectShape(outerRadius, null, null);
                innerShape = new RoundRectShape(outerRadius, null, null);
            }
            outerShape.resize(width, height);
            // The inner shape is smaller by the stroke width on each side, e.g. 100x60 with stroke
            // 4 becomes 92x52.
            innerShape.resize(width - strokeWidth * 2, height - strokeWidth * 2);

            // Both builders return early at zero size, and the stroke builder also returns when
            // there is no stroke.
            buildStrokeBitmap();
            buildShapeBitmap();

            if(extension != null) {
                extension.applyPath(clipPath, width, height);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything is drawn into an offscreen layer so the DST_IN and DST_OUT steps change only
        // this view's pixels and not what lies behind it.
        int saveCount = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        super.onDraw(canvas);
        // Paints a solid stroke-colored rect in its own layer, shifts by the stroke width and
        // erases the inner shape with DST_OUT, leaving a ring strokeWidth wide over the image. The
        // separate layer keeps that erase from cutting into the image.
        if (strokeWidth > 0 && innerShape != null) {
            //画边
            if(strokeBitmap == null || strokeBitmap.isRecycled()){
                buildStrokeBitmap();
            }
            int strokeCount = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            // Reset on every draw because the same paint is switched to DST_OUT a few lines later.
            strokePaint.setXfermode(null);
            canvas.drawBitmap(strokeBitmap, 0, 0, strokePaint);

            canvas.translate(strokeWidth, strokeWidth);

            strokePaint.setXfermode(dstOutMode);

            innerShape.draw(canvas, strokePaint);

            canvas.restoreToCount(strokeCount);
        }

        // Erases the extension area from the image and stroke drawn so far.
        if(extension != null) {
            canvas.drawPath(clipPath, clearPaint);
        }

        // The mask goes last, so the image, the stroke ring and any erased area are all clipped to
        // the outer shape. It is rebuilt here if detaching recycled it.
        switch (shapeMode){
            case MODE_CIRCLE:
            case MODE_ROUND_RECT:
                if(shapeBitmap == null || shapeBitmap.isRecycled()) {
                    buildShapeBitmap();
                }
                canvas.drawBitmap(shapeBitmap, 0, 0, bitmapPaint);
                break;
            default:
                break;
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees both cached bitmaps; onDraw rebuilds them if the view is shown again.
        recycleBitmap(shapeBitmap);
        recycleBitmap(strokeBitmap);
    }

    /**
     * The stroke bitmap is a full-size rect in the stroke color; onDraw cuts the inner shape out
     * of it. Nothing is built without a stroke or before measurement.
     */
    private void buildStrokeBitmap(){
        if(strokeWidth <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if(width == 0 || height == 0){
            return;
        }

        recycleBitmap(strokeBitmap);

        strokeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas strokeCanvas = new Canvas(strokeBitmap);
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokeCanvas.drawRect(new RectF(0, 0, width, height), strokePaint);
    }

    private void recycleBitmap(Bitmap bitmap){
        if(bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Fills the outer shape opaquely; under DST_IN only its alpha matters, not the red color.
     * outerShape must already be set, which onLayout does before calling this.
     */
    private void buildShapeBitmap(){
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width == 0 || height == 0) {
            return;
        }

        recycleBitmap(shapeBitmap);

        shapeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(shapeBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        outerShape.draw(bitmapCanvas, paint);
    }

    /**
     * Stores the path provider and requests a new layout.
     */
    public void setExtension(PathProvider extension) {
        this.extension = extension;
        requestLayout();
    }

    /**
     * Does nothing only when both the current and the new width are zero or less. A width change,
     * beyond a 0.000001 tolerance, resizes the inner shape from the measured size once onLayout has
     * built it. A color change rebuilds the stroke bitmap. Either case schedules a redraw.
     */
    public void setStroke(int color, float width) {
        if (strokeWidth <= 0 && width <= 0) {
            return;
        }

        if (Math.abs(strokeWidth - width) >= 0.000001f) {
            strokeWidth = width;
            final int contentWidth = getMeasuredWidth();
            final int contentHeight = getMeasuredHeight();

            if (innerShape != null) {
                innerShape.resize(contentWidth - strokeWidth * 2, contentHeight - strokeWidth * 2);
            }
            postInvalidate();
        }

        if(strokeColor != color){
            strokeColor = color;
            buildStrokeBitmap();
            postInvalidate();
        }
    }

    public void setStrokeColor(int color) {
        setStroke(color, strokeWidth);
    }

    public void setStrokeWidth(float width) {
        setStroke(strokeColor, width);
    }

    /**
     * A change in mode or radius, beyond a 0.000001 tolerance, drops both shapes and requests
     * layout so onLayout rebuilds them. For example, setShape(MODE_CIRCLE, 0) gets its real radius
     * computed in onLayout.
     */
    public void setShape(int mode, float radius) {
        shapeChanged = shapeMode != mode || Math.abs(cornerRadius - radius) >= 0.000001f;
        if(shapeChanged) {
            shapeMode = mode;
            cornerRadius = radius;
            outerShape = null;
            innerShape = null;
            requestLayout();
        }
    }

    /**
     * Keeps the current radius and changes only the mode, through setShape.
     */
    public void setShapeMode(int type) {
        setShape(type, cornerRadius);
    }

    /**
     * Keeps the current mode and changes only the radius, through setShape.
     */
    public void setShapeRadius(float radius) {
        setShape(shapeMode, radius);
    }
}
