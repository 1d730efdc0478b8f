/*
 * 商品 SPU 分组：一个 SPU 下的商品条目（SpuItem），以及归在它下面的套餐 SPU。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Read-only bean: its three fields are exposed through getters only.
 */
public class GoodsSpu {
    private long id;
    private List<SpuItem> spuItems;
    /**
     * Combo SPUs grouped under this SPU, held apart from spuItems.
     */
    private List<ComboSpu> comboSpus;

    public long getId() {
        return id;
    }

    public List<SpuItem> getSpuItems() {
        return spuItems;
    }

    public List<ComboSpu> getComboSpus() {
        return comboSpus;
    }
}
