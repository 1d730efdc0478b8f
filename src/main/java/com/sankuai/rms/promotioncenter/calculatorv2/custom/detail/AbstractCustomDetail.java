/*
 * Base for manual discount details: it carries the manual sub-type, which is also returned as the
 * mode's sub-discount type, and a list of goods excluded from the discount. Cloning gives the copy
 * its own excluded-goods list, so the list in the copy can be changed without touching the
 * original. The shared-relation export always reports custom mode with this sub-type.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.detail;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * Lombok generates accessors, and equals, hashCode and toString include the parent's fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public abstract class AbstractCustomDetail extends AbstractDiscountDetail {
    //手动优惠子类型，详见 CustomType
    private int customType;
    //不参与优惠的商品
    private List<GoodsDetailBean> notDiscountGoodsList = Lists.newArrayList();

    @Override
    public int getSubDiscountTypeOfMode() {
        return this.customType;
    }

    @Override
    public AbstractCustomDetail clone() throws CloneNotSupportedException {
        AbstractCustomDetail clone = (AbstractCustomDetail) super.clone();
        // super.clone() copies the list reference, so every branch sets the clone's list
        // explicitly; null stays null.
        if (this.notDiscountGoodsList == null) {
            clone.setNotDiscountGoodsList(null);
            return clone;
        }
        // An empty list is replaced by a fresh one, so the clone and the original never share the
        // same list instance.
        if (CollectionUtils.isEmpty(this.notDiscountGoodsList)) {
            clone.setNotDiscountGoodsList(new ArrayList<>());
        } else {
            clone.setNotDiscountGoodsList(CloneUtils.cloneGoodsDetailBeanList(this.notDiscountGoodsList));
        }
        return clone;
    }

    @Override
    public SharedRelationEntity exportSharedRelationEntity() {
        // The campaign-based flag and the dynamic-condition-goods flag are looked up by the global
        // discount type, not by customType.
        return SharedRelationEntity.builder()
                .mode(DiscountMode.CUSTOM.getValue())
                .subTypeValue(this.customType)
                .basedOnCampaign(GlobalDiscountType.isCampaignBasedDiscountType(getGlobalDiscountType()))
                .supportDynamicConditionGoods(CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(getGlobalDiscountType()))
                .build();
    }
}
