/*
 * Serializable, so a non-null base must also be serializable for Java serialization to succeed.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 退款单：退款单头（RefundOrderBase）；账本按退款单收集数据、交班按订单查退款单时传递
 */
@Data
public class RefundOrder implements Serializable {

    private RefundOrderBase base;
}
