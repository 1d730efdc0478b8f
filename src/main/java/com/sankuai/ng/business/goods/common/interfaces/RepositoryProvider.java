package com.sankuai.ng.business.goods.common.interfaces;

import com.sankuai.ng.business.goods.common.CategoryService;
import com.sankuai.ng.business.goods.common.GoodsService;

/**
 * @Description : 数据复写实例
 **/
public interface RepositoryProvider {

    /**
     * 商品信息仓库
     */
    GoodsService getGoodsRepository();

    /**
     * 分类信息仓库
     */
    CategoryService getCategoryRepository();
}
