/*
 * Lays out a flex container's children as rows across the full receipt width. calculateElement measures
 * each child and packs it into the current row until the next one would overflow. At that point
 * wrapChildElement closes the row and, depending on the wrap type, keeps the item's first fragment
 * on that row and reflows the rest onto new rows through wrapTextLines. Each row is then placed by
 * buildFlexItem and layoutRow, which spread the cells horizontally with flexOffset, align them on
 * a shared baseline and stack rows by their tallest cell. assignElementIds finally retags rows and
 * cells with this calculator's type and marks them RELATIVE; the row list and the current-row cell
 * list are mutable state passed between these methods.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.FlexAlignType;
import com.sankuai.erp.core.bean.FlexWrapType;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.calculate.Measurer;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.PrinterTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * flex布局测量计算过程
 */
public class FlexLayoutCalculator extends AbstractCalculator<CalculateElement, PrintElement> {

    @Override
    protected CalculateReceiptData<CalculateElement> calculateElement(PrintElement flexLayout, final PrintReceiptParams printParams) {
        //1、遍历子元素进行分组
        ReceiptLayout layout = flexLayout.receiptLayout;
        // Missing settings default to LEFT alignment and WRAP wrapping.
        FlexWrapType wrapType = layout.flexWrapType;
        FlexAlignType alignType = layout.flexAlignType;
        if (alignType == null) {
            alignType = FlexAlignType.LEFT;
        }
        if (wrapType == null) {
            wrapType = FlexWrapType.WRAP;
        }

        FlexWrapType tempWrapType = wrapType;

        List<PrintElement> flexItems = flexLayout.childElements;
        CalculateReceiptData<CalculateElement> data;
        if (CollectionUtil.isAnyEmpty(flexItems)) {
            data = new CalculateReceiptData<>();
        } else {
            List<PrintElement> flexLines = new ArrayList<>();;
            List<PrintElement> flexItemCells = new ArrayList<>();;

            PrintReceiptConfig printReceiptConfig = printParams.getPrintReceiptConfig();

            final Measurer measurer = MeasurerRegistry.getMeasurer(printParams);
            // Rows are packed against the receipt width from the print config, not against the
            // container's own box width.
            int availableWidth = printReceiptConfig.getReceiptWidth();
            int accWidth = 0;
            for (PrintElement flexItem : flexItems) {
                //过滤为空的子节点
                ReceiptText itemText = flexItem.receiptText;
                final ReceiptLayout flexItemCellLayout = flexItem.receiptLayout;
                // Children without text or layout are skipped here, and again in layoutRow and
                // measureTotalWidth.
                if (itemText == null || flexItemCellLayout == null) {
                    continue;
                }

                PrintMeasurementData data1 = measureText(itemText, measurer);
                int cellStartX  = flexItemCellLayout.marginStart;
                // Despite its name, cellEndX is the sum of both margins, so cellWithMargin is the
                // text width plus marginStart plus marginEnd.
                int cellEndX = cellStartX + flexItemCellLayout.marginEnd;
                int cellWithMargin = data1.width + cellEndX;
                // Example with receipt width 384 and accWidth 300: an item 60 wide with margins 10
                // and 10 needs 80, which fits (380). A next item needing 20 would reach 400, so
                // wrapChildElement takes over and its return value becomes the new accWidth.
                if (accWidth + cellWithMargin > availableWidth) {
                    accWidth = wrapChildElement(printParams, flexLines, flexItemCells, flexItem, tempWrapType, measurer, accWidth);
                } else {
                    accWidth += cellWithMargin;
                    flexItemCells.add(flexItem);
                }
            }

            // Whatever cells remain become the last row; if none remain, this row is empty and is
            // dropped below because buildFlexItem leaves its element id unset.
            PrintElement flexLine = new PrintElement();
            flexLine.childElements = new ArrayList<>(flexItemCells);
            flexLines.add(flexLine);

            List<CalculateElement> calculateElements = new ArrayList<>();

            // 2、每组计算布局，通过整行内和布局上下对齐
            int accHeight = 0;
            // Each row starts where the previous row's tallest cell ended, so rows stack by their
            // maximum text height.
            for (PrintElement flexItemCellGroup : flexLines) {
                if (flexItemCellGroup != null) {
                    final CalculateElement calculateElement = buildFlexItem(alignType, flexItemCellGroup, printParams, accHeight);
                    if (!PrinterTextUtils.isEmpty(calculateElement.elementId)) {
                        accHeight += calculateElement.receiptLayout.measuredContentHeight;
                        calculateElements.add(calculateElement);
                    }
                }
            }

            // Runs after layout, so the flex-item ids given by createElement are replaced with
            // this calculator's type.
            assignElementIds(calculateElements);

            data = new CalculateReceiptData<>();
            data.setElements(calculateElements);
        }
        return data;
    }

