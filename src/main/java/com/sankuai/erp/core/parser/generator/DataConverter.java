/*
 * Contract for a stateful converter: it is initialised with page settings and widths, fed images
 * and text with their layouts, asked for the finished output, then reset before reuse.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;

/**
 * 定义印机实现过程中如何将印机信息转换为印机可识别的指令
 *
 */
public interface DataConverter<T> {

    void init(ReceiptInitParameter receiptInitParameter, final int maxWidth, final int maxWidthHalf);

    void addImage(ReceiptImage receiptImage, final ReceiptLayout receiptLayout);

    void addText(ReceiptText receiptText, final ReceiptLayout receiptLayout);

    T getData();

    void reset();

}
