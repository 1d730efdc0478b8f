/*
 * Turns the invoice records of an in-store order into InvoiceInfoVO items, or returns an empty
 * list when there is nothing to show.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.account;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.InvoiceInfoVO;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.InvoiceVOProvider;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.ls.order.common.OrderInvoiceStatusEnum;

import java.util.Collections;
import java.util.List;

public class InvoiceInfoProvider extends InvoiceVOProvider {

    @Override
    public List<InvoiceInfoVO> convert(OrderInStoreDetail dependency) {
        // Either an UNINVOICED base status or an empty invoice list short-circuits with a logged,
        // immutable empty list, so callers must not add to the result.
        if (dependency.getBase().getInvoice() == OrderInvoiceStatusEnum.UNINVOICED.getType() || CollectionUtils2.isEmpty(dependency.getOrderInvoice())) {
            Logger2.info("business_order", dependency.getBase().getOrderNo() + ":没有发票数据！");
            return Collections.emptyList();
        }

        // Each record goes through InvoiceInfoMapper, which also copies the operator name.
        // InvoiceNonNullFilter then drops null items, and output order follows getOrderInvoice.
        return Stream.of(dependency.getOrderInvoice())
                .map(InvoiceInfoMapper.of(this, dependency))
                .filter(InvoiceNonNullFilter.getInstance())
                .toList();
    }
}
