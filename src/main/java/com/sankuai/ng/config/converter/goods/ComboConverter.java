/*
 * 把本地服务配置里的一个套餐（PosComboV1TO）转成端上的 ComboSkuConfig：套餐 id（即套餐规格 id）、名称、售卖状态，
 * 所在分类（列出它的第一个分类，发布与外卖来源随该分类），以及它的各个分组（固定/可选、必选份数、区间上下限、
 * 同一菜品能否重复选、分组价）和分组内的子菜（规格、名称、初始数量与增量、最少份数、是否必选/默认搭配、加价、套餐价）。
 */
package com.sankuai.ng.config.converter.goods;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.ComboSkuOptionType;
import com.sankuai.ng.config.sdk.goods.ComboSpuType;
import com.sankuai.ng.config.sdk.goods.GoodsPublishType;
import com.sankuai.ng.config.sdk.goods.GoodsSellStatusType;
import com.sankuai.ng.config.sdk.goods.WaimaiSourceType;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts one combo at a time. The static helpers build its groups and their items in list order.
 * The category is found by searching the constructor's category list for the first category that
 * lists the combo's id. Publish and waimai source types are set only when such a category exists;
 * otherwise they keep the ComboSkuConfig defaults.
 */
public final class ComboConverter implements Converter<PosComboV1TO, ComboSkuConfig> {

    /** 商品配置的分类列表：套餐不带分类，由列出它的分类给出 */
    private final List<PosGoodsCateV1TO> categories;

    /**
     * The list may be null, in which case every combo ends up without a category id, publish type
     * or waimai source.
     */
    public ComboConverter(List<PosGoodsCateV1TO> categories) {
        this.categories = categories;
    }

    @Override
    public ComboSkuConfig convert(PosComboV1TO to) {
        ComboSkuConfig combo = new ComboSkuConfig();
        combo.setId(to.getId());
        combo.setSpuId(to.getId());
        combo.setName(to.getName());
        combo.setComboSpuType(ComboSpuType.COMMON_COMBO);
        // Only a status equal to the STOP_SALE code stops the combo; any other value, including an
        // unknown code, reads as on sale.
        combo.setSellStatus(GoodsSellStatusType.STOP_SALE.getType() == to.getStatus()
                ? GoodsSellStatusType.STOP_SALE : GoodsSellStatusType.ON_SALE);
        List<ComboSkuGroup> groups = new ArrayList<>();
        // A null group list yields an empty groups list, never null.
        if (to.getComboGroupList() != null) {
            for (PosComboGroupV1TO groupTO : to.getComboGroupList()) {
                groups.add(toGroup(groupTO));
            }
        }
        combo.setGroups(groups);
        PosGoodsCateV1TO category = findCategory(to.getId());
        if (category != null) {
            combo.setCategoryId(category.id);
            // The loop has no break, so if two constants share a code the last one wins. If none
            // matches, the setter is never called and the field stays at its default.
            for (GoodsPublishType type : GoodsPublishType.values()) {
                if (type.getType() == category.publishType) {
                    combo.setPublishType(type);
                }
            }
            for (WaimaiSourceType type : WaimaiSourceType.values()) {
                if (type.getType() == category.wmSource) {
                    combo.setWaimaiSourceType(type);
                }
            }
        }
        return combo;
    }

    /**
     * A linear search over every category and its combo list, costing categories times combos per
     * call and repeated for each combo. The first category that lists the id wins, and later
     * duplicates are ignored.
     */
    private PosGoodsCateV1TO findCategory(long comboId) {
        if (categories != null) {
            for (PosGoodsCateV1TO category : categories) {
                if (category.posComboList != null) {
                    for (PosComboV1TO combo : category.posComboList) {
                        if (combo.id == comboId) {
                            return category;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 分组类型 1 固定、2 可选；amount 为可选分组要选的份数；canCheckBox 为 0 时同一菜品只能选一份
     */
    private static ComboSkuGroup toGroup(PosComboGroupV1TO to) {
        ComboSkuGroup group = new ComboSkuGroup();
        group.setId(to.id);
        group.setName(to.name);
        // As with the category types, an unmatched code leaves the group type unset, and a
        // repeated code lets the last constant win.
        for (ComboSkuGroupType type : ComboSkuGroupType.values()) {
            if (type.getType() == to.type) {
                group.setType(type);
            }
        }
        for (ComboSkuOptionType type : ComboSkuOptionType.values()) {
            if (type.getType() == to.optionType) {
                group.setOptionType(type);
            }
        }
        group.setOptionCount(to.amount);
        group.setIntervalMin(to.lowerCount);
        group.setIntervalMax(to.upperCount);
        // Any positive canCheckBox, such as 1 or 2, gives limitCount 0; a value of 0 or below
        // gives 1.
        group.setLimitCount(to.canCheckBox > 0 ? 0 : 1);
        group.setPrice(to.price);
        List<ComboSkuItem> items = new ArrayList<>();
        if (to.comboSkuList != null) {
            for (PosComboSkuV1TO skuTO : to.comboSkuList) {
                items.add(toItem(skuTO));
            }
        }
        group.setItems(items);
        return group;
    }

    private static ComboSkuItem toItem(PosComboSkuV1TO to) {
        ComboSkuItem item = new ComboSkuItem();
        item.setSkuId(to.skuId);
        item.setSpuId(to.spuId);
        item.setName(to.spuName);
        // initAmount sets both the current and the base count, so a new item starts at its base;
        // for example, initAmount 2 gives count 2 and baseCount 2.
        item.setCount(to.initAmount);
        item.setBaseCount(to.initAmount);
        item.setStepCount(to.increaseAmount);
        item.setMinSaleCount(to.minAmount);
        item.setRequired(to.requiredSku);
        item.setDefaultSelected(to.defaultSku);
        item.setAddPrice(to.priceChange);
        item.setFixedPrice(to.skuComboPrice);
        return item;
    }
}
