/*
 * Holds static message templates for pick prompts, most with one %s for a goods name; for example,
 * String.format(offSaleText, "X") gives X已停售. Every field is public and non-final, so any code can
 * replace a text for all readers.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

public class PickMessageConfig {

    /** 是否使用POS沽清提示 */
    public static boolean usePosCleanHint;

    /**
     * soldOutCleanText is chosen once, when PickMessages is first initialized, so usePosCleanHint
     * must be set before that; later changes to the flag leave it as it was.
     */
    public static class PickMessages {

        /** 商品已停售 */
        public static String offSaleText = "%s已停售";
        /** 该卡片没有匹配到菜品 */
        public static String noMatchCardText = "该卡片没有匹配到菜品";
        /** 没有匹配到菜品 */
        public static String noMatchText = "没有匹配到菜品";
        /** 购物车商品过多 */
        public static String tooManyItemsText = "当前订单菜品数量过多，以免影响正常使用，请下单结账后使用新的订单进行点餐";
        /** 不在售卖时间 */
        public static String notSaleTimeText = "不在售卖时间的菜品";
        /** 商品已售罄 */
        public static String comboSoldText = "%s已售罄";
        /** 库存不足 */
        public static String insufficientStockText = "%s可售数量不足";
        /** 今日已停售 */
        public static String dailyStopText = "%s今日已停售";
        /** 商品不在本区域售卖 */
        public static String notInAreaText = "%s不在本区域售卖";
        /** 沽清的提示信息 */
        public static String soldOutCleanText = usePosCleanHint
                ? "%s已售罄，如需售卖请到POS【沽清页面】取消沽清" : "%s已售罄，如需售卖请到【沽清页面】取消沽清";

        public static String comboOnlyText = "%s仅在套餐售卖，不支持单独售卖";
        /** 限制售卖的商品 */
        public static String limitSaleText = "%s限制售卖，暂不可点";

    }

}
