package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 整单折扣活动
 **/
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@NoArgsConstructor
public class OrderDiscountCampaign extends AbstractCampaign{
    // 折扣百分比
    private Integer discountRate;

    /**
     * 排除商品的列表
     * 这里记录的是商品ID
     */
    private List<Long> excludeSkuIdList;

    /**
     * 排除套餐的列表
     * 这里记录的是套餐的总id
     */
    private List<Long> excludeComboIdList;

    /**
     * 活动商品范围，为空时全部商品
     */
    private CampaignGoodsLimit goodsLimit;

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            return false;
        }
        // A combo is checked by its total id against the combo exclusions, and a plain item by SKU
        // against the SKU exclusions. A null exclusion list excludes nothing, as clone's empty one.
        if (goodsInfo.isCombo()) {
            // 如果是套餐情况, 拿套餐的总id 是否是在 排除列表中
            return excludeComboIdList == null || !excludeComboIdList.contains(GoodsUtil.getComboTotalId(goodsInfo));
        }
        // 如果是普通商品的情况,拿商品的id 是否在 排除列表中
        return excludeSkuIdList == null || !excludeSkuIdList.contains(goodsInfo.getSkuId());
    }

    @Override
    public OrderDiscountCampaign clone() throws CloneNotSupportedException {
        OrderDiscountCampaign res = (OrderDiscountCampaign) super.clone();
        // Both exclusion lists are copied so the clone never shares them; a null list becomes an
        // empty one, which excludes nothing.
        if (CollectionUtils.isEmpty(this.excludeSkuIdList)) {
            res.setExcludeSkuIdList(new ArrayList<>());
        } else {
            res.setExcludeSkuIdList(Lists.newArrayList(this.excludeSkuIdList));
        }
        if (CollectionUtils.isEmpty(this.excludeComboIdList)) {
            res.setExcludeComboIdList(new ArrayList<>());
        } else {
            res.setExcludeComboIdList(Lists.newArrayList(this.excludeComboIdList));
        }
        return res;
    }
}
