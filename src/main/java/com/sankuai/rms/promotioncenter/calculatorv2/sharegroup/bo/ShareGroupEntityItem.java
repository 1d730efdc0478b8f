/*
 * 参与共享校验的一项：一个优惠实体、它在订单里的单号（优惠单号/支付单号）以及它涉及的商品号。
 * 相等只看实体和单号，商品号不参与，这样由同一优惠明细重新构造的项能在结果列表里找到自己。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one discount taking part in a share check. The static builders create an item from an
 * applied discount detail, from a campaign being matched with its goods, or for member price.
 * getGlobalDiscountType reads the discount type back from an item. Because goods numbers are left
 * out of equality, two items that differ only in goods collapse to one as a HashSet entry or
 * HashMap key.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(of = {"shareRelationEntity", "entityNo"})
public class ShareGroupEntityItem {

    /**
     * 优惠实体
     */
    private SharedRelationEntity shareRelationEntity;

    /**
     * 优惠单号或支付单号
     */
    private String entityNo;

    /**
     * 涉及的商品号（条件商品与优惠商品）
     */
    private List<String> goodsNoList;

    // Goods numbers are the condition goods followed by the discount goods, with duplicates kept:
    // a goods in both lists appears twice. Null or empty lists add nothing, so the goods list is
    // never null.
    public static ShareGroupEntityItem buildEntityItemByDetail(AbstractDiscountDetail detail) {
        List<String> goodsNoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(detail.getConditionGoodsNoList())) {
            goodsNoList.addAll(detail.getConditionGoodsNoList());
        }
        if (CollectionUtils.isNotEmpty(detail.getDiscountGoodsNoList())) {
            goodsNoList.addAll(detail.getDiscountGoodsNoList());
        }
        // The entity number is the detail's discount number.
        return ShareGroupEntityItem.builder().shareRelationEntity(SharedRelationEntity.buildEntityByDetail(detail))
                .entityNo(detail.getDiscountNo()).goodsNoList(goodsNoList).build();
    }

    // Goods numbers follow the order of goodsInfoList; a null or empty list gives an empty goods
    // list.
    public static ShareGroupEntityItem buildEntityItemByCampaign(AbstractCampaign campaign, List<GoodsInfo> goodsInfoList, DiscountMode mode) {
        List<String> goodsNoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(goodsInfoList)) {
            for (GoodsInfo goodsInfo : goodsInfoList) {
                goodsNoList.add(goodsInfo.getGoodsNo());
            }
        }
        // The entity number is the campaign id as a string, so id 42 gives "42".
        return ShareGroupEntityItem.builder().shareRelationEntity(SharedRelationEntity.buildEntityByCampaign(campaign, mode))
                .entityNo(String.valueOf(campaign.getCampaignId())).goodsNoList(goodsNoList).build();
    }

    // Member-price items get no entity number (it stays null) and an empty goods list, so their
    // equality rests on the entity alone.
    public static ShareGroupEntityItem buildEntityItemForMemberPrice(GlobalDiscountType type) {
        return ShareGroupEntityItem.builder().shareRelationEntity(SharedRelationEntity.buildEntityForDefaultId(type))
                .goodsNoList(new ArrayList<>()).build();
    }

    // A null item gives a null type instead of throwing.
    public static GlobalDiscountType getGlobalDiscountType(ShareGroupEntityItem item) {
        return item == null ? null : SharedRelationEntity.getGlobalDiscountType(item.getShareRelationEntity());
    }
}
