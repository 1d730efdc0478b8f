/*
 * 自定义优惠流程里只放行已确认（冲突框确认、权限通过）的结果去保存。
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.business.discount.common.bean.CheckResult;

import io.reactivex.functions.Predicate;

/**
 * Despite its name, this is a filter predicate and not a transformer; it is a stateless singleton.
 */
final class ResultTransformers implements Predicate<CheckResult> {

    private static final ResultTransformers INSTANCE = new ResultTransformers();

    private ResultTransformers() {
    }

    static ResultTransformers create() {
        return INSTANCE;
    }

    @Override
    public boolean test(CheckResult result) {
        // Results whose confirm flag is false are dropped, so a cancelled flow emits nothing
        // downstream.
        return result.isConfirm();
    }
}
