/*
 * Lays out up to four single-line TextViews in one horizontal row: a start tag, a bold title, a
 * subtitle and an end tag. The constructors call readAttributes before createViews so that the
 * children are created with the XML sizes and colors already loaded. setData fills or hides each
 * part. onMeasure adds up the visible widths and takes the tallest height. onLayout places the
 * parts left to right: it shrinks title and subtitle in proportion when the row is too narrow, and
 * drops the end tag when it no longer fits. Alignment moves only the two tags; title and subtitle
 * are always centred vertically.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.tag.TagTextBuilder;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.List;

/**
 * 头部标签 + 标题 + 副标题 + 末尾标签 的组合视图，标签可通过对齐属性顶部或居中对齐
 */
public class TextWithTagView extends FrameLayout {

    /**
     * In onLayout, tags with this alignment sit at the top padding. The XML alignment integer is
     * compared against this value and ALIGN_CENTER.
     */
    public static final int ALIGN_TOP = 1;

    /**
     * Default alignment: tags are centred in the view's full height, offset by the top padding.
     */
    public static final int ALIGN_CENTER = 2;

    protected TextView startTagView;

    protected TextView titleView;

    protected TextView subTitleView;

    protected TextView endTagView;

    /**
     * Pixel size used by the title and also by both tag views when they are created.
     */
    protected float titleSize;

    @ColorInt
    protected int titleColor;

    /**
     * Pixel size used only by the subtitle.
     */
    protected float subTitleSize;

    @ColorInt
    protected int subTitleColor;

    /**
     * Read only in onLayout, so setAlignment just stores the value for the next layout pass.
     */
    protected int alignment = ALIGN_CENTER;

    protected Context context;

