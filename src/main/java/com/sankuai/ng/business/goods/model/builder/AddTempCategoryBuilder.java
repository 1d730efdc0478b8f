/*
 * Creates the add-temp category header item when the flag is set and the business config from
 * DataServiceFacade allows adding, and otherwise returns null.
 */
package com.sankuai.ng.business.goods.model.builder;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

/**
 * @description: 加菜分类数据的构建
 * 开启且业务配置允许加菜时，build后有一种数据：加菜分类数据
 */
public final class AddTempCategoryBuilder {

    private boolean enabled;

    private AddTempCategoryBuilder() {
    }

    public static AddTempCategoryBuilder create() {
        return new AddTempCategoryBuilder();
    }

    /**
     * Reads the business config on every call; a null config gives null, the same as the disabled
     * case.
     */
    public GoodsItemVO buildAddTempItem() {
        GoodsItemVO categoryItem = null;
        BusinessConfig3 business = DataServiceFacade.getBusinessConfigService().getBusinessConfig();
        if (enabled && business != null && business.isAddTempEnabled()) {
            categoryItem = new GoodsItemVO();
            MainCategoryVO closingCategory = MainCategoryVO.createAddTempCategory();
            // The header starts with a picking count of 0.
            closingCategory.setPickingCount(0);
            categoryItem.setMainCategory(closingCategory);
        }
        return categoryItem;
    }

    public AddTempCategoryBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
