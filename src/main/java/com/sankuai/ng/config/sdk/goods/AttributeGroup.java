/*
 * 做法的属性分组：id 与名称。
 */
package com.sankuai.ng.config.sdk.goods;

public class AttributeGroup {
    /**
     * Plain setters with no validation, so id 0 or a null name pass through unchanged.
     */
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
