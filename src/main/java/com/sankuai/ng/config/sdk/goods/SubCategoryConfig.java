/*
 * 商品子分类配置：挂在主分类下的分类，字段同 CategoryConfig，另带上级分类 id。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * Category config that also records its parent category's id, which reads 0 until set.
 */
public class SubCategoryConfig extends CategoryConfig {
    private long parentId;

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
