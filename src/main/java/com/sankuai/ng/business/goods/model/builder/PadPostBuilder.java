/*
 * Turns configured post templates into list items for pictorial display mode. setGoodsItems
 * indexes goods by id, using the combo SPU id for combos, so that template cards can be bound to
 * goods items. buildPostItems returns the special-type templates under their own category header,
 * while buildFoodItems inserts the other templates right after the main or subcategory item with a
 * matching id. Both load templates lazily into a shared field and stop early on the same
 * conditions: no config, disabled, no goods, no templates, or another display mode.
 */
package com.sankuai.ng.business.goods.model.builder;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.PadPostCardVO;
import com.sankuai.ng.business.goods.common.bean.PadPostTemplateVO;
import com.sankuai.ng.business.goods.common.bean.convert.PadPostTemplateConverter;
import com.sankuai.ng.business.goods.model.helper.GoodsSortHelper;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.sdk.pad.CategoryDisplayMode;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 平板展陈模式下，图文摆盘数据的构建
 * build后有两种数据：1,摆盘分类数据 2，摆盘任务数据
 */
public final class PadPostBuilder extends BaseGoodsBuilder {

    /**
     * 单独展示在摆盘分类下的摆盘任务类型
     */
    private static final int SPECIAL_CATEGORY_TYPE = 2;

    /**
     * The ordered list from the category builders; buildFoodItems returns it unchanged when
     * nothing is inserted.
     */
    private List<GoodsItemVO> goodsItems;
    private boolean enabled;
    /**
     * Loaded on the first build and reused; stays null, and is loaded again, while no templates
     * are configured.
     */
    private List<PadPostTemplateVO> templates;
    /**
     * Filled by setGoodsItems and never cleared, so ids from earlier calls stay; for a repeated id
     * the last item wins.
     */
    private Map<Long, GoodsItemVO> goodsById = new HashMap<>();
    /**
     * 平板配置：展示模式与摆盘任务
     */
    private PadModel goodsConfig = DataServiceFacade.getInstance().getPadModel();

    private PadPostBuilder() {
    }

    public static PadPostBuilder create() {
        return new PadPostBuilder();
    }

    /**
     * goodsItems must be non-null, because it is iterated at once.
     */
    public PadPostBuilder setGoodsItems(List<GoodsItemVO> goodsItems) {
        this.goodsItems = goodsItems;
        //同步收集SKU商品数据
        for (GoodsItemVO item : this.goodsItems) {
            if (item.isGoodsVO()) {
                // Combos are keyed by combo SPU id and other goods by id, which are the ids looked
                // up from card food ids.
                if (item.getGoodsVO().isCombo()) {
                    goodsById.put(item.getGoodsVO().getComboSpuId(), item);
                } else {
                    goodsById.put(item.getGoodsVO().getId(), item);
                }
            }
        }
        return this;
    }

    public PadPostBuilder setEnabled(boolean enable) {
        this.enabled = enable;
        return this;
    }

    /**
     * 构建摆盘分类及其下的摆盘任务数据
     */
    public List<GoodsItemVO> buildPostItems() {
        List<GoodsItemVO> postItems = new ArrayList<>();
        // Every early exit returns an empty list, never null.
        if (goodsConfig == null || !enabled) {
            return postItems;
        }
        if (templates == null) {
            templates = loadTemplates();
        }
        if (CollectionUtils2.isEmpty(goodsItems)
                || CollectionUtils2.isEmpty(templates)
                || goodsConfig.getMode() != CategoryDisplayMode.PICTORIAL_MODE) {
            return postItems;
        }
        // 单独展示的摆盘任务
        List<PadPostTemplateVO> specialTemplates = new ArrayList<>();
        for (PadPostTemplateVO template : templates) {
            // Only type-2 templates are handled here; buildFoodItems handles the rest.
            if (template.getFoodCategoryType() == SPECIAL_CATEGORY_TYPE) {
                specialTemplates.add(template);
                // 绑定商品信息到摆盘卡片
                bindGoodsToCards(template);
            }
        }

        // 摆盘任务排序
        specialTemplates = GoodsSortHelper.sortTemplates(specialTemplates);
        for (PadPostTemplateVO template : specialTemplates) {
            GoodsItemVO item = new GoodsItemVO();
            item.setPostTemplate(template);
            postItems.add(item);
        }
        // The post category header is added only when at least one special template exists, so an
        // empty result has no header.
        if (!CollectionUtils3.isEmpty(postItems)) {
            GoodsItemVO category = new GoodsItemVO();
            category.setMainCategory(MainCategoryVO.createPostCategory());
            postItems.add(0, category);
        }
        return postItems;
    }

