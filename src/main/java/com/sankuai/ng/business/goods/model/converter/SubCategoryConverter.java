/*
 * Builds a sub-category view object from its config by copying the id, name and parent id. The
 * picking count is filled in only on request, from GoodsQuantityHelper's checked-goods count for
 * that sub-category.
 */
package com.sankuai.ng.business.goods.model.converter;

import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;

public final class SubCategoryConverter {

    private SubCategoryConverter() {
    }

    public static SubCategoryVO toSubCategoryVO(SubCategoryConfig subCategory, boolean isUpdateCount) {
        SubCategoryVO subCategoryVO = new SubCategoryVO();
        subCategoryVO.setCategoryId(subCategory.getId());
        subCategoryVO.setName(subCategory.getName());
        subCategoryVO.setParentId(subCategory.getParentId());
        //是否更新商品点菜数量
        if (isUpdateCount) {
            // The count comes from getCheckedGoodsCount, not the getGoodsCount that main
            // categories use. When isUpdateCount is false the setter is not called at all.
            subCategoryVO.setPickingCount(GoodsQuantityHelper.getCheckedGoodsCount(subCategory.getId()));
        }
        return subCategoryVO;
    }

}
