/*
 * 套餐 SPU：一个套餐 SPU 下的条目（SpuItem）。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Read-only: there are no setters, so id reads 0 and spuItems null on a freshly constructed
 * object.
 */
public class ComboSpu {
    private long id;
    private List<SpuItem> spuItems;

    public long getId() {
        return id;
    }

    public List<SpuItem> getSpuItems() {
        return spuItems;
    }
}
