/*
 * Shared keys for order type and id, plus the unset business-type sentinel.
 */
package com.sankuai.ng.checkout.mobile;

public final class OrderConstants {
    public static final String KEY_ORDER_TYPE = "order_type";
    public static final String KEY_ORDER_ID = "order_id";
    public static final int DEFAULT_BUSINESS_TYPE = -89;
}
