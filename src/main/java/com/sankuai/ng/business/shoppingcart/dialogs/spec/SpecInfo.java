/*
 * 点菜弹窗的规格与做法：由菜品配置生成规格列表（每个 sku 一项）及做法分组（菜品自身的做法分组为关联分组；
 * 配置中没有通用做法分组，非关联分组为空），并记录当前选中的规格。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.spec;

import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the dish dialog's spec and cook-method model. init stores the goods, build looks up the
 * spu config and fills the sku specs and method groups from it, and the getters and selectSku read
 * or update that state. build must follow init, since it dereferences the stored goods. Calling
 * build again clears and rebuilds all three lists.
 */
public class SpecInfo {

    private IGoods goods;
    private GoodsConfig spu;
    /**
     * Reset to the goods' own sku id on each build; selectSku overwrites it without checking that
     * it belongs to skuSpecs.
     */
    private long selectedSpecId;
    private final List<SpecItem> skuSpecs = new ArrayList<>();
    private final List<SpecGroup> relatedMethods = new ArrayList<>();
    private final List<SpecGroup> unrelatedMethods = new ArrayList<>();

    /**
     * @param showDebugView 调用方给出的调试开关；规格与做法的数据与它无关
     */
    public SpecInfo(boolean showDebugView) {
    }

    /**
     * The order argument is not kept; only goods is stored, and nothing is built until build runs.
     */
    public void init(IGoods goods, Order order) {
        this.goods = goods;
    }

    public void build() {
        // Cleared first so that repeated builds do not duplicate entries.
        skuSpecs.clear();
        relatedMethods.clear();
        unrelatedMethods.clear();
        spu = DataServiceFacade.getInstance().getSpu(goods.getSpuId());
        // Set before the null-spu return, so a missing config still leaves the goods' sku
        // selected, with empty lists.
        selectedSpecId = goods.getSkuId();
        if (spu == null) {
            return;
        }
        if (spu.getSkuList() != null) {
            for (SkuInfo sku : spu.getSkuList()) {
                skuSpecs.add(new SpecItem(sku, this));
            }
        }
        // Ids of methods already on the goods preselect matching details in every group; ids a
        // group does not contain are ignored there.
        List<Long> selectedMethodIds = new ArrayList<>();
        if (goods.getCookMethods() != null) {
            for (IGoodsAttrValue method : goods.getCookMethods()) {
                selectedMethodIds.add(method.getId());
            }
        }
        if (spu.getProductionGroups() != null) {
            for (GoodsProductionGroup group : spu.getProductionGroups()) {
                // Every production group of the spu is passed in as related.
                relatedMethods.add(new SpecGroup(group, true, selectedMethodIds));
            }
        }
    }

    public void selectSku(long skuId) {
        selectedSpecId = skuId;
    }

    public List<SpecItem> getSkuSpecs() {
        return skuSpecs;
    }

    public long getSelectedSpecId() {
        return selectedSpecId;
    }

    public List<SpecGroup> getRelatedMethods() {
        return relatedMethods;
    }

    public List<SpecGroup> getUnrelatedMethods() {
        return unrelatedMethods;
    }

    /** 各做法分组的已选做法，每个有已选做法的分组一项 */
    public List<IGoodsAttr> getSelectedAttrs() {
        List<IGoodsAttr> attrs = new ArrayList<>();
        // Related groups come first, so the returned attrs keep that order.
        List<SpecGroup> groups = new ArrayList<>(relatedMethods);
        groups.addAll(unrelatedMethods);
        for (SpecGroup group : groups) {
            IGoodsAttr attr = group.getSelectedAttr();
            if (attr != null) {
                attrs.add(attr);
            }
        }
        return attrs;
    }

    public boolean hasMethods() {
        return !relatedMethods.isEmpty() || !unrelatedMethods.isEmpty();
    }

    /** 有菜品自身以外的做法分组时可一并选择 */
    public boolean isMultiSelect() {
        return !unrelatedMethods.isEmpty();
    }

    /** 套餐内的菜在做法分组标题上提示做法是否另外收费 */
    public boolean isShowChargeTip() {
        // Dereferences goods, so init must have run first.
        return goods.isInnerDish();
    }

    /** 套餐价已含做法加价时做法免费 */
    public boolean isMethodFree() {
        return goods.isComboIncludeMethodChangePrice();
    }

    public GoodsConfig getGoods() {
        return spu;
    }

    public boolean isWeight() {
        // False when build found no config.
        return spu != null && spu.getSpuType() == GoodsSpuType.WEIGH_PRICE;
    }
}
