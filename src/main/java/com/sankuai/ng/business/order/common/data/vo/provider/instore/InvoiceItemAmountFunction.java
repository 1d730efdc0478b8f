/*
 * Stateless, single-instance ToLongFunction that reads an InvoiceGoodsItem's fee, feeding the
 * amount buildInvoiceInfo formats for a non-paper invoice.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.sjst.rms.ls.invoice.model.InvoiceGoodsItem;

/**
 * 从InvoiceGoodsItem 中取出金额
 */
final class InvoiceItemAmountFunction implements ToLongFunction {
    private static final InvoiceItemAmountFunction INSTANCE = new InvoiceItemAmountFunction();

    private InvoiceItemAmountFunction() {
    }

    public static ToLongFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public long applyAsLong(Object value) {
        // Non-InvoiceGoodsItem input fails the cast.
        return ((InvoiceGoodsItem) value).getFee();
    }
}
