/*
 * Decides whether a SKU id belongs to a configured goods set. It checks the explicit id list
 * first, then the category of the goods or combo, then that category's direct parent. Lookups go
 * through GoodsConfigConverter, and prepare loads idList and targetCategories from the business
 * config's goods filter before they are read.
 */
package com.sankuai.ng.business.goods.model.builder;

import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.GoodsFilterConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsConfigConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 商品过滤器
 * 支持过滤分类及子分类下的商品，且优先按商品ID过滤
 */
public class GoodsSetFilter extends BaseGoodsBuilder{

    private List<Long> idList;

    private Set<Long> targetCategories;

    /**
     * 首次匹配时读取经营设置中的商品过滤范围；未启用或未下发时范围为空
     */
    private void prepare() {
        if (idList != null) {
            return;
        }
        idList = new ArrayList<>();
        targetCategories = new HashSet<>();
        BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
        GoodsFilterConfig filterConfig = businessConfig == null ? null : businessConfig.getGoodsFilterConfig();
        if (filterConfig != null && filterConfig.isEnabled()) {
            if (filterConfig.getGoodsIds() != null) {
                idList.addAll(filterConfig.getGoodsIds());
            }
            if (filterConfig.getCategoryIds() != null) {
                targetCategories.addAll(filterConfig.getCategoryIds());
            }
        }
    }

    /**
     * 判断指定SKUID是否匹配
     */
    public boolean matches(long skuID) {
        // A cleared flag or a non-positive id never matches, and in that case prepare is not run.
        if (!includeChildren || skuID <= 0) {
            return false;
        }
        prepare();
        //按商品ID过滤
        if (isInIdList(skuID)) {
            return true;
        }
        //按指定分类（含子分类）过滤
        return matchesTargetCategory(skuID);
    }


    /**
     * 检测范围内的商品Id列表
     */
    private boolean isInIdList(long skuID) {
        if (idList.size() <= 0) {
            return false;
        }
        return idList.contains(skuID);
    }

    /**
     * 检测商品的所在分类是否匹配
     */
    private boolean matchesTargetCategory(long skuID) {
        // Stays 0 when the id is neither a goods SPU nor a combo, and 0 is still checked against
        // targetCategories.
        long categoryId = 0;
        //先按普通商品查找分类
        GoodsConfig goodsSpu = GoodsConfigConverter.getInstance().getGoodsSpu(skuID);
        if (goodsSpu != null) {
            categoryId = goodsSpu.getCategoryId();
        } else {
            //再按套餐查找分类
            ComboSkuConfig comboSpu = GoodsConfigConverter.getInstance().getComboSpu(skuID);
            if (comboSpu != null) {
                categoryId = comboSpu.getCategoryId();
            }
        }

        //检测分类ID本身
        if (targetCategories.contains(categoryId)) {
            return true;
        }

        //检测分类ID的父分类
        SubCategoryConfig category = GoodsConfigConverter.getInstance().getCategory(categoryId);
        if (category != null) {
            return targetCategories.contains(category.getParentId());
        }

        return false;
    }

    public void setIncludeChildren(boolean includeChildren) {
        this.includeChildren = includeChildren;
    }
}
