/*
 * RxJava Func1 that casts its input to GoodsSalePlanDetailsResp and hands it to
 * SellingOffManager.convertSalePlanDetails; any other input type throws ClassCastException.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanDetailsResp;

import rx.functions.Func1;

/**
 * 销售计划详情转换.
 */
public final class SalePlanDetailConverter implements Func1 {

    private final SellingOffManager sellingOffManager;

    public SalePlanDetailConverter(SellingOffManager sellingOffManager) {
        this.sellingOffManager = sellingOffManager;
    }

    @Override
    public Object call(Object detailResp) {
        return sellingOffManager.convertSalePlanDetails((GoodsSalePlanDetailsResp) detailResp);
    }
}
