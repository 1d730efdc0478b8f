/*
 * Builds the refund order tab from a paged list response. The paging fields go into OrderPageVO,
 * and the order count and total amount go into OrderCountInfoVO as display texts. The rows are
 * produced by RefundOrderTabListProvider.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.waimai;

import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderListResp;
import com.sankuai.ng.business.order.common.data.vo.common.OrderPageVO;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderCountInfoVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.provider.ProviderFactory;
import com.sankuai.ng.business.order.common.data.vo.refund.RefundOrderTabVO;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.MoneyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 退款单tab的数据提供者
 *
 */
public class RefundOrderTabProvider implements Converter2<WmRefundOrderListResp, RefundOrderTabVO> {

    private static final String TAG = "refund_order_provider";

    @Override
    public RefundOrderTabVO convert(WmRefundOrderListResp source) {
        // source is set before the null check, so even a null response returns a VO carrying it,
        // with page, count and list left unset.
        RefundOrderTabVO vo = new RefundOrderTabVO();
        vo.setSource(13);
        if (source == null) {
            Logger2.e(TAG, "provide: resp is null!");
        } else {
            OrderPageVO pageVO = new OrderPageVO();
            OrderCountInfoVO orderCountInfoVO = new OrderCountInfoVO();
            pageVO.pageNo = (int) source.getPageNo();
            pageVO.pageSize = source.getPageSize();
            pageVO.totalPage = source.getTotalPageCount();
            // The count VO takes the total as returned, while the page VO on the next line
            // receives it through an int cast.
            orderCountInfoVO.totalCount = source.getTotal();
            pageVO.totalCount = (int) source.getTotal();
            String orderStr = OrderDisplayUtils.formatString("合计：共%1$s单", source.getTotal());
            // Text slot 0 holds the order-count sentence and slot 1 the formatted total amount.
            Map<Integer, String> texts = new HashMap<>();
            texts.put(0, orderStr);
            texts.put(1, MoneyUtils.formatAmount(source.getTotalAmount()));
            orderCountInfoVO.texts = texts;

            vo.setOrderCountInfo(orderCountInfoVO);
            vo.setTabListVO(ProviderFactory.getProvider(RefundOrderTabListProvider.class).convert(source.getRefundOrderList()));
            vo.setPageVO(pageVO);
        }

        return vo;
    }
}
