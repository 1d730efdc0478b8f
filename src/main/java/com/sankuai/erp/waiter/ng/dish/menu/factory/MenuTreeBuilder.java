/*
 * Turns the category list from the full goods data into a flat list of menu nodes that are also
 * linked into a tree. Each top-level category starts a branch. Its combos and SPU goods are
 * attached first, then its direct child categories with their own goods. Each combo node gets a
 * flat child list of group headers, each followed by its SKUs. After the tree is built, every node
 * that is not a group gets its order goods built by OrderDishUtils.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.common.GoodsGroupTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单树构建
 */
public final class MenuTreeBuilder {
    /**
     * Lazy holder: INSTANCE is created on the first getInstance call, but the public constructor
     * still allows separate instances.
     */
    private static class InstanceHolder {
        private static final MenuTreeBuilder INSTANCE = new MenuTreeBuilder();

        public static MenuTreeBuilder getInstance() {
            return INSTANCE;
        }
    }

    public static MenuTreeBuilder getInstance() {
        return InstanceHolder.getInstance();
    }

    public MenuTreeBuilder() {

    }

    /**
     * 根据全部商品数据构建OrderDishBean列表
     */
    public List<OrderDishBean> buildMenu(PosAllGoodsV1TO allGoods) {
        if (allGoods == null || CollectionUtils2.isEmpty(allGoods.posCategoryList)) {
            return CollectionUtils2.newArrayList();
        }
        return buildCategoryTree(allGoods.posCategoryList);
    }

    /**
     * 构建分类树
     */
    public List<OrderDishBean> buildCategoryTree(List<PosGoodsCateV1TO> categories) {
        if (ListUtils.isEmpty(categories)) {
            return CollectionUtils2.newArrayList();
        }
        List<OrderDishBean> result = new ArrayList<>();
        // Only categories with parentId <= 0 start a branch here, and child categories are
        // attached later through addChildCategories.
        for (PosGoodsCateV1TO cate : categories) {
            if (cate == null) {
                continue;
            }
            // 为了区分是否是顶层分类
            if (cate.parentId <= 0L) {
                OrderDishBean bean = new OrderDishBean();
                bean.dishGroup = cate.name;
                bean.extra = cate;
                result.add(bean);
                //构建根分类下的组合和菜品
                addGoodsToCategory(cate, bean, result);
                //构建子分类
                addChildCategories(categories, bean, result);
            }
        }
        if (ListUtils.isEmpty(result)) {
            return result;
        }
        // 填充商品
        for (OrderDishBean bean : result) {
            fillDish(bean);
        }
        return result;
    }

    private void fillDish(OrderDishBean bean) {
        // Group nodes keep dish null. Any other node gets its goods built from the bean itself.
        if (!bean.isGroup()) {
            bean.dish = OrderDishUtils.buildDishGoods(bean);
        }
        if (ListUtils.isEmpty(bean.children)) {
            return;
        }
        for (OrderDishBean child : bean.children) {
            fillDish(child);
        }
    }

    /**
     * Scans the whole list for categories whose parentId equals the parent category's id, so a
     * parent with id 10 picks up a category with parentId 10. It is only called for top-level
     * parents, so categories nested two levels deep never appear in the tree.
     */
    private void addChildCategories(List<PosGoodsCateV1TO> categories,
        OrderDishBean parent,
        List<OrderDishBean> result) {
        if (CollectionUtils2.isEmpty(categories)) {
            return;
        }
        for (PosGoodsCateV1TO cate : categories) {
            if (cate == null) {
                continue;
            }
            if (cate.parentId > 0L && cate != parent.extra) {
                if (parent.extra != null
                        && PosGoodsCateV1TO.class.isInstance(parent.extra)
                        && ((PosGoodsCateV1TO) PosGoodsCateV1TO.class.cast(parent.extra)).id == cate
                        .parentId) {
                    OrderDishBean bean = new OrderDishBean();
                    if (parent.children == null) {
                        parent.children = new ArrayList<>();
                    }
                    parent.children.add(bean);
                    bean.parent = parent;
                    bean.dishGroup = cate.name;
                    bean.extra = cate;
                    result.add(bean);
                    addGoodsToCategory(cate, bean, result);
                }
            }
        }
    }

    // 在分类下添加套餐和商品
    private void addGoodsToCategory(PosGoodsCateV1TO cate, OrderDishBean parent, List<OrderDishBean> result) {
        // 添加套餐
        if (!CollectionUtils2.isEmpty(cate.posComboList)) {
            // Combos are appended before SPU goods, both in the parent's children and in the flat
            // result, which fixes their display order within a category.
            for (PosComboV1TO combo : cate.posComboList) {
                OrderDishBean bean = new OrderDishBean();
                bean.extra = combo;
                bean.parent = parent;
                if (parent.children == null) {
                    parent.children = new ArrayList<>();
                }
                parent.children.add(bean);
                // The combo's children hold its groups and SKUs; these nodes are not added to the
                // flat result list.
                bean.children = buildComboChildren(combo, bean);
                result.add(bean);
            }
        }
        // 添加商品
        if (!CollectionUtils2.isEmpty(cate.posGoodsSpuList)) {
            for (PosGoodsSpuV1TO spu : cate.posGoodsSpuList) {
                OrderDishBean bean = new OrderDishBean();
                bean.extra = spu;
                bean.parent = parent;
                if (parent.children == null) {
                    parent.children = new ArrayList<>();
                }
                parent.children.add(bean);
                result.add(bean);
            }
        }
    }

    // 构建套餐子菜品
    private List<OrderDishBean> buildComboChildren(PosComboV1TO combo, OrderDishBean parent) {
        if (ListUtils.isEmpty(combo.comboGroupList)) {
            return CollectionUtils2.newArrayList();
        }
        // The list is flat: each group header is followed directly by its SKU nodes, whose parent
        // is that header. Header nodes get no children list of their own.
        List<OrderDishBean> result = new ArrayList<>();
        for (PosComboGroupV1TO group : combo.comboGroupList) {
            OrderDishBean bean = new OrderDishBean();
            bean.dishGroup = group.name;
            bean.extra = group;
            bean.parent = parent;
            // A group with no SKUs is dropped, together with the header bean already built for it.
            if (ListUtils.isEmpty(group.comboSkuList)) {
                continue;
            }
            List<OrderDishBean> groupItems = new ArrayList<>();
            groupItems.add(bean);
            for (PosComboSkuV1TO sku : group.comboSkuList) {
                OrderDishBean skuBean = new OrderDishBean();
                skuBean.parent = bean;
                skuBean.extra = sku;
                groupItems.add(skuBean);
            }
            // 固定组放在最前面
            if (group.type == GoodsGroupTypeEnum.FIX.getType()) {
                // Each fixed group is inserted at index 0, so later fixed groups come before
                // earlier ones. For groups A (fixed), B (other) and C (fixed), the order is C, A,
                // B, each followed by its SKUs.
                result.addAll(0, groupItems);
            } else {
                result.addAll(groupItems);
            }
        }
        return result;
    }

}
