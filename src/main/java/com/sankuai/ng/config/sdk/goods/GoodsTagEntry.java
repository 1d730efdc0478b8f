/*
 * 某分类下一个过滤标签的条目：标签 id、名称、排序，以及带此标签的商品（spuList）与套餐（comboList）。
 * 由 GoodsCache 在更新商品配置时按分类建立，字段直接读写。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Has no constructor and no accessors; the list fields stay null until code assigns them.
 */
public class GoodsTagEntry {
    public long id;
    public String name;
    public int sort;
    /**
     * Goods that carry this tag, held apart from the combos in comboList.
     */
    public List<GoodsConfig> spuList;
    public List<ComboSkuConfig> comboList;
}
