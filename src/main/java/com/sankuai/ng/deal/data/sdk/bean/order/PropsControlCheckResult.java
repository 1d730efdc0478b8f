/*
 * 菜品属性管控（必选做法/加料）的检查结果：被检查的菜品、未满足的项（按位：做法 1、加料 2，0 为通过）、
 * 未满足的分组 id；套餐时每个子菜各有一条结果。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

/**
 * Mutable result bean that can nest, because checkResultList holds child results of the same type
 * and so forms a tree for package dishes. Fields have plain accessors and no checks.
 */
public class PropsControlCheckResult {

    private IGoods goods;

    /**
     * Bit flags: a value of 3 is 1 | 2, meaning both the required method and the add-on are unmet,
     * while 0 means the check passed.
     */
    private int checkResult;

    private long categoryId;

    /**
     * Null until set, so a leaf result may have no list at all rather than an empty one.
     */
    private List<PropsControlCheckResult> checkResultList;

    public IGoods getGoods() {
        return goods;
    }

    public void setGoods(IGoods goods) {
        this.goods = goods;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public List<PropsControlCheckResult> getCheckResultList() {
        return checkResultList;
    }

    public void setCheckResultList(List<PropsControlCheckResult> checkResultList) {
        this.checkResultList = checkResultList;
    }
}
