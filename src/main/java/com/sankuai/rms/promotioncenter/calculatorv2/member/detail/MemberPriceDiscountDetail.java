/*
 * A member-price detail that covers exactly one goods line. The single goods field answers both
 * the condition-goods and discount-goods views, each time wrapped in a new one-element list, and
 * either setter keeps only the first element it receives. Cloning replaces goods with its own
 * copy. The shared-relation key is fixed to MEMBER_GOODS_SPECIAL rather than taken from
 * memberDetailType, and the detail carries no additional fees.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.member.detail;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AdditionalFeeDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * 会员价详情
 */
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Data
public class MemberPriceDiscountDetail extends AbstractMemberDetail {

    /**
     * 会员商品信息
     */
    private GoodsDetailBean goods;

    @Override
    public List<String> getConditionGoodsNoList() {
        // This assumes goods is set, since its goods number is read directly; the same holds for
        // the other goods getters.
        return Lists.newArrayList(goods.getGoodsNo());
    }

    @Override
    public List<GoodsDetailBean> getConditionGoodsDetailList() {
        return Lists.newArrayList(goods);
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsList) {
        // An empty list leaves the current goods unchanged; for a list of three goods, only the
        // first is kept and the other two are dropped.
        if (CollectionUtils.isEmpty(goodsList)){
            return;
        }
        goods = goodsList.get(0);
    }

    @Override
    public List<String> getDiscountGoodsNoList() {
        return Lists.newArrayList(goods.getGoodsNo());
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        return Lists.newArrayList(goods);
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsList) {
        // This writes the same field as the condition setter, so setting discount goods also
        // replaces the condition goods.
        if (CollectionUtils.isEmpty(goodsList)){
            return;
        }
        goods = goodsList.get(0);
    }

    @Override
    public MemberPriceDiscountDetail clone() throws CloneNotSupportedException {

        MemberPriceDiscountDetail clone = (MemberPriceDiscountDetail) super.clone();

        // This gives the clone its own copy of goods, so changes to the clone's goods do not reach
        // the original's goods; a null goods stays null.
        if (goods != null){
            clone.setGoods(goods.clone());
        }
        return clone;
    }

    @Override
    public SharedRelationEntity exportSharedRelationEntity() {
        // This overrides the parent's VIP-based key, so mode and sub-type come from
        // MEMBER_GOODS_SPECIAL whatever memberDetailType holds.
        return SharedRelationEntity.builder()
                .mode(GlobalDiscountType.MEMBER_GOODS_SPECIAL.getMode().getValue())
                .subTypeValue(GlobalDiscountType.MEMBER_GOODS_SPECIAL.getSubTypeValue())
                .build();
    }

    @Override
    public List<AdditionalFeeDetailBean> getDiscountAdditionalFeeList() {
        // The fee list is null rather than empty, so callers must check for null before iterating.
        return null;
    }

    /**
     * Fees passed in are ignored, so the getter still returns null afterwards.
     */
    @Override
    public void setDiscountAdditionalFeeList(List<AdditionalFeeDetailBean> additionalFeeList) {
    }
}
