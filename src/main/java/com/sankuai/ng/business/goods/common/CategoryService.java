/*
 * Declares the category operations of the goods menu: synchronous config, style-config and
 * validity lookups, plus Observable-wrapped lists of main categories, sub-categories and goods tags. Main
 * and sub-category lists are driven by a CategoryParam, which callers must not pass as null, and
 * goods tags by a SkuQueryParam.
 */
package com.sankuai.ng.business.goods.common;

import com.sankuai.ng.business.goods.common.bean.GoodsTagVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.param.CategoryParam;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.config.sdk.goods.CategoryConfig;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.util.List;

public interface CategoryService {

    /**
     * Both config lookups key on the pair of category id and CategoryStyle, not on the id alone.
     */
    CategoryConfig getCategoryConfig(long categoryId, CategoryStyle categoryStyle);

    Observable<List<SubCategoryVO>> getSubCategories(long categoryId, @NonNull CategoryParam categoryParam);

    Observable<List<GoodsTagVO>> getGoodsTags(long categoryId, @NonNull SkuQueryParam param);

    Observable<List<GoodsTagVO>> getGoodsTagsByQuery(SkuQueryParam param);

    boolean hasCategories();

    boolean isValidMainCategory(MainCategoryVO mainCategoryVO);

    boolean isValidSubCategory(SubCategoryVO subCategoryVO);

    boolean isValidCategoryParam(@NonNull CategoryParam categoryParam);

    SubCategoryConfig getCategoryStyleConfig(long categoryId, CategoryStyle categoryStyle);

    Observable<List<MainCategoryVO>> getMainCategories(@NonNull CategoryParam categoryParam);
}
