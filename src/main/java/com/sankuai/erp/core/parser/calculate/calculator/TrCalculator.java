/*
 * Lays out a table row element by computing its "td" children and packing their results into one
 * or more stacked rows. Each cell may yield several elements; element i is offered to row i and
 * moves down to later rows while rows refuse it, so a cell's elements land in successive rows.
 * Every insertion bottom-aligns that row's children and relays out all rows below it, because each
 * row starts at the bottom of the one above. A final pass sets each row's y, x, width and height
 * from its children. Cross-row cells whose text overflows their widthPx are computed with a wider
 * width, and their last element gets the original width back.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.bean.TableType;
import com.sankuai.erp.core.parser.calculate.Measurer;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The type Tr calculator.
 */
public class TrCalculator extends AbstractCalculator<CalculateElement, PrintElement> {

    private static final Logger2 LOGGER = LoggerFactory2.getLogger("TrCalculator");

    /**
     * Shared by all instances. Only "td" is registered, so children with any other elementId are
     * skipped, and one TdCalculator instance serves every row.
     */
    private static final Map<String, TdCalculator> calculators = new ConcurrentHashMap<>();

    static {
        final TdCalculator calculator = new TdCalculator();
        calculators.put(calculator.getElementType(), calculator);
    }

    @Override
    protected CalculateReceiptData<CalculateElement> calculateElement(PrintElement ptElement, PrintReceiptParams params) {
        final List<PrintElement> childElements = ptElement.childElements;

        CalculateReceiptData<CalculateElement> calculateReceiptData = new CalculateReceiptData<>();
        // A null or empty child list yields data with no elements set.
        if (CollectionUtil.isAnyEmpty(childElements)) {
            return calculateReceiptData;
        }

        //计算子元素
        final List<CalculateElement> calculateElements = new ArrayList<>();
        for (PrintElement childElement : childElements) {
            final TdCalculator calculator = calculators.get(childElement.elementId);
            if (calculator == null) {
                continue;
            }
            final List<CalculateElement> elements = calculateCell(params, childElement, calculator).getElements();
            if (CollectionUtil.isAnyEmpty(elements)) {
                continue;
            }
            // Element i of a cell is offered to row i first, so a multi-element cell spreads
            // across consecutive rows.
            for (int i = 0; i < elements.size(); i++) {
                placeElement(ptElement, calculateElements, elements.get(i), i);
            }
        }

        //计算行高、行的垂直方向的位置
        //行的宽度 = 列元素的宽度
        for (int i = 0; i < calculateElements.size(); i++) {
            final CalculateElement row = calculateElements.get(i);
            final ReceiptLayout calculateLayout = row.receiptLayout;
            //行的垂直位置=上一行的底部
            calculateLayout.measuredContentY = rowBottom(i - 1, calculateElements);
            //行的layout调整
            calculateLayout.layoutType = LayoutType.RELATIVE;
            if (CollectionUtil.isNotEmpty(row.childElements)) {
                final ReceiptLayout lastOrThrow = CollectionUtil.lastOrThrow(row.childElements).receiptLayout;
                final ReceiptLayout firstOrThrow = CollectionUtil.firstOrThrow(row.childElements).receiptLayout;
                // The width runs from the first child's x to the last child's right edge. For
                // example, first x 10 and last x 200 with width 50 give 240.
                final int totalWidth = lastOrThrow.measuredContentX + lastOrThrow.measuredContentWidth - firstOrThrow.measuredContentX;
                calculateLayout.measuredContentX = firstOrThrow.measuredContentX;//左偏移取第一个
                calculateLayout.measuredContentWidth = Math.max(totalWidth, 0);
                calculateLayout.measuredContentHeight = maxContentHeight(row.childElements);
            } else {
                calculateLayout.measuredContentX = 0;
                calculateLayout.measuredContentWidth = 0;
                calculateLayout.measuredContentHeight = 0;
            }
        }

        calculateReceiptData.setElements(calculateElements);

        return calculateReceiptData;
    }

