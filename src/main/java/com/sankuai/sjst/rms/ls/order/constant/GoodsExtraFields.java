/*
 * Defines the keys for values held in an order goods item's extra map, as implicitly public static
 * final strings. Several key strings repeat those in BaseExtraFields (weightConfirmed,
 * mealStandard) and in RefundOrderGoodsExtraFields (comboAddPrice, unitId, operator, pack,
 * breakCount, commissionStaffIds). They stay apart only because each lives in a different entity's
 * map.
 */
package com.sankuai.sjst.rms.ls.order.constant;

/**
 * <p> 订单商品扩展
 *
 */
public interface GoodsExtraFields {

    /**
     * 商品原价
     */
    String ORIGIN_PRICE = "originPrice";

    /**
     * 打包标记
     */
    String PACK = "pack";

    /**
     * 套餐加价
     */
    String COMBO_ADD_PRICE = "comboAddPrice";

    /**
     * 商品单位id
     */
    String UNIT_ID = "unitId";

    /**
     * 操作人，值为Long类型的String格式
     */
    String OPERATOR = "operator";

    /**
     * 调整前的原数量或重量
     */
    String ADJUST_ORIGIN_COUNT_OR_WEIGHT = "originCountOrWeight";

    /**
     * 破损数量
     */
    String BREAK_COUNT = "breakCount";

    /**
     * 是否是订单餐盒
     */
    String IS_ORDER_BOX = "isOrderBox";

    /**
     * 临时打印机配置id
     */
    String TEMP_PRINTER_CONFIG_IDS = "tempPrinterConfigIds";

    /**
     * 是否允许手动价格折扣
     */
    String ALLOW_MANUAL_DISCOUNT = "allowManualDiscount";

    /**
     * 是否是拆分出来的称重菜
     */
    String IS_LASE_WEIGHT_FROM_SPLIT = "isWeightDishFromSplit";

    /**
     * 业务标识
     */
    String BUSINESS_SIGN = "businessSign";

    /**
     * 称重是否二次确认
     */
    String WEIGHT_CONFIRMED = "weightConfirmed";

    /**
     * 点餐宝变价菜品
     */
    String DCB_CHANGE_PRICE_DISH = "dcbChangePriceDish";

    /**
     * 下单时间
     */
    String DC_ORDER_TIME = "dcOrderTime";

    /**
     * 接单时间
     */
    String DC_ACCEPT_TIME = "dcAcceptTime";

    /**
     * 变价商品原价格
     */
    String CHANGE_PRICE_ORIGIN_PRICE = "changePriceOriginPrice";

    String GROUP_NAME = "groupName";
    // === 套系商品  开始 ===
    String DISH_SELF_ORIGIN_TOTAL_PRICE = "dishSelfOriginalTotalPrice";
    /**
     * MEAL_STANDARD_RANK and the constants down to COMBO_GROUP_PRICE_MAP are the combo-set keys
     * bounded by the start and end markers.
     */
    String MEAL_STANDARD = "mealStandard";
    String MEAL_STANDARD_RANK = "mealStandardRank";
    String Mandatory_Group_Id = "mandatoryGroupId";
    /**
     * comboGoodsApportionType and comboMainOriginalPrice are named in lower camel case, unlike the
     * other constants, so references must use those exact identifiers.
     */
    String comboGoodsApportionType = "comboGoodsApportionType";
    String comboMainOriginalPrice = "comboMainOriginalPrice";
    String COMBO_GROUP_PRICE_MAP = "comboGroupPriceMap";
    // === 套系商品  结束 ===

    /**
     * 原商品编号
     */
    String ORIGINAL_NO = "orgNo";

    /**
     * 提成人员id
     */
    String COMMISSION_STAFF_IDS = "commissionStaffIds";

    String SHELFLIFEDAYS = "shelfLifeDays";

    String SHELFLIFEDAYS_UNIT = "shelfLifeDaysUnit";

}