    /**
     * 如果开启平板展陈模式下图文摆盘
     * 在每个主/子分类项之后插入该分类的摆盘任务数据
     * 如果没开启图文摆盘，或者开启，但是配置的没有摆盘任务，就直接返回原始的商品数据
     */
    public List<GoodsItemVO> buildFoodItems() {
        // Unlike buildPostItems, early exits return the input list itself, which may be null.
        if (goodsConfig == null || !enabled) {
            return goodsItems;
        }
        if (templates == null) {
            templates = loadTemplates();
        }
        if (CollectionUtils2.isEmpty(goodsItems)
                || CollectionUtils2.isEmpty(templates)
                || goodsConfig.getMode() != CategoryDisplayMode.PICTORIAL_MODE) {
            return goodsItems;
        }
        // Keyed by template category id; e.g. templates t1 and t2 for category 7 become 7 -> [t1,
        // t2].
        Map<Long, List<PadPostTemplateVO>> mapTemplates = new HashMap<>();
        // 按分类归组其余的摆盘任务
        for (PadPostTemplateVO template : templates) {
            if (template.getFoodCategoryType() != SPECIAL_CATEGORY_TYPE) {
                if (mapTemplates.containsKey(template.getFoodCategoryId())) {
                    mapTemplates.get(template.getFoodCategoryId()).add(template);
                } else {
                    List<PadPostTemplateVO> list = new ArrayList<>();
                    list.add(template);
                    mapTemplates.put(template.getFoodCategoryId(), list);
                }
                // 绑定商品信息到摆盘卡片
                bindGoodsToCards(template);
            }
        }
        return groupItemsWithTemplates(mapTemplates, goodsItems);
    }

    /**
     * 绑定商品信息到摆盘卡片
     */
    private void bindGoodsToCards(PadPostTemplateVO template) {
        List<PadPostCardVO> foodInfoList = template.foodInfoList;
        if (CollectionUtils2.isEmpty(foodInfoList)) {
            return;
        }
        for (PadPostCardVO cardVO : foodInfoList) {
            // Null cards and cards whose food id has no indexed goods are left untouched.
            if (cardVO == null || !goodsById.containsKey(cardVO.getFoodId())) {
                continue;
            }
            GoodsItemVO goodsItem = goodsById.get(cardVO.getFoodId());
            if (template.getFoodCategoryType() == SPECIAL_CATEGORY_TYPE) {
                cardVO.setGoodsItemV0(goodsItem);
            } else if (goodsItem.getGoodsVO().getDisplayCategoryId() == template.getFoodCategoryId()) {
                cardVO.setGoodsItemV0(goodsItem);
            }
        }
    }

    /**
     * 在商品的分类项之后插入对应的摆盘任务
     */
    private List<GoodsItemVO> groupItemsWithTemplates(Map<Long, List<PadPostTemplateVO>> templateMap, List<GoodsItemVO> goodsItems) {
        // Builds a new list; e.g. [Main 5, g1, Sub 7, g2] with templates for 7 becomes [Main 5,
        // g1, Sub 7, sorted templates of 7, g2].
        List<GoodsItemVO> items = new ArrayList<>();
        for (GoodsItemVO item : goodsItems) {
            items.add(item);
            // Only main and subcategory items can be followed by templates; goods items are copied
            // through.
            if (!(item.isMainCategory() || item.isSubCategory())) {
                continue;
            }
            if (!templateMap.containsKey(item.getCategoryId())) {
                continue;
            }
            List<PadPostTemplateVO> templates = templateMap.get(item.getCategoryId());
            // 摆盘任务排序
            templates = GoodsSortHelper.sortTemplates(templates);
            for (PadPostTemplateVO template : templates) {
                GoodsItemVO postItem = new GoodsItemVO();
                postItem.setPostTemplate(template);
                items.add(postItem);
            }
        }
        return items;
    }

    /**
     * Returns null rather than an empty list when there is no config or no templates; both
     * builders treat that as empty.
     */
    public List<PadPostTemplateVO> loadTemplates() {
        if (goodsConfig == null) {
            return null;
        }
        List configList = goodsConfig.getPostTemplates();
        if (!CollectionUtils2.isEmpty(configList)) {
            return ConfigConverter.convert(configList, new PadPostTemplateConverter());
        }
        return null;
    }
}
