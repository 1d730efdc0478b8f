/*
 * br 换行的计算：按标签字体（默认中文字号）的行高排一行空行，空行写出时只走纸一行。
 * 子类可按元素给出行数（BlankCalculator）。
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.calculate.MeasurerRegistry;
import com.sankuai.erp.core.utils.ElementUtils;

import java.util.ArrayList;
import java.util.List;

public class BrCalculator extends AbstractCalculator<CalculateElement, PrintElement> {

    @Override
    protected CalculateReceiptData<CalculateElement> calculateElement(PrintElement printElement, PrintReceiptParams printReceiptParams) {
        final PrintFont font = printElement.receiptText != null ? printElement.receiptText.printFont : null;
        // The tag's own font sets the size only when it has a positive fontSize; a missing text,
        // missing font or size of 0 falls back to the config's Chinese size.
        final int fontSize = font != null && font.fontSize > 0 ? font.fontSize : printReceiptParams.getPrintReceiptConfig().getChineseSize();
        // Line height is the measured height of one space in a fresh element's font of that size,
        // floored at 1 so the division in lineCount and the y offsets stay valid.
        final int lineHeight = Math.max(MeasurerRegistry.getMeasurer(printReceiptParams).measure(" ", ElementUtils.createCalculateElement(fontSize).receiptText.printFont).height, 1);

        final List<CalculateElement> elements = new ArrayList<>();
        // Subclasses decide the count; each line becomes its own element stacked by lineHeight,
        // e.g. lineHeight 24 and three lines give y 0, 24 and 48.
        final int count = lineCount(printElement, lineHeight);
        for (int i = 0; i < count; i++) {
            final CalculateElement element = ElementUtils.createCalculateElement(fontSize);
            final ReceiptLayout layout = element.receiptLayout;
            layout.measuredBoxY = i * lineHeight;
            layout.measuredContentY = i * lineHeight;
            layout.measuredContentHeight = lineHeight;
            // elementId is this calculator's type, br or blank, so DataGenerator routes each line
            // to the element generator of that type.
            element.elementId = getElementType();
            elements.add(element);
        }
        final CalculateReceiptData<CalculateElement> data = new CalculateReceiptData<>();
        data.setElements(elements);
        return data;
    }

    /**
     * 空行的行数
     */
    protected int lineCount(PrintElement printElement, int lineHeight) {
        // br always yields exactly one line, whatever height the template gives.
        return 1;
    }

    @Override
    public String getElementType() {
        return "br";
    }
}