    /**
     * Puts the element into row index. When the list has no row at that index, a new row is
     * created sized to the tr box; when the existing row refuses the element, the call recurses to
     * index + 1. Rows are only ever appended, so the recursion ends at a new row at the latest.
     * After any insertion the row and every row below it are laid out again.
     */
    private void placeElement(final PrintElement trEle, final List<CalculateElement> result, final CalculateElement element, int index) {
        if (result.size() <= index) {
            final CalculateElement calculateElement = new CalculateElement();
            final ReceiptLayout receiptLayout = ReceiptLayout.defaultLayout();
            receiptLayout.measuredBoxX = 0;
            receiptLayout.measuredBoxY = 0;
            receiptLayout.measuredBoxWidth = trEle.receiptLayout.measuredBoxWidth;
            receiptLayout.measuredBoxHeight = trEle.receiptLayout.measuredBoxHeight;
            receiptLayout.layoutType = LayoutType.RELATIVE;
            calculateElement.receiptLayout = receiptLayout;
            calculateElement.elementId = getElementType();
            calculateElement.childElements = new ArrayList<>();
            calculateElement.childElements.add(element);
            result.add(calculateElement);
            layoutRow(result, calculateElement.childElements, index);
        } else {
            final CalculateElement row = result.get(index);
            final List<CalculateElement> rowChildElements = row.childElements;
            //行能否容纳这个元素
            if (canFitInRow(rowChildElements, row.receiptLayout.measuredContentWidth, element.receiptLayout)) {
                rowChildElements.add(element);
                layoutRow(result, rowChildElements, index);
            } else {
                placeElement(trEle, result, element, index + 1);
            }
        }
    }

    /**
     * 行内布局
     * 1、调整元素的位置(底部对齐)
     * 2、调整元素的layout 相对布局
     * 3、调整对齐方式为左对齐
     *
     * @param result           the rows
     * @param rowChildElements the elements of the row
     * @param index            the index
     */
    private void layoutRow(final List<CalculateElement> result, final List<CalculateElement> rowChildElements, int index) {
        if (index >= result.size()) {
            return;
        }
        final int maxContentHeight = maxContentHeight(rowChildElements);
        final int bottom = rowBottom(index - 1, result);
        // Bottom alignment sets y = previous row bottom + tallest height - own height, so all
        // children end at the same bottom. For example, a previous bottom of 40 with heights 30
        // and 24 gives y 40 and 46, and both end at 70.
        for (CalculateElement rowChildElement : rowChildElements) {
            final ReceiptLayout calculateLayout = rowChildElement.receiptLayout;
            //垂直方向底部对齐
            calculateLayout.measuredContentY = bottom + maxContentHeight - calculateLayout.measuredContentHeight;
            //参考宽度 left align
            if (rowChildElement.receiptText != null) {
                rowChildElement.receiptText.align = Align.LEFT;
            }
            //布局的类型
            calculateLayout.layoutType = LayoutType.RELATIVE;
            // The child's elementId is overwritten with this calculator's type, "tr".
            rowChildElement.elementId = getElementType();
        }
        // Rows below depend on this row's bottom, so they are laid out again recursively down to
        // the last row.
        if (index + 1 < result.size()) {
            //计算剩下的tds
            layoutRow(result, result.get(index + 1).childElements, index + 1);
        }
    }

    private int maxContentHeight(final List<CalculateElement> rowChildElements) {
        int maxHeight = 0;
        for (CalculateElement child : rowChildElements) {
            final ReceiptLayout calculateLayout = child.receiptLayout;
            maxHeight = Math.max(maxHeight, calculateLayout.measuredContentHeight);
        }
        return maxHeight;
    }

    /**
     * 取指定行的底部位置
     *
     * @param index    the index
     * @param elements the elements
     * @return int int
     */
    private int rowBottom(int index, final List<CalculateElement> elements) {
        int bottom = 0;
        // Reading only the first child is enough, because layoutRow gives every child of a row the
        // same bottom. Index -1, the first row, gives 0.
        if (index >= 0 && index < elements.size()) {
            final CalculateElement lastElement = elements.get(index);
            final CalculateElement childElement = CollectionUtil.firstOrNull(lastElement.childElements);
            bottom = childElement.receiptLayout.measuredContentY + childElement.receiptLayout.measuredContentHeight;
        }
        return bottom;
    }

