/*
 * A @Keep module interface that hands out the goods, category, category-setting and
 * mandatory-group repositories. It also answers whether goods outside their effective time should
 * be hidden for a given business type.
 */
package com.sankuai.ng.business.goods.common.interfaces;

import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.goods.common.CategoryService;
import com.sankuai.ng.business.goods.common.CategorySettingContract;
import com.sankuai.ng.business.goods.common.GoodsService;
import com.sankuai.ng.business.goods.common.MandatoryGroupService;
import com.sankuai.ng.common.annotation.Keep;

/**
 * @Description : 点菜模块对外接口
 **/
@Keep
public interface IGoodsMenuModule {
    /**
     * 商品信息仓库
     */
    GoodsService getGoodsRepository();

    /**
     * 分类信息仓库
     */
    CategoryService getCategoryRepository();

    /**
     * 分类信息相关仓库
     */
    CategorySettingContract getCategorySettingRepository();

    /**
     * The return type is MandatoryGroupService, the service for the groups that MandatoryGroupVO
     * models.
     */
    MandatoryGroupService getMandatoryGoodsRepository();

    /**
     * 是否隐藏已经到达不可用时间段的商品
     */
    boolean isHideNotInEffectiveTimeGoods(BusinessType businessType);
}
