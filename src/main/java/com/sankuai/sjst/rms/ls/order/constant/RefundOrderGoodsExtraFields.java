package com.sankuai.sjst.rms.ls.order.constant;

/**
 * <p> 退单商品扩展
 *
 */
public interface RefundOrderGoodsExtraFields {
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
     * 打包标记
     */
    String PACK = "pack";

    /**
     * 破损数量
     */
    String BREAK_COUNT = "breakCount";

    /**
     * 提成人员id
     */
    String COMMISSION_STAFF_IDS = "commissionStaffIds";
}
