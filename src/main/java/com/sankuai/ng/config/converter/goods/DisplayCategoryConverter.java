/*
 * 把本地服务商品配置里的分类列表（posCategoryList，PosGoodsCateV1TO）转成菜单的展示分类：上级 id 为 0 的是主分类，
 * 其余挂到上级主分类下作子分类；分类类型、发布方与外卖来源按菜品的同名取值转换；分类下的套餐与菜品按下发顺序成为菜品条目（SpuLink，排序值即位置）。
 */
package com.sankuai.ng.config.converter.goods;

import com.sankuai.ng.config.sdk.goods.CategoryConfig;
import com.sankuai.ng.config.sdk.goods.GoodsCategoryType;
import com.sankuai.ng.config.sdk.goods.GoodsPublishType;
import com.sankuai.ng.config.sdk.goods.GoodsSpuIdType;
import com.sankuai.ng.config.sdk.goods.SpuLink;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;
import com.sankuai.ng.config.sdk.goods.WaimaiSourceType;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the category tree in two passes over the same list. The first pass collects main
 * categories, in list order, into a LinkedHashMap keyed by id. The second pass attaches each sub
 * category to its main entry. The list must be non-null, and null elements are skipped.
 */
final class DisplayCategoryConverter {

    private DisplayCategoryConverter() {
    }

    static List<CategoryConfig> convert(List<PosGoodsCateV1TO> categories) {
        // Insertion order is kept, so main categories come out in their input order. A repeated id
        // replaces the earlier value but keeps its first position.
        Map<Long, CategoryConfig> mainCategories = new LinkedHashMap<>();
        for (PosGoodsCateV1TO to : categories) {
            if (to != null && to.parentId <= 0L) {
                mainCategories.put(to.id, fill(new CategoryConfig(), to));
            }
        }
        // A separate pass lets a sub category appear before its parent in the list. A sub category
        // whose parent is not a main category, such as a third-level entry or one with a missing
        // parent id, is dropped.
        for (PosGoodsCateV1TO to : categories) {
            if (to == null || to.parentId <= 0L || !mainCategories.containsKey(to.parentId)) {
                continue;
            }
            SubCategoryConfig subCategory = fill(new SubCategoryConfig(), to);
            subCategory.setParentId(to.parentId);
            mainCategories.get(to.parentId).getSubCategories().add(subCategory);
        }
        return new ArrayList<>(mainCategories.values());
    }

    /**
     * Generic, so the same filling serves both CategoryConfig and SubCategoryConfig and returns
     * the caller's own type.
     */
    private static <T extends CategoryConfig> T fill(T category, PosGoodsCateV1TO to) {
        category.setId(to.id);
        category.setName(to.name);
        category.setRank(to.rank);
        for (GoodsCategoryType type : GoodsCategoryType.values()) {
            if (type.getType() == to.type) {
                category.setType(type);
            }
        }
        for (GoodsPublishType type : GoodsPublishType.values()) {
            if (type.getType() == to.publishType) {
                category.setPublishType(type);
            }
        }
        for (WaimaiSourceType type : WaimaiSourceType.values()) {
            if (type.getType() == to.wmSource) {
                category.setWaimaiSourceType(type);
            }
        }
        if (to.posComboList != null) {
            for (PosComboV1TO combo : to.posComboList) {
                addSpuLink(category, combo.id, GoodsSpuIdType.COMBO_ID);
            }
        }
        if (to.posGoodsSpuList != null) {
            for (PosGoodsSpuV1TO spu : to.posGoodsSpuList) {
                addSpuLink(category, spu.id, GoodsSpuIdType.SPU_ID);
            }
        }
        return category;
    }

    private static void addSpuLink(CategoryConfig category, long id, GoodsSpuIdType type) {
        SpuLink link = new SpuLink();
        link.setId(id);
        link.setType(type);
        // Rank is the current link count, so combos rank before spus; for example, 2 combos and 3
        // spus get ranks 0 and 1, then 2, 3 and 4.
        link.setRank(category.getSpuLinks().size());
        category.getSpuLinks().add(link);
    }
}
