package com.sankuai.sjst.rms.ls.config.interfaces;

import com.sankuai.sjst.rms.ls.config.model.BillingIncomeDiscountBatchReq;
import com.sankuai.sjst.rms.ls.config.model.BillingIncomeDiscountBatchResp;

/**
 * IBillingDataService 接口
 *
 */
public interface IBillingDataService {


    /**
     * 获取订单应结金额和优惠金额
     */
    BillingIncomeDiscountBatchResp batchQueryIncomeDiscountData(BillingIncomeDiscountBatchReq request);
}
