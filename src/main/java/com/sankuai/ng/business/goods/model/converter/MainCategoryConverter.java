/*
 * Builds a main-category view object from a category config by copying its id and name. The
 * picking count is filled in from GoodsQuantityHelper, keyed by the category id, only when the
 * caller asks for it.
 */
package com.sankuai.ng.business.goods.model.converter;

import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.config.sdk.goods.CategoryConfig;

import io.reactivex.annotations.NonNull;

public final class MainCategoryConverter {

    MainCategoryConverter() {
    }

    @NonNull
    public static MainCategoryVO toMainCategoryVO(@NonNull CategoryConfig mainCategory, boolean isUpdateCount) {
        MainCategoryVO mainCategoryVO = new MainCategoryVO();
        mainCategoryVO.setCategoryId(mainCategory.getId());
        mainCategoryVO.setName(mainCategory.getName());
        //是否更新商品点菜数量
        if (isUpdateCount) {
            // When isUpdateCount is false this setter is never called, so the picking count stays
            // at whatever MainCategoryVO starts with.
            mainCategoryVO.setPickingCount(GoodsQuantityHelper.getGoodsCount(mainCategory.getId()));
        }
        return mainCategoryVO;
    }

}
