/*
 * Carries returned goods, a free-text comment and an operation type. The type tells a goods return
 * apart from an unpack, so listeners branch on it.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 退菜事件（取消打包也以它通知，operateType 为 GOODS_UNPACK）：退的菜品与原因，交易事件服务据此打印。
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class RetreatGoodsEvent extends BaseEvent {

    private String comment;
    private List<OrderGoods> retreatGoods;
    private Integer operateType;

    /**
     * operateType is a nullable Integer. A builder call that omits it leaves it null, and unboxing
     * it in a comparison would throw.
     */
    @Builder
    public RetreatGoodsEvent(String orderId, BaseParam baseParam, String comment, List<OrderGoods> retreatGoods, Integer operateType) {
        super(orderId, baseParam);
        this.comment = comment;
        this.retreatGoods = retreatGoods;
        this.operateType = operateType;
    }
}
