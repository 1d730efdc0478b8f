/*
 * Arranges visible children left to right into rows, wrapping to a new row when the next child
 * would overrun the width inside the padding, and stops adding rows once maxLines is reached.
 * onMeasure resets the row list and calls arrangeChildren, which measures each non-GONE child and
 * fills FlowRow objects through moveToNextRow. It then sums the row heights plus vertical spacing
 * into the measured height. onLayout walks the same rows from the top padding down, and each
 * FlowRow stretches its children to share the row's spare width and centres them vertically. rows,
 * currentRow and currentRowWidth are rebuilt on every measure pass, so onLayout depends on the
 * preceding onMeasure.
 */
package com.sankuai.erp.waiter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {
    /**
     * Checked by every PatchProxy.isSupport call in this class; when that call reports support,
     * the work goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starting value for both spacings and the running row width; zero spacing packs children edge
     * to edge.
     */
    public static final int DEFAULT_VALUE = 0;
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Upper bound on the number of rows moveToNextRow will accept; set to 100 in the constructor
     * and changed through setMaxLine.
     */
    private int maxLines;
    /**
     * Rows completed in the last measure pass, in top-to-bottom order; onLayout reads them without
     * rebuilding.
     */
    private List<FlowRow> rows;
    private FlowRow currentRow;
    /**
     * Running width of currentRow, including one trailing horizontalSpacing after each child that
     * fitted; arrangeChildren compares it against the available width.
     */
    private int currentRowWidth;

    /**
     * Both shorter constructors delegate here, so spacing, row state and the 100-row limit are
     * initialised in this one place.
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "9410465c0ab1bf3763ec91eb11982848", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "9410465c0ab1bf3763ec91eb11982848", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        horizontalSpacing = DEFAULT_VALUE;
        verticalSpacing = DEFAULT_VALUE;

        currentRow = null;
        currentRowWidth = DEFAULT_VALUE;
        maxLines = 100;

        rows = new ArrayList<FlowRow>();
    }

    public FlowLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "3ee8c26c79545ec863e9cd6ffdbbc0ec", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "3ee8c26c79545ec863e9cd6ffdbbc0ec", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "8ed4dca094c3ad14f8912a164e3004c4", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "8ed4dca094c3ad14f8912a164e3004c4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * The l, t, r, b bounds are not read; every row starts at the left padding, and top advances
     * by the row height plus verticalSpacing, so rows of 40 and 30 with spacing 8 and top padding
     * 0 start at 0 and 48.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, patchRedirect, false, "6a6ad56442edac0101e31a93ee5d42d0", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, patchRedirect, false, "6a6ad56442edac0101e31a93ee5d42d0", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int rowCount = rows.size();
        for(int i = 0; i < rowCount; i++){ //做row中的子视图布局
            FlowRow row = rows.get(i);
            row.layoutRow(left,top);
            top += FlowRow.getRowHeight(row) + verticalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "c10b2776d4b5bce59347217a41b8a1b5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "c10b2776d4b5bce59347217a41b8a1b5", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        //父视图给我的最大宽度
        int sizeWidth  = MeasureSpec.getSize(widthMeasureSpec)  - getPaddingLeft() - getPaddingRight();
        //父视图给我的最大长度
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        //父视图对于宽度的测量模式
        int modeWidth  = MeasureSpec.getMode(widthMeasureSpec);
        //父视图对于长度的测量模式
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //每次测量前重置
        resetRows();
        // Only the modes are passed, not the full specs; arrangeChildren rebuilds each child's
        // spec from the reduced size and the mode.
        arrangeChildren(sizeWidth, sizeHeight, modeWidth, modeHeight);

        //如果最后一行没有包含在rows中，将最后一行再add进去（如果里面还有控件）
        if(currentRow != null && currentRow.getChildCount() > 0 && !rows.contains(currentRow)){
            rows.add(currentRow);
        }

        //长度最终值
        int rowCount = rows.size();
        int height = 0;
        for(int i = 0; i < rowCount; i++){
            FlowRow row = rows.get(i);
            height += FlowRow.getRowHeight(row);
        }

        //view需要上报的宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is the spec size whatever the mode, while height is the row heights plus one
        // verticalSpacing between each pair of rows plus vertical padding: rows of 40 and 30 with
        // spacing 8 and no padding give 78, and with no rows max(..., 0) keeps the spacing term at
        // zero.
        setMeasuredDimension(width, height + verticalSpacing * Math.max(rowCount - 1, 0) + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Fills rows greedily: each visible child is measured, then appended to currentRow if the
     * running width still fits, otherwise a new row is started. An early return when moveToNextRow
     * refuses leaves later children outside every row, so onLayout does not position them. The
     * last two parameters carry measure modes, not specs.
     */
    private void arrangeChildren(int maxWidth, int maxHeight, int widthMeasureSpec, int heightMeasureSpec){
        if (PatchProxy.isSupport(new Object[]{new Integer(maxWidth), new Integer(maxHeight), new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "136baedefa323dba45ac359c00519e83", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxWidth), new Integer(maxHeight), new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "136baedefa323dba45ac359c00519e83", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        FlowRow row; //每次操作时候的引用名

        int count = getChildCount();
        for(int i = 0; i < count; i++){
            View child = getChildAt(i);
            // GONE children are neither measured nor placed. An EXACTLY parent mode becomes
            // AT_MOST so a child can be narrower than the full row instead of being forced to the
            // whole width.
            if (child.getVisibility() != GONE) {
                //assign sizes
                child.measure(MeasureSpec.makeMeasureSpec(maxWidth, widthMeasureSpec == MeasureSpec.EXACTLY
                                ? MeasureSpec.AT_MOST : widthMeasureSpec),
                        MeasureSpec.makeMeasureSpec(maxHeight, heightMeasureSpec == MeasureSpec.EXACTLY
                                ? MeasureSpec.AT_MOST : heightMeasureSpec));

                if(currentRow == null){
                    currentRow = new FlowRow();
                }

                // The width is added before the test, so the check asks whether the row including
                // this child fits: with maxWidth 300 and spacing 10, a 140-wide child gives 140
                // and then 150, a second gives 290 and then 300, which reaches maxWidth and closes
                // the row, so a third child opens a new one.
                currentRowWidth += child.getMeasuredWidth();
                if(currentRowWidth <= maxWidth){
                    //child fits into the current row
                    row = currentRow;
                    row.addChild(child);
                    currentRowWidth += horizontalSpacing;

                    if(currentRowWidth >= maxWidth){
                        if(!moveToNextRow()){
                            return;
                        }
                    }

                } else if(currentRow.getChildCount() == 0) {
                    //child does not fit, and current row is empty => keep child, move to next row
                    row = currentRow;
                    // This branch is what later produces single-child rows wider than the
                    // available width, which layoutRow handles in its else branch.
                    row.addChild(child);

                    if (!moveToNextRow()) {
                        return;
                    }

                } else {
                    //child does not fit, but current row is not empty => move to next row, put it there
                    if (!moveToNextRow()) {
                        return;
                    }

                    row = currentRow;
                    row.addChild(child);
                    // moveToNextRow reset the width to 0, so the child's width is counted again
                    // here with its trailing spacing, replacing the total that overflowed the
                    // previous row.
                    currentRowWidth += child.getMeasuredWidth() + horizontalSpacing;
                }
            }
        }
    }

    /**
     * The row is added before the limit check, so on a false return rows holds maxLines rows (one
     * if maxLines is below 1) and currentRow still points at the row just added. On a true return
     * a fresh empty row starts at width 0.
     */
    private boolean moveToNextRow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "44fe8c6c42deedd7956b9c0f6bc1f772", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "44fe8c6c42deedd7956b9c0f6bc1f772", new Class[0], Boolean.TYPE);
        }
        //put previous row and start new one
        rows.add(currentRow);
        if (rows.size() >= maxLines) {
            //cannot grow anymore => terminate
            return false;
        }
        currentRow = new FlowRow();
        currentRowWidth = 0;
        return true;
    }

    /**
     * Runs at the start of each onMeasure so rows from a previous pass, made with another width or
     * child set, are discarded before arranging again.
     */
    private void resetRows() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1b3062d539578e76683995c4a56fa7b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1b3062d539578e76683995c4a56fa7b6", new Class[0], Void.TYPE);
            return;
        }
        rows.clear();
        currentRow = new FlowRow();
        currentRowWidth = 0;
    }

    /**
     * None of the three setters calls requestLayout, so a new value applies from the next measure
     * pass; a limit of 1 or less still keeps the first row.
     */
    public void setMaxLine(int line) {
        this.maxLines = line;

    }

    public void setVerticalSpacing(int vspace){
        this.verticalSpacing = vspace;
    }

    public void setHorizontalSpacing(int hspace){
        this.horizontalSpacing = hspace;
    }

    /**
     * One line of children holding its tallest measured height and the sum of measured widths,
     * gathered by addChild while measuring and used by layoutRow to share out spare width.
     */
    private class FlowRow {
        public static ChangeQuickRedirect patchRedirect;
        private List<View> children;
        private int maxHeight;
        private int totalWidth;
        public FlowRow() {
            if (PatchProxy.isSupport(new Object[]{FlowLayout.this}, this, patchRedirect, false, "9cfbd44a49b7f49c74ed6a6155cf70b1", 4611686018427387904L, new Class[]{FlowLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlowLayout.this}, this, patchRedirect, false, "9cfbd44a49b7f49c74ed6a6155cf70b1", new Class[]{FlowLayout.class}, Void.TYPE);
                return;
            }
            children = new ArrayList<View>();
        }

        /**
         * Height of the tallest child added so far, or zero for a row with no children.
         */
        public static int getRowHeight(FlowRow row) {
            return row.maxHeight;
        }

        public void addChild(View child){
            if (PatchProxy.isSupport(new Object[]{child}, this, patchRedirect, false, "3f6cce93bfb8e6062519c8539178d09d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{child}, this, patchRedirect, false, "3f6cce93bfb8e6062519c8539178d09d", new Class[]{View.class}, Void.TYPE);
                return;
            }
            children.add(child);
            // Keeps the tallest measured height; totalWidth sums widths without spacing, which
            // layoutRow subtracts separately.
            maxHeight = maxHeight > child.getMeasuredHeight() ? maxHeight : child.getMeasuredHeight();
            totalWidth += child.getMeasuredWidth();
        }

        public int getChildCount(){
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6234be7da9bba693ac471c8887a9d81a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6234be7da9bba693ac471c8887a9d81a", new Class[0], Integer.TYPE);
            }
            return children.size();
        }

        public void layoutRow(int left, int top){
            if (PatchProxy.isSupport(new Object[]{new Integer(left), new Integer(top)}, this, patchRedirect, false, "e9c6e522d0108b24fcf8292f4d4c335d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(left), new Integer(top)}, this, patchRedirect, false, "e9c6e522d0108b24fcf8292f4d4c335d", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            int count = getChildCount();
            View child = null;
            int childWidth;
            int childHeight;
            int childLeft;
            int childTop;
            // Spare width is the inner width minus the children's widths and the gaps between
            // them: an inner width of 500, three children totalling 300 and spacing 10 leave 500 -
            // 300 - 20 = 180.
            int deltaWidth  = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - totalWidth - horizontalSpacing * (count -1);
            if(deltaWidth >= 0){
                //剩余宽度平均分给本行的每个子视图
                deltaWidth = (int)((deltaWidth / count) + 0.5f);
                // In that example each child gets 180 / 3 = 60 extra pixels, and left advances by
                // each stretched width plus horizontalSpacing.
                for(int i = 0; i < count; i++){
                    child = children.get(i);
                    childWidth = child.getMeasuredWidth();
                    childHeight = child.getMeasuredHeight();
                    if(deltaWidth > 0){
                        childWidth += deltaWidth;
                        // Re-measuring with EXACTLY makes the child take the stretched width; the
                        // next onMeasure measures it again from the available size.
                        child.measure(MeasureSpec.makeMeasureSpec(childWidth,MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(childHeight,MeasureSpec.EXACTLY));
                    }
                    // Centres the child vertically in the row, so a 30-pixel child in a 40-pixel
                    // row is offset by 5.
                    childTop = (int)(((maxHeight - childHeight) / 2) + 0.5f);
                    if(childTop < 0){
                        childTop = 0;
                    }
                    childTop = childTop + top;
                    child.layout(left, childTop, left + childWidth, childTop + childHeight);
                    left = left + horizontalSpacing + childWidth;
                }
            } else {
                //只有一个子视图且超出可用宽度时，按原尺寸放在行首
                if(getChildCount() == 1){
                    // getChildCount here is FlowRow's own count, so this runs for a row holding
                    // one child that is wider than the available width.
                    child = children.get(0);
                    childWidth = child.getMeasuredWidth();
                    childHeight = child.getMeasuredHeight();
                    childLeft = left;
                    childTop = top;
                    child.layout(childLeft,childTop,childLeft + childWidth, childTop + childHeight);
                }

            }
        }
    }
}