    /**
     * readAttributes must run first because createViews copies titleSize, subTitleSize and the
     * colors into the new children.
     */
    public TextWithTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        createViews();
    }

    public TextWithTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        createViews();
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * When attrs is null nothing is read, so both sizes and both colors stay 0 while alignment
     * keeps ALIGN_CENTER.
     */
    private void readAttributes(AttributeSet attrs) {

        if (null != attrs) {
            // The indices passed to the get calls below follow the order of this array: 0
            // alignment, 1 color, 2 size, 3 subColor, 4 subSize. Reordering the array means
            // changing every index.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
                    R.attr.alignment,
                    R.attr.color, R.attr.size,
                    R.attr.subColor, R.attr.subSize});
            titleSize = array.getDimension(2, ResourceUtils.getDimension(R.dimen.sp_14));
            subTitleSize = array.getDimension(4, ResourceUtils.getDimension(R.dimen.sp_14));
            titleColor = array.getColor(1, ResourceUtils.getColor(R.color.NcTitleColor));
            subTitleColor = array.getColor(3, ResourceUtils.getColor(R.color.NcSubTitleColor));
            alignment = array.getInt(0, ALIGN_CENTER);
            array.recycle();
        }
    }


    /**
     * 创建视图
     */
    private void createViews() {
        startTagView = new TextView(context);
        startTagView.setSingleLine();
        startTagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        LayoutParams startLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(startTagView, startLayoutParams);

        titleView = new TextView(context);
        titleView.setSingleLine();
        // The middle ellipsis keeps both ends of a long title readable when onLayout forces a
        // narrower exact width.
        titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(titleColor);
        LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(titleView, titleLayoutParams);

        subTitleView = new TextView(context);
        subTitleView.setSingleLine();
        subTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);
        subTitleView.setTextColor(subTitleColor);
        LayoutParams subTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(subTitleView, subTitleParams);

        endTagView = new TextView(context);
        endTagView.setSingleLine();
        endTagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        LayoutParams endTagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        addView(endTagView, endTagParams);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures each child under FrameLayout rules, which gives each child its
        // natural single-line width. The result is then replaced with the row total.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int startTagWidth = startTagView.getVisibility() == GONE ? 0 : startTagView.getMeasuredWidth();
        int titleWidth = titleView.getVisibility() == GONE ? 0 : titleView.getMeasuredWidth();
        int subTitleWidth = subTitleView.getVisibility() == GONE ? 0 : subTitleView.getMeasuredWidth();
        int endTagWidth = endTagView.getVisibility() == GONE ? 0 : endTagView.getMeasuredWidth();

        int startTagHeight = startTagView.getVisibility() == GONE ? 0 : startTagView.getMeasuredHeight();
        int titleHeight = titleView.getVisibility() == GONE ? 0 : titleView.getMeasuredHeight();
        int subTitleHeight = subTitleView.getVisibility() == GONE ? 0 : subTitleView.getMeasuredHeight();
        int endTagHeight = endTagView.getVisibility() == GONE ? 0 : endTagView.getMeasuredHeight();

        // w and h are built from the children only, with no padding added. Example: tag 40, title
        // 120, subtitle 80, end tag 30 gives w = 270. resolveSizeAndState then caps this at an
        // AT_MOST limit or replaces it with an EXACTLY size.
        int w = startTagWidth + titleWidth + subTitleWidth + endTagWidth;
        int h = Math.max(Math.max(Math.max(startTagHeight, titleHeight), subTitleHeight), endTagHeight);
        setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, 0),
                resolveSizeAndState(h, heightMeasureSpec, 0));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // leftLeft is the running x cursor, starting at the left padding and advancing by each
        // laid-out width.
        int leftLeft = getPaddingLeft();
        int startTagWidth = startTagView.getVisibility() == GONE ? 0 : startTagView.getMeasuredWidth();
        int startTagHeight = startTagView.getVisibility() == GONE ? 0 : startTagView.getMeasuredHeight();
        // Centring example: view height 60, tag height 20, top padding 0 gives top = (60 - 20) / 2
        // = 20.
        int startTagTop = alignment == ALIGN_TOP ? getPaddingTop() : getPaddingTop() + (bottom - top - startTagHeight) / 2;
        startTagView.layout(leftLeft, startTagTop,
                leftLeft + startTagWidth,
                startTagTop + startTagHeight);

        leftLeft = leftLeft + startTagWidth;
        // When the start tag alone reaches the right padding edge, the other three get empty
        // rectangles and draw nothing.
        if (leftLeft >= right - left - getPaddingRight()) {
            titleView.layout(0, 0, 0, 0);
            subTitleView.layout(0, 0, 0, 0);
            endTagView.layout(0, 0, 0, 0);
        } else {

            int titleWidth = titleView.getVisibility() == GONE ? 0 : titleView.getMeasuredWidth();
            int titleHeight = titleView.getVisibility() == GONE ? 0 : titleView.getMeasuredHeight();
            int subTitleWidth = subTitleView.getVisibility() == GONE ? 0 : subTitleView.getMeasuredWidth();
            int subTitleHeight = subTitleView.getVisibility() == GONE ? 0 : subTitleView.getMeasuredHeight();
            // 剩余空间不足时按宽度比例压缩标题和副标题
            if (right - left - getPaddingRight() - leftLeft < titleWidth + subTitleWidth) {
                int offsetWidth = (titleWidth + subTitleWidth) - (right - left - getPaddingRight() - leftLeft);
                int measureTitleWidth = (int) (titleWidth - (float) titleWidth / (float) (titleWidth + subTitleWidth) * offsetWidth);

                int measureSubTitleWidth = (int) (subTitleWidth - (float) subTitleWidth / (float) (titleWidth + subTitleWidth) * offsetWidth);

                int measureTitleWidthSpec = View.MeasureSpec.makeMeasureSpec(measureTitleWidth, View.MeasureSpec.EXACTLY);
                // The children are measured again at the exact narrower width so their text
                // layouts and middle ellipsis match the space they receive. The previous measured
                // height value is passed as the height spec.
                titleView.measure(measureTitleWidthSpec, titleView.getMeasuredHeightAndState());

                int measureSubTitleWidthSpec = View.MeasureSpec.makeMeasureSpec(measureSubTitleWidth, View.MeasureSpec.EXACTLY);
                subTitleView.measure(measureSubTitleWidthSpec, subTitleView.getMeasuredHeightAndState());

                titleWidth = measureTitleWidth;
                subTitleWidth = measureSubTitleWidth;
            }

            // Title and subtitle ignore alignment and are always centred vertically.
            int titleTop = getPaddingTop() + (bottom - top - titleHeight) / 2;

            titleView.layout(leftLeft, titleTop,
                    leftLeft + titleWidth,
                    titleTop + titleHeight);

            leftLeft = leftLeft + titleWidth;

            int subTitleTop = getPaddingTop() + (bottom - top - subTitleHeight) / 2;
            subTitleView.layout(leftLeft, subTitleTop,
                    leftLeft + subTitleWidth,
                    subTitleTop + subTitleHeight
            );
            leftLeft = leftLeft + subTitleWidth;

            int endTagWidth = endTagView.getVisibility() == GONE ? 0 : endTagView.getMeasuredWidth();
            int endTagHeight = endTagView.getVisibility() == GONE ? 0 : endTagView.getMeasuredHeight();
            int endTagTop = alignment == ALIGN_TOP ? getPaddingTop() : getPaddingTop() + (bottom - top - endTagHeight) / 2;

            // The end tag is never shrunk. It is placed only when its full width fits in the space
            // left after the subtitle; otherwise it gets an empty rectangle.
            if (endTagWidth > right - left - getPaddingRight() - leftLeft) {
                endTagView.layout(0, 0, 0, 0);
            } else {
                endTagView.layout(leftLeft, endTagTop,
                        leftLeft + endTagWidth,
                        endTagTop + endTagHeight);
            }

        }

    }

    /**
     * Only the title changes size; the tags keep the size they were given in createViews.
     */
    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleSize);
    }

    public void setSubTitleSize(float subTitleSize) {
        this.subTitleSize = subTitleSize;
        this.subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.subTitleSize);
    }

    /**
     * Applies one pixel size to both title and subtitle.
     */
    public void setSize(float size) {
        setTitleSize(size);
        setSubTitleSize(size);
    }

    public void setTitleColor(@ColorInt int titleColor) {
        this.titleColor = titleColor;
        this.titleView.setTextColor(this.titleColor);
    }

    public void setSubTitleColor(@ColorInt int subTitleColor) {
        this.subTitleColor = subTitleColor;
        this.subTitleView.setTextColor(this.subTitleColor);
    }

    public void setColor(@ColorInt int color) {
        setTitleColor(color);
        setSubTitleColor(color);
    }


    /**
     * 设置TextWithTag的数据集合
     *
     * @param startLabels 头部标签集合
     * @param title 标题
     * @param subTitle 副标题
     * @param endLabels 末尾标签集合
     */
    public void setData(@Nullable List<TextTag> startLabels, @Nullable String title, @Nullable String subTitle, @Nullable List<TextTag> endLabels) {
        if (!CollectionUtils2.isEmpty(startLabels)) {
            startTagView.setText(TagTextBuilder.from(startLabels).build());
            startTagView.setVisibility(VISIBLE);
        } else {
            startTagView.setVisibility(GONE);
            startTagView.setText(null);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
            titleView.setText(null);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(VISIBLE);
        } else {
            subTitleView.setVisibility(GONE);
            subTitleView.setText(null);
        }
        if (!CollectionUtils2.isEmpty(endLabels)) {
            endTagView.setText(TagTextBuilder.from(endLabels).build());
            endTagView.setVisibility(VISIBLE);
        } else {
            endTagView.setVisibility(GONE);
            endTagView.setText(null);
        }
    }

    /**
     * These getters return the child views themselves. Changes made through them bypass the stored
     * size and color fields.
     */
    public TextView getStartTagTv() {
        return startTagView;
    }

    public TextView getTitleTv() {
        return titleView;
    }

    public TextView getSubTitleTv() {
        return subTitleView;
    }

    public TextView getEndTagTv() {
        return endTagView;
    }

}
