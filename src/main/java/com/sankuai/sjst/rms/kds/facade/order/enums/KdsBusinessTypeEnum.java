/*
 * Business types of kitchen-display orders, each with a non-contiguous int code (1–4, 9, 11, 12)
 * and a description. It also provides helpers that classify a code as takeaway or as eligible for
 * call-order.
 */
package com.sankuai.sjst.rms.kds.facade.order.enums;

import com.google.common.collect.Lists;

import java.util.List;

public enum KdsBusinessTypeEnum {

    /**
     * 快餐
     */
    FAST_FOOD(1, "快餐"),

    /**
     * 正餐
     */
    DINNER(2, "正餐"),

    /**
     * 美团外卖
     */
    MEI_TUAN(3, "美团外卖"),

    /**
     * 饿了么外卖
     */
    ELE_ME(4, "饿了么外卖"),

    /**
     * 宴会
     * 正餐宴会
     */
    BANQUET(9,"宴会"),

    /**
     * 外卖
     * 自营外卖
     */
    SELF_WM(11,"自营外卖"),

    /**
     * 自提
     * 订单的自取类型和预约自提类型
     */
    SELF_PICKUP(12, "自提");

    /**
     * Holds the same four codes that supportCallOrder accepts: fast food, the two takeaway
     * platforms and self-run takeaway.
     */
    public static final List<Integer> CALL_ORDER_BUSSINESS_LIST = Lists.newArrayList(FAST_FOOD.getCode(),
            MEI_TUAN.getCode(),
            ELE_ME.getCode(),
            SELF_WM.getCode()
    );

    /**
     * 类型
     */
    private int code;

    /**
     * 描述
     */
    private String desc;

    KdsBusinessTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 是否是外卖类型订单来源
     * @param type 排队订单来源
     * @return true or false
     */
    public static boolean isWmType(Integer type) {
        // The null check comes first, then each comparison unboxes the Integer. Codes 3, 4 and 11
        // give true, while 1 (fast food) and 12 (self pickup) give false.
        return type != null && (type == MEI_TUAN.getCode()
                || type == ELE_ME.getCode()
                || type == SELF_WM.getCode());
    }

    /**
     * Callers must pass a non-null type, because the comparison unboxes it without a null check.
     * Fast food (1) is accepted here but not in isWmType, while banquet (9) and self pickup (12)
     * are rejected.
     */
    public static boolean supportCallOrder(Integer type) {
        return type == FAST_FOOD.getCode()
                || type == MEI_TUAN.getCode()
                || type == ELE_ME.getCode()
                || type == SELF_WM.getCode();
    }
}