    /**
     * Every row built by buildFlexItem with cells has a non-null child list, so those rows and
     * their cells all become RELATIVE layouts.
     */
    private void assignElementIds(List<CalculateElement> calculateElements) {
        for (CalculateElement visitor : calculateElements) {
            visitor.elementId = getElementType();
            List<CalculateElement> tmpElements = visitor.childElements;
            if (tmpElements != null) {
                for (CalculateElement calculateElement : tmpElements) {
                    calculateElement.elementId = getElementType();
                    calculateElement.receiptLayout.layoutType = LayoutType.RELATIVE;
                }
                visitor.receiptLayout.layoutType = LayoutType.RELATIVE;
            }
        }
    }

    /**
     * 整行布局处理
     */
    private CalculateElement buildFlexItem(FlexAlignType flexAlignType, PrintElement printFlexItem, PrintReceiptParams printParams, int lineStartY) {
       //将一行的元素整体布局
        final CalculateElement newItemRow = new CalculateElement();
        List<PrintElement> cellElements = printFlexItem.childElements;
        if (!CollectionUtil.isAnyEmpty(cellElements)) {
            // A row gets an id, children and a layout only when its group has cells; otherwise it
            // stays blank so that calculateElement skips it.
            int lineMaxHeight = 0;
            List<CalculateElement> positionedCells = new ArrayList<>();

            lineMaxHeight = layoutRow(flexAlignType, printParams, positionedCells, cellElements, lineStartY);

            newItemRow.elementId = getElementType();
            newItemRow.childElements = new ArrayList<>(positionedCells);

            ReceiptLayout layout;
            if (!CollectionUtil.isAnyEmpty(newItemRow.childElements)) {
                // The row starts at the first cell's x and y, and its content width runs from the
                // first cell's laid-out x to the last cell's laid-out right edge.
                int startX = CollectionUtil.firstOrNull(newItemRow.childElements).receiptLayout.x;
                int startY = CollectionUtil.firstOrNull(newItemRow.childElements).receiptLayout.y;
                layout = new ReceiptLayout(startX, startY, 0, 0, 0, 0);

                layout.measuredContentX = CollectionUtil.firstOrNull(newItemRow.childElements).receiptLayout.x;
                layout.measuredContentY = CollectionUtil.firstOrNull(newItemRow.childElements).receiptLayout.y;
                ReceiptLayout lastCellLayout = CollectionUtil.lastOrNull(newItemRow.childElements).receiptLayout;
                layout.measuredContentWidth = lastCellLayout.measuredContentX + lastCellLayout.measuredContentWidth
                        - CollectionUtil.firstOrNull(newItemRow.childElements).receiptLayout.measuredContentX;
            } else {
                layout = ReceiptLayout.defaultLayout();
            }
            // Row height is the tallest cell's text height as returned by layoutRow.
            layout.measuredContentHeight = lineMaxHeight;
            newItemRow.receiptLayout = layout;
        }
        return newItemRow;
    }

    /**
     * 每一组内的所有flex子节点均布到一行
     */
    private int layoutRow(FlexAlignType alignType, PrintReceiptParams printParams,
                          List<CalculateElement> positionedCells,
                          List<PrintElement> flexGroup, int lineStartY) {
        PrintReceiptConfig printReceiptConfig = printParams.getPrintReceiptConfig();
        final Measurer measurer = MeasurerRegistry.getMeasurer(printParams);
        //可用宽度
        final int availableWidth = printReceiptConfig.getReceiptWidth() - measureTotalWidth(measurer, flexGroup);

        int currentX = 0;
        int currentY = 0;
        int lineHeight = 0;

        FlexItemCalculator flexItemCalculator = new FlexItemCalculator();
        for (int i = 0; i < flexGroup.size(); i++) {
            PrintElement flexItemCell = flexGroup.get(i);
            ReceiptLayout cellLayout = flexItemCell.receiptLayout;
            ReceiptText cellText = flexItemCell.receiptText;
            if (cellLayout == null || cellText == null) {
                continue;
            }

            PrintMeasurementData data = measureText(cellText, measurer);

            // currentX is the width already used by earlier cells, margins included, and
            // flexOffset turns it into this cell's start x.
            int startX = flexOffset(alignType, cellLayout.marginStart, availableWidth, currentX, flexGroup.size(), i);
            // First pass places Y at the row top plus the cell's baseline; the loop below corrects
            // it.
            currentY = lineStartY + data.baseline;
            cellLayout.measuredContentY = currentY;
            cellLayout.measuredContentWidth = data.width;

            // The descent is stored on the cell's font for the baseline pass below.
            cellText.printFont.fontDecent = data.descent;

            currentX += (data.width + cellLayout.marginStart + cellLayout.marginEnd);

            lineHeight = Math.max(data.height, lineHeight);
            // createElement marks cellLayout to feed a line and fixes the font scales; x is then
            // set on the element's own layout rather than on cellLayout.
            final CalculateElement calculateElement = flexItemCalculator.createElement(cellText, cellLayout, printParams.isBitmap());
            calculateElement.receiptLayout.measuredContentX = startX;
            positionedCells.add(calculateElement);
        }

        //对齐基线位置
        for (CalculateElement positionedCell : positionedCells) {
            if (positionedCell.receiptLayout == null || positionedCell.receiptText == null || positionedCell.receiptText.printFont == null) {
                continue;
            }
            // Final Y becomes row top plus row height minus the cell's descent, whatever the first
            // pass set, so all baselines meet. For row top 0, height 30 and descent 6, Y is 24.
            int offsetY = lineStartY + lineHeight;
            offsetY =  offsetY - positionedCell.receiptLayout.measuredContentY - positionedCell.receiptText.printFont.fontDecent;
            positionedCell.receiptLayout.measuredContentY += offsetY;
        }
        return lineHeight;
    }

