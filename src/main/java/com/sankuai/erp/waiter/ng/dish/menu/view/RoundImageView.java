/*
 * Draws an image view clipped to a rounded rectangle or a circle, with an optional colored border
 * and an optional extra region cut out by a caller-supplied path. The constructors read the shape
 * and stroke attributes and build the paints. onLayout derives the corner radius, sizes the outer
 * and inner shapes and rebuilds two cached bitmaps from them. onDraw then composes image, border,
 * cut-out and mask inside one offscreen layer. The setters change the shared fields and then
 * request either a layout or an invalidate, so the cached shapes and bitmaps keep up with the
 * current size and settings.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.Arrays;

public class RoundImageView extends AppCompatImageView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Values of shapeMode; with any other value onDraw skips the mask, so the image is drawn
     * unclipped.
     */
    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    /**
     * Set by setShape and setExtension so that onLayout rebuilds shapes and bitmaps even when the
     * bounds did not change; onLayout clears it once it has done so.
     */
    private boolean layoutDirty;

    private int shapeMode = SHAPE_ROUND_RECT;
    /**
     * Corner radius in pixels for round-rect mode; in circle mode onLayout overwrites it with half
     * the shorter side.
     */
    private float shapeRadius = 0;

    private int strokeColor = 0x26000000;
    /**
     * Border thickness in pixels; at 0 or below no border is drawn and no stroke bitmap is made.
     */
    private float strokeWidth = 0;

    /**
     * View-sized caches: shapeBitmap holds the opaque outer shape used as an alpha mask, and
     * strokeBitmap is a solid fill of the stroke color. Both are rebuilt on layout, recycled on
     * detach and recreated lazily in onDraw.
     */
    private Bitmap shapeBitmap;
    private Bitmap strokeBitmap;

    /**
     * borderPaint switches between no mode and DST_OUT while the border is drawn, imagePaint masks
     * with DST_IN, and clipPaint erases with DST_OUT.
     */
    private Paint borderPaint;
    private Paint imagePaint;
    private Paint clipPaint;

    /**
     * outerShape covers the whole view; innerShape uses the same radii but is shrunk by the stroke
     * on each side, so punching it out of the stroke fill leaves the border ring.
     */
    private Shape outerShape;
    private Shape innerShape;

    private PathListener extension;

    /**
     * A single Path reused across layouts; only the extension listener writes to it, and onDraw
     * erases its area from the image.
     */
    private Path clipPath;

    private PorterDuffXfermode xferModeIn = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private PorterDuffXfermode xferModeOut = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public RoundImageView(Context context) {
        super(context);
        // When PatchProxy reports a redirect for this constructor, the call is dispatched through
        // it and readAttributes is skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "25b80494c283e1abce074a7352ff0d15",
                4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false,
                    "25b80494c283e1abce074a7352ff0d15", new Class[]{Context.class}, void.class);
            return;
        }
        // There is no AttributeSet here, so only the field defaults apply.
        readAttributes(null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false,
                "8b35ed3bf9920244b63c474a3a153bad", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false,
                    "8b35ed3bf9920244b63c474a3a153bad", new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
        readAttributes(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false,
                "069c852ef2bd0a4df43943046b6ce3bf", 4611686018427387904L,
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false,
                    "069c852ef2bd0a4df43943046b6ce3bf", new Class[]{Context.class, AttributeSet.class, int.class},
                    void.class);
            return;
        }
        readAttributes(attrs);
    }

    /**
     * Reads the four custom attributes when present, then builds the three paints and the clip
     * path; every constructor calls it, so these objects exist before the first layout or draw.
     */
    private void readAttributes(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, patchRedirect, false, "c53079e97654ff2ca33d853fa3e5353e",
                4611686018427387904L, new Class[]{AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, patchRedirect, false,
                    "c53079e97654ff2ca33d853fa3e5353e", new Class[]{AttributeSet.class}, void.class);
            return;
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new
                    int[]{R.attr.nw_round_radius, R.attr.nw_shape_mode, R.attr.nw_stroke_color, R.attr
                    .nw_stroke_width});
            // The indices are positions in the array passed just above: 0 radius, 1 shape mode, 2
            // stroke color, 3 stroke width. Missing attributes leave round-rect mode, zero radius,
            // zero width and the current stroke color.
            shapeMode = typedArray.getInt(1, SHAPE_ROUND_RECT);
            shapeRadius = typedArray.getDimension(0, 0);
            strokeWidth = typedArray.getDimension(3, 0);
            strokeColor = typedArray.getColor(2, strokeColor);
            // Recycling returns the TypedArray to the framework, so it must not be read after
            // this.
            typedArray.recycle();
        }

        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint.setFilterBitmap(true);
        imagePaint.setColor(0xFF000000);
        // DST_IN keeps the layer's pixels only where the drawn bitmap is opaque, which turns the
        // shape bitmap into a mask.
        imagePaint.setXfermode(xferModeIn);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setFilterBitmap(true);
        borderPaint.setColor(0xFF000000);

        clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPaint.setFilterBitmap(true);
        clipPaint.setColor(0xFF000000);
        // DST_OUT clears the layer wherever the clip path is drawn.
        clipPaint.setXfermode(xferModeOut);

        clipPath = new Path();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left),
                new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false,
                "b25cd7e65e68dd644c69150d220aed0b", 4611686018427387904L,
                new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left),
                    new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false,
                    "b25cd7e65e68dd644c69150d220aed0b",
                    new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class);
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        if (!changed && !layoutDirty) {
            return;
        }
        layoutDirty = false;
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        switch (shapeMode) {
            case SHAPE_CIRCLE: {
                // Circle mode is a round rect whose radius is half the shorter side, e.g. 120x80
                // gives radius 40. That is a full circle when the view is square and a pill shape
                // otherwise.
                shapeRadius = Math.min(width, height) / 2.0f;
                break;
            }
            case SHAPE_ROUND_RECT: {
                //noop
                break;
            }
            default:
                break;
        }
        // New shapes are built on the first layout, after setShape has nulled them, or whenever
        // the radius is nonzero; with radius 0 the existing shapes are only resized.
        if (outerShape == null || shapeRadius != 0) {
            // RoundRectShape takes eight values, an x and a y radius for each of the four corners,
            // so all corners get the same radius.
            float[] rx = new float[8];
            Arrays.fill(rx, shapeRadius);
            outerShape = new RoundRectShape(rx, null, null);
            innerShape = new RoundRectShape(rx, null, null);
        }
        outerShape.resize(width, height);
        // The inner shape loses the stroke on both sides, e.g. 100x100 with a 4px stroke gives
        // 92x92; onDraw shifts it by 4px, so a 4px ring remains.
        innerShape.resize(width - 2 * strokeWidth, height - 2 * strokeWidth);
        // Both bitmaps depend on the new size and on the shapes just sized, so they are rebuilt
        // after the resize.
        createStrokeBitmap();
        createShapeBitmap();

        if (null != extension) {
            // The listener gets the shared clipPath and the measured size, and may add the region
            // to cut out.
            extension.onPathChanged(clipPath, width, height);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "85ea104e186e571a0aed50c154093f5f",
                4611686018427387904L, new Class[]{Canvas.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false,
                    "85ea104e186e571a0aed50c154093f5f", new Class[]{Canvas.class}, void.class);
            return;
        }

        // The offscreen layer confines the PorterDuff modes below to this view's pixels;
        // restoreToCount at the end composites it back.
        int saveCount = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null,
                                         Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);

        if (strokeWidth > 0 && innerShape != null) {
            // Recreated here because onDetachedFromWindow recycles it, and setStroke can turn on a
            // border without building one.
            if (strokeBitmap == null || strokeBitmap.isRecycled()) {
                createStrokeBitmap();
            }
            // A second layer holds only the border, so the DST_OUT hole punched by innerShape
            // removes stroke color and not the image underneath.
            int strokeSaveCount = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null,
                                                   Canvas.ALL_SAVE_FLAG);
            borderPaint.setXfermode(null);
            canvas.drawBitmap(strokeBitmap, 0, 0, borderPaint);
            // Moves the inner shape to start at the stroke offset; the layer restore also restores
            // the matrix.
            canvas.translate(strokeWidth, strokeWidth);
            borderPaint.setXfermode(xferModeOut);
            innerShape.draw(canvas, borderPaint);
            // Restoring composites the remaining ring over the image and undoes the translate.
            canvas.restoreToCount(strokeSaveCount);
        }
        if (null != extension) {
            // Erases the path's area from both the image and the border.
            canvas.drawPath(clipPath, clipPaint);
        }
        switch (shapeMode) {
            case SHAPE_CIRCLE:
            case SHAPE_ROUND_RECT: {
                if (shapeBitmap == null || shapeBitmap.isRecycled()) {
                    createShapeBitmap();
                }
                // DST_IN keeps only the pixels under the opaque shape, so corners outside the
                // rounded shape become transparent.
                canvas.drawBitmap(shapeBitmap, 0, 0, imagePaint);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "17dc9c0457b4d6b2e598c338fd88a30e",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "17dc9c0457b4d6b2e598c338fd88a30e",
                    new Class[0], void.class);
            return;
        }
        super.onDetachedFromWindow();
        // Frees the pixel memory of both caches; onDraw recreates them if the view is drawn again.
        recycleBitmap(shapeBitmap);
        recycleBitmap(strokeBitmap);
    }

    /**
     * Makes a view-sized bitmap filled with the stroke color. It is skipped when there is no
     * border or the view has no measured size, which leaves any previous bitmap as it was.
     */
    private void createStrokeBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b06d17a58a03fc6da02ff9e1771e40ef",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b06d17a58a03fc6da02ff9e1771e40ef",
                    new Class[0], void.class);
            return;
        }
        if (strokeWidth <= 0) {
            return;
        }
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The old bitmap is recycled before it is replaced, so only one stroke bitmap is held at a
        // time.
        recycleBitmap(strokeBitmap);
        strokeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(strokeBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(strokeColor);
        canvas.drawRect(new RectF(0, 0, width, height), paint);

    }

    /**
     * Ignores null and already recycled bitmaps, so callers can pass a cache field that was never
     * created.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, patchRedirect, false, "3f039641d8faec955c8b9c6bdc0398db",
                4611686018427387904L, new Class[]{Bitmap.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, patchRedirect, false,
                    "3f039641d8faec955c8b9c6bdc0398db", new Class[]{Bitmap.class}, void.class);
            return;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Draws the outer shape opaque into a view-sized bitmap; under DST_IN only its alpha matters,
     * so the fill color does not affect the result. It needs outerShape to have been built by
     * onLayout.
     */
    private void createShapeBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0270238008c77f959ba716cf1edc1899",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0270238008c77f959ba716cf1edc1899",
                    new Class[0], void.class);
            return;
        }
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        if (width == 0 || height == 0) {
            return;
        }
        recycleBitmap(shapeBitmap);
        shapeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shapeBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFF0000);
        outerShape.draw(canvas, paint);
    }

    /**
     * Stores the listener and forces a relayout even when the size is unchanged, so onLayout hands
     * the clip path to it at once.
     */
    public void setExtension(PathListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "bfa4e46da99003c6e09417d5c0bcc566",
                4611686018427387904L, new Class[]{PathListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false,
                    "bfa4e46da99003c6e09417d5c0bcc566", new Class[]{PathListener.class}, void.class);
            return;
        }
        extension = listener;
        layoutDirty = true;
        requestLayout();
    }

    /**
     * Applies a new border color and width. When both the old and the new width are 0 or below
     * nothing changes, not even the stored color. A width change resizes innerShape directly and
     * only invalidates, because the outer geometry is unaffected; a color change rebuilds the
     * stroke bitmap.
     */
    public void setStroke(int color, float width) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color), new Float(width)}, this, patchRedirect, false,
                "3e214b71ddc5db0fa26fa59252a94df0", 4611686018427387904L, new Class[]{int.class, float.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color), new Float(width)}, this, patchRedirect, false,
                    "3e214b71ddc5db0fa26fa59252a94df0", new Class[]{int.class, float.class}, void.class);
            return;
        }
        if (strokeWidth <= 0 && width <= 0) {
            return;
        }
        if (strokeWidth != width) {
            strokeWidth = width;
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            if (innerShape != null) {
                innerShape.resize(measuredWidth - 2 * strokeWidth, measuredHeight - 2 * strokeWidth);
            }
            postInvalidate();
        }
        if (strokeColor != color) {
            strokeColor = color;
            createStrokeBitmap();
            postInvalidate();
        }
    }

    public void setStrokeColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, patchRedirect, false,
                "3f2d665714f982d7898fcff9d9b831fc", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, patchRedirect, false,
                    "3f2d665714f982d7898fcff9d9b831fc", new Class[]{int.class}, void.class);
            return;
        }
        // Keeps the current width, so while no border is set the color change is dropped by
        // setStroke.
        setStroke(color, strokeWidth);
    }

    public void setStrokeWidth(float width) {
        if (PatchProxy.isSupport(new Object[]{new Float(width)}, this, patchRedirect, false,
                "8e3217c3e3d17492af44b72d3ea14048", 4611686018427387904L, new Class[]{float.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Float(width)}, this, patchRedirect, false,
                    "8e3217c3e3d17492af44b72d3ea14048", new Class[]{float.class}, void.class);
            return;
        }
        setStroke(strokeColor, width);
    }

    /**
     * Marks the layout dirty only when the mode or radius differs. Nulling both shapes makes
     * onLayout rebuild them even at radius 0, which it would otherwise skip.
     */
    public void setShape(int mode, float radius) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), new Float(radius)}, this, patchRedirect, false,
                "49dd799a890d25efe26cd5cc7bfc9591", 4611686018427387904L, new Class[]{int.class, float.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode), new Float(radius)}, this, patchRedirect, false,
                    "49dd799a890d25efe26cd5cc7bfc9591", new Class[]{int.class, float.class}, void.class);
            return;
        }
        layoutDirty = !(shapeMode == mode && shapeRadius == radius);
        if (layoutDirty) {
            shapeMode = mode;
            shapeRadius = radius;
            outerShape = null;        //must set to null to rebuild shape
            innerShape = null;
            requestLayout();
        }
    }

    public void setShapeMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, patchRedirect, false,
                "48b1cfaed1b2460a4897ae54cb883d4c", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, patchRedirect, false,
                    "48b1cfaed1b2460a4897ae54cb883d4c", new Class[]{int.class}, void.class);
            return;
        }
        // In circle mode onLayout replaces the passed radius anyway.
        setShape(mode, shapeRadius);
    }

    public void setShapeRadius(float radius) {
        if (PatchProxy.isSupport(new Object[]{new Float(radius)}, this, patchRedirect, false,
                "cab47312cf52ded3d6c03e8f211b9939", 4611686018427387904L, new Class[]{float.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Float(radius)}, this, patchRedirect, false,
                    "cab47312cf52ded3d6c03e8f211b9939", new Class[]{float.class}, void.class);
            return;
        }
        setShape(shapeMode, radius);
    }

    /**
     * Receives the view's reusable clip path and measured size on each rebuilding layout; whatever
     * the path covers is erased from the drawn image.
     */
    public interface PathListener {
        void onPathChanged(Path path, int viewWidth, int viewHeight);
    }
}
