/*
 * 平板图文摆盘任务：所属菜品分类 id 与任务的排序值；同一分类下的摆盘任务按排序值、再按分类 id 排列。
 */
package com.sankuai.ng.business.goods.common.bean;

import java.util.List;

/**
 * The private fields have getters but no setters, so their values come from outside normal method
 * calls; foodInfoList alone is public and writable.
 */
public class PadPostTemplateVO {
    private long foodCategoryId;
    private int templateRank;
    private int foodCategoryType;
    /** 摆盘任务上的菜品卡片 */
    public List<PadPostCardVO> foodInfoList;

    public long getFoodCategoryId() {
        return foodCategoryId;
    }

    public int getTemplateRank() {
        return templateRank;
    }

    public int getFoodCategoryType() {
        return foodCategoryType;
    }
}
