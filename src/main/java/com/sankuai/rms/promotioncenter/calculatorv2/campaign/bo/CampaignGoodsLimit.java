/*
 * 活动/券的商品范围：scope（CouponGoodsLimitScope：全部、部分可用、部分不可用）与商品列表。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CampaignGoodsLimit implements Cloneable {

    /**
     * Boxed, so a limit whose scope was never set holds null.
     */
    private Integer scope;

    private List<CampaignBatchGoods> goodsList;

    @Override
    public CampaignGoodsLimit clone() throws CloneNotSupportedException {
        CampaignGoodsLimit clone = (CampaignGoodsLimit) super.clone();
        // Deep copy: each batch is cloned as well, so the clone's goods and ids are independent; a
        // null list stays null.
        if (goodsList != null) {
            // Sized to the source, and the copy keeps the same order and count.
            List<CampaignBatchGoods> list = new ArrayList<>(goodsList.size());
            for (CampaignBatchGoods goods : goodsList) {
                list.add(goods.clone());
            }
            clone.setGoodsList(list);
        }
        return clone;
    }
}
