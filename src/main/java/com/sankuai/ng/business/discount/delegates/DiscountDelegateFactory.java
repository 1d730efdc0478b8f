/*
 * Picks the discount strategy for a goods-choose request: order-full-goods-reduce campaigns get
 * OrderFullReduceDelegate, and every other campaign type, including a null one, gets
 * GoodsPackageDelegate.
 */
package com.sankuai.ng.business.discount.delegates;

import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

/**
 * 创建营销的业务实现类的工厂
 */
public final class DiscountDelegateFactory {

    private DiscountDelegateFactory() {
    }


    public static DiscountStrategy create(DiscountGoodsChooseParam param) {
        // param and its campaign must be non-null, because both are dereferenced before the
        // branch.
        if (param.getCampaign().getCampaignType() == CampaignType.ORDER_FULL_GOODS_REDUCE) {
            return new OrderFullReduceDelegate(param);
        } else {
            return new GoodsPackageDelegate(param);
        }
    }


}
