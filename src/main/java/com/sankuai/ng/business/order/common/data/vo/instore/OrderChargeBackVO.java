/*
 * Holds the display data for a whole-order chargeback: the adjust type, the amounts, the dishes,
 * the payment items to be paid back, the tips, the reasons and the flags that show or hide
 * buttons. Dishes come in through setDishes and are read back through getFlattedDishes, which
 * builds a single list once and caches it until setDishes is called again. PayBackItem and Dish
 * turn their numbers into display strings, and a refund flag switches those strings to a negative
 * form. Most setters return this so calls can be chained, but setOrderId, setAdjustType,
 * setImportTipsPayTypeIds, setChargebackReason and the print-button setters return nothing.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class OrderChargeBackVO implements Serializable {
    private AdjustTypeEnum adjustType; //调账类型
    private String orderId;

    // chargeback
    private long totalMoney;
    private long freeCharge;


    /**
     * Cache built by getFlattedDishes, where null means it has not been built yet; only setDishes
     * resets it, so changes made to the list returned by getDishes after the cache exists stay
     * invisible until setDishes is called again.
     */
    private List<Dish> mFlattedDishes;
    private List<Dish> mDishes;
    private List<PayBackItem> mBackItems;
    private List<String> mImportTips;
    private List<Integer> mImportTipsPayTypeIds;
    private boolean isShowLossReport = false; // 是否显示报损单，默认为false

    /**
     * Both print buttons are shown unless a caller turns them off, while the loss report is hidden
     * unless turned on.
     */
    private boolean isShowPrintBillBtn = true; // 是否显示打印结账单按钮
    private boolean isShowPrintKitchenBtn = true; // 是否显示打印后厨单按钮

    private List<String> mChargebackReason;

    public OrderChargeBackVO() {
    }

    public AdjustTypeEnum getAdjustType() {
        return adjustType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAdjustType(AdjustTypeEnum adjustType) {
        this.adjustType = adjustType;
    }

    public boolean isShowPrintBillBtn() {
        return isShowPrintBillBtn;
    }

    public void setShowPrintBillBtn(boolean showPrintBillBtn) {
        isShowPrintBillBtn = showPrintBillBtn;
    }

    public boolean isShowPrintKitchenBtn() {
        return isShowPrintKitchenBtn;
    }

    public void setShowPrintKitchenBtn(boolean showPrintKitchenBtn) {
        isShowPrintKitchenBtn = showPrintKitchenBtn;
    }

    // 是否显示 报损单
    public boolean isShowLossReport() {
        return isShowLossReport;
    }

    // 设置是否显示 报损单
    public OrderChargeBackVO setShowLossReport(boolean isShow) {
        isShowLossReport = isShow;
        return this;
    }

    /**
     * 获取factted DishList。
     * @return factted DishList
     */
    public List<Dish> getFlattedDishes() {
        // The same list instance is handed out on every call, so a caller that edits it changes
        // what later callers see.
        if (mFlattedDishes != null) {
            return mFlattedDishes;
        }

        // Two staging lists keep the final order: every non-returned group first, then every
        // returned group, each in input order.
        mFlattedDishes = new ArrayList<>();
        List<Dish> tmpList = new LinkedList<>();
        List<Dish> tmpReturnList = new LinkedList<>();

        // A null dish list yields an empty flattened list, and that empty list is cached as well.
        if (mDishes != null) {
            for (Dish d : mDishes) {
                // Sub-dishes follow their parent into the parent's group whatever their own return
                // flag is, and only one level is expanded. For example, [A(normal, subs a1,a2),
                // B(returned), C(normal)] becomes [A, a1, a2, C, B].
                if (d.isReturn) {
                    tmpReturnList.add(d);
                    if (!CollectionUtils2.isEmpty(d.getSubDishes())) {
                        tmpReturnList.addAll(d.getSubDishes());
                    }
                } else {
                    tmpList.add(d);
                    if (!CollectionUtils2.isEmpty(d.getSubDishes())) {
                        tmpList.addAll(d.getSubDishes());
                    }
                }
            }
        }
        mFlattedDishes.addAll(tmpList);
        mFlattedDishes.addAll(tmpReturnList);
        return mFlattedDishes;
    }

    public long getTotalMoney() {
        return totalMoney;
    }

    public OrderChargeBackVO setTotalMoney(long aTotalMoney) {
        totalMoney = aTotalMoney;
        return this;
    }

    public long getFreeCharge() {
        return freeCharge;
    }

    public OrderChargeBackVO setFreeCharge(long aFreeCharge) {
        freeCharge = aFreeCharge;
        return this;
    }

    public List<Dish> getDishes() {
        return mDishes;
    }

    public OrderChargeBackVO setDishes(List<Dish> aDishes) {
        mDishes = aDishes;
        // Clears the cached flattened list so that the next getFlattedDishes call rebuilds it from
        // the new dishes.
        mFlattedDishes = null;
        return this;
    }

    public List<PayBackItem> getBackItems() {
        return mBackItems;
    }

    public OrderChargeBackVO setBackItems(List<PayBackItem> aBackItems) {
        mBackItems = aBackItems;
        return this;
    }  

    public List<String> getImportTips() {
        return mImportTips;
    }

    public OrderChargeBackVO setImportTips(List<String> importTips) {
        mImportTips = importTips;
        return this;
    }

    public List<Integer> getImportTipsPayTypeIds() {
        return mImportTipsPayTypeIds;
    }

    public void setImportTipsPayTypeIds(List<Integer> importTipsPayTypeIds) {
        mImportTipsPayTypeIds = importTipsPayTypeIds;
    }

    public void setChargebackReason(List<String> reason){mChargebackReason = reason;}

    public List<String> getChargebackReason(){return mChargebackReason;}


    /**
     * A single payment line to be paid back. By default its unit is 张, its money is shown and it
     * is not in a foreign currency.
     */
    public static class PayBackItem implements Serializable {
        public static final String UNIT_ZHANG = "张";
        public static final String UNIT_CI = "次";

        public static final String UNIT_FEN = "份";
        private String name;
        private String unit = UNIT_ZHANG;
        private long money;
        private int count;
        private boolean isShowMoney = true;
        private PaymentConfig config;

        private String tips;
        private String refundTips;
        private int tipsColor;
        private boolean foreignCurrency = false;
        private long foreignCurrencyPayed;
        private String monetaryCode;
        private Integer payType;

        public boolean isForeignCurrency() {
            return foreignCurrency;
        }

        public PayBackItem setForeignCurrency(boolean foreignCurrency) {
            this.foreignCurrency = foreignCurrency;
            return this;
        }

        public String getUnit() {
            return unit;
        }

        public PayBackItem setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public long getForeignCurrencyPayed() {
            return foreignCurrencyPayed;
        }

        public PayBackItem setForeignCurrencyPayed(long foreignCurrencyPayed) {
            this.foreignCurrencyPayed = foreignCurrencyPayed;
            return this;
        }

        public String getMonetaryCode() {
            return monetaryCode;
        }

        public PayBackItem setMonetaryCode(String monetaryCode) {
            this.monetaryCode = monetaryCode;
            return this;
        }

        public int getCount() {
            return count;
        }

        public PayBackItem setCount(int count) {
            this.count = count;
            return this;
        }

        public boolean isShowMoney() {
            return isShowMoney;
        }

        public PayBackItem setShowMoney(boolean showMoney) {
            isShowMoney = showMoney;
            return this;
        }

        public String getName() {
            return name;
        }

        public PayBackItem setName(String aName) {
            name = aName;
            return this;
        }

        public long getMoney() {
            return money;
        }

        /**
         * @deprecated 请使用 {@link #buildMoneyString(boolean isRefund)}
         */
        @Deprecated
        public String buildMoneyString() {
            // Keeps the old call working by formatting without the refund sign.
            return buildMoneyString(false);
        }

        public String buildMoneyString(boolean isRefund) {
            // The main amount is formatted first and then given the negative prefix when isRefund
            // is set. A foreign-currency item gets the monetary code and the foreign amount, with
            // the same prefix rule, added in parentheses, giving the shape main(CODEforeign).
            String moneyStr = AdjustOrderUtils.prefixNegativeSign(MoneyUtils.formatMoney(Long.valueOf(money)), isRefund);
            if (isForeignCurrency()) {
                moneyStr = String.format("%s(%s)",
                        moneyStr,
                        getMonetaryCode() + AdjustOrderUtils.prefixNegativeSign(MoneyUtils.formatMoney(foreignCurrencyPayed), isRefund));
            }
            return moneyStr;
        }

        public PayBackItem setMoney(long aMoney) {
            money = aMoney;

            return this;
        }

        public PaymentConfig getConfig() {
            return config;
        }

        public PayBackItem setConfig(PaymentConfig aConfig) {
            config = aConfig;
            return this;
        }

        public String getTips() {
            return tips;
        }

        public PayBackItem setTips(String aTips) {
            tips = aTips;
            return this;
        }

        public String getRefundTips() {
            return refundTips;
        }

        public PayBackItem setRefundTips(String aRefundTips) {
            refundTips = aRefundTips;
            return this;
        }

        public int getTipsColor() {
            return tipsColor;
        }

        public PayBackItem setTipsColor(int aTipsColor) {
            tipsColor = aTipsColor;
            return this;
        }

        public Integer getPayType() {
            return payType;
        }

        public void setPayType(Integer payType) {
            this.payType = payType;
        }
    }

    /**
     * A dish row in the chargeback list. The isSubDish flag is only stored here, and
     * getFlattedDishes does not read it.
     */
    public static class Dish implements Serializable {
        private String name;
        private int count;
        private boolean isWeight;
        private double weight;
        private String weightUnit;
        private boolean isReturn;
        private List<Dish> subDishes;
        private boolean isSubDish = false;

        public Dish() {
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public Dish setWeightUnit(String aWeightUnit) {
            weightUnit = aWeightUnit;
            return this;
        }

        public double getWeight() {
            return weight;
        }

        public Dish setWeight(double aWeight) {
            weight = aWeight;
            return this;
        }

        public boolean isWeight() {
            return isWeight;
        }

        /**
         * This overload sets the weighed flag, while setWeight(double) sets the weight itself.
         * Java picks the overload by argument type, so setWeight(1) widens to double and sets the
         * weight, not the flag.
         */
        public Dish setWeight(boolean aIsWeight) {
            isWeight = aIsWeight;
            return this;
        }

        public String getName() {
            return name;
        }

        public Dish setName(String aName) {
            name = aName;
            return this;
        }

        public int getCount() {
            return count;
        }

        public Dish setCount(int aCount) {
            count = aCount;
            return this;
        }

        public boolean isReturn() {
            return isReturn;
        }

        public Dish setReturn(boolean aReturn) {
            isReturn = aReturn;
            return this;
        }

        public List<Dish> getSubDishes() {
            return subDishes;
        }

        public Dish setSubDishes(List<Dish> subDishes) {
            this.subDishes = subDishes;
            return this;
        }

        public boolean isSubDish() {
            return isSubDish;
        }

        public Dish setSubDish(boolean subDish) {
            this.isSubDish = subDish;
            return this;
        }

        /**
         * @deprecated 请使用 {@link #getCountString(boolean)}
         */
        @Deprecated
        public String getCountString() {
            // Keeps the old call working by formatting as a normal, non-refund count.
            return getCountString(false);
        }

        /**
         * Weighed dishes show the weight with at most three decimals and trailing zeros dropped,
         * and other dishes show the integer count. The prefix is x normally and - for a refund, so
         * weight 2.5 gives "x2.5" or "-2.5", weight 1.0 gives "x1", and count 3 gives "x3" or
         * "-3".
         */
        public String getCountString(boolean isRefund) {
            String countStr;
            if (isWeight) {
                DecimalFormat df = new DecimalFormat("#.###");
                countStr = String.format(Locale.CHINESE,
                        isRefund ? "-%s" : "x%s",
                        df.format(weight));
            } else {
                countStr = String.format(Locale.CHINESE,
                        isRefund ? "-%d" : "x%d",
                        count);
            }
            return countStr;
        }
    }
}
