/*
 * Holds the shared constants for the stock and sold-out screens: numeric bounds, user-facing
 * labels, validation and error messages, and String.format templates with %s placeholders. Every
 * member is static final. The int, double and String literals are compile-time constants that Java
 * copies into calling classes, so a changed value only takes effect in callers once they are
 * recompiled.
 */
package com.sankuai.ng.business.stock.model.constant;

import com.sankuai.sjst.rms.ls.goods.util.StockQuantityUtil;

/**
 * Final with a private constructor, so the class can be neither instantiated nor subclassed and is
 * used only through its static members.
 */
public final class StockConstants {


    private StockConstants(){}

    public static final int zero = 0;

    public static final long negativeHundred = -100L;

    public static final String all = "全部";

    //最大数量
    public static final int maxQuantity = 99999;
    //最小哨兵
    public static final int minSentinel = -99999;

    public static final int nine = 9;

    public static final int three = 3;

    public static final String zeroString = "0";

    public static final double zeroDouble = 0.0;

    public static final String portionUnit = "份";

    /**
     * Upper bound for typed quantities, while maxQuantity is a separate, larger cap. The 10000
     * here must stay in step with the range written into quantityRangeHint.
     */
    public static final int maxInputQuantity = 10000;

    public static final int six = 6;

    public static final String allowStopTodaySale = "allow_stop_today_sale";

    /**
     * These are Strings, not ints, so callers must compare them with equals rather than with
     * numeric checks.
     */
    public static final String one = "1";

    public static final String two = "2";

    public static final String code1101 = "1101";

    //售罄
    public static final String soldOutLabel = "售罄";

    //今日停售
    public static final String stopSaleToday = "今日停售";

    /**
     * With String.format, passing "5" yields "剩 5 份". The template takes exactly one argument.
     */
    public static final String remainingPortionFormat = "剩 %s 份";

    //单位: %s | 起售份数: %s
    public static final String unitAndStartQuantityFormat = "单位: %s | 起售份数: %s";

    //单位: %s
    public static final String unitFormat = "单位: %s";

    //可售数量修改为%s份
    public static final String quantityModifiedFormat = "可售数量修改为%s份";

    public static final String updateTodaySaleStatusFailed = "修改今日售卖状态失败";

    public static final String clearAllSoldOutFailed = "清空全部沽清失败";

    public static final String dailyLimitQuantityEmpty = "每日限售数量不能为空";

    public static final String remainingSaleEmpty = "今日剩余可售不能为空";

    /**
     * The 0 and 10000 are hard-coded in the text, so changing maxInputQuantity without also
     * editing this message would make the two disagree.
     */
    public static final String quantityRangeHint = "请填写0-10000之间的数字";

    public static final String remainingExceedsDailyLimit = "今日剩余可售不能大于每日限售数量";

    public static final String totalQuantityEmpty = "总数量不可为空";

    public static final String dailyLimitEmpty = "每日限售数量不可为空";

    public static final String remainingSaleRequired = "今日剩余可售不可为空";

    public static final String mealPeriodLimitRequired = "请至少设置一个餐段限售";

    public static final String totalAndDailyLimitRequired = "请同时设置总数量和营业日限售";

    public static final String totalAndMealLimitRequired = "请同时设置总数量和餐段限售";

    //套餐不能设置沽清
    public static final String comboCannotSetSoldOut = "套餐不能设置沽清";

    public static final String clearSuccess = "菜品设置沽清成功";

    public static final String saveClearFailed = "保存沽清失败";

    public static final String cancelClearFailed = "取消沽清失败";

    public static final String autoSoldOutTip = "当堂食剩余总数为0时，该菜品在外卖平台自动沽清。如需取消沽清，需在堂食、外卖分别取消。";

    public static final String acknowledge = "我知道了";

    public static final String saveChanges = "保存修改";

    public static final String cancel = "取消";

    public static final String autoReplenishMaxStockTip = "如需次日0点自动补货到最大库存,请到美团外卖商家版APP开启自动补足库存";

    public static final String autoReplenishDailyLimitTip = "次日0点今日剩余可售自动补货到每日限售量";

    public static final String canSetTotalSaleQuantityTip = "可以为菜品设置可售卖总数量";

    //可以为菜品设置每天或每餐段限售数量
    public static final String canSetDailyOrMealLimitTip = "可以为菜品设置每天或每餐段限售数量";

    //可以为菜品设置可售卖总数量，同时限定每天或每餐段可售数量
    public static final String canSetTotalAndLimitTip = "可以为菜品设置可售卖总数量，同时限定每天或每餐段可售数量";

    public static final String inventorySyncInterrupted = "库存同步中断,请检修网络,网络恢复后库存同步自动恢复";

    public static final String networkOfflineTip = "若需长时间断网,建议您关闭菜品可售数量根据供应链原材料库存自动计算(操作路径:收银机>设置>收银基础设置>沽清设置)";

    public static final String continueCancel = "继续取消";

    public static final String continueReplenish = "继续补足";

    public static final String notNow = "暂不";

    public static final String cancelClearConfirm = "取消沽清设置后，菜品将恢复售卖，是否继续取消沽清设置？";

    public static final String confirmSoldOut = "确认沽清";

    public static final String comboNotSupportSoldOut = "套餐不支持设置沽清";

    /**
     * Unlike the int bounds above, this value is a double read from StockQuantityUtil when the
     * class is initialized. Callers should test against this constant rather than against
     * maxQuantity or minSentinel.
     */
    public static final double unlimitedQuantity = StockQuantityUtil.UNLIMIT_QUANTITY; // 哨兵值：无限库存


}