    /**
     * 计算flexItem全部宽度
     * @param flexItems 行元素
     * @return 宽度
     */
    private int measureTotalWidth(Measurer measurer, List<PrintElement> flexItems) {
        // Sums the text widths of cells that have both layout and text, with their margins.
        int totalWidth = 0;
        for (PrintElement flexItem : flexItems) {
            ReceiptLayout layout =  flexItem.receiptLayout;
            ReceiptText text = flexItem.receiptText;
            if (layout == null||  text == null) {
                continue;
            }
            PrintMeasurementData data = measureText(text, measurer);
            totalWidth += data.width + layout.marginStart + layout.marginEnd;
        }
        return totalWidth;
    }

    /**
     * @param flexAlignType flex整体布局方向
     * @param itemMargin flexItem的marginStart
     * @param extraSpace 剩余空间
     * @param flexLineWidth 布局后内容整体宽度
     * @param itemCount 元素个数
     * @param i 当前元素位置
     * @return 元素起始位置坐标
     */
    private int flexOffset(FlexAlignType flexAlignType, int itemMargin,int extraSpace, int flexLineWidth, int itemCount, int i) {
        // Examples with extraSpace 100, flexLineWidth 50 and margin 5: LEFT gives 55, CENTER 105,
        // RIGHT 155. SPACE_BETWEEN with 3 items gives unit 50, so item 2 starts at 50 + 100 + 5,
        // and a single item gets only its margin. SPACE_AROUND with 2 items adds 25 for item 0 and
        // 75 for item 1. Any other type gives only the margin, and all divisions truncate.
        int x = 0;
        switch (flexAlignType) {
            //居中
            case CENTER:{
                x = flexLineWidth + extraSpace / 2;
            }
            break;
            //左对齐
            case LEFT:{
                x = flexLineWidth;
            }
            break;
            //右对齐
            case RIGHT:{
                x = flexLineWidth + extraSpace;
            }
            break;
            //两端对齐
            case SPACE_BETWEEN:{
                if (itemCount > 1) {
                    int unit = extraSpace / (itemCount - 1);
                    x = flexLineWidth + unit * i;
                }
            }
            break;
            //四周对齐
            case SPACE_AROUND: {
                x = flexLineWidth + (i * 2 + 1) * (extraSpace / (itemCount * 2));
            }
            default:
        }
        return x + itemMargin;
    }

    @Override
    public String getElementType() {
        return "flex-layout";
    }

