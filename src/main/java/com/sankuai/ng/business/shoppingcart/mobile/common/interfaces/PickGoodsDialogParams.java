/*
 * Holds the settings for a goods-picking dialog: goods ids, count limits and step, weight style,
 * edit context, price, combo context, a stock handler and the dialog height. Callers chain the
 * setters that return this and use plain setters for the boolean flags; the dialog reads
 * everything back through getters. An edited goods takes precedence: editGoods copies its spu and
 * sku ids, and isMandatory and getMandatoryGroupId read from it rather than from the stored group
 * id. The presence of ComboParams marks the pick as happening inside a combo.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.interfaces;

import android.view.ViewGroup;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;

/**
 * With no setters called, counts have no upper bound and a lower bound of 0, the step is 1, the
 * weight style is SPU, count editing is allowed and the height is wrap-content.
 */
@Keep
public class PickGoodsDialogParams {

    public static final int WEIGHT_STYLE_SPU = 1;
    public static final int WEIGHT_STYLE_WEIGHT = 2;
    /**
     * Compared against mType, not mWeightStyle, so sharing the value 1 with WEIGHT_STYLE_SPU
     * causes no clash.
     */
    public static final int TYPE_WEIGHT_INPUT = 1;

    static final int DEFAULT_INCREMENT_STEP = 1;

    private long mSpuId;
    private long mSkuId;
    /**
     * Per-pick upper limit; Double.MAX_VALUE leaves it effectively unbounded until maxCount sets a
     * value.
     */
    private double mMaxCount = Double.MAX_VALUE;
    /**
     * A separate cap from mMaxCount; nothing here links the two, so callers must set each one they
     * need.
     */
    private double mAllMaxCount = Double.MAX_VALUE;
    private double mMinCount;
    private int mIncrementStep = DEFAULT_INCREMENT_STEP;
    private double mStandardWeight;

    private boolean isSelectCampaign;
    private boolean isEditInDiscount;
    private boolean mHideAmountEditor;
    private boolean isFromMainCombo;
    private boolean isEditInOrder;
    private boolean canEditCount = true;
    /**
     * Read only while mEditGoods is null; a value above zero then makes isMandatory true.
     */
    private long mMandatoryGroupId;
    private int mWeightStyle = WEIGHT_STYLE_SPU;
    private boolean isDiscountGoods;
    /**
     * Defaults to 0, so isWeightInputDialog stays false until setType(TYPE_WEIGHT_INPUT) is
     * called.
     */
    private int mType;
    private boolean isBuyFreeWeight;

    private IGoods mEditGoods;
    private long mActualPrice;
    private ComboParams mComboParams;
    private StockHandler iKtOrderStockManager;
    private int mDialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public boolean isFromMainCombo() {
        return isFromMainCombo;
    }

