/*
 * 商品标签配置：id、名称、排序（字段直接读取）。
 */
package com.sankuai.ng.config.sdk.goods;

public class GoodsTagConfig {

    /**
     * Public fields read directly; only name has a getter.
     */
    public long id;
    public String name;
    /**
     * A long, unlike the int sort field in GoodsTag.
     */
    public long rank;
    
    public String getName() {
        return name;
    }
}
