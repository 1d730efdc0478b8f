/*
 * Builds the in-store detail for an online order from a pair of an account order detail and an
 * optional adjust response. The detail is converted by the shared OnAccountDetailConverter. The
 * response's adjust info then replaces adjustOrder, and finally the goods are handed to
 * GoodsStockSynchronizer. A null first element yields null and skips the sync. Conversion in the
 * other direction throws.
 */
package com.sankuai.ng.business.order.common.data.to.converter.instore;

import com.sankuai.ng.business.order.common.data.to.account.OrderDetailTO;
import com.sankuai.ng.business.order.common.data.to.converter.account.OnAccountDetailConverter;
import com.sankuai.ng.business.order.common.data.to.instore.AdjustOrderRsp;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.to.onaccount.OnAccountOrderDetail;
import com.sankuai.ng.business.order.data.manager.GoodsStockSynchronizer;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;

import org.jetbrains.annotations.NotNull;

public class OnlineOrderInStoreConverter extends BaseConverter<Pair<OrderDetailTO, AdjustOrderRsp>, OrderInStoreDetail> {

    @Override
    protected OrderInStoreDetail fromInternal(@NotNull Pair<OrderDetailTO, AdjustOrderRsp> pair) {
        OrderDetailTO orderDetailTO = pair.first;
        OnAccountOrderDetail orderDetail = null;
        if (orderDetailTO != null) {
            orderDetail = OrderConverter.get(OnAccountDetailConverter.class).from(orderDetailTO);
            // Both the response and its adjustInfo must be non-null, so a missing response leaves
            // whatever adjustOrder the converter produced.
            if (pair.second != null && pair.second.adjustInfo != null) {
                orderDetail.adjustOrder = pair.second.adjustInfo;
            }
            // The sync runs after the adjust info is applied, on the goods of the finished detail.
            GoodsStockSynchronizer.getInstance().sync(orderDetail.getGoods());
        }
        return orderDetail;
    }

    @Override
    protected Pair<OrderDetailTO, AdjustOrderRsp> toInternal(@NotNull OrderInStoreDetail orderInStoreDetail) {
        throw new UnsupportedOperationException("暂不支持从OrderDetail转化为OrderDetailTO");
    }
}