    public void setFromMainCombo(boolean fromMainCombo) {
        isFromMainCombo = fromMainCombo;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public boolean isWeightInputDialog() {
        return mType == TYPE_WEIGHT_INPUT;
    }

    public boolean isEditInOrder() {
        return isEditInOrder;
    }

    public void setEditInOrder(boolean editInOrder) {
        isEditInOrder = editInOrder;
    }

    public PickGoodsDialogParams spuId(long v) {
        mSpuId = v;
        return this;
    }

    public PickGoodsDialogParams skuId(long v) {
        mSkuId = v;
        return this;
    }

    public PickGoodsDialogParams weightStyle(int v) {
        mWeightStyle = v;
        return this;
    }

    public PickGoodsDialogParams maxCount(double v) {
        mMaxCount = v;
        return this;
    }

    public PickGoodsDialogParams allMaxCount(double v) {
        mAllMaxCount = v;
        return this;
    }

    public PickGoodsDialogParams minCount(double v) {
        mMinCount = v;
        return this;
    }

    public PickGoodsDialogParams incrementStep(int v) {
        mIncrementStep = v;
        return this;
    }

    public PickGoodsDialogParams standardWeight(double v) {
        mStandardWeight = v;
        return this;
    }

    public PickGoodsDialogParams hideAmountEditor(boolean v) {
        mHideAmountEditor = v;
        return this;
    }

    /**
     * Dereferences v at once, so a null argument throws NullPointerException. It overwrites any
     * spu and sku ids set earlier, and a later spuId or skuId call overrides them again.
     */
    public PickGoodsDialogParams editGoods(IGoods v) {
        mEditGoods = v;
        this.mSkuId = mEditGoods.getSkuId();
        this.mSpuId = mEditGoods.getSpuId();
        return this;
    }

    public PickGoodsDialogParams setActualPrice(long price) {
        this.mActualPrice = price;
        return this;
    }

    public PickGoodsDialogParams comboInnerParams(ComboParams v) {
        mComboParams = v;
        return this;
    }

    public StockHandler getKtOrderStockManager() {
        return iKtOrderStockManager;
    }

    public void setKtOrderStockManager(StockHandler stockManager) {
        iKtOrderStockManager = stockManager;
    }

    public long getSpuId() {
        return mSpuId;
    }

    public long getSkuId() {
        return mSkuId;
    }

    public double getMaxCount() {
        return mMaxCount;
    }

    public double getMinCount() {
        return mMinCount;
    }

    public int getIncrementStep() {
        return mIncrementStep;
    }

    public double getStandardWeight() {
        return mStandardWeight;
    }

    public boolean isHideAmountEditor() {
        return mHideAmountEditor;
    }

    public IGoods getEditGoods() {
        return mEditGoods;
    }

    public long getActualPrice() {
        return mActualPrice;
    }

    /**
     * True only for new goods in a mandatory group. For example, with no edit goods and a group id
     * of 7, isMandatory gives 7 > 0, so the result is true. Any edit goods makes the result false.
     */
    public boolean isShowSpecAsTitleSuffix() {
        return mEditGoods == null && isMandatory();
    }

    public ComboParams getComboParams() {
        return mComboParams;
    }

    /**
     * Returns null, without throwing, when no combo context is set.
     */
    public IGoods getComboGoods() {
        return mComboParams == null ? null : mComboParams.getComboGoods();
    }

    /**
     * A non-null ComboParams is what marks a pick as happening inside a combo; no separate flag is
     * kept.
     */
    public boolean isComboInner() {
        return mComboParams != null;
    }

    public boolean isSelectCampaign() {
        return isSelectCampaign;
    }

    public void setSelectCampaign(boolean selectCampaign) {
        isSelectCampaign = selectCampaign;
    }

    public boolean isMandatory() {
        // With an edit goods, that goods decides; otherwise a stored group id of 0 or below means
        // the goods is not mandatory.
        return mEditGoods != null ? mEditGoods.isMandatory() : mMandatoryGroupId > 0;
    }

    public boolean isDiscountGoods() {
        return isDiscountGoods;
    }

    public void setDiscountGoods(boolean discountGoods) {
        isDiscountGoods = discountGoods;
    }

    public int getWeightStyle() {
        return mWeightStyle;
    }

    public long getMandatoryGroupId() {
        // While an edit goods is set, setMandatoryGroupId has no visible effect through this
        // getter.
        return mEditGoods != null ? mEditGoods.getMandatoryGroupId() : mMandatoryGroupId;
    }

    public void setMandatoryGroupId(long mandatoryGroupId) {
        mMandatoryGroupId = mandatoryGroupId;
    }

    public boolean isEditInDiscount() {
        return isEditInDiscount;
    }

    public void setEditInDiscount(boolean editInDiscount) {
        isEditInDiscount = editInDiscount;
    }

    public double getAllMaxCount() {
        return mAllMaxCount;
    }

    public boolean canEditCount() {
        return canEditCount;
    }

    public void setCanEditCount(boolean canEditCount) {
        this.canEditCount = canEditCount;
    }

    public int getDialogHeight() {
        return mDialogHeight;
    }

    public void setDialogHeight(int dialogHeight) {
        mDialogHeight = dialogHeight;
    }

    public boolean isBuyFreeWeight() {
        return isBuyFreeWeight;
    }

    public void setBuyFreeWeight(boolean buyFreeWeight) {
        isBuyFreeWeight = buyFreeWeight;
    }

    @Override
    public String toString() {
        // Lists most fields for logging; isEditInDiscount, isFromMainCombo, canEditCount and the
        // stock handler are not included.
        return "PickGoodsDialogParams{" +
                "mWeightStyle=" + mWeightStyle +
                ", mSpuId=" + mSpuId +
                ", mSkuId=" + mSkuId +
                ", mMaxCount=" + mMaxCount +
                ", mAllMaxCount=" + mAllMaxCount +
                ", mMinCount=" + mMinCount +
                ", mIncrementStep=" + mIncrementStep +
                ", mStandardWeight=" + mStandardWeight +
                ", mHideAmountEditor=" + mHideAmountEditor +
                ", isBuyFreeWeight=" + isBuyFreeWeight +
                ", mEditGoods=" + mEditGoods +
                ", mActualPrice=" + mActualPrice +
                ", mComboParams=" + mComboParams +

                ", mMandatoryGroupId=" + mMandatoryGroupId +
                ", isSelectCampaign=" + isSelectCampaign +
                ", isDiscountGoods=" + isDiscountGoods +
                ", isEditInOrder=" + isEditInOrder +
                ", mDialogHeight=" + mDialogHeight +
                ", mType=" + mType +
                '}';
    }

    /**
     * Combo context for a pick: the combo spu config, the group and the combo sku item, the combo
     * goods, a main count and an update flag.
     */
    public static class ComboParams {

        /**
         * Starts at 1, so a combo pick assumes one main item unless setMainCount changes it.
         */
        private int mainCount = 1;
        private ComboSkuConfig comboSpu;
        private ComboSkuGroup group;
        private ComboSkuItem comboSku;
        private IGoods comboGoods;
        private boolean update;

        public void setComboSpu(ComboSkuConfig comboSpu) {
            this.comboSpu = comboSpu;
        }

        public ComboSkuConfig getComboSpu() {
            return comboSpu;
        }

        public ComboSkuGroup getGroup() {
            return group;
        }

        public void setGroup(ComboSkuGroup group) {
            this.group = group;
        }

        public ComboSkuItem getComboSku() {
            return comboSku;
        }

        public void setComboSku(ComboSkuItem comboSku) {
            this.comboSku = comboSku;
        }

        public int getMainCount() {
            return mainCount;
        }

        public void setMainCount(int mainCount) {
            this.mainCount = mainCount;
        }

        public boolean isUpdate() {
            return update;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public IGoods getComboGoods() {
            return comboGoods;
        }

        public void setComboGoods(IGoods comboGoods_) {
            this.comboGoods = comboGoods_;
        }

        @Override
        public String toString() {
            // The combo goods field is not included in this text.
            return "ComboParams{" +
                    "mMainCount=" + mainCount +
                    ", mComboSpu=" + comboSpu +
                    ", group=" + group +
                    ", mComboSku=" + comboSku +

                    ", isUpdate=" + update +
                    '}';
        }
    }
}