    /**
     * A row accepts the element only when both checks pass. Its last CROSS_ROW child, if any, must
     * not be wider than that child's widthPx. Its recorded content width must also not exceed the
     * element's xOffset.
     */
    private boolean canFitInRow(final List<CalculateElement> rowChildElements, int contentWidth, final ReceiptLayout taLayout) {
        //rowChildElements 内最后一个 crossTd 的内容超出 widthPx 时, 同行不允许添加TD
        boolean widthFit = true;
        final CalculateElement lastCrossRow = findLastCrossRow(rowChildElements);
        if (lastCrossRow != null) {
            widthFit = lastCrossRow.receiptLayout.widthPx >= lastCrossRow.receiptLayout.measuredContentWidth;
        }
        final ReceiptLayout retdLayout = taLayout;
        // An element starting left of the width the row already records would overlap it. For
        // example, a row width of 200 refuses an element at xOffset 150 and accepts one at 200.
        if (contentWidth > retdLayout.xOffset) {
            widthFit = false;
        }
        return widthFit;
    }

    /**
     * Scans the whole row and returns the last child marked CROSS_ROW, or null when there is none.
     */
    private CalculateElement findLastCrossRow(final List<CalculateElement> rowChildElements) {
        CalculateElement lastCrossRow = null;
        for (CalculateElement child : rowChildElements) {
            final ReceiptLayout rowChildLayout = child.receiptLayout;
            //判断tdType
            if (rowChildLayout.tdType == TableType.CROSS_ROW) {
                lastCrossRow = child;
            }
        }
        return lastCrossRow;
    }

    /**
     * Cross-row cells take the width-adjusted path; all other cells go through the TdCalculator's
     * calculate.
     */
    private CalculateReceiptData<CalculateElement> calculateCell(final PrintReceiptParams receiptData, final PrintElement ob, final TdCalculator subCalculator) {
        return ob.receiptLayout.tdType == TableType.CROSS_ROW ? calculateCrossRowCell(ob, receiptData, subCalculator) :
                subCalculator.calculate(ob, receiptData);
    }

    /**
     * Text that fits within widthPx is computed unchanged. Otherwise the element's layout is
     * replaced by a copy whose widthPx reaches from xOffset to the receipt's right edge; for
     * example, a receipt width of 384 and xOffset 100 give 284. That replacement stays on
     * ptElement after the call.
     */
    private CalculateReceiptData<CalculateElement> calculateCrossRowCell(final PrintElement ptElement, final PrintReceiptParams receiptData,
                                                            final TdCalculator subCalculator) {
        final ReceiptLayout rawLayout = ptElement.receiptLayout;
        final ReceiptText receiptText = ptElement.receiptText;
        final PrintFont p_font = receiptText.printFont;
        // 原width
        final int rawWidthPx = rawLayout.widthPx;

        final Measurer measurer = MeasurerRegistry.getMeasurer(receiptData);
        final float rawTextWidth = measurer.measure(receiptText.content, p_font).width;
        if (rawTextWidth <= rawWidthPx) {
            return subCalculator.calculateElement(ptElement, receiptData);
        }

        // 文字超出widthPx时, 以xOffset到小票右边界的宽度计算
        final int widthPx = receiptData.getPrintReceiptConfig().getReceiptWidth() - rawLayout.xOffset;
        ptElement.receiptLayout = withWidth(ptElement.receiptLayout, widthPx);

        final CalculateReceiptData<CalculateElement> calculateElements = subCalculator.calculateElement(ptElement, receiptData);

        // 只修改最后一行td的width
        final List<CalculateElement> elements = calculateElements.getElements();
        // When the calculation produced no elements, there is nothing to give the original width
        // back to.
        if(CollectionUtil.isAnyEmpty(elements)){
            return calculateElements;
        }
        final CalculateElement lastElement = CollectionUtil.lastOrNull(elements);
        // Only the last element gets the original widthPx back, so its content can end up wider
        // than its widthPx, which canFitInRow checks.
        lastElement.receiptLayout = withWidth(lastElement.receiptLayout, rawWidthPx);

        return calculateElements;
    }

    //不修改原对象,返回一个新得对象
    private ReceiptLayout withWidth(final ReceiptLayout layout, int width) {
        // Only widthPx changes; x, y, width, height and heightPx are carried over.
        return ReceiptLayout.copyWith(layout, layout.x, layout.y, layout.width, layout.height, width, layout.heightPx);
    }

    @Override
    public String getElementType() {
        return "tr";
    }

}
