/*
 * Draws a single row of rounded tag rectangles with centred bold text. setTags and addTag change
 * the list and ask for a new layout and drawing. onMeasure sums the widths of all tags, while
 * onDraw shows at most 3 tags when expanded and 4 when not, and stops after the first tag when
 * that one does not fit, ellipsizing its text. Every tag drawn uses the height of the tallest text
 * among all tags.
 */
package com.sankuai.ng.mobile.table.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;

import java.util.ArrayList;
import java.util.List;

public class TagView extends View {

    private static final String TAG = TagView.class.getSimpleName();
    private final List<String> tags = new ArrayList<>();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int textSize;
    private int horizontalPadding;
    private int verticalPadding;
    private int tagSpacing;
    private int cornerRadius;
    private boolean expanded;
    private RectF tagRect = new RectF();
    private Rect textBounds = new Rect();

    public TagView(Context context) {
        super(context);
        initPaints(context);
    }

    public TagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public TagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * Both arguments are resource ids, resolved to colors at once; they replace the white and
     * brand-color defaults set at construction.
     */
    public void setPaintColor(@ColorRes int backgroundColorRes, @ColorRes int textColorRes) {
        backgroundPaint.setColor(getResources().getColor(backgroundColorRes));
        textPaint.setColor(getResources().getColor(textColorRes));
    }

    /**
     * The tags are copied into this view, and the expanded flag changes how many tags onDraw
     * shows.
     */
    public void setTags(@NonNull List<String> tags, boolean isExpanded) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.expanded = isExpanded;
        requestLayout();
        invalidate();
    }

    /**
     * Appends without changing the expanded state.
     */
    public void addTag(String tag) {
        this.tags.add(tag);
        requestLayout();
        invalidate();
    }

    private void initPaints(Context context) {
        // These overridable getters run from the constructor, so a subclass override runs before
        // the subclass's own fields are set.
        textSize = getTextSize();
        horizontalPadding = getHorizontalPadding();
        verticalPadding = getVerticalPadding();
        tagSpacing = (int) getContext().getResources().getDimension(R.dimen.dp_5);
        cornerRadius = (int) getContext().getResources().getDimension(R.dimen.dp_half_3);

        backgroundPaint.setColor(Color.WHITE);

        textPaint.setColor(getResources().getColor(R.color.NcBrandColor));
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);
        // With CENTER alignment, the x passed to drawText is the horizontal centre of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    protected int getTextSize() {
        return (int) getContext().getResources().getDimension(R.dimen.dp_12);
    }

    protected int getHorizontalPadding() {
        return (int) getContext().getResources().getDimension(R.dimen.dp_3);
    }

    protected int getVerticalPadding() {
        return (int) getContext().getResources().getDimension(R.dimen.dp_2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //x轴的起始位置
        float tagStartX = getPaddingLeft();
        //文本的高度
        int textHeight = getTagsTextHeight();
        //对第一个tag进行特殊处理
        boolean checkFirst = false;
        // The loop also ends after an ellipsized first tag, because checkFirst is then true.
        for (int i = 0; i < tags.size() && !checkFirst;) {
            //展开时最多显示3个文本
            if (expanded && i == 3) {
                break;
            }
            //未展开时最多显示4个文本
            if (!expanded && i == 4) {
                break;
            }
            String text = tags.get(i);
            //测量文本
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            //文本的宽度
            int textWidth = textBounds.right - textBounds.left;
            //计算偏移量
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // The midpoint of the font's top and bottom relative to the baseline; subtracting it
            // from the tag's vertical centre places the text's middle on that centre.
            float baseLineY = (fontMetrics.top + fontMetrics.bottom) / 2;
            tagRect.top = getPaddingTop();
            // All tags get the same height, taken from the tallest text among all tags, not only
            // the ones shown.
            tagRect.bottom = getPaddingTop() + textHeight + verticalPadding * 2;
            tagRect.left = tagStartX;
            tagRect.right = tagStartX + textWidth + horizontalPadding * 2;
            //第一个标签显示不下，尝试进行切割
            if (i == 0 && tagRect.right > getWidth() - horizontalPadding) {
                checkFirst = true;
                //算出可用宽度
                int avaliableWidth = getWidth() - horizontalPadding * 2;
                text = TextUtils.ellipsize(text, textPaint, avaliableWidth, TextUtils.TruncateAt.END).toString();
                tagRect.right = getWidth() - horizontalPadding;
                // The text is measured again so that the centring below uses the shortened width.
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                textWidth = textBounds.right - textBounds.left;
            }
            //绘制背景
            canvas.drawRoundRect(tagRect, cornerRadius, cornerRadius, backgroundPaint);
            // x is the tag's left edge plus padding plus half the text width, and y is the
            // baseline derived from the vertical centre.
            canvas.drawText(text, (float) (tagStartX + textWidth / 2.0d + horizontalPadding),
                    (float) (textHeight / 2.0d + verticalPadding - baseLineY) + getPaddingTop(), textPaint);//baseline

            //下一个标签的x轴起始位置
            tagStartX = tagRect.right + tagSpacing;
            //移动标签
            i++;

        }
    }

    private int getTagsTextHeight() {
        int length = 0;
        int maxHeight = 0;
        for (int i = 0; i < tags.size(); i++) {
            String text = tags.get(i);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Keeps the largest text-bounds height seen among all tags.
            if (length <= textBounds.bottom - textBounds.top) {
                length = textBounds.bottom - textBounds.top;
                maxHeight = length;
            }
        }
        return maxHeight;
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
            width = getContentWidth() + getPaddingLeft() + getPaddingRight();
            // Under AT_MOST, the content width is capped by the size the parent allows.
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
            // main content
            height = getContentHeight() + getPaddingTop() + getPaddingBottom();

            if (specMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, size);
            }
        }

        return height;
    }

    private int getContentWidth() {
        Rect bounds = new Rect();
        float contentWidth = 0f;
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            textPaint.getTextBounds(tag, 0, tag.length(), bounds);

            // For text widths 20 and 30, padding 3 and spacing 5: (26 + 5) + (36 + 5) - 5 = 67, so
            // spacing appears only between tags.
            contentWidth += bounds.right - bounds.left + horizontalPadding * 2 + tagSpacing;
        }
        return tags.isEmpty() ? 0 : (int) contentWidth - tagSpacing;
    }

    private int getContentHeight() {
        if (!tags.isEmpty()) {
            // The height is the tallest tag text, the one onDraw gives every tag, plus vertical
            // padding, and is 0 when there are no tags.
            return getTagsTextHeight() + verticalPadding * 2;
        }
        return 0;
    }

}
