/*
 * Builds a ReceiptInitParameter from an XML element's gray and threshold attributes. It reports
 * the ESC_XML job type name as the element id it handles, and its result is the base that the TSPL
 * parser extends.
 */
package com.sankuai.erp.core.parser.parser.init;

import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.parser.parser.element.LabelParser;
import com.sankuai.erp.core.utils.StringUtils2;

import org.w3c.dom.Element;

/**
 * 小票信息解析
 */
public class EscXmlInitParser implements LabelParser<ReceiptInitParameter, Element> {

    @Override
    public ReceiptInitParameter parseLabel2(Element element, PrintReceiptParams printReceiptParams) {
        // WEIGHT_AVE_GRAY is passed as the fallback when the gray attribute gives no usable type.
        GrayType grayType = GrayType.fromType(element.getAttribute("gray"), GrayType.WEIGHT_AVE_GRAY);
        // 128 is the fallback passed to the converter when the threshold attribute gives no usable
        // number.
        int threshold = StringUtils2.toInt(element.getAttribute("threshold"), 128);
        ReceiptInitParameter receiptInitParameter = new ReceiptInitParameter();
        receiptInitParameter.setGrayType(grayType);
        receiptInitParameter.setThreshold(threshold);
        return receiptInitParameter;
    }

    @Override
    public String getElementId() {
        return JobType.ESC_XML.name();
    }
}
