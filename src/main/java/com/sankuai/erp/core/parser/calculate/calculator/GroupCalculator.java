/*
 * group 的计算：依次计算每个子元素（按子元素类型取计算器），相对布局的结果接在前面结果的下方，
 * 得到的元素保留各自的类型，按各自的输出方式写出。TableCalculator 以 tr 行为子元素做同样的堆叠。
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupCalculator extends AbstractCalculator<CalculateElement, PrintElement> {

    /**
     * Child calculators keyed by their element type; a later calculator with the same type
     * replaces an earlier one.
     */
    private final Map<String, ReceiptCalculator<CalculateElement, PrintElement>> calculators = new HashMap<>();

    /**
     * Builds one of each listed calculator per GroupCalculator; CutCalculator is not among them,
     * so a cut child is skipped unless a listed calculator reports that type.
     */
    public GroupCalculator() {
        this(Arrays.<ReceiptCalculator<CalculateElement, PrintElement>>asList(new TextCalculator(), new DivCalculator(),
                new LineCalculator(), new TrCalculator(), new TableCalculator(), new ImgCalculator(), new QrCalculator(),
                new BarcodeCalculator(), new BrCalculator(), new BlankCalculator()));
    }

    /**
     * Protected so subclasses such as TableCalculator can limit which child types they accept.
     */
    protected GroupCalculator(List<ReceiptCalculator<CalculateElement, PrintElement>> childCalculators) {
        for (ReceiptCalculator<CalculateElement, PrintElement> calculator : childCalculators) {
            calculators.put(calculator.getElementType(), calculator);
        }
    }

    @Override
    protected CalculateReceiptData<CalculateElement> calculateElement(PrintElement printElement, PrintReceiptParams printReceiptParams) {
        final List<CalculateElement> elements = new ArrayList<>();
        if (printElement.childElements != null) {
            // Running total of the relative heights of children already placed; it is the y offset
            // for the next child.
            int height = 0;
            for (PrintElement child : printElement.childElements) {
                // Null children and children whose elementId has no calculator are skipped
                // silently and add no height.
                final ReceiptCalculator<CalculateElement, PrintElement> calculator = child == null ? null : calculators.get(child.elementId);
                if (calculator == null) {
                    continue;
                }
                final CalculateReceiptData<CalculateElement> childData = calculator.calculate(child, printReceiptParams);
                // Null or empty results are dropped too, so they neither add elements nor move
                // later children down.
                if (childData == null || CollectionUtil.isAnyEmpty(childData.getElements())) {
                    continue;
                }
                for (CalculateElement element : childData.getElements()) {
                    // Only relative elements are shifted; absolute ones keep their own position.
                    // Example: if the first child's relative height is 30, the second child's
                    // relative elements move down by 30.
                    if (element.receiptLayout.layoutType == LayoutType.RELATIVE) {
                        element.translateY(height);
                    }
                }
                elements.addAll(childData.getElements());
                // The next offset grows by the height of this child's relative elements as
                // reported by its own data.
                height += childData.getRelativeElementsHeight();
            }
        }
        // A null childElements list gives an empty element list rather than a null result.
        final CalculateReceiptData<CalculateElement> data = new CalculateReceiptData<>();
        data.setElements(elements);
        return data;
    }

    @Override
    public String getElementType() {
        return "group";
    }
}
