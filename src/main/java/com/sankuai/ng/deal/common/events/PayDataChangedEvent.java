/*
 * 支付方式配置更新、包装重新分组后经 RxBus 投递的事件，页面据此重新读取支付方式。
 */
package com.sankuai.ng.deal.common.events;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * Has no fields. Receiving it only means the payment methods should be read again.
 */
public class PayDataChangedEvent implements RxEvent {
}
