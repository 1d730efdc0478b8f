/*
 * 菜单定价用的商品条目：商品 id、类型，及其 SPU 条目与套餐分组。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Plain bean with no logic; every collection field is null until it is filled.
 */
public class GoodsItem {
    private long id;
    /**
     * Separate from id: id identifies this item, while goodsId identifies the goods it stands for.
     */
    private long goodsId;
    /**
     * Raw int code; no enum conversion happens in this class.
     */
    private int type;
    /**
     * Each SpuItem carries an id plus a GoodsSpuIdType, which tells whether the id points to an
     * SPU or to a combo.
     */
    private List<SpuItem> spuItems;
    /**
     * Combo groups of this item, kept as ComboGroup objects.
     */
    private List<ComboGroup> comboItems;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SpuItem> getSpuItems() {
        return spuItems;
    }

    public List<ComboGroup> getComboItems() {
        return comboItems;
    }

    public void setComboItems(List<ComboGroup> comboItems) {
        this.comboItems = comboItems;
    }
}
