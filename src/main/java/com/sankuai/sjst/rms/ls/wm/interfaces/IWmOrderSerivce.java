/*
 * Looks up a shop's recent takeaway orders by shop ID and returns them as KDS OrderDTO objects.
 */
package com.sankuai.sjst.rms.ls.wm.interfaces;

import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;

import java.util.List;

public interface IWmOrderSerivce {

    /**
     * 查询最近的外卖单
     */
    List<OrderDTO> queryRecentKdsOrders(long shopId);
}
