/*
 * Draws a single row of tags left to right, each as a rounded rectangle with centered bold text,
 * and measures itself to fit that row. Tags are kept in an internal list filled by setTags or
 * addTag, and each of those requests a new layout and a redraw. Text size, padding, spacing and
 * corner radius come from dimension resources at construction. onDraw, getContentWidth and
 * getContentHeight use them in the same way, so the measured content size matches the rectangles
 * onDraw places. Paints start with a white background and brand-color text, and setPaintColor can
 * change both.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.ArrayList;
import java.util.List;

public class TagView extends View {
    /**
     * When PatchProxy.isSupport matches a call against this field, accessDispatch handles the call
     * and the method's own code is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = TagView.class.getSimpleName();

    // 标签列表
    private List<String> tags;
    private Paint backgroundPaint;
    /**
     * Draws the tag text and also measures it. Its getTextBounds gives the sizes used by onDraw,
     * getContentWidth and getContentHeight, so its text size must be set before any measuring.
     */
    private Paint textPaint;
    /**
     * Pixel sizes truncated to int. horizontalPadding and verticalPadding are added on each side
     * of the text, and tagSpacing goes between neighboring tags.
     */
    private int textSize;
    private int horizontalPadding;
    private int verticalPadding;
    private int tagSpacing;
    private int cornerRadius;
    // 复用的对象
    private RectF tagRect;
    private Rect textBounds;

    /**
     * All three constructors run the same initialization. The size getters are read before
     * initPaints because initPaints applies textSize to textPaint.
     */
    public TagView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "40c00d490396e404225e9776deefb1c7", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "40c00d490396e404225e9776deefb1c7", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        tags = new ArrayList<>();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textSize = getTextSize();
        horizontalPadding = getHorizontalPadding();
        verticalPadding = getVerticalPadding();
        // getDimension returns float pixels and the cast truncates them, so 7.5 becomes 7.
        tagSpacing = (int) AppUtils.getResources().getDimension(R.dimen.dp_5);
        cornerRadius = (int) AppUtils.getResources().getDimension(R.dimen.dp_half_3);
        tagRect = new RectF();
        textBounds = new Rect();
        initPaints(context);
    }

    public TagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "15d140d51c97f4d9b3ffa6d631ef5a3d", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "15d140d51c97f4d9b3ffa6d631ef5a3d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        tags = new ArrayList<>();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textSize = getTextSize();
        horizontalPadding = getHorizontalPadding();
        verticalPadding = getVerticalPadding();
        tagSpacing = (int) AppUtils.getResources().getDimension(R.dimen.dp_5);
        cornerRadius = (int) AppUtils.getResources().getDimension(R.dimen.dp_half_3);
        tagRect = new RectF();
        textBounds = new Rect();
        initPaints(context);
    }

    public TagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "157624b2da54ed23c7851474f65f7f32", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "157624b2da54ed23c7851474f65f7f32", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        tags = new ArrayList<>();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textSize = getTextSize();
        horizontalPadding = getHorizontalPadding();
        verticalPadding = getVerticalPadding();
        tagSpacing = (int) AppUtils.getResources().getDimension(R.dimen.dp_5);
        cornerRadius = (int) AppUtils.getResources().getDimension(R.dimen.dp_half_3);
        tagRect = new RectF();
        textBounds = new Rect();
        initPaints(context);
    }

    /**
     * Both arguments are color resource IDs, not color ints, and are resolved here. No invalidate
     * is requested, so the new colors show on the next redraw, such as one caused by setTags or
     * addTag.
     */
    public void setPaintColor(@ColorRes int backgroundColor, @ColorRes int contentColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(backgroundColor), new Integer(contentColor)}, this, changeQuickRedirect, false, "97f9bf1a533553415dfdb3a615340563", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(backgroundColor), new Integer(contentColor)}, this, changeQuickRedirect, false, "97f9bf1a533553415dfdb3a615340563", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        backgroundPaint.setColor(getResources().getColor(backgroundColor));
        textPaint.setColor(getResources().getColor(contentColor));
    }

    public void setTags(@NonNull List<String> tags) {
        if (PatchProxy.isSupport(new Object[]{tags}, this, changeQuickRedirect, false, "f07e184a57fb8c1888940b30e8fe4151", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tags}, this, changeQuickRedirect, false, "f07e184a57fb8c1888940b30e8fe4151", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Copies the elements into the view's own list, so later changes to the caller's list do
        // not reach this view. requestLayout is needed because the measured width and height
        // depend on the tags, and invalidate repaints them.
        this.tags.clear();
        this.tags.addAll(tags);
        requestLayout();
        invalidate();
    }

    public void addTag(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "3351d80ee108aa290b381d9af73ef9b2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "3351d80ee108aa290b381d9af73ef9b2", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Appends after the existing tags. The tag must be non-null, since measuring and drawing
        // call tag.length().
        tags.add(tag);
        requestLayout();
        invalidate();
    }

    // 初始化画笔
    private void initPaints(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d17084a5a5dc6717eea216ba183729a5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d17084a5a5dc6717eea216ba183729a5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // 设置背景颜色和文本颜色
        backgroundPaint.setColor(Color.WHITE);
        textPaint.setColor(getResources().getColor(R.color.NcBrandColor));
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);
        // Center alignment makes drawText treat its x as the middle of the text, which onDraw
        // relies on when it passes the rectangle's center.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * These size getters return pixel values from dimension resources; the constructors read them
     * once into fields.
     */
    public int getTextSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2759e44e61e729499720ecd9aa79fb03", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2759e44e61e729499720ecd9aa79fb03", new Class[0], Integer.TYPE)).intValue();
        }
        return (int) AppUtils.getResources().getDimension(R.dimen.dp_12);
    }

    public int getHorizontalPadding() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9722f234c9e2c5d60a6b568a356e8f96", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9722f234c9e2c5d60a6b568a356e8f96", new Class[0], Integer.TYPE)).intValue();
        }
        return (int) AppUtils.getResources().getDimension(R.dimen.dp_3);
    }

    public int getVerticalPadding() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a933bb0ebb039d3dc07724fe57b55b5", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a933bb0ebb039d3dc07724fe57b55b5", new Class[0], Integer.TYPE)).intValue();
        }
        return (int) AppUtils.getResources().getDimension(R.dimen.dp_2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "ae5705cdda1317d016c8b8300c53a8e4", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "ae5705cdda1317d016c8b8300c53a8e4", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);

        // Tags start at the left padding and each advances by its rectangle width plus tagSpacing.
        // There is no wrapping, so tags past the view's width fall outside it.
        float toX = getPaddingLeft();
        // 循环绘制每个标签
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);


            // getTextBounds measures the inked glyphs, so two strings of equal length can differ
            // in width and height.
            textPaint.getTextBounds(tag, 0, tag.length(), textBounds);
            int tagWidth = textBounds.right - textBounds.left;
            int tagHeight = textBounds.bottom - textBounds.top;
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // top is negative and bottom positive relative to the baseline, so this is the offset
            // from the baseline to the middle of the font's full extent, usually negative.
            float textHeightDiff = (fontMetrics.top + fontMetrics.bottom) / 2;

            // 绘制标签,注意要根据布局的高度调整getPaddingTop
            tagRect.top = getPaddingTop();
            // Every rectangle starts at paddingTop, so tags of different heights line up along the
            // top, each as tall as its own text plus twice verticalPadding.
            tagRect.bottom = getPaddingTop() + tagHeight + verticalPadding * 2;
            tagRect.left = toX;
            // Example: toX 0, text width 30 and horizontalPadding 3 give a rectangle from 0 to 36;
            // with tagSpacing 5 the next tag starts at 41.
            tagRect.right = toX + tagWidth + horizontalPadding * 2;

            canvas.drawRoundRect(tagRect, cornerRadius, cornerRadius, backgroundPaint);
            // x is the rectangle's center, which works because of center alignment. The baseline y
            // puts the font's middle at the rectangle's vertical center. For example, tagHeight
            // 14, verticalPadding 2 and font top/bottom -15/5 (diff -5) give y = 7 + 2 + 5 = 14
            // below paddingTop.
            canvas.drawText(tag, (float) (toX + tagWidth / 2.0 + horizontalPadding), (float) (tagHeight / 2.0 + verticalPadding - textHeightDiff) + getPaddingTop(), textPaint);

            // 计算下一个标签的左上角位置
            toX = tagRect.right + tagSpacing;
        }
    }

    /**
     * Width and height are measured separately by measureWidth and measureHeight, which follow the
     * same rule.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "9605a9b1f6d463fcb4ef1ab5bcff20fe", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "9605a9b1f6d463fcb4ef1ab5bcff20fe", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        }
    }

    private int measureWidth(int measureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, "755f1d2f7dce409824a434244a6a4d6a", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, "755f1d2f7dce409824a434244a6a4d6a", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // 父控件已经确定子控件的大小，直接采用specSize
            result = specSize;
        } else {
            // 按内容计算大小，父控件可能给出最大值
            result = getPaddingLeft() + getPaddingRight() + getContentWidth();
            // Example: content 87 plus 10 padding gives 97; under AT_MOST 80 the result is 80, and
            // the end of the row then falls outside the view in onDraw.
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    private int measureHeight(int measureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, "d092affb72ca1118f7090490816e0d88", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, "d092affb72ca1118f7090490816e0d88", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // 父控件已经确定子控件的大小，直接采用specSize
            result = specSize;
        } else {
            // 按内容计算大小，父控件可能给出最大值
            result = getPaddingTop() + getPaddingBottom() + getContentHeight();
            // Under AT_MOST the height can be capped below the tallest rectangle, and onDraw does
            // not shrink the rectangles to fit.
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Returns the total width of the row's rectangles and the gaps between them, without the
     * view's padding.
     */
    private int getContentWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ce1951b25c3b0c772c2dcb41da10c6b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ce1951b25c3b0c772c2dcb41da10c6b", new Class[0], Integer.TYPE)).intValue();
        }
        float width = 0;
        Rect bounds = new Rect();

        // 计算所有标签宽度之和加上间距
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            textPaint.getTextBounds(tag, 0, tag.length(), bounds);
            // Each tag adds its text width, both horizontal paddings and one tagSpacing, matching
            // how onDraw advances toX. Example: widths 30 and 40, horizontalPadding 3 and
            // tagSpacing 5 give 41 + 51 = 92. Less one spacing, that is 87, the right edge of the
            // second rectangle in onDraw.
            width += bounds.right - bounds.left + horizontalPadding * 2 + tagSpacing;
        }


        // Each loop pass adds one spacing, one more than the gaps between tags, so one is removed
        // here. With no tags this returns 0, so the measured width is the horizontal padding.
        return tags.isEmpty() ? 0 : (int) width - tagSpacing;
    }

    /**
     * Returns the height of the tallest tag rectangle, without the view's padding.
     */
    private int getContentHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d56d69afb765d7a1e044764ef4ff47a5", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d56d69afb765d7a1e044764ef4ff47a5", new Class[0], Integer.TYPE)).intValue();
        }
        int maxHeight;
        // 标签高度可能不同，所以取所有标签中最高的高度
        if (!tags.isEmpty()) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(tags.get(0), 0, tags.get(0).length(), bounds);
            // Uses the same height formula as onDraw's rectangles, so the tallest rectangle fits.
            // The first tag seeds the maximum, so the loop starts at index 1.
            int height = bounds.bottom - bounds.top + verticalPadding * 2;
            maxHeight = height;
            for (int i = 1; i < tags.size(); i++) {
                textPaint.getTextBounds(tags.get(i), 0, tags.get(i).length(), bounds);
                maxHeight = Math.max(maxHeight, bounds.bottom - bounds.top + verticalPadding * 2);
            }
        } else {
            // With no tags the content height is 0, so the measured height is just the vertical
            // padding unless the spec is EXACTLY.
            maxHeight = 0;
        }
        return maxHeight;
    }
}
