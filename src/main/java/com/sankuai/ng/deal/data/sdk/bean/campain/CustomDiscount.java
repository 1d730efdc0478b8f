/*
 * 订单上的一项自定义优惠（赠菜、整单/菜品折扣、减免、免单）：包住计算器的自定义优惠明细 AbstractCustomDetail，
 * 类型、名称、优惠方式、金额、折扣率与所涉菜品都读明细本身；明细在订单上即为已使用。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.AbstractCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;

/**
 * 自定义优惠
 */
public class CustomDiscount implements IDiscount {

    /**
     * Fixed at construction and not null-checked. getCustomType, getDiscountTitle, getDiscountMode
     * and getDiscountAmount all dereference it.
     */
    private final AbstractCustomDetail customDetail;

    public CustomDiscount(AbstractCustomDetail customDetail) {
        this.customDetail = customDetail;
    }

    public AbstractCustomDetail getCustomDetail() {
        return customDetail;
    }

    public CustomType getCustomType() {
        return CustomType.valueOf(customDetail.getCustomType());
    }

    /** 折扣率（整单 / 菜品自定义折扣），其他类型为 0 */
    public int getDiscountValue() {
        // For example, an OrderCustomDetail with rate 85 gives 85. A GoodsCustomDetail whose rate
        // is null gives 0, and a null or other detail type also gives 0.
        Integer rate = null;
        if (customDetail instanceof OrderCustomDetail) {
            rate = ((OrderCustomDetail) customDetail).getDiscountRate();
        } else if (customDetail instanceof GoodsCustomDetail) {
            rate = ((GoodsCustomDetail) customDetail).getDiscountRate();
        }
        return rate == null ? 0 : rate;
    }

    @Override
    public DiscountUseStateEnum getState() {
        // Always USED, whatever the detail holds.
        return DiscountUseStateEnum.USED;
    }

    @Override
    public String getDiscountTitle() {
        return customDetail.getDiscountName();
    }

    @Override
    public DiscountMode getDiscountMode() {
        // The mode is converted from the detail's stored code on each call.
        return DiscountMode.valueOf(customDetail.getDiscountMode());
    }

    @Override
    public long getDiscountAmount() {
        return customDetail.getDiscountAmount();
    }
}
