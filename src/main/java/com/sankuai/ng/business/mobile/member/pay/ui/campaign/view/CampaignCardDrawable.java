/*
 * Draws a card shape with rounded corners and a semicircular notch cut into both the left and
 * right sides, as two filled paths. When strokeWidth is positive, the outer outline is filled in
 * strokeColor first. An outline inset by strokeWidth is then filled in fillColor on top, so only a
 * border of that width shows the stroke colour. All geometry comes from Builder and is fixed when
 * the drawable is made; later bounds changes do not reshape it.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.campaign.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class CampaignCardDrawable extends Drawable {
    private Path strokePath;
    private Path fillPath = new Path();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so the curved edges are smoothed.
     */
    private Paint fillPaint = new Paint(1);
    private Paint strokePaint;
    private RectF bounds;
    private float cornerRadius;
    private float centerY;
    private float notchRadius;
    private int fillColor;
    private float strokeWidth;
    private int strokeColor;

    public CampaignCardDrawable(@NonNull CampaignCardDrawable.Builder builder) {
        // Builder must have bounds set, because the paths are built right away from this RectF.
        this.bounds = builder.bounds;
        this.cornerRadius = builder.cornerRadius;
        this.centerY = builder.centerY;
        this.strokeWidth = builder.strokeWidth;
        this.notchRadius = builder.notchRadius;
        this.fillColor = builder.fillColor;
        this.strokeColor = builder.strokeColor;
        fillPaint.setColor(this.fillColor);
        // A non-positive width leaves strokePaint and strokePath null; draw checks strokeWidth
        // again, so it never touches them.
        if (this.strokeWidth > 0) {
            strokePaint = new Paint(1);
            strokePaint.setColor(this.strokeColor);
            strokePath = new Path();
            // The fill outline is inset by the stroke width, while the stroke outline has no inset
            // and covers the full bounds.
            addOutline(fillPath, strokeWidth);
            addOutline(strokePath, 0);
        } else {
            addOutline(this.fillPath, 0);
        }
    }

    private void addOutline(Path p, float inset) {
        buildOutline(this.bounds, p, inset);
    }

    // Card outline with rounded corners and a semicircular notch cut into each side at centerY
    private void buildOutline(RectF container, Path outputPath, float inset) {
        // The outline is traced clockwise, starting after the top-left corner. Path.arcTo with a
        // RectF joins the current point to each arc's start with a straight line, so the segments
        // form one continuous outline.
        outputPath.moveTo(container.left + cornerRadius + inset, container.top + inset);
        outputPath.lineTo(container.width() - cornerRadius - inset, container.top + inset);
        // Each corner oval is cornerRadius minus inset wide and high, so with inset 0 each corner
        // is a quarter of an oval cornerRadius across.
        RectF cornerRightTop = new RectF(container.right - cornerRadius, container.top + inset, container.right - inset, container.top + cornerRadius);
        outputPath.arcTo(cornerRightTop, 270, 90);
        outputPath.lineTo(container.right - inset, centerY + inset / 2);
        RectF centerUpper = new RectF(container.right - inset - notchRadius, centerY - inset / 2, container.right - inset + notchRadius, centerY + inset / 2 + notchRadius * 2);
        // A negative sweep from 270 to 90 passes through 180, the oval's leftmost point, so the
        // notch curves into the card. With centerY 24, notchRadius 6 and inset 0, the notch runs
        // from y 24 to 36 and reaches 6px in from the right edge at y 30.
        outputPath.arcTo(centerUpper, 270, -180);
        outputPath.lineTo(container.right - inset, container.bottom - cornerRadius - inset);
        RectF cornerRightBottom = new RectF(container.right - cornerRadius, container.bottom - cornerRadius, container.right - inset, container.bottom - inset);
        outputPath.arcTo(cornerRightBottom, 0, 90);
        outputPath.lineTo(container.left + inset + cornerRadius, container.bottom - inset);
        RectF cornerLeftBottom = new RectF(container.left + inset, container.bottom - cornerRadius, container.left + cornerRadius, container.bottom - inset);
        outputPath.arcTo(cornerLeftBottom, 90, 90);
        outputPath.lineTo(container.left + inset, centerY + notchRadius * 2 + inset / 2);
        RectF centerBottom = new RectF(container.left + inset - notchRadius, centerY - inset / 2, container.left + inset + notchRadius, centerY + notchRadius * 2 + inset / 2);
        // Mirrors the right notch: from 90 through 0, the oval's rightmost point, to 270, again
        // curving inward.
        outputPath.arcTo(centerBottom, 90, -180);
        outputPath.lineTo(container.left + inset, container.top + cornerRadius + inset);
        RectF cornerLeftTop = new RectF(container.left + inset, container.top + inset, container.left + cornerRadius, container.top + cornerRadius);
        outputPath.arcTo(cornerLeftTop, 180, 90);
        outputPath.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (strokeWidth > 0) {
            // Paint fills by default, so the stroke is a filled outline. The inset fill drawn next
            // covers everything but a ring strokeWidth wide.
            canvas.drawPath(strokePath, strokePaint);
        }
        canvas.drawPath(fillPath, this.fillPaint);
    }

    @Override
    public void setAlpha(int i) {
        // Alpha and the colour filter change only the fill paint; the stroke keeps its colour.
        fillPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the corners and notches leave parts of the bounds
        // unpainted.
        return -3;
    }

    @Override
    protected void onBoundsChange(Rect nBounds) {
        // Bounds passed through setBounds are not used; drawing keeps the builder's RectF.
        super.onBoundsChange(nBounds);

    }

    @Override
    public int getIntrinsicWidth() {
        // Intrinsic width and height come from the builder bounds, truncated to int.
        return (int) bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) bounds.height();
    }


    /**
     * Collects the geometry and colours; any number left unset stays 0. build hands the builder
     * straight to the constructor.
     */
    public static class Builder {
        private RectF bounds;
        private float cornerRadius;
        private float centerY;
        private float strokeWidth;
        private float notchRadius;
        private int fillColor;
        private int strokeColor;

        public Builder() {
        }

        public CampaignCardDrawable.Builder setBounds(RectF bounds) {
            this.bounds = bounds;
            return this;
        }

        public CampaignCardDrawable.Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public CampaignCardDrawable.Builder setCenterY(float centerY) {
            this.centerY = centerY;
            return this;
        }

        public CampaignCardDrawable.Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * The value passed as offsetX is stored as the notch radius.
         */
        public CampaignCardDrawable.Builder setNotchRadius(float offsetX) {
            this.notchRadius = offsetX;
            return this;
        }

        public CampaignCardDrawable.Builder setFillColor(int fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public CampaignCardDrawable.Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }


        public CampaignCardDrawable build() {
            return new CampaignCardDrawable(this);
        }
    }

}
