/*
 * Reads the current combo's config from comboSpuWithPrice and passes its details to the view
 * through a single showPriceDetail call. The values are the price text, the image URL from
 * ShoppingCartHelper, the combo goods' comment, the first tag's name, the usage text and the show
 * amount. The minimum count is read only for logging.
 */
package com.sankuai.ng.business.shoppingcart.pad.combo;

import com.sankuai.ng.business.shoppingcart.mobile.combo.mvp.ComboDialogPresenter;
import com.sankuai.ng.business.shoppingcart.mobile.helper.ShoppingCartHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;

/**
 * 套餐弹窗的 pad 端 presenter，把套餐菜品信息设置给 view 展示
 */
public class ComboGoodsPresenter extends ComboDialogPresenter {

    @Override
    protected void initChildViews() {
        ComboSkuConfig curComboGoods = comboSpuWithPrice.data;
        String comboImageUrl = ShoppingCartHelper.getComboImageUrl(curComboGoods);
        // The minimum count is narrowed to int and used only in the log line below.
        int leastCount = (int) comboSpuWithPrice.data.getMinCount();
        String firstRecomTag = "";
        // Only the first tag's name becomes the recommendation label; with no tags the empty
        // string stays, and the pad dialog then hides the label.
        if (!CollectionUtils2.isEmpty(curComboGoods.getTags())) {
            firstRecomTag = curComboGoods.getTags().get(0).getName();
        }
        Logger2.info("ComboDialogPresenter", "设置菜品信息,name=" , comboGoods.getName() ,  "minCount="

                , leastCount , "getComment=" , comboGoods.getComment());

        getView().showPriceDetail(getSaleInfoText(), comboImageUrl, comboGoods.getComment(), firstRecomTag,
                String.valueOf(curComboGoods.getComboUsage()), String.valueOf(curComboGoods.getShowAmount()));
    }
}
