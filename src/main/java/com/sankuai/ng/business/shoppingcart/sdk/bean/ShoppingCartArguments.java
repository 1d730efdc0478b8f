/*
 * Wraps an Android Bundle of shopping cart screen arguments so that a fixed set of keys can be
 * dropped and new values merged in, changing the wrapped bundle in place.
 */
package com.sankuai.ng.business.shoppingcart.sdk.bean;

import android.os.Bundle;

public final class ShoppingCartArguments {

    /**
     * The keys removed by clear; any key not listed here survives a clear.
     */
    private static final String[] KEY_LIST = new String[]{
            "orderId",
            "oc_order_id",
            "hotkey_to_checkout",
            "order_id",
            "is_charge_back",
            "table_base_id",
            "table_type",
            "is_open_table",
            "order_to_data",
            "init_empty_order",
            "order_id_from_order_to",
            "banquet_stencil_id",
            "banquet_order_data",
            "banquet_is_update",
            "dinner_reservation_table_count",
            "dinner_reservation_order_data",
            "dinner_reservation_eat_timestamp",
            "reservation_init_tag",
            "from_page",
            "anti_reason",
            "scan_order_init_tag",
            "table_name",
            "area_id",
            "business_type",
            "key_price_category_code",
            "page_type",
            "table_activity_id",
            "customer_count",
            "jump_to_page",
            "is_show_back_button"
    };

    private final Bundle arguments;

    public ShoppingCartArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * Does nothing when the bundle is null; otherwise removes only the keys from KEY_LIST that are
     * present.
     */
    public void clear() {
        if (arguments != null) {
            for (String key : KEY_LIST) {
                if (arguments.containsKey(key)) {
                    arguments.remove(key);
                }
            }
        }
    }

    /**
     * Bundle.putAll copies every entry of the given bundle and overwrites equal keys, so clear
     * followed by putAll swaps in a new argument set. A null wrapped bundle makes this call do
     * nothing.
     */
    public void putAll(Bundle bundle) {
        if (arguments != null) {
            arguments.putAll(bundle);
        }
    }
}