    /**
     * 子元素折行逻辑
     */
    private int wrapChildElement(PrintReceiptParams params, List<PrintElement> flexLines, List<PrintElement> flexItemCells, PrintElement flexItem, FlexWrapType wrapType, Measurer measurer, int accWidth) {
        int cellHeight;
        PrintReceiptConfig printReceiptConfig = params.getPrintReceiptConfig();
        FlexItemCalculator textSplitCalculator = new FlexItemCalculator();
        //可用行宽
        int availableWidth = printReceiptConfig.getReceiptWidth();
        int cellPaddingLeft = flexItem.receiptLayout.marginStart;
        ReceiptText itemText = flexItem.receiptText;
        int itemFontSize = itemText.printFont.fontSize;
        // Space left on the current row after this item's start margin, e.g. 384 - 300 - 10 = 74.
        int availableCellWidth = availableWidth - accWidth - cellPaddingLeft;
        List<String> prints = textSplitCalculator.splitTextByWidth(measurer, itemText, availableCellWidth);
        // The first fragment stays on the current row only when more than half the font size is
        // left (more than 12 for size 24) and the type is not ITEM_WRAP. In that case it
        // overwrites the item's own content with that fragment.
        boolean firstKept = availableCellWidth > itemFontSize/2 && wrapType != FlexWrapType.ITEM_WRAP;
        if (firstKept) {
            //最新一组内加上第一行已经显示的文本
            itemText.content = CollectionUtil.firstOrNull(prints);
            flexItemCells.add(flexItem);
        }
        // The current row is closed with whatever it holds, and the cell list is cleared for the
        // next row.
        PrintElement flexLine = new PrintElement();
        flexLine.childElements = new ArrayList<>(flexItemCells);
        flexLines.add(flexLine);

        flexItemCells.clear();
        cellHeight = 0;

        // Under NOWRAP the rest of the item is dropped and the new row starts empty with width 0.
        // Otherwise the remainder is reflowed, and the width of its last line is returned as the
        // running width.
        if (wrapType != FlexWrapType.NOWRAP) {
            //后续的子项从新行显示
            ReceiptText reFlowText = new ReceiptText(itemText);
            String leInput = firstKept ? joinWrappedText(wrapType, reFlowText, prints) : reFlowText.content;
            reFlowText.content = leInput;
            cellHeight = wrapTextLines(params, flexLines, flexItemCells, flexItem, reFlowText);
        }
        return cellHeight;
    }

    /**
     * 折行内容处理
     */
    private int wrapTextLines(PrintReceiptParams printParams, List<PrintElement> flexLines, List<PrintElement> flexItemCells, final PrintElement flexItem, ReceiptText reFlowText) {
        //子元素重新按照flex折行策略进行布局处理
        int height;
        final Measurer measurer = MeasurerRegistry.getMeasurer(printParams);

        FlexItemCalculator itemCalculator = new FlexItemCalculator();
        // The remainder is split against the full receipt width because it starts on fresh rows.
        List<String> reLines = itemCalculator.splitTextByWidth(measurer, reFlowText, printParams.getPrintReceiptConfig().getReceiptWidth());

        int accHeight = 0;
        for (int i = 0; i < reLines.size(); i++) {
            // cloneWithContent appends a copy holding this line to flexItemCells as a side effect.
            // Every line but the last then closes a row on its own; the last stays open so later
            // items can join it, and its width becomes the returned running width.
            PrintMeasurementData data = measureText(cloneWithContent(flexItemCells, flexItem, reLines.get(i)).receiptText, measurer);
            if (CollectionUtil.isLastIndex(reLines, i)) {
                accHeight = data.width;
            } else {
                PrintElement flexLine = new PrintElement();
                flexLine.childElements = new ArrayList<>(flexItemCells);
                flexLines.add(flexLine);
                flexItemCells.clear();
            }
        }
        height = accHeight;
        return height;
    }

    /**
     * 深拷贝内容文本，重置内容
     */
    private PrintElement cloneWithContent(List<PrintElement> flexItemCells, PrintElement flexItem, String content) {

        // Builds a new text and layout from the item's, with the given content. marginStart is set
        // to 0 so continuation lines begin at the row's left edge, and the child list is a new
        // list of the same children.
        ReceiptText oItemText = flexItem.receiptText;
        ReceiptLayout oItemLayout = flexItem.receiptLayout;

        ReceiptText newItemText = new ReceiptText(oItemText);
        newItemText.content = content;

        PrintElement newItem = new PrintElement();
        newItem.receiptText = newItemText;

        ReceiptLayout newItemLayout = new ReceiptLayout(oItemLayout);
        newItemLayout.marginStart = 0;
        newItem.receiptLayout = newItemLayout;

        newItem.elementId = flexItem.elementId;
        if (flexItem.childElements != null) {
            newItem.childElements = new ArrayList<>(flexItem.childElements);
        }
        flexItemCells.add(newItem);
        return newItem;
    }

    /**
     * 折行文本继续续接操作
     */
    private String joinWrappedText(FlexWrapType wrapType, ReceiptText text, List<String> prints) {
        String leInput;
        // WRAP joins all fragments after the first, which stayed on the previous row. Other types
        // reflow the text's current content, which under ITEM_WRAP is still the whole item.
        if (wrapType == FlexWrapType.WRAP) {
            StringBuilder attach = new StringBuilder();
            for (int i = 1; i < prints.size(); i++) {
                attach.append(prints.get(i));
            }
            leInput = attach.toString();
        } else {
            leInput = text.content;
        }
        return leInput;
    }

    private PrintMeasurementData measureText(ReceiptText text, Measurer measurer) {
        PrintFont printFont = text.printFont;
        return measurer.measure(text.content, printFont);
    }
}
