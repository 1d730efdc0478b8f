/*
 * Encodes a sale plan type as an integer bit mask and tests it with bitwise AND. One group of bits
 * chooses the stock kind: total stock 0x01, limit 0x02, or both 0x04. Another chooses the period:
 * business day 0x08 or meal section 0x10. The public combined constants OR one bit from each
 * group.
 */
package com.sankuai.sjst.rms.ls.goods.content;

public class GoodsSalePlanTypeUtil {

    /**
     * 总库存
     */
    public static final Integer TOTOAL_STOCK = 0x01;
    /**
     * 限量
     */
    private static final Integer LIMIT_SELL = 0x02;

    /**
     * 0x04 is a separate bit, not 0x01|0x02, so a code of 0x03 makes isTotalStockAndLimitSell
     * false.
     */
    private static final Integer TOTOAL_STOCK_AND_LIMIT_SELL = 0x04;

    /**
     * 营业日模式
     */
    private static final Integer BUSINESS_DAY_MODE = 0x08;

    /**
     * 餐段模式
     */
    private static final Integer MEAL_SECTION_MODE = 0x10;

    /**
     * 限量短时售卖-营业日模式
     */
    public static final Integer LIMIT_SELL_BUSINESS_DAY_MODE = LIMIT_SELL | BUSINESS_DAY_MODE;

    /**
     * 限量短时售卖-餐段模式
     */
    public static final Integer LIMIT_SELL_MEAL_SECTION_MODE = LIMIT_SELL | MEAL_SECTION_MODE;

    /**
     * 0x04|0x08 gives 0x0C, which is 12.
     */
    public static final Integer STOCK_AND_LIMIT_SELL_BUSINESS_DAY_MODE = TOTOAL_STOCK_AND_LIMIT_SELL|BUSINESS_DAY_MODE;

    public static final Integer STOCK_AND_LIMIT_SELL_MEAL_SECTION_MODE = TOTOAL_STOCK_AND_LIMIT_SELL|MEAL_SECTION_MODE;


    /**
     * Each check is true when its own bit is set, whatever the other bits hold; for 0x12 (18),
     * isLimitSell and isMealSectionMode are true and the others are false.
     */
    public static boolean isTotalStock(int planTypeCode) {
        return (planTypeCode & TOTOAL_STOCK) > 0;
    }

    public static boolean isLimitSell(int planTypeCode) {
        return (planTypeCode & LIMIT_SELL) > 0;
    }

    public static boolean isTotalStockAndLimitSell(int planTypeCode) {
        return (planTypeCode & TOTOAL_STOCK_AND_LIMIT_SELL) > 0;
    }

    public static boolean isBusinessDayMode(int planTypeCode) {
        return (planTypeCode & BUSINESS_DAY_MODE) > 0;
    }

    public static boolean isMealSectionMode(int planTypeCode) {
        return (planTypeCode & MEAL_SECTION_MODE) > 0;
    }


}
