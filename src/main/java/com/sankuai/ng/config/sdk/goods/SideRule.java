/*
 * 加料分组的选择规则：是否限制最少/最多可选数量。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * Same min and max flags as GroupRule, plus countFree and isRequired.
 */
public class SideRule {
    private boolean hasMin;
    /**
     * When true, the side-dish quantity is counted on its own rather than following the dish
     * quantity.
     */
    private boolean countFree;
    private int min;
    private boolean hasMax;
    private int max;

    /**
     * Setting hasMin does not change min; the two are set separately.
     */
    public void setHasMin(boolean hasMin) {
        this.hasMin = hasMin;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setHasMax(boolean hasMax) {
        this.hasMax = hasMax;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * hasMin alone does not make a group required, because min may still be 0.
     */
    public boolean hasMin() {
        return hasMin;
    }

    /** 加料份数是否独立计数（不随菜品份数） */
    public boolean isCountFree() {
        return countFree;
    }
    
    public boolean hasMax() {
        return hasMax;
    }

    /**
     * 必选：限制了最少选择数量且至少选一个
     */
    public boolean isRequired() {
        // Requires both conditions. For example, hasMin true with min 0 gives false, hasMin false
        // with min 2 gives false, and hasMin true with min 1 gives true.
        return hasMin && min > 0;
    }
}
