/*
 * Holds string tags and int type constants that name cart operations. Code elsewhere compares
 * values against these instead of writing literals. The class has no state and no behaviour.
 * String tags and int types live side by side, so a maintainer must use the kind the receiving
 * code compares. Changing a value breaks every match made on the old text or number.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

/**
 * 操作项集合的类型
 */
public final class OperateTags {

    /**
     * Private constructor, so the class cannot be instantiated and only its static constants are
     * used.
     */
    private OperateTags() {}

    /**
     * Matches are made on the exact string values. Some values carry a "key_" prefix and others do
     * not, so copy the value as written rather than deriving it from the field name.
     */
    public static final String COMMENT = "comment";
    public static final String ORDER_COMMENT = "orderComment";
    public static final String PRINT_ORDER_KEY = "key_print_order";
    public static final String CANCEL_ORDER = "cancelOrder";
    public static final String CANCEL_TABLE = "cancelTable";
    public static final String SHARE_TABLE = "shareTable";
    public static final String TRANSFER_TABLE = "transferTable";
    public static final String TABLE_UNION_KEY = "key_table_union";
    public static final String MERGE_TABLE = "mergeTable";
    public static final String BATCH = "batch";
    public static final String CANCEL_BATCH_KEY = "key_cancel_batch";
    public static final String UNION_DISTRIBUTE = "unionDistribute";
    public static final String STRUCK = "struck";
    /**
     * The string value differs in spelling from the field name. Anything matching on it must use
     * the value exactly as written.
     */
    public static final String STRUCK_CANCEL_KEY = "key_stuck_cancel";
    public static final String MODIFY_PRICE = "modifyPrice";
    public static final String WEIGHT = "weight";

    /**
     * Deprecated but still public with value 1, so existing comparisons against it keep working.
     */
    @Deprecated
    public static final int OPERATION_TYPE_ONE = 1;
    public static final String SAVE_ORDER = "saveOrder";
    public static final String FETCH_ORDER = "fetchOrder";
    public static final String PACK = "pack";
    public static final String UNPACK_KEY = "key_unpack";
    public static final String CANCEL_PACK = "cancel_pack";
    public static final String SERVICE_FEE = "serviceFee";
    public static final String DEDUCTION_STAFF = "deductionStaff";
    public static final String SORTING = "sorting";
    public static final String PRINT_GOODS = "printGoods";
    public static final String PRINT_CONSUME = "printConsume";


    /**
     * Int type constants numbered 1 to 6. LEGACY_TYPE_ONE has the same value 1 as the deprecated
     * OPERATION_TYPE_ONE, so a comparison gives the same result whichever of the two is used.
     */
    public static final int LEGACY_TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;

    public static final String REDUCE = "reduce";
    public static final String REDUCE_KEY = "key_reduce";
    public static final String PRESENT = "present";
    public static final String CANCEL_DISCOUNT_KEY = "key_cancel_discount";
    public static final String CANCEL_REDUCE_KEY = "key_cancel_reduce";
    public static final String CANCEL_PRESENT_KEY = "key_cancel_present";

    public static final String CALL_WAITING = "callWaiting";
    public static final String CANCEL_SERVING_KEY = "key_cancel_serving";

    public static final String GROW = "grow";
    public static final String URGE = "urge";
    public static final String CHANGE_GOODS = "changeGoods";
    /**
     * Tag names are used as they stand. The string value is the exact text callers must match.
     */
    public static final String TRANFER = "tranfer";
    public static final String RETREAT = "retreat";
    public static final String CANCEL_RETREAT_KEY = "key_cancel_retreat";
    public static final String DELETE = "delete";
    public static final String AMOUNT_VIEW_KEY = "key_amount_view";
    public static final String WEIGHT_VIEW_KEY = "key_weight_view";
    public static final String SKU_ATTR = "skuAttr";
    public static final String SIDE_DISH = "sideDish";

    public static final String SPLIT_GOODS = "splitGoods";

    public static final String LOCK_TABLE = "lockTable";
    public static final String UNLOCK_TABLE_KEY = "key_unlock_table";
    public static final String COUPON_CHECK = "couponCheck";
    public static final String MORE = "more";
    public static final String SETTING = "setting";
    public static final String SUPPLY_PRINT_ORDER = "supplyPrintOrder";
    public static final String MODIFY_ORDER = "modifyOrder";
}
