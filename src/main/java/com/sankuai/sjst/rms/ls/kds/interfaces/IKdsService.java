package com.sankuai.sjst.rms.ls.kds.interfaces;

import com.sankuai.sjst.rms.kds.facade.order.dto.DishRefundDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderRefundDTO;

/**
 * kds消息对外服务接口
 */
public interface IKdsService {

    /**
     * 订单涉及的商品，状态变换是，同步状态
     *
     * @param orderDTO 订单信息
     */
    void syncOrder(OrderDTO orderDTO);

    /**
     * 整单接口，kds消息转发
     *
     * @param orderRefundDTO 退单信息
     */
    void refundOrder(OrderRefundDTO orderRefundDTO);

    /**
     * 单菜退菜，kds消息转发
     *
     * @param dishRefundDTO 退单信息
     */
    void refundDish(DishRefundDTO dishRefundDTO);

    /**
     * 获取当前kds模式
     *
     * @return 是否存在kds设备
     */
    boolean isMtKdsMode();
}
