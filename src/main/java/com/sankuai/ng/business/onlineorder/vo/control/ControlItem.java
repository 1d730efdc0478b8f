/*
 * 一条线上点餐管控项：它的可用状态（OnlineOrderPurchaseEnum 的 type）与所属订单来源。
 */
package com.sankuai.ng.business.onlineorder.vo.control;

/**
 * The status is the raw int code, not the enum, so callers map it themselves.
 */
public interface ControlItem {

    int getStatus();

    int getSource();
}
