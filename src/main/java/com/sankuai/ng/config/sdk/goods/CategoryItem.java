/*
 * 分类下的一个条目（菜品或子分类的引用）：id 与所属分类。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * Both ids are primitive longs that read 0 until set. Nothing checks that categoryId names an
 * existing category.
 */
public class CategoryItem {
    private long id;
    private long categoryId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
