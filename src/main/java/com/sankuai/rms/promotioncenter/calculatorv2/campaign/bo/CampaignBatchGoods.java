/*
 * 活动/券圈定的一批商品：商品 id 与其类型（CouponGoodsType：SKU、SPU、分类）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class CampaignBatchGoods implements Cloneable {

    private List<Long> goodsIdList;

    /**
     * Boxed, so an unset type is null; its values follow CouponGoodsType.
     */
    private Integer goodsType;

    @Override
    public CampaignBatchGoods clone() throws CloneNotSupportedException {
        // Fields are copied first; the id list is then copied so that edits to the clone do not
        // reach the original.
        CampaignBatchGoods clone = (CampaignBatchGoods) super.clone();
        if (goodsIdList != null) {
            clone.setGoodsIdList(new ArrayList<>(goodsIdList));
        }
        return clone;
    }
}
