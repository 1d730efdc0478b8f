/*
 * Converts every layout measurement of the calculated elements from pixels into character columns
 * in place, including nested children, by integer division by 12. A null receipt or null element
 * list is logged and skipped instead of thrown. Null elements and null layouts are passed over.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.List;

/**
 * 将px 转为所在的charWidth
 *
 *
 **/
public class EscResultPxToCharWidthPlugin implements ReceiptPlugin<CalculateReceiptData<CalculateElement>> {

    private static final Logger LOG = LoggerFactory.getLogger("EscResultPxToCharWidthPlugin");

    @Override
    public void apply(CalculateReceiptData<CalculateElement> calculateReceiptData, PrintReceiptParams printReceiptParams) throws Exception {

        if (calculateReceiptData == null) {
            LOG.error("apply() -> calculateReceiptData is null");
            return;
        }
        List<CalculateElement> calculateElements = calculateReceiptData.getElements();

        if (calculateElements == null) {
            LOG.error("apply() -> No element");
            return;
        }

        // Values are overwritten on the shared element objects, so running the plugin twice
        // divides them by 12 again.
        convertPxToChars(calculateElements);

    }

    private void convertPxToChars(List<CalculateElement> calculateElements) {
        for (CalculateElement calculateElement : calculateElements) {
            if (calculateElement == null) {
                continue;
            }

            ReceiptLayout layout = calculateElement.receiptLayout;
            if (layout != null) {
                layout.marginStart = toCharWidth(layout.marginStart);
                layout.marginEnd = toCharWidth(layout.marginEnd);
                layout.measureWidth = toCharWidth(layout.measureWidth);
                layout.userCustomWidth = toCharWidth(layout.userCustomWidth);
                layout.pad = toCharWidth(layout.pad);
                // Height and y are divided too, so vertical values end up in the same 12-px units
                // as horizontal ones.
                layout.height = toCharWidth(layout.height);
                layout.x = toCharWidth(layout.x);
                layout.y = toCharWidth(layout.y);
            }

            // Children are converted after their parent, recursing once per nesting level.
            List<CalculateElement> childCalculateElements = calculateElement.childElements;
            if (!CollectionUtil.isEmpty(childCalculateElements)) {
                convertPxToChars(childCalculateElements);
            }

        }

    }

    /**
     * Integer division truncates toward zero: 30 px gives 2, 11 px gives 0, and -13 gives -1.
     */
    private int toCharWidth(int px) {
        return px / 12;
    }


}
