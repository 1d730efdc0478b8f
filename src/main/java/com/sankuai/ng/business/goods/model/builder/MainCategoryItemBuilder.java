/*
 * 主分类列表的构建：按主分类的顺序，为每个主分类用 CategoryGoodsBuilder 加载其分类项与商品，
 * 再按原顺序合并成一个列表；没有主分类时得到空列表。
 */
package com.sankuai.ng.business.goods.model.builder;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.param.CategoryParam;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.model.utils.RxGoodsUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 主分类数据的构建
 * build后有三种数据：1,主分类 2，二级分类数据 3，商品数据
 */
public final class MainCategoryItemBuilder extends BaseGoodsBuilder {

    /**
     * The order of this list decides the order of sections in the combined result.
     */
    private List<MainCategoryVO> mainCategories;
    /**
     * Passed unchanged to every CategoryGoodsBuilder. It stays null if the setter is never called.
     */
    private CategoryParam categoryParam;
    private SkuQueryParam skuParam;

    private MainCategoryItemBuilder() {
    }

    public static MainCategoryItemBuilder create() {
        return new MainCategoryItemBuilder();
    }

    /**
     * Creates one source per main category, all configured alike. The merging itself is done by
     * RxGoodsUtils.combineGoodsLists.
     */
    public Observable<List<GoodsItemVO>> build() {
        if (CollectionUtils3.isEmpty(mainCategories)) {
            // Null or empty input still emits one empty list and then completes, so subscribers
            // always get an onNext.
            return Observable.just((List<GoodsItemVO>) new ArrayList<GoodsItemVO>());
        }
        List<Observable<List<GoodsItemVO>>> sources = new ArrayList<>();
        for (MainCategoryVO mainCategory : mainCategories) {
            // Every main category gets its own builder with the same includeChildren, query and
            // filter params. With three main categories, three sources go into the combine.
            sources.add(CategoryGoodsBuilder.create(mainCategory)
                    .setIncludeChildren(includeChildren)
                    .setQueryParam(categoryParam)
                    .setFilterParam(skuParam)
                    .loadGoods());
        }
        return RxGoodsUtils.combineGoodsLists(sources);
    }

    public MainCategoryItemBuilder setMainCategories(List<MainCategoryVO> mainCategories) {
        this.mainCategories = mainCategories;
        return this;
    }

    public MainCategoryItemBuilder setCategoryParam(CategoryParam categoryParam) {
        this.categoryParam = categoryParam;
        return this;
    }

    public MainCategoryItemBuilder setSkuParam(SkuQueryParam skuParam) {
        this.skuParam = skuParam;
        return this;
    }

    /**
     * 是否构建分类：传给每个分类的 includeChildren
     */
    public MainCategoryItemBuilder setEnabled(boolean enabled) {
        // Writes the inherited includeChildren field. It must be set before build, which reads it
        // while creating each CategoryGoodsBuilder.
        this.includeChildren = enabled;
        return this;
    }
}
