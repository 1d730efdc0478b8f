/*
 * Holds the order id and operator parameters that every order event shares. Subclasses pass both
 * through this all-args constructor.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.manager.BaseParam;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 订单事件的公共部分：订单 id 与操作者参数（账号、设备）。
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
public class BaseEvent {

    private String orderId;

    private BaseParam baseParam;
}
