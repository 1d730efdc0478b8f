package com.sankuai.ng.business.order.common;

import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderOperatorLogItemVO;
import com.sankuai.ng.business.order.common.interfaces.OrderOperateLogDialog;
import com.sankuai.ng.common.annotation.Keep;

import io.reactivex.Observable;

/**
 * @description: 对外暴露服务
 * {@link Keep} 该注解用来在混淆时保留该类的类名
 */
@Keep
public interface OrderCommonComponent {

    /**
     * 显示退款明细dialog
     *
     * @param orderId
     * @param orderSource
     * @param needCache
     */
    void showRefundDetailDialog(String orderId, int orderSource, boolean needCache);

    /**
     * 获取快餐预点订单总数
     *
     * @return
     */
    Observable<Integer> getOrderedFastFoodOrderCount();

    /**
     * 获取堂食订单信息
     *
     * @param orderId
     * @return
     */
    Observable<OrderInStoreDetail> getOrderInstoreDetail(String orderId);

    /**
     * 获取外卖单订单信息
     *
     * @param orderId
     * @return
     */
    Observable<OrderWaiMaiDetail> getOrderWaimaiDetail(String orderId);

    /**
     * 获取 订单操作记录对话框信息
     *
     * @param orderOperatorLogItemVO
     * @return
     */
    OrderOperateLogDialog getOrderOperateLogDialog(OrderOperatorLogItemVO orderOperatorLogItemVO);
}
