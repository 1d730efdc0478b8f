package com.sankuai.sjst.rms.ls.kds.event;

import com.sankuai.sjst.rms.ls.kds.to.KdsKitchenOrderTO;

import java.util.List;

import lombok.Data;

/**
 * KDS 后厨单更新消息：划菜等变更后推给端上的后厨单列表
 */
@Data
public class KdsOrderUpdateEvent {

    /**
     * 有变更的后厨单
     */
    private List<KdsKitchenOrderTO> kitchenOrders;

}
