/*
 * Serves as the goods menu module. It is registered as the IGoodsMenuModule service under the key
 * "goods" and hands out the singleton category, goods, mandatory-group and category-setting
 * repositories. It also decides from business configuration whether goods outside their effective
 * selling time should be hidden. Each getter returns the same shared instance on every call.
 */
package com.sankuai.ng.business.goods.model.module;

import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.goods.common.CategoryService;
import com.sankuai.ng.business.goods.common.CategorySettingContract;
import com.sankuai.ng.business.goods.common.GoodsService;
import com.sankuai.ng.business.goods.common.MandatoryGroupService;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuModule;
import com.sankuai.ng.business.goods.model.repository.CategorySettingRepository;
import com.sankuai.ng.business.goods.model.repository.GoodsCategoryRepository;
import com.sankuai.ng.business.goods.model.repository.GoodsMenuRepository;
import com.sankuai.ng.business.goods.model.repository.MandatoryGoodsRepository;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.NotStartedSellingDishesConfig;
import com.sankuai.ng.config.sdk.business.NotStartedSellingDishesType;

@ServiceInterface(interfaceClass = IGoodsMenuModule.class, key = "goods")
public class GoodsMenuModule implements IGoodsMenuModule {
    /**
     * Returns the singleton rather than a new repository, so repository state is shared by all
     * users of the module.
     */
    @Override
    public CategoryService getCategoryRepository() {
        return GoodsCategoryRepository.getInstance();
    }

    @Override
    public GoodsService getGoodsRepository() {
        return GoodsMenuRepository.getInstance();
    }

    @Override
    public MandatoryGroupService getMandatoryGoodsRepository() {
        return MandatoryGoodsRepository.getInstance();
    }

    @Override
    public CategorySettingContract getCategorySettingRepository() {
        return CategorySettingRepository.getInstance();
    }

    @Override
    public boolean isHideNotInEffectiveTimeGoods(BusinessType businessType) {
        // Only snack, dinner and dinner-reservation business types consult the configuration.
        // Every other type keeps such goods visible by returning false.
        if (businessType == BusinessType.SNACK || businessType == BusinessType.DINNER || businessType == BusinessType.DINNER_RESERVATION) {
            BusinessConfig3 config3 = ServiceLocator.getService(IConfigService.class).getBusiness().getBusinessConfig();
            // A missing business config or a missing not-started-selling config also falls through
            // to false, so goods are hidden only when the type is explicitly NOT_SHOW.
            if (config3 != null) {
                NotStartedSellingDishesConfig dishesConfig = config3.getNotStartedSellingDishesConfig();
                if (dishesConfig != null) {
                    return dishesConfig.getType() == NotStartedSellingDishesType.NOT_SHOW;
                }
            }
        }
        return false;
    }
}
