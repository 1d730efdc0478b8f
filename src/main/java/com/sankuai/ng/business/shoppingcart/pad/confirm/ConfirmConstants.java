/*
 * Constants shared by the pad order confirmation code: the preference names SP_NAME and
 * SP_KEY_OPER_TIP, the dish comment tag labels and the tag id. The private constructor blocks
 * instances.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm;

import java.util.Arrays;
import java.util.List;

/**
 * 平板购物车常量
 */

public class ConfirmConstants {

    public static final String SP_NAME = "pad_order_confirm_sp";
    /**
     * Arrays.asList returns a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final List<String> DISH_COMMENT_TAGS = Arrays.asList(
            "菜品备注");

    /**
     * 操作提示的key
     */
    public static final String SP_KEY_OPER_TIP = "sp_key_pad_cart_oper_tip";


    public static final String DISH_COMMENT_TAG = "TAG_DISH_COMMENT";

    private ConfirmConstants() {
    }
}
