/*
 * Wraps one order ID string, set only through the all-args constructor, with generated equality
 * and toString.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@AllArgsConstructor
@Keep
public class OrderIdParam {
    public String orderId;

}
