/*
 * 自动应用活动时弹出的选菜（DiscountChooseParam 带着要应用的活动 id）：与 CampaignOperatePresenter 相同地只列出这些活动，
 * 提示改为活动自己的自动应用标题（如“已满足××的条件，请选择赠品”）。
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.ng.business.discount.delegates.DiscountDelegateFactory;
import com.sankuai.ng.commonutils.CollectionUtils2;

public class AutoUseCampaignPresenter extends CampaignOperatePresenter {

    @Override
    protected void showSelectGoodsTip() {
        // With no campaign carts there is no campaign to take a title from, so the parent's tip is
        // kept.
        if (CollectionUtils2.isEmpty(campaignCartList)) {
            super.showSelectGoodsTip();
            return;
        }
        // Only the first cart's campaign is used, together with the current order and the same
        // fromWhere the dialog was opened with.
        DiscountGoodsChooseParam param = new DiscountGoodsChooseParam(getOrder(), campaignCartList.get(0).getCampaign(),
                chooseParam.getFromWhere(), true);
        // The delegate the factory creates for this param supplies the title that is passed to the
        // view.
        getView().removeDiscount(DiscountDelegateFactory.create(param).getTitle());
    }
}
